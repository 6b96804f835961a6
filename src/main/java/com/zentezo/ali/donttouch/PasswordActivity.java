/*
 * A PIN-change wizard driven by passwordSetState: 0 asks for the old PIN, 1 for the new one, and 2
 * for confirmation. checkPassword moves the state forward or back, and resetPassword clears the
 * input and shows the prompt for the current state. A stored value of "1234", which is also the
 * default when nothing is saved, skips the old-PIN step. A matching confirmation saves the PIN and
 * closes the screen.
 */
package com.zentezo.ali.donttouch;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

public class PasswordActivity extends Activity {

    private PasswordView passwordView;
    private TextView txtPassword, txtHelpText;
    private String currentEnteredPassword;
    /**
     * Indexed by passwordSetState, so the order must follow states 0 to 2.
     */
    String[] helpGuide = {"Enter Old PIN", "Enter New PIN", "Confirm New PIN"};
    private int passwordSetState;  // 0-->enter old,  1--> enter new, 2---> confirm new one
    private String newPasswordOne;
    private String oldPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_password_activity);
        passwordView = findViewById(R.id.passwordView);
        passwordView.setListener(pinListener);
        txtPassword = findViewById(R.id.txtPassword);
        txtHelpText = findViewById(R.id.txtHelpText);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        oldPassword = preferences.getString(getString(R.string.key_password), "1234");
        // For example, with nothing saved, oldPassword becomes "1234" and the wizard opens at
        // "Enter New PIN".
        if (oldPassword.equals("1234")) passwordSetState = 1;
        else passwordSetState = 0;
        // This also sets currentEnteredPassword to "", which the back handlers need, since they
        // call length() on it.
        resetPassword();
    }

    private PasswordView.OnNumberListener pinListener = new PasswordView.OnNumberListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onNumberButton(String newNumber) {
            Log.d("ActivatedActivityDebug", newNumber);
            currentEnteredPassword = newNumber;
            txtPassword.setText(currentEnteredPassword);
        }

        @Override
        public void onOkButton() {
            checkPassword();
        }

        @Override
        public void onOkButtonLong() {
            // A long press on OK behaves the same as a short one.
            checkPassword();
        }

        @Override
        public void onBackButton() {
            if (currentEnteredPassword.length() > 0) {
                currentEnteredPassword = currentEnteredPassword.substring(0, currentEnteredPassword.length() - 1);
                txtPassword.setText(currentEnteredPassword);
            }
        }

        @Override
        public void onBackButtonLong() {
            // A long press on back with empty input closes the screen; otherwise it only clears
            // the input.
            if (TextUtils.isEmpty(currentEnteredPassword)) PasswordActivity.this.finish();
            txtPassword.setText("");
            currentEnteredPassword = "";
        }


    };

    private void checkPassword() {
        switch (passwordSetState) {
            case 0:
                // A wrong old PIN shows a toast and stays at state 0 with the input cleared.
                if (currentEnteredPassword.equals(oldPassword)) {
                    passwordSetState = 1;
                    resetPassword();
                } else {
                    Toast.makeText(this, "Invalid old PIN", Toast.LENGTH_LONG).show();
                    passwordSetState = 0;
                    resetPassword();
                }
                break;
            case 1:
                // Any input, including an empty string, is accepted as the first entry.
                newPasswordOne = currentEnteredPassword;
                passwordSetState = 2;
                resetPassword();
                break;
            case 2:
                // A mismatch goes back to state 1, so both entries must be typed again. For
                // example, 5678 then 5679 returns to "Enter New PIN".
                if (newPasswordOne.equals(currentEnteredPassword)) {
                    savePassword();
                } else {
                    Toast.makeText(this, "PIN one and two does not match", Toast.LENGTH_LONG).show();
                    passwordSetState = 1;
                    resetPassword();
                }
                break;
        }
    }

    private void savePassword() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // currentEnteredPassword equals newPasswordOne at this point, so either value could be
        // saved.
        editor.putString(getString(R.string.key_password), currentEnteredPassword);
        editor.commit();
        Toast.makeText(this, "PIN saved successfully", Toast.LENGTH_LONG).show();
        finish();
    }


    private void resetPassword() {
        currentEnteredPassword = "";
        txtPassword.setText("");
        passwordView.clearPassword();
        // passwordSetState must stay between 0 and 2, or the array index fails.
        txtHelpText.setText(helpGuide[passwordSetState]);
    }
}

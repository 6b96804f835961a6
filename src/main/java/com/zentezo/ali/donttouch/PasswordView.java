/*
 * The PIN pad of PasswordActivity and of the lock overlay. It inflates view_lock_number and keeps
 * the digits typed so far: a digit is appended and the whole string is reported, back drops the
 * last digit, a long back empties it, and OK is passed on to the listener.
 */
package com.zentezo.ali.donttouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class PasswordView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    public interface OnNumberListener {
        void onStart();

        void onNumberButton(String newNumber);

        void onOkButton();

        void onOkButtonLong();

        void onBackButton();

        void onBackButtonLong();
    }

    private static final int[] DIGIT_IDS = {R.id.numlock_b0, R.id.numlock_b1, R.id.numlock_b2,
            R.id.numlock_b3, R.id.numlock_b4, R.id.numlock_b5, R.id.numlock_b6, R.id.numlock_b7,
            R.id.numlock_b8, R.id.numlock_b9};

    private OnNumberListener listener;
    private String password = "";

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_lock_number, this);
        for (int id : DIGIT_IDS) findViewById(id).setOnClickListener(this);
        for (int id : new int[]{R.id.numlock_bLeft, R.id.numlock_bRight}) {
            findViewById(id).setOnClickListener(this);
            findViewById(id).setOnLongClickListener(this);
        }
    }

    public void setListener(OnNumberListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        password = "";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.numlock_bLeft) {
            if (password.length() > 0) password = password.substring(0, password.length() - 1);
            listener.onBackButton();
        } else if (v.getId() == R.id.numlock_bRight) {
            listener.onOkButton();
        } else {
            if (password.isEmpty()) listener.onStart();
            password += ((Button) v).getText();
            listener.onNumberButton(password);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.numlock_bLeft) {
            password = "";
            listener.onBackButtonLong();
        } else {
            listener.onOkButtonLong();
        }
        return true;
    }
}

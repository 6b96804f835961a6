package com.zentezo.ali.donttouch;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int circleCrop=0x7f010005;
        public static final int cols=0x7f01000d;
        public static final int defaultCircleColor=0x7f010010;
        public static final int gridSize=0x7f010011;
        public static final int horizontalSpacing=0x7f010006;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int isPro=0x7f010016;
        public static final int maxHScale=0x7f01000b;
        public static final int maxHeight=0x7f010009;
        public static final int maxSize=0x7f01000f;
        public static final int maxVScale=0x7f01000a;
        public static final int maxWidth=0x7f010008;
        public static final int proDescription=0x7f010013;
        public static final int proDescriptionColor=0x7f010015;
        public static final int proTitle=0x7f010012;
        public static final int proTitleColor=0x7f010014;
        public static final int rows=0x7f01000c;
        public static final int squareChildren=0x7f01000e;
        public static final int verticalSpacing=0x7f010007;
    }
    public static final class bool {
        public static final int pref_def_delay_status=0x7f0b0000;
        public static final int pref_def_dial_launch=0x7f0b0001;
        public static final int pref_def_hide_launcher_icon=0x7f0b0002;
        public static final int pref_def_hide_notification_icon=0x7f0b0003;
        public static final int pref_def_pattern_error_stealth=0x7f0b0004;
        public static final int pref_def_pattern_stealth=0x7f0b0005;
        public static final int pref_def_relock_after_screenoff=0x7f0b0006;
        public static final int pref_def_show_notification=0x7f0b0007;
        public static final int pref_def_start_boot=0x7f0b0008;
        public static final int pref_def_switch_buttons=0x7f0b0009;
        public static final int pref_def_vibrate=0x7f0b000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int element_horizontal_margin=0x7f090002;
        public static final int element_vertical_margin=0x7f090003;
        public static final int footerscroll_vertical_padding=0x7f090004;
        public static final int image_right_margin=0x7f090005;
        public static final int locker_button_margin=0x7f090006;
        public static final int locker_button_radius=0x7f090007;
        public static final int locker_button_small=0x7f090008;
        public static final int locker_button_text_size=0x7f090009;
        public static final int main_button_radius=0x7f09000a;
        public static final int main_horizontal_padding=0x7f09000b;
        public static final int main_vertical_padding=0x7f09000c;
        public static final int navigation_drawer_width=0x7f09000d;
        public static final int overlay_radius=0x7f09000e;
        public static final int password_bottom_margin=0x7f09000f;
        public static final int password_horizontal_padding=0x7f090010;
        public static final int password_top_margin=0x7f090011;
        public static final int passwordview_button_radius=0x7f090012;
        public static final int patternview_radius=0x7f090013;
        public static final int switch_radius=0x7f090014;
    }
    public static final class drawable {
        public static final int app_icon1=0x7f020000;
        public static final int bg_activated=0x7f020001;
        public static final int btn_selector_start=0x7f020002;
        public static final int ic_action_accept=0x7f020003;
        public static final int ic_action_cancel=0x7f020004;
        public static final int menu_more=0x7f020005;
        public static final int start=0x7f020006;
        public static final int start_p=0x7f020007;
    }
    public static final class id {
        public static final int action_collapse=0x7f0e0019;
        public static final int action_more=0x7f0e001b;
        public static final int action_rate=0x7f0e001a;
        public static final int action_settings=0x7f0e0017;
        public static final int action_share=0x7f0e0018;
        public static final int adjust_height=0x7f0e0000;
        public static final int adjust_width=0x7f0e0001;
        public static final int admob=0x7f0e0004;
        public static final int btnStart=0x7f0e0008;
        public static final int none=0x7f0e0002;
        public static final int numlock_b0=0x7f0e0014;
        public static final int numlock_b1=0x7f0e000a;
        public static final int numlock_b2=0x7f0e000b;
        public static final int numlock_b3=0x7f0e000c;
        public static final int numlock_b4=0x7f0e000d;
        public static final int numlock_b5=0x7f0e000e;
        public static final int numlock_b6=0x7f0e000f;
        public static final int numlock_b7=0x7f0e0010;
        public static final int numlock_b8=0x7f0e0011;
        public static final int numlock_b9=0x7f0e0012;
        public static final int numlock_bLeft=0x7f0e0013;
        public static final int numlock_bRight=0x7f0e0015;
        public static final int passwordTextView=0x7f0e0003;
        public static final int passwordView=0x7f0e0009;
        public static final int pref_edittxt_phone_no=0x7f0e0016;
        public static final int txtCounterText=0x7f0e0007;
        public static final int txtHelpText=0x7f0e0005;
        public static final int txtPassword=0x7f0e0006;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0c0000;
        public static final int pref_def_pattern_size=0x7f0c0001;
    }
    public static final class layout {
        public static final int activated_activity=0x7f040000;
        public static final int layout_password_activity=0x7f040001;
        public static final int main_activity=0x7f040002;
        public static final int view_lock_number=0x7f040003;
    }
    public static final class menu {
        public static final int menu_main=0x7f0d0000;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class raw {
        public static final int tone=0x7f060000;
    }
    public static final class string {
        public static final int accept=0x7f070001;
        public static final int action_rate_app=0x7f070002;
        public static final int action_settings=0x7f070003;
        public static final int app_name=0x7f070004;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f070005;
        public static final int auth_google_play_services_client_google_display_name=0x7f070006;
        public static final int common_google_play_services_unknown_issue=0x7f070000;
        public static final int create_calendar_message=0x7f070007;
        public static final int create_calendar_title=0x7f070008;
        public static final int decline=0x7f070009;
        public static final int hello_world=0x7f07000a;
        public static final int key_alarm_on_off=0x7f07000b;
        public static final int key_alarm_started=0x7f07000c;
        public static final int key_auto_start=0x7f07000d;
        public static final int key_force_stoped=0x7f07000e;
        public static final int key_hide_when_call=0x7f07000f;
        public static final int key_is_application_running=0x7f070010;
        public static final int key_limited_duration=0x7f070011;
        public static final int key_password=0x7f070012;
        public static final int key_phone_no=0x7f070013;
        public static final int key_phone_ringing=0x7f070014;
        public static final int key_sensitivity=0x7f070015;
        public static final int key_sms_on_off=0x7f070016;
        public static final int key_sms_text=0x7f070017;
        public static final int key_un_limited_duration=0x7f070018;
        public static final int nav_key_apps=0x7f070019;
        public static final int nav_key_change=0x7f07001a;
        public static final int nav_key_pro=0x7f07001b;
        public static final int nav_key_settings=0x7f07001c;
        public static final int nav_key_statistics=0x7f07001d;
        public static final int nav_key_status=0x7f07001e;
        public static final int num0=0x7f07001f;
        public static final int num1=0x7f070020;
        public static final int num2=0x7f070021;
        public static final int num3=0x7f070022;
        public static final int num4=0x7f070023;
        public static final int num5=0x7f070024;
        public static final int num6=0x7f070025;
        public static final int num7=0x7f070026;
        public static final int num8=0x7f070027;
        public static final int num9=0x7f070028;
        public static final int numBack=0x7f070029;
        public static final int packagename_dialer=0x7f07002a;
        public static final int pref_def_anim_hide_millis=0x7f07002b;
        public static final int pref_def_anim_hide_type=0x7f07002c;
        public static final int pref_def_anim_show_millis=0x7f07002d;
        public static final int pref_def_anim_show_type=0x7f07002e;
        public static final int pref_def_background=0x7f07002f;
        public static final int pref_def_delay_time=0x7f070030;
        public static final int pref_def_dial_launch_number=0x7f070031;
        public static final int pref_def_lock_type=0x7f070032;
        public static final int pref_def_max_password_retries=0x7f070033;
        public static final int pref_def_password_expiry=0x7f070034;
        public static final int pref_def_pattern_size=0x7f070035;
        public static final int pref_key_ads=0x7f070036;
        public static final int pref_key_anim_hide_millis=0x7f070037;
        public static final int pref_key_anim_hide_type=0x7f070038;
        public static final int pref_key_anim_show_millis=0x7f070039;
        public static final int pref_key_anim_show_type=0x7f07003a;
        public static final int pref_key_background=0x7f07003b;
        public static final int pref_key_cat_about=0x7f07003c;
        public static final int pref_key_cat_general=0x7f07003d;
        public static final int pref_key_cat_launcher=0x7f07003e;
        public static final int pref_key_cat_notification=0x7f07003f;
        public static final int pref_key_cat_password=0x7f070040;
        public static final int pref_key_cat_pattern=0x7f070041;
        public static final int pref_key_changelog=0x7f070042;
        public static final int pref_key_delay_status=0x7f070043;
        public static final int pref_key_delay_time=0x7f070044;
        public static final int pref_key_dial_launch=0x7f070045;
        public static final int pref_key_dial_launch_number=0x7f070046;
        public static final int pref_key_hide_dots=0x7f070047;
        public static final int pref_key_hide_launcher_icon=0x7f070048;
        public static final int pref_key_hide_notification_icon=0x7f070049;
        public static final int pref_key_lock_message=0x7f07004a;
        public static final int pref_key_lock_type=0x7f07004b;
        public static final int pref_key_max_password_retries=0x7f07004c;
        public static final int pref_key_orientation=0x7f07004d;
        public static final int pref_key_password=0x7f07004e;
        public static final int pref_key_password_expiry=0x7f07004f;
        public static final int pref_key_pattern=0x7f070050;
        public static final int pref_key_pattern_color=0x7f070051;
        public static final int pref_key_pattern_hide_error=0x7f070052;
        public static final int pref_key_pattern_size=0x7f070053;
        public static final int pref_key_pattern_stealth=0x7f070054;
        public static final int pref_key_performance=0x7f070055;
        public static final int pref_key_recovery_code=0x7f070056;
        public static final int pref_key_relock_after_screenoff=0x7f070057;
        public static final int pref_key_relock_between_switch_delay=0x7f070058;
        public static final int pref_key_screen=0x7f070059;
        public static final int pref_key_security_number=0x7f07005a;
        public static final int pref_key_show_notification=0x7f07005b;
        public static final int pref_key_show_specific_settings=0x7f07005c;
        public static final int pref_key_start_boot=0x7f07005d;
        public static final int pref_key_switch_buttons=0x7f07005e;
        public static final int pref_key_temp_wifi_ssid=0x7f07005f;
        public static final int pref_key_temp_wifi_unlock_state=0x7f070060;
        public static final int pref_key_version=0x7f070061;
        public static final int pref_key_vibrate=0x7f070062;
        public static final int pref_val_anim_fade=0x7f070063;
        public static final int pref_val_anim_none=0x7f070064;
        public static final int pref_val_anim_slide_left=0x7f070065;
        public static final int pref_val_anim_slide_right=0x7f070066;
        public static final int pref_val_bg_blue=0x7f070067;
        public static final int pref_val_bg_dark_blue=0x7f070068;
        public static final int pref_val_bg_default=0x7f070069;
        public static final int pref_val_bg_gallery=0x7f07006a;
        public static final int pref_val_bg_green=0x7f07006b;
        public static final int pref_val_bg_orange=0x7f07006c;
        public static final int pref_val_bg_purple=0x7f07006d;
        public static final int pref_val_bg_red=0x7f07006e;
        public static final int pref_val_bg_turquoise=0x7f07006f;
        public static final int pref_val_lock_type_password=0x7f070070;
        public static final int pref_val_lock_type_pattern=0x7f070071;
        public static final int pref_val_orientation_auto_rotate=0x7f070072;
        public static final int pref_val_orientation_landscape=0x7f070073;
        public static final int pref_val_orientation_portrait=0x7f070074;
        public static final int pref_val_orientation_system=0x7f070075;
        public static final int pref_val_pattern_color_blue=0x7f070076;
        public static final int pref_val_pattern_color_green=0x7f070077;
        public static final int pref_val_pattern_color_white=0x7f070078;
        public static final int pref_val_perf_high=0x7f070079;
        public static final int pref_val_perf_low=0x7f07007a;
        public static final int pref_val_perf_normal=0x7f07007b;
        public static final int pref_val_perf_very_high=0x7f07007c;
        public static final int pref_val_perf_very_low=0x7f07007d;
        public static final int store_picture_message=0x7f07007e;
        public static final int store_picture_title=0x7f07007f;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
        public static final int Theme_IAPTheme=0x7f080001;
        public static final int button_row_style=0x7f080002;
        public static final int button_style=0x7f080003;
        public static final int main_button_styles=0x7f080004;
    }
    public static final class xml {
        public static final int pref_general=0x7f050000;
    }
    public static final class array {
        public static final int sensitivity_entries=0x7f0a0000;
        public static final int sensitivity_entries_values=0x7f0a0001;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] LoadingImageView = { 0x7f010003, 0x7f010004, 0x7f010005 };
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        public static final int[] PasswordView = { 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e };
        public static final int PasswordView_cols=7;
        public static final int PasswordView_horizontalSpacing=0;
        public static final int PasswordView_maxHScale=5;
        public static final int PasswordView_maxHeight=3;
        public static final int PasswordView_maxVScale=4;
        public static final int PasswordView_maxWidth=2;
        public static final int PasswordView_rows=6;
        public static final int PasswordView_squareChildren=8;
        public static final int PasswordView_verticalSpacing=1;
        public static final int[] PatternView = { 0x7f01000f, 0x7f010010, 0x7f010011 };
        public static final int PatternView_defaultCircleColor=1;
        public static final int PatternView_gridSize=2;
        public static final int PatternView_maxSize=0;
        public static final int[] ProItemView = { 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015 };
        public static final int ProItemView_proDescription=1;
        public static final int ProItemView_proDescriptionColor=3;
        public static final int ProItemView_proTitle=0;
        public static final int ProItemView_proTitleColor=2;
        public static final int[] ProPreference = { 0x7f010016 };
        public static final int ProPreference_isPro=0;
    }
}

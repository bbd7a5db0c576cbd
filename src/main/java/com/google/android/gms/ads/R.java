package com.google.android.gms.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771999;
        public static final int adSizes = 2130772000;
        public static final int adUnitId = 2130772001;
        public static final int circleCrop = 2130772021;
        public static final int imageAspectRatio = 2130772020;
        public static final int imageAspectRatioAdjust = 2130772019;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131230742;
        public static final int common_signin_btn_dark_text_default = 2131230743;
        public static final int common_signin_btn_dark_text_disabled = 2131230744;
        public static final int common_signin_btn_dark_text_focused = 2131230745;
        public static final int common_signin_btn_dark_text_pressed = 2131230746;
        public static final int common_signin_btn_default_background = 2131230747;
        public static final int common_signin_btn_light_text_default = 2131230748;
        public static final int common_signin_btn_light_text_disabled = 2131230749;
        public static final int common_signin_btn_light_text_focused = 2131230750;
        public static final int common_signin_btn_light_text_pressed = 2131230751;
        public static final int common_signin_btn_text_dark = 2131230808;
        public static final int common_signin_btn_text_light = 2131230809;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837615;
        public static final int common_ic_googleplayservices = 2130837616;
        public static final int common_signin_btn_icon_dark = 2130837617;
        public static final int common_signin_btn_icon_disabled_dark = 2130837618;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837619;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837620;
        public static final int common_signin_btn_icon_disabled_light = 2130837621;
        public static final int common_signin_btn_icon_focus_dark = 2130837622;
        public static final int common_signin_btn_icon_focus_light = 2130837623;
        public static final int common_signin_btn_icon_light = 2130837624;
        public static final int common_signin_btn_icon_normal_dark = 2130837625;
        public static final int common_signin_btn_icon_normal_light = 2130837626;
        public static final int common_signin_btn_icon_pressed_dark = 2130837627;
        public static final int common_signin_btn_icon_pressed_light = 2130837628;
        public static final int common_signin_btn_text_dark = 2130837629;
        public static final int common_signin_btn_text_disabled_dark = 2130837630;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837631;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837632;
        public static final int common_signin_btn_text_disabled_light = 2130837633;
        public static final int common_signin_btn_text_focus_dark = 2130837634;
        public static final int common_signin_btn_text_focus_light = 2130837635;
        public static final int common_signin_btn_text_light = 2130837636;
        public static final int common_signin_btn_text_normal_dark = 2130837637;
        public static final int common_signin_btn_text_normal_light = 2130837638;
        public static final int common_signin_btn_text_pressed_dark = 2130837639;
        public static final int common_signin_btn_text_pressed_light = 2130837640;
        public static final int ic_plusone_medium_off_client = 2130837673;
        public static final int ic_plusone_small_off_client = 2130837674;
        public static final int ic_plusone_standard_off_client = 2130837675;
        public static final int ic_plusone_tall_off_client = 2130837676;
    }

    public static final class id {
        public static final int adjust_height = 2131361814;
        public static final int adjust_width = 2131361815;
        public static final int none = 2131361806;
        public static final int normal = 2131361802;
        public static final int wrap_content = 2131361823;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427331;
    }

    public static final class raw {
        public static final int gtm_analytics = 2131099657;
    }

    public static final class string {
        public static final int accept = 2131492890;
        public static final int common_android_wear_notification_needs_update_text = 2131492894;
        public static final int common_android_wear_update_text = 2131492895;
        public static final int common_android_wear_update_title = 2131492896;
        public static final int common_google_play_services_enable_button = 2131492897;
        public static final int common_google_play_services_enable_text = 2131492898;
        public static final int common_google_play_services_enable_title = 2131492899;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131492900;
        public static final int common_google_play_services_install_button = 2131492901;
        public static final int common_google_play_services_install_text_phone = 2131492902;
        public static final int common_google_play_services_install_text_tablet = 2131492903;
        public static final int common_google_play_services_install_title = 2131492904;
        public static final int common_google_play_services_invalid_account_text = 2131492905;
        public static final int common_google_play_services_invalid_account_title = 2131492906;
        public static final int common_google_play_services_needs_enabling_title = 2131492907;
        public static final int common_google_play_services_network_error_text = 2131492908;
        public static final int common_google_play_services_network_error_title = 2131492909;
        public static final int common_google_play_services_notification_needs_installation_title = 2131492910;
        public static final int common_google_play_services_notification_needs_update_title = 2131492911;
        public static final int common_google_play_services_notification_ticker = 2131492912;
        public static final int common_google_play_services_sign_in_failed_text = 2131492913;
        public static final int common_google_play_services_sign_in_failed_title = 2131492914;
        public static final int common_google_play_services_unknown_issue = 2131492915;
        public static final int common_google_play_services_unsupported_text = 2131492916;
        public static final int common_google_play_services_unsupported_title = 2131492917;
        public static final int common_google_play_services_update_button = 2131492918;
        public static final int common_google_play_services_update_text = 2131492919;
        public static final int common_google_play_services_update_title = 2131492920;
        public static final int common_open_on_phone = 2131492921;
        public static final int common_signin_button_text = 2131492922;
        public static final int common_signin_button_text_long = 2131492923;
        public static final int commono_google_play_services_api_unavailable_text = 2131492924;
        public static final int create_calendar_message = 2131492928;
        public static final int create_calendar_title = 2131492929;
        public static final int decline = 2131492930;
        public static final int store_picture_message = 2131492956;
        public static final int store_picture_title = 2131492957;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131558604;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}

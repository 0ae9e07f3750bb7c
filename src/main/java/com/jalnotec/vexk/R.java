package com.jalnotec.vexk;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f050021;
        public static int ic_launcher_background = 0x7f05006b;
        public static int ic_staging_background = 0x7f05006c;
        public static int purple_200 = 0x7f0502e6;
        public static int purple_500 = 0x7f0502e7;
        public static int purple_700 = 0x7f0502e8;
        public static int teal_200 = 0x7f0502f5;
        public static int teal_700 = 0x7f0502f6;
        public static int white = 0x7f0502fb;

        private color() {}
    }

    public static final class drawable {
        public static int ic_account_registrationinfo = 0x7f07009e;
        public static int ic_account_regular = 0x7f07009f;
        public static int ic_approximation = 0x7f0700a0;
        public static int ic_atoz = 0x7f0700a2;
        public static int ic_btn_check = 0x7f0700a3;
        public static int ic_btn_check_on = 0x7f0700a4;
        public static int ic_btn_copy = 0x7f0700a5;
        public static int ic_btn_filter = 0x7f0700a6;
        public static int ic_btn_futures = 0x7f0700a7;
        public static int ic_btn_futures_on = 0x7f0700a8;
        public static int ic_btn_home = 0x7f0700a9;
        public static int ic_btn_home_on = 0x7f0700aa;
        public static int ic_btn_market = 0x7f0700ab;
        public static int ic_btn_market_on = 0x7f0700ac;
        public static int ic_btn_radio_off = 0x7f0700ad;
        public static int ic_btn_radio_on = 0x7f0700ae;
        public static int ic_btn_receive = 0x7f0700af;
        public static int ic_btn_trade = 0x7f0700b0;
        public static int ic_btn_trade_on = 0x7f0700b1;
        public static int ic_btn_wallets = 0x7f0700b2;
        public static int ic_btn_wallets_on = 0x7f0700b3;
        public static int ic_chart_landscape = 0x7f0700ba;
        public static int ic_chart_off = 0x7f0700bb;
        public static int ic_chart_on = 0x7f0700bc;
        public static int ic_chart_portrait = 0x7f0700bd;
        public static int ic_checkline = 0x7f0700be;
        public static int ic_clear = 0x7f0700bf;
        public static int ic_coin_usd = 0x7f0700c2;
        public static int ic_coin_vnd = 0x7f0700c3;
        public static int ic_complete = 0x7f0700c4;
        public static int ic_document = 0x7f0700c5;
        public static int ic_download_apple = 0x7f0700c6;
        public static int ic_edit = 0x7f0700c7;
        public static int ic_empty = 0x7f0700c8;
        public static int ic_eye = 0x7f0700c9;
        public static int ic_eye_dis = 0x7f0700ca;
        public static int ic_favorites_off = 0x7f0700cb;
        public static int ic_favorites_on = 0x7f0700cc;
        public static int ic_fee = 0x7f0700cd;
        public static int ic_futureshistory = 0x7f0700ce;
        public static int ic_help = 0x7f0700cf;
        public static int ic_hide_off = 0x7f0700d0;
        public static int ic_hide_on = 0x7f0700d1;
        public static int ic_history = 0x7f0700d2;
        public static int ic_home = 0x7f0700d3;
        public static int ic_home_account = 0x7f0700d4;
        public static int ic_home_border = 0x7f0700d5;
        public static int ic_home_defi = 0x7f0700d6;
        public static int ic_home_deposit = 0x7f0700d7;
        public static int ic_home_laguage = 0x7f0700d8;
        public static int ic_home_nft = 0x7f0700d9;
        public static int ic_home_notifocation = 0x7f0700da;
        public static int ic_home_qrcode = 0x7f0700db;
        public static int ic_home_referral = 0x7f0700dc;
        public static int ic_home_transfer = 0x7f0700dd;
        public static int ic_home_voting = 0x7f0700de;
        public static int ic_increase_plus = 0x7f0700df;
        public static int ic_increase_reset = 0x7f0700e0;
        public static int ic_infomation = 0x7f0700e1;
        public static int ic_launcher_background = 0x7f0700e3;
        public static int ic_launcher_foreground = 0x7f0700e4;
        public static int ic_needupdate = 0x7f0700ec;
        public static int ic_plus = 0x7f0700ed;
        public static int ic_preferences = 0x7f0700ee;
        public static int ic_qr_photo = 0x7f0700ef;
        public static int ic_qr_receive = 0x7f0700f0;
        public static int ic_referral = 0x7f0700f1;
        public static int ic_setting = 0x7f0700f3;
        public static int ic_setting_language = 0x7f0700f4;
        public static int ic_settings_aboutus = 0x7f0700f5;
        public static int ic_settings_currency = 0x7f0700f6;
        public static int ic_settings_notifications = 0x7f0700f7;
        public static int ic_settings_payment = 0x7f0700f8;
        public static int ic_settings_privacy = 0x7f0700f9;
        public static int ic_settings_withdrawal = 0x7f0700fa;
        public static int ic_touchme = 0x7f0700fb;
        public static int ic_transfer = 0x7f0700fc;
        public static int ic_verificate_failed = 0x7f0700fd;
        public static int ic_verificate_regular = 0x7f0700fe;
        public static int ic_verificate_unverified = 0x7f0700ff;
        public static int ic_verificate_verified = 0x7f070100;
        public static int ic_vnddeposit = 0x7f070101;
        public static int ic_vndwithdraw = 0x7f070102;
        public static int ic_wallet_deposit = 0x7f070103;
        public static int ic_wallet_transfer = 0x7f070104;
        public static int ic_warning = 0x7f070105;
        public static int ic_withdraw = 0x7f070106;
        public static int icon_approximation = 0x7f070107;
        public static int icon_setting_privacypolicy = 0x7f070109;
        public static int img_commingsoon_0 = 0x7f07010a;
        public static int logo_436 = 0x7f07010b;
        public static int splash_screen = 0x7f070153;
        public static int splash_text = 0x7f070154;
        public static int splash_text_w = 0x7f070155;

        private drawable() {}
    }

    public static final class font {
        public static int nanumgothic_bold = 0x7f080000;
        public static int nanumgothic_regular = 0x7f080001;

        private font() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_96x96 = 0x7f0e0001;
        public static int ic_launcher_any = 0x7f0e0002;
        public static int ic_launcher_foreground = 0x7f0e0003;
        public static int ic_launcher_round = 0x7f0e0004;
        public static int ic_launcher_round_96x96 = 0x7f0e0005;
        public static int ic_launcher_round_any = 0x7f0e0006;
        public static int ic_staging = 0x7f0e0007;
        public static int ic_staging_foreground = 0x7f0e0008;
        public static int ic_staging_round = 0x7f0e0009;

        private mipmap() {}
    }

    public static final class string {
        public static int account_verification_kyc = 0x7f10001b;
        public static int androidx_camera_default_config_provider = 0x7f10001c;
        public static int app_name = 0x7f10001e;
        public static int common_bkon_bdp = 0x7f100038;
        public static int common_convert = 0x7f100039;
        public static int common_event = 0x7f10003a;
        public static int common_kon = 0x7f10004a;
        public static int common_no = 0x7f10004b;
        public static int common_ok = 0x7f10004c;
        public static int common_sort_by = 0x7f100050;
        public static int common_usdt = 0x7f100051;
        public static int common_vnd = 0x7f100052;
        public static int common_yes = 0x7f100053;
        public static int home_nft = 0x7f10007f;
        public static int trades_ordertype_market_in_time = 0x7f100111;
        public static int trades_ordertype_oco = 0x7f100112;

        private string() {}
    }

    public static final class style {
        public static int SplashTheme = 0x7f110194;
        public static int Theme_Androidtemplate = 0x7f11020d;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 0x7f130000;
        public static int provider_paths = 0x7f130001;

        private xml() {}
    }
}

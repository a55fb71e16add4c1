package pl.weldevo.bestbassguitarfree;

public final class R {

    public static final class anim {
        public static final int fadeout = 0x7f040000;
        public static final int grip_off = 0x7f040001;
        public static final int grip_on = 0x7f040002;
    }

    public static final class array {
        public static final int mode_keys = 0x7f0a0000;
        public static final int mode_val = 0x7f0a0001;
    }

    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int circleCrop = 0x7f010005;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 0x7f0b0000;
        public static final int common_signin_btn_dark_text_default = 0x7f0b0001;
        public static final int common_signin_btn_dark_text_disabled = 0x7f0b0002;
        public static final int common_signin_btn_dark_text_focused = 0x7f0b0003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f0b0004;
        public static final int common_signin_btn_default_background = 0x7f0b0005;
        public static final int common_signin_btn_light_text_default = 0x7f0b0006;
        public static final int common_signin_btn_light_text_disabled = 0x7f0b0007;
        public static final int common_signin_btn_light_text_focused = 0x7f0b0008;
        public static final int common_signin_btn_light_text_pressed = 0x7f0b0009;
        public static final int common_signin_btn_text_dark = 0x7f0b000a;
        public static final int common_signin_btn_text_light = 0x7f0b000b;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
    }

    public static final class drawable {
        public static final int a_dur = 0x7f020000;
        public static final int a_mol = 0x7f020001;
        public static final int as_dur = 0x7f020002;
        public static final int as_mol = 0x7f020003;
        public static final int b_dur = 0x7f020004;
        public static final int b_mol = 0x7f020005;
        public static final int banner = 0x7f020006;
        public static final int bass_guitar_fret_long = 0x7f020007;
        public static final int bass_ikona = 0x7f020008;
        public static final int c_dur = 0x7f020009;
        public static final int c_mol = 0x7f02000a;
        public static final int cis_dur = 0x7f02000b;
        public static final int cis_mol = 0x7f02000c;
        public static final int classic_ikona = 0x7f02000d;
        public static final int common_full_open_on_phone = 0x7f02000e;
        public static final int common_ic_googleplayservices = 0x7f02000f;
        public static final int d_dur = 0x7f020010;
        public static final int d_mol = 0x7f020011;
        public static final int dino_banner = 0x7f020012;
        public static final int e_dur = 0x7f020013;
        public static final int e_mol = 0x7f020014;
        public static final int electric_bass_ikona = 0x7f020015;
        public static final int es_dur = 0x7f020016;
        public static final int es_mol = 0x7f020017;
        public static final int f_dur = 0x7f020018;
        public static final int f_mol = 0x7f020019;
        public static final int fis_dur = 0x7f02001a;
        public static final int fis_mol = 0x7f02001b;
        public static final int fuzz_ikona = 0x7f02001c;
        public static final int g_dur = 0x7f02001d;
        public static final int g_mol = 0x7f02001e;
        public static final int gis_dur = 0x7f02001f;
        public static final int gis_mol = 0x7f020020;
        public static final int gray_bcg = 0x7f020021;
        public static final int guitar_banner = 0x7f020022;
        public static final int h_dur = 0x7f020023;
        public static final int h_mol = 0x7f020024;
        public static final int ic_launcher = 0x7f020025;
        public static final int item_selector = 0x7f020026;
        public static final int loader_bg_landscape = 0x7f020027;
        public static final int loader_logo1 = 0x7f020028;
        public static final int loader_logo10 = 0x7f020029;
        public static final int loader_logo2 = 0x7f02002a;
        public static final int loader_logo3 = 0x7f02002b;
        public static final int loader_logo4 = 0x7f02002c;
        public static final int loader_logo5 = 0x7f02002d;
        public static final int loader_logo6 = 0x7f02002e;
        public static final int loader_logo7 = 0x7f02002f;
        public static final int loader_logo8 = 0x7f020030;
        public static final int loader_logo9 = 0x7f020031;
        public static final int loader_weldevo = 0x7f020032;
        public static final int logo = 0x7f020033;
        public static final int menu_exit = 0x7f020034;
        public static final int metronom_ikona = 0x7f020035;
        public static final int minibgryf = 0x7f020036;
        public static final int piano_ikona = 0x7f020037;
        public static final int ramka = 0x7f020038;
        public static final int settings_black = 0x7f020039;
        public static final int settings_white = 0x7f02003a;
        public static final int settinngs_bcg = 0x7f02003b;
        public static final int slap_ikona = 0x7f02003c;
        public static final int tlopaska = 0x7f02003d;
        public static final int x = 0x7f02003e;
    }

    public static final class id {
        public static final int about = 0x7f0e0058;
        public static final int about_txt = 0x7f0e0003;
        public static final int adBannerLayout = 0x7f0e0022;
        public static final int adjust_height = 0x7f0e0000;
        public static final int adjust_width = 0x7f0e0001;
        public static final int adsLayout = 0x7f0e001f;
        public static final int authorinfo = 0x7f0e0027;
        public static final int buttonOK = 0x7f0e0004;
        public static final int chord_image = 0x7f0e001a;
        public static final int classic = 0x7f0e0047;
        public static final int e_no = 0x7f0e002b;
        public static final int e_rate = 0x7f0e002a;
        public static final int e_yes = 0x7f0e0029;
        public static final int electricButton = 0x7f0e0030;
        public static final int enter_pref = 0x7f0e0059;
        public static final int exit_txt = 0x7f0e0028;
        public static final int fuzz = 0x7f0e004b;
        public static final int go_pro = 0x7f0e002c;
        public static final int grip0 = 0x7f0e0011;
        public static final int grip1 = 0x7f0e0012;
        public static final int grip2 = 0x7f0e0013;
        public static final int grip3 = 0x7f0e0014;
        public static final int grip4 = 0x7f0e0015;
        public static final int grip5 = 0x7f0e0016;
        public static final int grip6 = 0x7f0e0017;
        public static final int grip7 = 0x7f0e0018;
        public static final int gripSetter = 0x7f0e0010;
        public static final int grip_change_layout = 0x7f0e001b;
        public static final int grip_change_view = 0x7f0e000e;
        public static final int grip_image = 0x7f0e000f;
        public static final int guitarView = 0x7f0e000d;
        public static final int guitar_image_view = 0x7f0e000c;
        public static final int hold = 0x7f0e0021;
        public static final int imageView = 0x7f0e004c;
        public static final int imageView2 = 0x7f0e0024;
        public static final int imageView3 = 0x7f0e0043;
        public static final int imageView4 = 0x7f0e0048;
        public static final int imageView5 = 0x7f0e0039;
        public static final int imageView6 = 0x7f0e003e;
        public static final int imgIcon = 0x7f0e002d;
        public static final int info_text = 0x7f0e0007;
        public static final int iview = 0x7f0e0020;
        public static final int linearLayout = 0x7f0e0051;
        public static final int linearLayout10 = 0x7f0e003c;
        public static final int linearLayout2 = 0x7f0e004f;
        public static final int linearLayout4 = 0x7f0e0041;
        public static final int linearLayout6 = 0x7f0e0046;
        public static final int linearLayout8 = 0x7f0e0037;
        public static final int lista = 0x7f0e001d;
        public static final int loader_bg = 0x7f0e0006;
        public static final int loader_logo = 0x7f0e0008;
        public static final int loader_weldevo = 0x7f0e0009;
        public static final int loader_root = 0x7f0e0005;
        public static final int loading2 = 0x7f0e0023;
        public static final int m_about = 0x7f0e0031;
        public static final int m_apps = 0x7f0e0034;
        public static final int m_drums = 0x7f0e0035;
        public static final int m_setts = 0x7f0e0032;
        public static final int m_view = 0x7f0e0033;
        public static final int menuBackground = 0x7f0e002f;
        public static final int metronom = 0x7f0e0042;
        public static final int miniak = 0x7f0e0026;
        public static final int none = 0x7f0e0002;
        public static final int other_apps = 0x7f0e003d;
        public static final int our_applications = 0x7f0e005a;
        public static final int p_onrelease = 0x7f0e0057;
        public static final int p_ontap = 0x7f0e0056;
        public static final int piano = 0x7f0e0038;
        public static final int play_radios = 0x7f0e0055;
        public static final int progressBar1 = 0x7f0e0025;
        public static final int root_lay = 0x7f0e000a;
        public static final int scrollView = 0x7f0e0036;
        public static final int settings = 0x7f0e001e;
        public static final int slapbass = 0x7f0e0050;
        public static final int textView = 0x7f0e004e;
        public static final int textView10 = 0x7f0e003f;
        public static final int textView11 = 0x7f0e0040;
        public static final int textView2 = 0x7f0e0052;
        public static final int textView3 = 0x7f0e0053;
        public static final int textView4 = 0x7f0e0044;
        public static final int textView5 = 0x7f0e0045;
        public static final int textView6 = 0x7f0e0049;
        public static final int textView7 = 0x7f0e004a;
        public static final int textView8 = 0x7f0e003a;
        public static final int textView9 = 0x7f0e003b;
        public static final int title1 = 0x7f0e004d;
        public static final int txtItem = 0x7f0e002e;
        public static final int txtView = 0x7f0e001c;
        public static final int vibrates = 0x7f0e0054;
        public static final int viewFlipper = 0x7f0e000b;
        public static final int viewFlipper2 = 0x7f0e0019;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0c0000;
    }

    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int about2 = 0x7f030001;
        public static final int activity_ad_loader = 0x7f030002;
        public static final int activity_main = 0x7f030003;
        public static final int alternative_main = 0x7f030004;
        public static final int alternative_scroll_main = 0x7f030005;
        public static final int author = 0x7f030006;
        public static final int exit = 0x7f030007;
        public static final int exit2 = 0x7f030008;
        public static final int go_pro = 0x7f030009;
        public static final int list_item_layout = 0x7f03000a;
        public static final int menu = 0x7f03000b;
        public static final int menu2 = 0x7f03000c;
        public static final int otherapps_layout = 0x7f03000d;
        public static final int settings2 = 0x7f03000e;
    }

    public static final class menu {
        public static final int main = 0x7f0d0000;
        public static final int menu = 0x7f0d0001;
    }

    public static final class raw {
        public static final int bass_a1 = 0x7f060000;
        public static final int bass_a2 = 0x7f060001;
        public static final int bass_a3 = 0x7f060002;
        public static final int bass_a_1 = 0x7f060003;
        public static final int bass_a_2 = 0x7f060004;
        public static final int bass_a_3 = 0x7f060005;
        public static final int bass_b1 = 0x7f060006;
        public static final int bass_b2 = 0x7f060007;
        public static final int bass_b3 = 0x7f060008;
        public static final int bass_c2 = 0x7f060009;
        public static final int bass_c3 = 0x7f06000a;
        public static final int bass_c4 = 0x7f06000b;
        public static final int bass_c_2 = 0x7f06000c;
        public static final int bass_c_3 = 0x7f06000d;
        public static final int bass_c_4 = 0x7f06000e;
        public static final int bass_d2 = 0x7f06000f;
        public static final int bass_d3 = 0x7f060010;
        public static final int bass_d4 = 0x7f060011;
        public static final int bass_d_2 = 0x7f060012;
        public static final int bass_d_3 = 0x7f060013;
        public static final int bass_e1 = 0x7f060014;
        public static final int bass_e2 = 0x7f060015;
        public static final int bass_e3 = 0x7f060016;
        public static final int bass_f1 = 0x7f060017;
        public static final int bass_f2 = 0x7f060018;
        public static final int bass_f3 = 0x7f060019;
        public static final int bass_f_1 = 0x7f06001a;
        public static final int bass_f_2 = 0x7f06001b;
        public static final int bass_f_3 = 0x7f06001c;
        public static final int bass_g1 = 0x7f06001d;
        public static final int bass_g2 = 0x7f06001e;
        public static final int bass_g3 = 0x7f06001f;
        public static final int bass_g_1 = 0x7f060020;
        public static final int bass_g_2 = 0x7f060021;
        public static final int bass_g_3 = 0x7f060022;
        public static final int bass_guitar_fret_dim = 0x7f060023;
        public static final int bass_guitar_fret_long_dim = 0x7f060024;
        public static final int gtm_analytics = 0x7f060025;
    }

    public static final class string {
        public static final int BassGuitar = 0x7f07001e;
        public static final int BassOpis = 0x7f07001f;
        public static final int BestMetronom = 0x7f070020;
        public static final int BestPiano = 0x7f070021;
        public static final int ClassicGuitar = 0x7f070022;
        public static final int ClassicOpis = 0x7f070023;
        public static final int FuzzOpis = 0x7f070024;
        public static final int GuitarFuzz = 0x7f070025;
        public static final int SlapBass = 0x7f070026;
        public static final int SlapBassOpis = 0x7f070027;
        public static final int about = 0x7f070028;
        public static final int about_txt = 0x7f070029;
        public static final int accept = 0x7f07004f;
        public static final int action_settings = 0x7f07002a;
        public static final int allaps_url = 0x7f070050;
        public static final int app_fret_view = 0x7f07002b;
        public static final int app_name = 0x7f07002c;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f070051;
        public static final int auth_google_play_services_client_google_display_name = 0x7f070052;
        public static final int author = 0x7f07002d;
        public static final int authorinfo = 0x7f07002e;
        public static final int change_txt = 0x7f07002f;
        public static final int check_electronic_drums = 0x7f070030;
        public static final int check_title = 0x7f070031;
        public static final int check_view = 0x7f070032;
        public static final int chords_button = 0x7f070033;
        public static final int common_android_wear_notification_needs_update_text = 0x7f070000;
        public static final int common_android_wear_update_text = 0x7f070001;
        public static final int common_android_wear_update_title = 0x7f070002;
        public static final int common_google_play_services_api_unavailable_text = 0x7f070003;
        public static final int common_google_play_services_enable_button = 0x7f070004;
        public static final int common_google_play_services_enable_text = 0x7f070005;
        public static final int common_google_play_services_enable_title = 0x7f070006;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070007;
        public static final int common_google_play_services_install_button = 0x7f070008;
        public static final int common_google_play_services_install_text_phone = 0x7f070009;
        public static final int common_google_play_services_install_text_tablet = 0x7f07000a;
        public static final int common_google_play_services_install_title = 0x7f07000b;
        public static final int common_google_play_services_invalid_account_text = 0x7f07000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f07000d;
        public static final int common_google_play_services_needs_enabling_title = 0x7f07000e;
        public static final int common_google_play_services_network_error_text = 0x7f07000f;
        public static final int common_google_play_services_network_error_title = 0x7f070010;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f070011;
        public static final int common_google_play_services_notification_ticker = 0x7f070012;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f070013;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f070014;
        public static final int common_google_play_services_unknown_issue = 0x7f070015;
        public static final int common_google_play_services_unsupported_text = 0x7f070016;
        public static final int common_google_play_services_unsupported_title = 0x7f070017;
        public static final int common_google_play_services_update_button = 0x7f070018;
        public static final int common_google_play_services_update_text = 0x7f070019;
        public static final int common_google_play_services_update_title = 0x7f07001a;
        public static final int common_google_play_services_updating_text = 0x7f07001b;
        public static final int common_google_play_services_updating_title = 0x7f07001c;
        public static final int common_open_on_phone = 0x7f07001d;
        public static final int create_calendar_message = 0x7f070053;
        public static final int create_calendar_title = 0x7f070054;
        public static final int decline = 0x7f070055;
        public static final int exit = 0x7f070034;
        public static final int exit_txt = 0x7f070035;
        public static final int go_pro = 0x7f070036;
        public static final int go_pro_title = 0x7f070037;
        public static final int go_pro_txt = 0x7f070038;
        public static final int go_to_market = 0x7f070056;
        public static final int guitar1 = 0x7f070057;
        public static final int guitar2 = 0x7f070058;
        public static final int guitar3 = 0x7f070059;
        public static final int hello_world = 0x7f070039;
        public static final int install_market = 0x7f07003a;
        public static final int link = 0x7f07005a;
        public static final int link_adds = 0x7f07005b;
        public static final int market_switch = 0x7f07005c;
        public static final int market_url = 0x7f07005d;
        public static final int menu_exit = 0x7f07003b;
        public static final int metronom_opis = 0x7f07003c;
        public static final int msg_exit = 0x7f07003d;
        public static final int msg_exittitle = 0x7f07003e;
        public static final int weldevo_market = 0x7f07003f;
        public static final int no = 0x7f070040;
        public static final int our_applications = 0x7f070041;
        public static final int piano_opis = 0x7f070042;
        public static final int pref_mode_down = 0x7f070043;
        public static final int pref_mode_summ = 0x7f070044;
        public static final int pref_mode_title = 0x7f070045;
        public static final int pref_mode_up = 0x7f070046;
        public static final int pref_vib_summ = 0x7f070047;
        public static final int pref_vib_title = 0x7f070048;
        public static final int preferences = 0x7f070049;
        public static final int rate_me = 0x7f07004a;
        public static final int rate_url = 0x7f07005e;
        public static final int store_picture_message = 0x7f07005f;
        public static final int store_picture_title = 0x7f070060;
        public static final int title_activity_start = 0x7f07004b;
        public static final int toast = 0x7f07004c;
        public static final int url_all = 0x7f070061;
        public static final int view = 0x7f07004d;
        public static final int yes = 0x7f07004e;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090002;
        public static final int Theme_FullScreen = 0x7f090001;
        public static final int Theme_IAPTheme = 0x7f090003;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {0x7f010000, 0x7f010001, 0x7f010002};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {0x7f010003, 0x7f010004, 0x7f010005};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }

    public static final class xml {
        public static final int app_tracker = 0x7f050000;
        public static final int preferences = 0x7f050001;
    }
}

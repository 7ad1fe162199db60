package net.ixletia.housechoresschedule;

public final class R {

    public static final class array {
        public static final int cmenu_array = 0x7f050000;
        public static final int cmenudone_array = 0x7f050001;
        public static final int cmenusingle_array = 0x7f050002;
    }

    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int ambientEnabled = 0x7f010018;
        public static final int appTheme = 0x7f010025;
        public static final int buttonSize = 0x7f01001f;
        public static final int buyButtonAppearance = 0x7f01002c;
        public static final int buyButtonHeight = 0x7f010029;
        public static final int buyButtonText = 0x7f01002b;
        public static final int buyButtonWidth = 0x7f01002a;
        public static final int cameraBearing = 0x7f010009;
        public static final int cameraMaxZoomPreference = 0x7f01001a;
        public static final int cameraMinZoomPreference = 0x7f010019;
        public static final int cameraTargetLat = 0x7f01000a;
        public static final int cameraTargetLng = 0x7f01000b;
        public static final int cameraTilt = 0x7f01000c;
        public static final int cameraZoom = 0x7f01000d;
        public static final int circleCrop = 0x7f010007;
        public static final int colorScheme = 0x7f010020;
        public static final int environment = 0x7f010026;
        public static final int fragmentMode = 0x7f010028;
        public static final int fragmentStyle = 0x7f010027;
        public static final int image = 0x7f010024;
        public static final int imageAspectRatio = 0x7f010006;
        public static final int imageAspectRatioAdjust = 0x7f010005;
        public static final int latLngBoundsNorthEastLatitude = 0x7f01001d;
        public static final int latLngBoundsNorthEastLongitude = 0x7f01001e;
        public static final int latLngBoundsSouthWestLatitude = 0x7f01001b;
        public static final int latLngBoundsSouthWestLongitude = 0x7f01001c;
        public static final int liteMode = 0x7f01000e;
        public static final int mapType = 0x7f010008;
        public static final int maskedWalletDetailsBackground = 0x7f01002f;
        public static final int maskedWalletDetailsButtonBackground = 0x7f010031;
        public static final int maskedWalletDetailsButtonTextAppearance = 0x7f010030;
        public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f01002e;
        public static final int maskedWalletDetailsLogoImageType = 0x7f010033;
        public static final int maskedWalletDetailsLogoTextColor = 0x7f010032;
        public static final int maskedWalletDetailsTextAppearance = 0x7f01002d;
        public static final int scopeUris = 0x7f010021;
        public static final int subtitle = 0x7f010023;
        public static final int title = 0x7f010022;
        public static final int toolbarTextColorStyle = 0x7f010004;
        public static final int uiCompass = 0x7f01000f;
        public static final int uiMapToolbar = 0x7f010017;
        public static final int uiRotateGestures = 0x7f010010;
        public static final int uiScrollGestures = 0x7f010011;
        public static final int uiTiltGestures = 0x7f010012;
        public static final int uiZoomControls = 0x7f010013;
        public static final int uiZoomGestures = 0x7f010014;
        public static final int useViewLifecycle = 0x7f010015;
        public static final int windowTransitionStyle = 0x7f010003;
        public static final int zOrderOnTop = 0x7f010016;
    }

    public static final class color {
        public static final int background_color_selector = 0x7f060024;
        public static final int base_end_color_default = 0x7f060000;
        public static final int base_end_color_pressed = 0x7f060001;
        public static final int base_start_color_default = 0x7f060002;
        public static final int base_start_color_pressed = 0x7f060003;
        public static final int common_google_signin_btn_text_dark = 0x7f060025;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060004;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060005;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060006;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060007;
        public static final int common_google_signin_btn_text_light = 0x7f060026;
        public static final int common_google_signin_btn_text_light_default = 0x7f060008;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f060009;
        public static final int common_google_signin_btn_text_light_focused = 0x7f06000a;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f06000b;
        public static final int common_plus_signin_btn_text_dark = 0x7f060027;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f06000c;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f06000d;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f06000e;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f06000f;
        public static final int common_plus_signin_btn_text_light = 0x7f060028;
        public static final int common_plus_signin_btn_text_light_default = 0x7f060010;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f060011;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f060012;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f060013;
        public static final int rounded_container_border = 0x7f060014;
        public static final int text_color_default = 0x7f060015;
        public static final int text_color_pressed = 0x7f060016;
        public static final int text_color_selector = 0x7f060029;
        public static final int text_color_selector_small = 0x7f06002a;
        public static final int wallet_bright_foreground_disabled_holo_light = 0x7f060017;
        public static final int wallet_bright_foreground_holo_dark = 0x7f060018;
        public static final int wallet_bright_foreground_holo_light = 0x7f060019;
        public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f06001a;
        public static final int wallet_dim_foreground_holo_dark = 0x7f06001b;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f06001c;
        public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f06001d;
        public static final int wallet_highlighted_text_holo_dark = 0x7f06001e;
        public static final int wallet_highlighted_text_holo_light = 0x7f06001f;
        public static final int wallet_hint_foreground_holo_dark = 0x7f060020;
        public static final int wallet_hint_foreground_holo_light = 0x7f060021;
        public static final int wallet_holo_blue_light = 0x7f060022;
        public static final int wallet_link_text_light = 0x7f060023;
        public static final int wallet_primary_text_holo_light = 0x7f06002b;
        public static final int wallet_secondary_text_holo_dark = 0x7f06002c;
    }

    public static final class drawable {
        public static final int adbckg = 0x7f020000;
        public static final int adbg = 0x7f020001;
        public static final int addbutton = 0x7f020002;
        public static final int addbuttonselect = 0x7f020003;
        public static final int ads = 0x7f020004;
        public static final int adsclick = 0x7f020005;
        public static final int adsselect = 0x7f020006;
        public static final int background_view_rounded_bottom = 0x7f020007;
        public static final int background_view_rounded_container = 0x7f020008;
        public static final int background_view_rounded_middle = 0x7f020009;
        public static final int background_view_rounded_single = 0x7f02000a;
        public static final int background_view_rounded_top = 0x7f02000b;
        public static final int bg7 = 0x7f02000c;
        public static final int button_text_color = 0x7f02000d;
        public static final int centered = 0x7f02000e;
        public static final int chevron = 0x7f02000f;
        public static final int chevron_default = 0x7f020010;
        public static final int chevron_default_down = 0x7f020011;
        public static final int chevron_white = 0x7f020012;
        public static final int chevron_white_down = 0x7f020013;
        public static final int common_full_open_on_phone = 0x7f020014;
        public static final int common_google_signin_btn_icon_dark = 0x7f020015;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020016;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020017;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020018;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020019;
        public static final int common_google_signin_btn_icon_light = 0x7f02001a;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02001b;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02001c;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02001d;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02001e;
        public static final int common_google_signin_btn_text_dark = 0x7f02001f;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020020;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020021;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020022;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020023;
        public static final int common_google_signin_btn_text_light = 0x7f020024;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020025;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020026;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020027;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020028;
        public static final int common_ic_googleplayservices = 0x7f020029;
        public static final int common_plus_signin_btn_icon_dark = 0x7f02002a;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02002b;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02002c;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02002d;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02002e;
        public static final int common_plus_signin_btn_icon_light = 0x7f02002f;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020030;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020031;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020032;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020033;
        public static final int common_plus_signin_btn_text_dark = 0x7f020034;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020035;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020036;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020037;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020038;
        public static final int common_plus_signin_btn_text_light = 0x7f020039;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f02003a;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f02003b;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f02003c;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f02003d;
        public static final int ic_launcher = 0x7f02003e;
        public static final int icon = 0x7f02003f;
        public static final int logo = 0x7f020040;
        public static final int month = 0x7f020041;
        public static final int settings = 0x7f020042;
        public static final int settingsclick = 0x7f020043;
        public static final int settingsselect = 0x7f020044;
        public static final int splash = 0x7f020045;
        public static final int tablehead = 0x7f020046;
        public static final int tableitem = 0x7f020047;
        public static final int tableitems = 0x7f020048;
        public static final int titlabackground = 0x7f020049;
    }

    public static final class id {
        public static final int LinearLayout01 = 0x7f070036;
        public static final int aboutimg = 0x7f07004f;
        public static final int adView = 0x7f07003a;
        public static final int addButton = 0x7f070032;
        public static final int addPaymentLayout = 0x7f07002c;
        public static final int adjust_height = 0x7f070005;
        public static final int adjust_width = 0x7f070004;
        public static final int android_pay = 0x7f070028;
        public static final int android_pay_dark = 0x7f070022;
        public static final int android_pay_light = 0x7f070023;
        public static final int android_pay_light_with_border = 0x7f070024;
        public static final int auto = 0x7f07000d;
        public static final int book_now = 0x7f07001d;
        public static final int button3 = 0x7f070034;
        public static final int buttonDown = 0x7f070041;
        public static final int buttonUp = 0x7f07003f;
        public static final int buttonads = 0x7f070037;
        public static final int buttonsContainer = 0x7f07004d;
        public static final int buttonsettings = 0x7f070035;
        public static final int buyButton = 0x7f070014;
        public static final int buy_now = 0x7f07001c;
        public static final int buy_with = 0x7f070018;
        public static final int buy_with_google = 0x7f07001b;
        public static final int chevron = 0x7f070047;
        public static final int choreDoneDates = 0x7f07003e;
        public static final int choreHistoryDetail = 0x7f07003d;
        public static final int choreNameLabel = 0x7f07003c;
        public static final int choresView = 0x7f070048;
        public static final int classic = 0x7f070025;
        public static final int dark = 0x7f070003;
        public static final int date = 0x7f070031;
        public static final int detailsNameLabel = 0x7f07003b;
        public static final int donate_with = 0x7f07001a;
        public static final int donate_with_google = 0x7f07001e;
        public static final int google_wallet_classic = 0x7f07001f;
        public static final int google_wallet_grayscale = 0x7f070020;
        public static final int google_wallet_monochrome = 0x7f070021;
        public static final int grayscale = 0x7f070026;
        public static final int holo_dark = 0x7f07000e;
        public static final int holo_light = 0x7f07000f;
        public static final int hybrid = 0x7f070009;
        public static final int icon_only = 0x7f07000c;
        public static final int image = 0x7f070043;
        public static final int imageView1 = 0x7f07002a;
        public static final int itemContainer = 0x7f070042;
        public static final int itemCount = 0x7f070046;
        public static final int layoutMain = 0x7f070029;
        public static final int light = 0x7f070002;
        public static final int logo_only = 0x7f070019;
        public static final int match_parent = 0x7f070016;
        public static final int menu_settings = 0x7f070053;
        public static final int monochrome = 0x7f070027;
        public static final int name = 0x7f07002d;
        public static final int none = 0x7f070001;
        public static final int normal = 0x7f070006;
        public static final int notifySwitch = 0x7f070050;
        public static final int notifySwitch2 = 0x7f070052;
        public static final int number = 0x7f070040;
        public static final int pager = 0x7f070038;
        public static final int pager_title_strip = 0x7f070039;
        public static final int production = 0x7f070010;
        public static final int repeatButton = 0x7f07002f;
        public static final int repeatLabel = 0x7f07002e;
        public static final int sandbox = 0x7f070012;
        public static final int satellite = 0x7f070007;
        public static final int scrollView = 0x7f070033;
        public static final int selectionDetails = 0x7f070015;
        public static final int slide = 0x7f070000;
        public static final int standard = 0x7f07000a;
        public static final int startDate = 0x7f070030;
        public static final int strict_sandbox = 0x7f070013;
        public static final int subtitle = 0x7f070045;
        public static final int subtitle2 = 0x7f07004e;
        public static final int tableView = 0x7f07004a;
        public static final int tableView2 = 0x7f07004b;
        public static final int tableView3 = 0x7f070049;
        public static final int terrain = 0x7f070008;
        public static final int test = 0x7f070011;
        public static final int timePickr = 0x7f070051;
        public static final int title = 0x7f070044;
        public static final int titlelogo = 0x7f07002b;
        public static final int viewsContainer = 0x7f07004c;
        public static final int wide = 0x7f07000b;
        public static final int wrap_content = 0x7f070017;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }

    public static final class layout {
        public static final int activity_addchore = 0x7f030000;
        public static final int activity_chores = 0x7f030001;
        public static final int activity_choress = 0x7f030002;
        public static final int dialog_delconfirm = 0x7f030003;
        public static final int dialog_history = 0x7f030004;
        public static final int dialog_numberpicker = 0x7f030005;
        public static final int firstitembak = 0x7f030006;
        public static final int fragment_section_all = 0x7f030007;
        public static final int fragment_section_dummy = 0x7f030008;
        public static final int list_container = 0x7f030009;
        public static final int list_item_bottom = 0x7f03000a;
        public static final int list_item_middle = 0x7f03000b;
        public static final int list_item_single = 0x7f03000c;
        public static final int list_item_top = 0x7f03000d;
        public static final int splash = 0x7f03000e;
        public static final int uitableview_activity = 0x7f03000f;
    }

    public static final class menu {
        public static final int activity_chores = 0x7f0b0000;
    }

    public static final class string {
        public static final int accept = 0x7f090000;
        public static final int allchores = 0x7f090001;
        public static final int app_name = 0x7f090002;
        public static final int cancel = 0x7f090003;
        public static final int choreadd = 0x7f090004;
        public static final int chorename = 0x7f090005;
        public static final int common_google_play_services_enable_button = 0x7f090006;
        public static final int common_google_play_services_enable_text = 0x7f090007;
        public static final int common_google_play_services_enable_title = 0x7f090008;
        public static final int common_google_play_services_install_button = 0x7f090009;
        public static final int common_google_play_services_install_text_phone = 0x7f09000a;
        public static final int common_google_play_services_install_text_tablet = 0x7f09000b;
        public static final int common_google_play_services_install_title = 0x7f09000c;
        public static final int common_google_play_services_notification_ticker = 0x7f09000d;
        public static final int common_google_play_services_unknown_issue = 0x7f09000e;
        public static final int common_google_play_services_unsupported_text = 0x7f09000f;
        public static final int common_google_play_services_unsupported_title = 0x7f090010;
        public static final int common_google_play_services_update_button = 0x7f090011;
        public static final int common_google_play_services_update_text = 0x7f090012;
        public static final int common_google_play_services_update_title = 0x7f090013;
        public static final int common_google_play_services_updating_text = 0x7f090014;
        public static final int common_google_play_services_updating_title = 0x7f090015;
        public static final int common_google_play_services_wear_update_text = 0x7f090016;
        public static final int common_open_on_phone = 0x7f090017;
        public static final int common_signin_button_text = 0x7f090018;
        public static final int common_signin_button_text_long = 0x7f090019;
        public static final int create_calendar_message = 0x7f09001a;
        public static final int create_calendar_title = 0x7f09001b;
        public static final int currentchores = 0x7f09001c;
        public static final int days = 0x7f09001d;
        public static final int daysago = 0x7f09001e;
        public static final int daysagoi = 0x7f09001f;
        public static final int decline = 0x7f090020;
        public static final int delconfirm = 0x7f090021;
        public static final int delete = 0x7f090022;
        public static final int detailsdoneit = 0x7f090023;
        public static final int doneit = 0x7f090024;
        public static final int donetoday = 0x7f090025;
        public static final int dontrepeat = 0x7f090026;
        public static final int dummy_section_text = 0x7f090027;
        public static final int edit = 0x7f090028;
        public static final int editChore = 0x7f090029;
        public static final int empty = 0x7f09002a;
        public static final int eng = 0x7f09002b;
        public static final int every = 0x7f09002c;
        public static final int everyday = 0x7f09002d;
        public static final int fillvalues = 0x7f09002e;
        public static final int hello = 0x7f09002f;
        public static final int history = 0x7f090030;
        public static final int historyNever = 0x7f090031;
        public static final int howtoadd = 0x7f090032;
        public static final int itsasinglechore = 0x7f090033;
        public static final int lasttime = 0x7f090034;
        public static final int menu_settings = 0x7f090035;
        public static final int never = 0x7f090036;
        public static final int nexttime = 0x7f090037;
        public static final int notifications = 0x7f090038;
        public static final int notifydesc = 0x7f090039;
        public static final int notifysound = 0x7f09003a;
        public static final int notifytime = 0x7f09003b;
        public static final int notifytitle = 0x7f09003c;
        public static final int ok = 0x7f09003d;
        public static final int onedayago = 0x7f09003e;
        public static final int pol = 0x7f09003f;
        public static final int rateThisappLater = 0x7f090040;
        public static final int rateThisappNothanks = 0x7f090041;
        public static final int rateThisappPacket = 0x7f090042;
        public static final int rateThisappRate = 0x7f090043;
        public static final int rateThisappTitle = 0x7f090044;
        public static final int repeatevery = 0x7f090045;
        public static final int save = 0x7f090046;
        public static final int settings = 0x7f090047;
        public static final int shouldbedone = 0x7f090048;
        public static final int shouldbedoneyesterday = 0x7f090049;
        public static final int skip = 0x7f09004a;
        public static final int souldbedonetoday = 0x7f09004b;
        public static final int startingfrom = 0x7f09004c;
        public static final int store_picture_message = 0x7f09004d;
        public static final int store_picture_title = 0x7f09004e;
        public static final int time = 0x7f09004f;
        public static final int times = 0x7f090050;
        public static final int title_activity_addchore = 0x7f090051;
        public static final int title_activity_chores = 0x7f090052;
        public static final int today = 0x7f090053;
        public static final int tommorow = 0x7f090054;
        public static final int wallet_buy_button_place_holder = 0x7f090055;
    }

    public static final class style {
        public static final int AppTheme = 0x7f0a0000;
        public static final int Theme_IAPTheme = 0x7f0a0001;
        public static final int Theme_Preferences = 0x7f0a0002;
        public static final int UITableView = 0x7f0a0003;
        public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f0a0004;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f0a0005;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f0a0006;
        public static final int WalletFragmentDefaultStyle = 0x7f0a0007;
        public static final int content_page_large_count_text = 0x7f0a0008;
        public static final int content_page_large_text = 0x7f0a0009;
        public static final int content_page_small_text = 0x7f0a000a;
        public static final int content_page_small_text2 = 0x7f0a000b;
        public static final int dialogStyle = 0x7f0a000c;
        public static final int lightListView = 0x7f0a000d;
        public static final int list_container = 0x7f0a000e;
        public static final int list_item_bottom = 0x7f0a000f;
        public static final int list_item_chevron = 0x7f0a0010;
        public static final int list_item_middle = 0x7f0a0011;
        public static final int list_item_single = 0x7f0a0012;
        public static final int list_item_top = 0x7f0a0013;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{
                R.attr.adSize, R.attr.adSizes, R.attr.adUnitId
        };

        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CustomWalletTheme = new int[]{
                R.attr.windowTransitionStyle, R.attr.toolbarTextColorStyle
        };

        public static final int CustomWalletTheme_toolbarTextColorStyle = 1;
        public static final int CustomWalletTheme_windowTransitionStyle = 0;
        public static final int[] LoadingImageView = new int[]{
                R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop
        };

        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] MapAttrs = new int[]{
                R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat,
                R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom,
                R.attr.liteMode, R.attr.uiCompass, R.attr.uiRotateGestures,
                R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls,
                R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop,
                R.attr.uiMapToolbar, R.attr.ambientEnabled, R.attr.cameraMinZoomPreference,
                R.attr.cameraMaxZoomPreference, R.attr.latLngBoundsSouthWestLatitude, R.attr.latLngBoundsSouthWestLongitude,
                R.attr.latLngBoundsNorthEastLatitude, R.attr.latLngBoundsNorthEastLongitude
        };

        public static final int MapAttrs_ambientEnabled = 16;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 18;
        public static final int MapAttrs_cameraMinZoomPreference = 17;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 21;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 22;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 19;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 20;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;
        public static final int[] SignInButton = new int[]{
                R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris
        };

        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] UIButton = new int[]{
                R.attr.title, R.attr.subtitle, R.attr.image
        };

        public static final int UIButton_image = 2;
        public static final int UIButton_subtitle = 1;
        public static final int UIButton_title = 0;
        public static final int[] WalletFragmentOptions = new int[]{
                R.attr.appTheme, R.attr.environment, R.attr.fragmentStyle,
                R.attr.fragmentMode
        };

        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 3;
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        public static final int[] WalletFragmentStyle = new int[]{
                R.attr.buyButtonHeight, R.attr.buyButtonWidth, R.attr.buyButtonText,
                R.attr.buyButtonAppearance, R.attr.maskedWalletDetailsTextAppearance, R.attr.maskedWalletDetailsHeaderTextAppearance,
                R.attr.maskedWalletDetailsBackground, R.attr.maskedWalletDetailsButtonTextAppearance, R.attr.maskedWalletDetailsButtonBackground,
                R.attr.maskedWalletDetailsLogoTextColor, R.attr.maskedWalletDetailsLogoImageType
        };

        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
    }

    public static final class xml {
        public static final int settings = 0x7f040000;
    }
}

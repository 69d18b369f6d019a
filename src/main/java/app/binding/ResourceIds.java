/*
 * Holds one int id per name as public static fields of a final class with no methods, so other
 * code reads them by qualified name, such as ResourceIds.ALT. The values start at 2131296256 and
 * rise by one from each field to the next, ending at 2131296965, which gives 710 distinct ids in
 * the same order as the names. Most fields get their value in the declaration and are compile-time
 * constants. errorImage, errorMessage, errorTitle and notificationcancel are declared blank and
 * are filled by the static block at the end when the class is initialized. Nothing writes to any
 * field after that.
 */
package app.binding;

/**
 * View resource ids.
 */
public final class ResourceIds {
    /**
     * This is the first and lowest id. Each later field's value is this base plus the field's
     * zero-based position in the list. For example, BOTTOM_END is one position down, so it is
     * 2131296256 + 1 = 2131296257, and action0 is at position 52, so it is 2131296256 + 52 =
     * 2131296308. Inserting a new field in the middle without renumbering everything after it
     * would give two names the same value.
     */
    public static final int ALT = 2131296256;
    /**
     * This initializer is a constant expression on a static final int, so the Java compiler copies
     * 2131296257 directly into any class that reads ResourceIds.BOTTOM_END. Changing the number
     * here therefore reaches those readers only after they are recompiled as well. The same
     * property lets the field serve as a case label in a switch.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    /**
     * Names are in character-code order, not case-insensitive order. CropOverlayView comes after
     * CTRL because lowercase r (114), its second letter, compares above uppercase T (84). Every
     * name that starts with an uppercase letter comes before accelerate, where the lowercase names
     * begin.
     */
    public static final int CropOverlayView = 2131296260;
    public static final int CropProgressBar = 2131296261;
    public static final int FUNCTION = 2131296262;
    public static final int ImageView_image = 2131296263;
    public static final int META = 2131296264;
    public static final int NO_DEBUG = 2131296265;
    /**
     * OTPFragment holds 2131296266 and is listed among the uppercase names. The similarly named
     * action_OTPFragment_to_dashboardFragment further down is a separate field with its own value,
     * 2131296309, so one cannot stand in for the other.
     */
    public static final int OTPFragment = 2131296266;
    public static final int SHIFT = 2131296267;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS follow SHIFT because the O (79) in SHOW compares above
     * the I (73) in SHIFT. After the shared SHOW_ prefix, the word that follows decides their
     * order, so SYM comes after all three.
     */
    public static final int SHOW_ALL = 2131296268;
    public static final int SHOW_PATH = 2131296269;
    public static final int SHOW_PROGRESS = 2131296270;
    public static final int SYM = 2131296271;
    public static final int TOP_END = 2131296272;
    public static final int TOP_START = 2131296273;
    /**
     * This is the first lowercase name, at position 18, so its value is 2131296256 + 18 =
     * 2131296274. From here on, names compare character by character. An underscore (95) sorts
     * after digits and uppercase letters but before lowercase letters.
     */
    public static final int accelerate = 2131296274;
    public static final int accessibility_action_clickable_span = 2131296275;
    /**
     * The numbered accessibility_custom_action fields are ordered as text, not as numbers: _0 and
     * _1, then _10 through _19, then _2 and _20 through _29, then _3, _30 and _31, and only then
     * _4 through _9. So the suffix cannot be added to a base to find a value. _0 is 2131296276,
     * while _2 is 2131296288, twelve above it rather than two.
     */
    public static final int accessibility_custom_action_0 = 2131296276;
    public static final int accessibility_custom_action_1 = 2131296277;
    public static final int accessibility_custom_action_10 = 2131296278;
    public static final int accessibility_custom_action_11 = 2131296279;
    public static final int accessibility_custom_action_12 = 2131296280;
    public static final int accessibility_custom_action_13 = 2131296281;
    public static final int accessibility_custom_action_14 = 2131296282;
    public static final int accessibility_custom_action_15 = 2131296283;
    public static final int accessibility_custom_action_16 = 2131296284;
    public static final int accessibility_custom_action_17 = 2131296285;
    public static final int accessibility_custom_action_18 = 2131296286;
    public static final int accessibility_custom_action_19 = 2131296287;
    /**
     * As a check on the ordering, _2 follows _19 because the character 2 compares above 1, and it
     * precedes _20 because it is a prefix of that longer name. Its value, 2131296288, is one above
     * the 2131296287 of _19.
     */
    public static final int accessibility_custom_action_2 = 2131296288;
    public static final int accessibility_custom_action_20 = 2131296289;
    public static final int accessibility_custom_action_21 = 2131296290;
    public static final int accessibility_custom_action_22 = 2131296291;
    public static final int accessibility_custom_action_23 = 2131296292;
    public static final int accessibility_custom_action_24 = 2131296293;
    public static final int accessibility_custom_action_25 = 2131296294;
    public static final int accessibility_custom_action_26 = 2131296295;
    public static final int accessibility_custom_action_27 = 2131296296;
    public static final int accessibility_custom_action_28 = 2131296297;
    public static final int accessibility_custom_action_29 = 2131296298;
    public static final int accessibility_custom_action_3 = 2131296299;
    public static final int accessibility_custom_action_30 = 2131296300;
    public static final int accessibility_custom_action_31 = 2131296301;
    /**
     * _30 and _31 follow _3 and come before _4, so _4 takes 2131296302 and the run ends at _9 with
     * 2131296307. The highest suffix number, 31, sits at 2131296301, inside the run rather than at
     * its end.
     */
    public static final int accessibility_custom_action_4 = 2131296302;
    public static final int accessibility_custom_action_5 = 2131296303;
    public static final int accessibility_custom_action_6 = 2131296304;
    public static final int accessibility_custom_action_7 = 2131296305;
    public static final int accessibility_custom_action_8 = 2131296306;
    public static final int accessibility_custom_action_9 = 2131296307;
    /**
     * action0 comes before every action_ name because the digit 0 (48) compares below the
     * underscore (95).
     */
    public static final int action0 = 2131296308;
    /**
     * The names in the form action_..._to_... take values from the same single sequence as every
     * other field, not from a separate range. The number 2131296309 on its own is therefore just
     * one more id next to action_bar at 2131296311, and code must compare against the named field.
     */
    public static final int action_OTPFragment_to_dashboardFragment = 2131296309;
    public static final int action_OTPFragment_to_dealerOTPFragment = 2131296310;
    /**
     * action_bar follows the two action_OTPFragment names because uppercase O (79) compares below
     * lowercase b (98). The same rule places action_dealerOTPFragment_to_dashboardFragment between
     * action_context_bar and action_divider.
     */
    public static final int action_bar = 2131296311;
    public static final int action_bar_activity_content = 2131296312;
    public static final int action_bar_container = 2131296313;
    public static final int action_bar_root = 2131296314;
    public static final int action_bar_spinner = 2131296315;
    public static final int action_bar_subtitle = 2131296316;
    public static final int action_bar_title = 2131296317;
    public static final int action_container = 2131296318;
    public static final int action_context_bar = 2131296319;
    public static final int action_dealerOTPFragment_to_dashboardFragment = 2131296320;
    public static final int action_divider = 2131296321;
    public static final int action_editProfileFragment_to_profileUpdateNumberFragment = 2131296322;
    public static final int action_fragment_to_loginFragment = 2131296323;
    public static final int action_image = 2131296324;
    public static final int action_invoiceDetailFragment_to_uploadInvoiceFragment = 2131296325;
    public static final int action_invoiceFragment_to_invoiceDetailFragment = 2131296326;
    public static final int action_invoiceSucessfullySudmittedFragment_to_dashboardFragment = 2131296327;
    public static final int action_loginFragment_to_OTPFragment = 2131296328;
    public static final int action_loginFragment_to_privacyTermFragment = 2131296329;
    public static final int action_loginFragment_to_signUpFragment = 2131296330;
    public static final int action_menu_divider = 2131296331;
    public static final int action_menu_presenter = 2131296332;
    public static final int action_mode_bar = 2131296333;
    public static final int action_mode_bar_stub = 2131296334;
    public static final int action_mode_close_button = 2131296335;
    public static final int action_profileFragment_to_editProfileFragment = 2131296336;
    public static final int action_profileFragment_to_loginFragment = 2131296337;
    public static final int action_settingsFragment_to_privacyTermFragment = 2131296338;
    public static final int action_settingsFragment_to_redeemHistoryFragment = 2131296339;
    public static final int action_signUpFragment_to_OTPFragment = 2131296340;
    public static final int action_signUpFragment_to_loginFragment = 2131296341;
    public static final int action_splashFragment_to_dashboardFragment = 2131296342;
    public static final int action_splashFragment_to_loginFragment = 2131296343;
    public static final int action_text = 2131296344;
    public static final int action_uploadInvoiceFragment_to_invoiceSucessfullySudmittedFragment = 2131296345;
    /**
     * actions comes after the last action_ name instead of next to action0 because s (115)
     * compares above the underscore (95). It is at position 90, so 2131296256 + 90 = 2131296346.
     */
    public static final int actions = 2131296346;
    public static final int activity_chooser_view_content = 2131296347;
    public static final int add = 2131296348;
    public static final int address = 2131296349;
    public static final int addressiv = 2131296350;
    public static final int addressvalue = 2131296351;
    public static final int adjust_height = 2131296352;
    public static final int adjust_width = 2131296353;
    public static final int alertTitle = 2131296354;
    public static final int aligned = 2131296355;
    public static final int all = 2131296356;
    public static final int always = 2131296357;
    public static final int animateToEnd = 2131296358;
    public static final int animateToStart = 2131296359;
    public static final int arrow_imv = 2131296360;
    public static final int asConfigured = 2131296361;
    public static final int async = 2131296362;
    public static final int auto = 2131296363;
    public static final int autoComplete = 2131296364;
    public static final int autoCompleteToEnd = 2131296365;
    public static final int autoCompleteToStart = 2131296366;
    public static final int back = 2131296367;
    public static final int badge_textView = 2131296368;
    public static final int barrier = 2131296369;
    public static final int baseline = 2131296370;
    public static final int beginOnFirstDraw = 2131296371;
    public static final int beginning = 2131296372;
    public static final int blocking = 2131296373;
    public static final int bottom = 2131296374;
    public static final int bottomNavigationView = 2131296375;
    public static final int bottomSheet = 2131296376;
    /**
     * The order bottom, bottomNavigationView, bottomSheet, bottom_progress_bar follows from
     * comparing characters. The bare prefix comes first, then uppercase N and S, then the
     * underscore, which compares above every uppercase letter. The values run 2131296374 to
     * 2131296377.
     */
    public static final int bottom_progress_bar = 2131296377;
    public static final int bounce = 2131296378;
    public static final int btn_ok = 2131296379;
    public static final int buttonPanel = 2131296380;
    public static final int callimageView = 2131296381;
    public static final int cancel_action = 2131296382;
    public static final int cancel_button = 2131296383;
    public static final int cashback = 2131296384;
    public static final int cashback_added_btn = 2131296385;
    public static final int cashback_amount = 2131296386;
    public static final int cashback_amount_icon = 2131296387;
    public static final int cashback_amount_value = 2131296388;
    public static final int cashback_redeemed_btn = 2131296389;
    public static final int ccp = 2131296390;
    public static final int center = 2131296391;
    public static final int centerCrop = 2131296392;
    public static final int centerInside = 2131296393;
    public static final int center_horizontal = 2131296394;
    public static final int center_vertical = 2131296395;
    public static final int chain = 2131296396;
    public static final int chains = 2131296397;
    public static final int check = 2131296398;
    public static final int checkbox = 2131296399;
    public static final int checked = 2131296400;
    public static final int chip = 2131296401;
    /**
     * chip1 to chip3 sit between chip and chip_group because digits compare below the underscore.
     * chip3 is 2131296404 and chip_group directly follows it at 2131296405.
     */
    public static final int chip1 = 2131296402;
    public static final int chip2 = 2131296403;
    public static final int chip3 = 2131296404;
    public static final int chip_group = 2131296405;
    public static final int chronometer = 2131296406;
    public static final int cl_phone = 2131296407;
    public static final int clear_text = 2131296408;
    public static final int click_consumer_rly = 2131296409;
    public static final int clip_horizontal = 2131296410;
    public static final int clip_vertical = 2131296411;
    public static final int code_tv = 2131296412;
    public static final int collapseActionView = 2131296413;
    public static final int confirm_button = 2131296414;
    public static final int contactFragment = 2131296415;
    public static final int contactarrow = 2131296416;
    public static final int contactemail = 2131296417;
    public static final int contactiv = 2131296418;
    public static final int container = 2131296419;
    public static final int content = 2131296420;
    public static final int contentPanel = 2131296421;
    public static final int coordinator = 2131296422;
    public static final int correctimageView = 2131296423;
    public static final int cos = 2131296424;
    public static final int country_code_holder_rly = 2131296425;
    public static final int country_dialog_lv = 2131296426;
    public static final int country_name_tv = 2131296427;
    public static final int cropImageView = 2131296428;
    public static final int crop_image_menu_crop = 2131296429;
    public static final int crop_image_menu_flip = 2131296430;
    public static final int crop_image_menu_flip_horizontally = 2131296431;
    public static final int crop_image_menu_flip_vertically = 2131296432;
    public static final int crop_image_menu_rotate_left = 2131296433;
    public static final int crop_image_menu_rotate_right = 2131296434;
    public static final int custom = 2131296435;
    public static final int customPanel = 2131296436;
    public static final int cut = 2131296437;
    public static final int dark = 2131296438;
    public static final int dashboardFragment = 2131296439;
    public static final int dataBinding = 2131296440;
    public static final int date = 2131296441;
    public static final int date_icon = 2131296442;
    public static final int date_picker_actions = 2131296443;
    public static final int date_value = 2131296444;
    public static final int dealerOTPFragment = 2131296445;
    public static final int dealercode = 2131296446;
    public static final int dealercodevalue = 2131296447;
    public static final int dealerdetaillayout = 2131296448;
    public static final int dealerimage = 2131296449;
    public static final int dealerlocation = 2131296450;
    public static final int dealerlocationvalue = 2131296451;
    public static final int dealername = 2131296452;
    public static final int dealernamespinner = 2131296453;
    public static final int dealernamevalue = 2131296454;
    public static final int dealerpersonallayout = 2131296455;
    public static final int decelerate = 2131296456;
    public static final int decelerateAndComplete = 2131296457;
    public static final int decor_content_parent = 2131296458;
    public static final int default_activity_button = 2131296459;
    public static final int deltaRelative = 2131296460;
    public static final int description = 2131296461;
    public static final int design_bottom_sheet = 2131296462;
    public static final int design_menu_item_action_area = 2131296463;
    public static final int design_menu_item_action_area_stub = 2131296464;
    public static final int design_menu_item_text = 2131296465;
    public static final int design_navigation_view = 2131296466;
    public static final int dialog_button = 2131296467;
    public static final int dialog_rly = 2131296468;
    public static final int dimensions = 2131296469;
    public static final int direct = 2131296470;
    public static final int disableHome = 2131296471;
    public static final int disablePostScroll = 2131296472;
    public static final int disableScroll = 2131296473;
    public static final int divider = 2131296474;
    /**
     * divider1 to divider6 follow divider and hold 2131296475 through 2131296480. With
     * single-digit suffixes only, text order and numeric order agree here, unlike in the
     * accessibility_custom_action run.
     */
    public static final int divider1 = 2131296475;
    public static final int divider2 = 2131296476;
    public static final int divider3 = 2131296477;
    public static final int divider4 = 2131296478;
    public static final int divider5 = 2131296479;
    public static final int divider6 = 2131296480;
    public static final int dragDown = 2131296481;
    public static final int dragEnd = 2131296482;
    public static final int dragLeft = 2131296483;
    public static final int dragRight = 2131296484;
    public static final int dragStart = 2131296485;
    public static final int dragUp = 2131296486;
    public static final int dropdown_menu = 2131296487;
    public static final int earnedamount = 2131296488;
    public static final int earnedlayout = 2131296489;
    public static final int earnedtext = 2131296490;
    public static final int easeIn = 2131296491;
    public static final int easeInOut = 2131296492;
    public static final int easeOut = 2131296493;
    public static final int editProfileFragment = 2131296494;
    public static final int edit_profile = 2131296495;
    public static final int edit_query = 2131296496;
    public static final int email = 2131296497;
    public static final int emailvalue = 2131296498;
    public static final int end = 2131296499;
    public static final int end_padder = 2131296500;
    public static final int enterAlways = 2131296501;
    public static final int enterAlwaysCollapsed = 2131296502;
    /**
     * This field is declared without an initializer, so the blank final gets its value only in the
     * static block at the end. It is therefore not a compile-time constant and cannot be used as a
     * switch case label; code that branches on it needs if/else comparisons instead.
     */
    public static final int errorImage;
    /**
     * Because this field is blank, other classes load it at run time instead of having the number
     * copied into them. A change to its assignment in the static block is seen by readers without
     * recompiling them, which is the reverse of the constant fields.
     */
    public static final int errorMessage;
    /**
     * errorTitle completes the run of three blank fields. Their values, 2131296503 to 2131296505,
     * are the ones skipped between enterAlwaysCollapsed at 2131296502 and error_layout at
     * 2131296506, so the numbering has no gap once the static block has run.
     */
    public static final int errorTitle;
    /**
     * error_layout comes after errorTitle because uppercase T (84) compares below the underscore
     * (95).
     */
    public static final int error_layout = 2131296506;
    public static final int error_view = 2131296507;
    /**
     * errormessage differs from errorMessage only in the case of one letter, yet it is a separate
     * id: 2131296508 against 2131296504. It follows error_view because the underscore compares
     * below lowercase m.
     */
    public static final int errormessage = 2131296508;
    public static final int et_address = 2131296509;
    public static final int et_email = 2131296510;
    public static final int et_name = 2131296511;
    public static final int et_phone = 2131296512;
    public static final int exitUntilCollapsed = 2131296513;
    public static final int expand_activities_button = 2131296514;
    public static final int expanded_menu = 2131296515;
    public static final int fab = 2131296516;
    public static final int fab_cancel = 2131296517;
    public static final int fade = 2131296518;
    public static final int fill = 2131296519;
    public static final int fill_horizontal = 2131296520;
    public static final int fill_vertical = 2131296521;
    public static final int filled = 2131296522;
    public static final int fitCenter = 2131296523;
    public static final int fitToContents = 2131296524;
    public static final int fixed = 2131296525;
    public static final int flag_holder_lly = 2131296526;
    public static final int flag_imv = 2131296527;
    public static final int flip = 2131296528;
    public static final int floating = 2131296529;
    public static final int forever = 2131296530;
    public static final int fragment_container_view_tag = 2131296531;
    public static final int ghost_view = 2131296532;
    public static final int ghost_view_holder = 2131296533;
    public static final int give_us_a_review_landmine_button = 2131296534;
    public static final int give_us_a_review_landmine_main_layout = 2131296535;
    public static final int give_us_a_review_landmine_text_1 = 2131296536;
    public static final int give_us_a_review_landmine_text_2 = 2131296537;
    public static final int glide_custom_view_target_tag = 2131296538;
    public static final int gone = 2131296539;
    public static final int graph = 2131296540;
    public static final int graph_wrap = 2131296541;
    public static final int group_divider = 2131296542;
    public static final int groups = 2131296543;
    public static final int hideable = 2131296544;
    public static final int home = 2131296545;
    public static final int homeAsUp = 2131296546;
    public static final int honorRequest = 2131296547;
    public static final int hybrid = 2131296548;
    public static final int icon = 2131296549;
    public static final int icon_frame = 2131296550;
    public static final int icon_group = 2131296551;
    public static final int icon_only = 2131296552;
    public static final int ifRoom = 2131296553;
    public static final int ignore = 2131296554;
    public static final int ignoreRequest = 2131296555;
    public static final int image = 2131296556;
    /**
     * imageView and ImageView_image are different names with far-apart values, 2131296557 and
     * 2131296263. The one with the uppercase first letter sits among the capitalised names near
     * the top of the list.
     */
    public static final int imageView = 2131296557;
    public static final int imageupload = 2131296558;
    public static final int imageuploadtype = 2131296559;
    public static final int info = 2131296560;
    public static final int invisible = 2131296561;
    public static final int invoiceDetailFragment = 2131296562;
    public static final int invoiceFragment = 2131296563;
    public static final int invoiceSucessfullySudmittedFragment = 2131296564;
    public static final int invoice_amount = 2131296565;
    public static final int invoice_amount_icon = 2131296566;
    public static final int invoice_amount_value = 2131296567;
    public static final int invoice_cashback = 2131296568;
    public static final int invoice_cashback_icon = 2131296569;
    public static final int invoice_cashback_value = 2131296570;
    public static final int invoice_date = 2131296571;
    public static final int invoice_date_value = 2131296572;
    public static final int invoice_no = 2131296573;
    public static final int invoice_number = 2131296574;
    public static final int invoice_number_value = 2131296575;
    public static final int invoice_status = 2131296576;
    public static final int invoicecancel = 2131296577;
    public static final int invoiceimageView = 2131296578;
    public static final int invoiceimagelaout = 2131296579;
    public static final int italic = 2131296580;
    public static final int item_country_rly = 2131296581;
    public static final int item_touch_helper_previous_elevation = 2131296582;
    public static final int iv_address = 2131296583;
    public static final int iv_amount = 2131296584;
    public static final int iv_backgroundprofile = 2131296585;
    public static final int iv_bgprofile = 2131296586;
    public static final int iv_bill = 2131296587;
    public static final int iv_cashback = 2131296588;
    public static final int iv_date = 2131296589;
    public static final int iv_dealercode = 2131296590;
    public static final int iv_dealername = 2131296591;
    public static final int iv_email = 2131296592;
    public static final int iv_logout = 2131296593;
    public static final int iv_name = 2131296594;
    public static final int iv_numbers_tyre = 2131296595;
    public static final int iv_phone = 2131296596;
    public static final int iv_profile = 2131296597;
    public static final int iv_tyre = 2131296598;
    public static final int iv_tyre_size = 2131296599;
    public static final int jumpToEnd = 2131296600;
    public static final int jumpToStart = 2131296601;
    public static final int la1 = 2131296602;
    public static final int labeled = 2131296603;
    public static final int largeLabel = 2131296604;
    public static final int layout = 2131296605;
    public static final int left = 2131296606;
    public static final int light = 2131296607;
    public static final int line = 2131296608;
    /**
     * There is a line1 and a line3 but no line2. The sequence keeps no slot for an absent name, so
     * linear directly follows line3 at the next value, 2131296611.
     */
    public static final int line1 = 2131296609;
    public static final int line3 = 2131296610;
    public static final int linear = 2131296611;
    public static final int listMode = 2131296612;
    public static final int list_item = 2131296613;
    public static final int loader = 2131296614;
    public static final int loadingText = 2131296615;
    public static final int lockimageView = 2131296616;
    public static final int loginFragment = 2131296617;
    public static final int logoicon = 2131296618;
    public static final int logout = 2131296619;
    public static final int mainNavigationFragment = 2131296620;
    public static final int masked = 2131296621;
    /**
     * The mdtp_ names form one contiguous run of thirty ids, from 2131296622 to 2131296651. They
     * are grouped only because they share a prefix in the sorted order.
     */
    public static final int mdtp_am_label = 2131296622;
    public static final int mdtp_ampm_layout = 2131296623;
    public static final int mdtp_animator = 2131296624;
    public static final int mdtp_cancel = 2131296625;
    public static final int mdtp_center_view = 2131296626;
    public static final int mdtp_date_picker_day = 2131296627;
    public static final int mdtp_date_picker_header = 2131296628;
    public static final int mdtp_date_picker_month = 2131296629;
    public static final int mdtp_date_picker_month_and_day = 2131296630;
    public static final int mdtp_date_picker_year = 2131296631;
    public static final int mdtp_day_picker_selected_date_layout = 2131296632;
    public static final int mdtp_done_background = 2131296633;
    public static final int mdtp_hour_space = 2131296634;
    public static final int mdtp_hours = 2131296635;
    public static final int mdtp_minutes = 2131296636;
    public static final int mdtp_minutes_space = 2131296637;
    public static final int mdtp_month_text_view = 2131296638;
    public static final int mdtp_next_month_arrow = 2131296639;
    public static final int mdtp_ok = 2131296640;
    public static final int mdtp_pm_label = 2131296641;
    public static final int mdtp_previous_month_arrow = 2131296642;
    public static final int mdtp_seconds = 2131296643;
    public static final int mdtp_seconds_space = 2131296644;
    public static final int mdtp_separator = 2131296645;
    public static final int mdtp_separator_seconds = 2131296646;
    public static final int mdtp_time_display = 2131296647;
    public static final int mdtp_time_display_background = 2131296648;
    public static final int mdtp_time_picker = 2131296649;
    public static final int mdtp_time_picker_dialog = 2131296650;
    public static final int mdtp_time_picker_header = 2131296651;
    public static final int media_actions = 2131296652;
    public static final int message = 2131296653;
    public static final int middle = 2131296654;
    public static final int mini = 2131296655;
    public static final int month_grid = 2131296656;
    public static final int month_navigation_bar = 2131296657;
    public static final int month_navigation_fragment_toggle = 2131296658;
    public static final int month_navigation_next = 2131296659;
    public static final int month_navigation_previous = 2131296660;
    public static final int month_title = 2131296661;
    public static final int motion_base = 2131296662;
    /**
     * The mtrl_ names likewise run contiguously, from 2131296663 to 2131296683, which is
     * twenty-one ids.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296663;
    public static final int mtrl_calendar_days_of_week = 2131296664;
    public static final int mtrl_calendar_frame = 2131296665;
    public static final int mtrl_calendar_main_pane = 2131296666;
    public static final int mtrl_calendar_months = 2131296667;
    public static final int mtrl_calendar_selection_frame = 2131296668;
    public static final int mtrl_calendar_text_input_frame = 2131296669;
    public static final int mtrl_calendar_year_selector_frame = 2131296670;
    public static final int mtrl_card_checked_layer_id = 2131296671;
    public static final int mtrl_child_content_container = 2131296672;
    public static final int mtrl_internal_children_alpha_tag = 2131296673;
    public static final int mtrl_motion_snapshot_view = 2131296674;
    public static final int mtrl_picker_fullscreen = 2131296675;
    public static final int mtrl_picker_header = 2131296676;
    public static final int mtrl_picker_header_selection_text = 2131296677;
    public static final int mtrl_picker_header_title_and_selection = 2131296678;
    public static final int mtrl_picker_header_toggle = 2131296679;
    public static final int mtrl_picker_text_input_date = 2131296680;
    public static final int mtrl_picker_text_input_range_end = 2131296681;
    public static final int mtrl_picker_text_input_range_start = 2131296682;
    public static final int mtrl_picker_title_text = 2131296683;
    public static final int multiply = 2131296684;
    public static final int name = 2131296685;
    public static final int namevalue = 2131296686;
    public static final int nav_controller_view_tag = 2131296687;
    public static final int navigation_graph = 2131296688;
    public static final int navigation_header_container = 2131296689;
    public static final int nestedScrollView = 2131296690;
    public static final int never = 2131296691;
    public static final int next_btn = 2131296692;
    public static final int noScroll = 2131296693;
    public static final int no_result_tv = 2131296694;
    public static final int noinvoice = 2131296695;
    public static final int none = 2131296696;
    public static final int nonotification = 2131296697;
    public static final int normal = 2131296698;
    /**
     * notificationHeading and the later notificationheading are two fields with different values,
     * 2131296699 and 2131296705. The exact spelling decides which id a caller gets, so a
     * case-insensitive lookup would merge them.
     */
    public static final int notificationHeading = 2131296699;
    public static final int notification_background = 2131296700;
    public static final int notification_main_column = 2131296701;
    public static final int notification_main_column_container = 2131296702;
    /**
     * This field is blank like the three error fields. Lowercase c compares above the underscore,
     * which is why it follows the notification_ names. Its value is the one missing between
     * notification_main_column_container at 2131296702 and notificationdetail at 2131296704.
     */
    public static final int notificationcancel;
    public static final int notificationdetail = 2131296704;
    public static final int notificationheading = 2131296705;
    public static final int notificationicon = 2131296706;
    public static final int notificationlayout = 2131296707;
    public static final int notificationtime = 2131296708;
    public static final int off = 2131296709;
    public static final int on = 2131296710;
    public static final int onAttachStateChangeListener = 2131296711;
    public static final int onDateChanged = 2131296712;
    public static final int onTouch = 2131296713;
    public static final int otp_view = 2131296714;
    public static final int otpdidnotreceive = 2131296715;
    public static final int otpheading = 2131296716;
    public static final int otpnewcode = 2131296717;
    public static final int otpresend = 2131296718;
    public static final int outline = 2131296719;
    public static final int oval = 2131296720;
    public static final int packed = 2131296721;
    public static final int parallax = 2131296722;
    public static final int parent = 2131296723;
    public static final int parentPanel = 2131296724;
    public static final int parentRelative = 2131296725;
    public static final int parent_matrix = 2131296726;
    public static final int password_toggle = 2131296727;
    public static final int path = 2131296728;
    public static final int pathRelative = 2131296729;
    public static final int payment = 2131296730;
    public static final int paymentarrow = 2131296731;
    public static final int paymentimage = 2131296732;
    public static final int peekHeight = 2131296733;
    public static final int percent = 2131296734;
    public static final int phone = 2131296735;
    public static final int phone_edit_text = 2131296736;
    public static final int phonenumber = 2131296737;
    public static final int phonenumberarrow = 2131296738;
    public static final int phonenumberiv = 2131296739;
    public static final int phonevalue = 2131296740;
    public static final int pin = 2131296741;
    /**
     * The place_autocomplete_ names and the later places_autocomplete_ names are distinct fields:
     * place_autocomplete_clear_button is 2131296742 and places_autocomplete_clear_button is
     * 2131296752. The shorter prefix sorts first because the underscore (95) compares below s
     * (115).
     */
    public static final int place_autocomplete_clear_button = 2131296742;
    public static final int place_autocomplete_powered_by_google = 2131296743;
    public static final int place_autocomplete_prediction_primary_text = 2131296744;
    public static final int place_autocomplete_prediction_secondary_text = 2131296745;
    public static final int place_autocomplete_progress = 2131296746;
    public static final int place_autocomplete_search_button = 2131296747;
    public static final int place_autocomplete_search_input = 2131296748;
    public static final int place_autocomplete_separator = 2131296749;
    public static final int places_autocomplete_action_bar = 2131296750;
    public static final int places_autocomplete_back_button = 2131296751;
    public static final int places_autocomplete_clear_button = 2131296752;
    public static final int places_autocomplete_content = 2131296753;
    public static final int places_autocomplete_edit_text = 2131296754;
    public static final int places_autocomplete_error = 2131296755;
    public static final int places_autocomplete_error_message = 2131296756;
    public static final int places_autocomplete_error_progress = 2131296757;
    public static final int places_autocomplete_list = 2131296758;
    public static final int places_autocomplete_overlay_content = 2131296759;
    public static final int places_autocomplete_overlay_root = 2131296760;
    public static final int places_autocomplete_powered_by_google = 2131296761;
    public static final int places_autocomplete_powered_by_google_separator = 2131296762;
    public static final int places_autocomplete_prediction_primary_text = 2131296763;
    public static final int places_autocomplete_prediction_secondary_text = 2131296764;
    public static final int places_autocomplete_progress = 2131296765;
    public static final int places_autocomplete_sad_cloud = 2131296766;
    public static final int places_autocomplete_search_bar = 2131296767;
    public static final int places_autocomplete_search_bar_container = 2131296768;
    public static final int places_autocomplete_search_bar_separator = 2131296769;
    public static final int places_autocomplete_search_button = 2131296770;
    public static final int places_autocomplete_search_input = 2131296771;
    public static final int places_autocomplete_separator = 2131296772;
    public static final int places_autocomplete_try_again = 2131296773;
    public static final int places_autocomplete_try_again_progress = 2131296774;
    public static final int position = 2131296775;
    public static final int postLayout = 2131296776;
    public static final int preference_divider_view = 2131296777;
    public static final int privacyTermFragment = 2131296778;
    public static final int privacyarrow = 2131296779;
    public static final int privacypolicy = 2131296780;
    public static final int profileFragment = 2131296781;
    public static final int profileUpdateNumberFragment = 2131296782;
    public static final int progressLayout = 2131296783;
    public static final int progress_bar = 2131296784;
    public static final int progress_circular = 2131296785;
    public static final int progress_horizontal = 2131296786;
    public static final int pushnotification = 2131296787;
    public static final int radio = 2131296788;
    public static final int ratio = 2131296789;
    public static final int rectangle = 2131296790;
    public static final int rectangles = 2131296791;
    public static final int recycler_view = 2131296792;
    public static final int redeem = 2131296793;
    public static final int redeemHistoryFragment = 2131296794;
    public static final int redeem_history = 2131296795;
    public static final int redeem_historyarrow = 2131296796;
    public static final int request_otp_btn = 2131296797;
    public static final int resend_btn = 2131296798;
    public static final int resendsuccess = 2131296799;
    public static final int resubmit_btn = 2131296800;
    public static final int reverseSawtooth = 2131296801;
    public static final int right = 2131296802;
    public static final int right_icon = 2131296803;
    public static final int right_side = 2131296804;
    public static final int rootlayout = 2131296805;
    public static final int rounded = 2131296806;
    public static final int row_index_key = 2131296807;
    public static final int rupeeicon = 2131296808;
    public static final int satellite = 2131296809;
    public static final int save_non_transition_alpha = 2131296810;
    public static final int save_overlay_view = 2131296811;
    public static final int sawtooth = 2131296812;
    public static final int scale = 2131296813;
    public static final int screen = 2131296814;
    public static final int scroll = 2131296815;
    public static final int scrollIndicatorDown = 2131296816;
    public static final int scrollIndicatorUp = 2131296817;
    public static final int scrollView = 2131296818;
    public static final int scrollable = 2131296819;
    public static final int search_badge = 2131296820;
    public static final int search_bar = 2131296821;
    public static final int search_button = 2131296822;
    public static final int search_close_btn = 2131296823;
    public static final int search_edit_frame = 2131296824;
    public static final int search_edt = 2131296825;
    public static final int search_go_btn = 2131296826;
    public static final int search_mag_icon = 2131296827;
    public static final int search_plate = 2131296828;
    public static final int search_src_text = 2131296829;
    public static final int search_voice_btn = 2131296830;
    public static final int seekbar = 2131296831;
    public static final int seekbar_value = 2131296832;
    public static final int select_dialog_listview = 2131296833;
    public static final int selected = 2131296834;
    public static final int selected_country_tv = 2131296835;
    public static final int settingsFragment = 2131296836;
    public static final int shortcut = 2131296837;
    public static final int showCustom = 2131296838;
    public static final int showHome = 2131296839;
    public static final int showTitle = 2131296840;
    public static final int signUpFragment = 2131296841;
    public static final int signin = 2131296842;
    public static final int signindescription = 2131296843;
    public static final int signinheading = 2131296844;
    public static final int signintext = 2131296845;
    public static final int signup = 2131296846;
    public static final int signuptext = 2131296847;
    public static final int simpleSwitch = 2131296848;
    public static final int sin = 2131296849;
    public static final int skipCollapsed = 2131296850;
    public static final int slide = 2131296851;
    public static final int smallLabel = 2131296852;
    public static final int snackbar_action = 2131296853;
    public static final int snackbar_text = 2131296854;
    public static final int snap = 2131296855;
    public static final int snapMargins = 2131296856;
    public static final int spacer = 2131296857;
    public static final int spinner = 2131296858;
    public static final int spinnerpattern_dropdown = 2131296859;
    public static final int spinnersize_dropdown = 2131296860;
    public static final int splashFragment = 2131296861;
    public static final int spline = 2131296862;
    public static final int split_action_bar = 2131296863;
    public static final int spread = 2131296864;
    public static final int spread_inside = 2131296865;
    public static final int square = 2131296866;
    public static final int src_atop = 2131296867;
    public static final int src_in = 2131296868;
    public static final int src_over = 2131296869;
    public static final int standard = 2131296870;
    public static final int start = 2131296871;
    public static final int startHorizontal = 2131296872;
    public static final int startVertical = 2131296873;
    public static final int staticLayout = 2131296874;
    public static final int staticPostLayout = 2131296875;
    public static final int status_bar_latest_event_content = 2131296876;
    public static final int stop = 2131296877;
    public static final int stretch = 2131296878;
    public static final int submenuarrow = 2131296879;
    public static final int submit_area = 2131296880;
    public static final int submit_btn = 2131296881;
    public static final int successfullrootlayout = 2131296882;
    public static final int swipe_layout = 2131296883;
    public static final int switchWidget = 2131296884;
    public static final int tabMode = 2131296885;
    public static final int tag_accessibility_actions = 2131296886;
    public static final int tag_accessibility_clickable_spans = 2131296887;
    public static final int tag_accessibility_heading = 2131296888;
    public static final int tag_accessibility_pane_title = 2131296889;
    public static final int tag_screen_reader_focusable = 2131296890;
    public static final int tag_transition_group = 2131296891;
    public static final int tag_unhandled_key_event_manager = 2131296892;
    public static final int tag_unhandled_key_listeners = 2131296893;
    public static final int termcondition = 2131296894;
    public static final int termconditionarrow = 2131296895;
    public static final int termlink = 2131296896;
    public static final int terrain = 2131296897;
    public static final int test_checkbox_android_button_tint = 2131296898;
    public static final int test_checkbox_app_button_tint = 2131296899;
    public static final int test_radiobutton_android_button_tint = 2131296900;
    public static final int test_radiobutton_app_button_tint = 2131296901;
    /**
     * The text names follow the comparison rule in full: digits first (text2), then uppercase
     * letters (textEnd through textWatcher), then the underscore (text_input_), then lowercase
     * letters (textinput_). That is why textinput_counter, at 2131296911, comes after
     * text_input_start_icon at 2131296910.
     */
    public static final int text = 2131296902;
    public static final int text2 = 2131296903;
    public static final int textEnd = 2131296904;
    public static final int textSpacerNoButtons = 2131296905;
    public static final int textSpacerNoTitle = 2131296906;
    public static final int textStart = 2131296907;
    public static final int textWatcher = 2131296908;
    public static final int text_input_end_icon = 2131296909;
    public static final int text_input_start_icon = 2131296910;
    public static final int textinput_counter = 2131296911;
    public static final int textinput_error = 2131296912;
    public static final int textinput_helper_text = 2131296913;
    public static final int textinput_placeholder = 2131296914;
    public static final int textinput_prefix_text = 2131296915;
    public static final int textinput_suffix_text = 2131296916;
    public static final int thanks = 2131296917;
    public static final int time = 2131296918;
    public static final int title = 2131296919;
    public static final int titleDividerNoCustom = 2131296920;
    public static final int title_template = 2131296921;
    public static final int title_tv = 2131296922;
    public static final int toggle = 2131296923;
    public static final int top = 2131296924;
    public static final int topPanel = 2131296925;
    public static final int toplayout = 2131296926;
    public static final int touch_outside = 2131296927;
    public static final int transitionToEnd = 2131296928;
    public static final int transitionToStart = 2131296929;
    public static final int transition_current_scene = 2131296930;
    public static final int transition_layout_save = 2131296931;
    public static final int transition_position = 2131296932;
    public static final int transition_scene_layoutid_cache = 2131296933;
    public static final int transition_transform = 2131296934;
    public static final int triangle = 2131296935;
    public static final int txtaddress = 2131296936;
    public static final int txtemail = 2131296937;
    public static final int txtname = 2131296938;
    public static final int txtphone = 2131296939;
    public static final int txtphonenote = 2131296940;
    public static final int tyreicon = 2131296941;
    public static final int tyrenumbers = 2131296942;
    public static final int tyrenumbers_value = 2131296943;
    public static final int tyrepattren = 2131296944;
    public static final int tyrepattren_value = 2131296945;
    public static final int tyresize = 2131296946;
    public static final int tyresize_value = 2131296947;
    public static final int unchecked = 2131296948;
    public static final int uniform = 2131296949;
    public static final int unlabeled = 2131296950;
    public static final int up = 2131296951;
    public static final int update_btn = 2131296952;
    public static final int upload = 2131296953;
    public static final int uploadInvoiceFragment = 2131296954;
    public static final int useLogo = 2131296955;
    public static final int verificationdetail = 2131296956;
    public static final int view_offset_helper = 2131296957;
    public static final int visible = 2131296958;
    public static final int visible_removing_fragment_view_tag = 2131296959;
    public static final int wide = 2131296960;
    public static final int withText = 2131296961;
    public static final int withinBounds = 2131296962;
    public static final int wrap = 2131296963;
    public static final int wrap_content = 2131296964;
    /**
     * This is the last and highest id, at position 709: 2131296256 + 709 = 2131296965. An int
     * holds at most 2147483647, so 16186682 more values fit above it before the sequence would
     * wrap to negative numbers.
     */
    public static final int zero_corner_chip = 2131296965;

    // Assigned at class initialisation, so these are not compile-time constants.
    static {
        // This runs once, when the class is initialized. Until then the blank field holds the int
        // default 0, but a read from another class first triggers initialization, so such code
        // sees 2131296503. Reads of the inlined constant fields elsewhere do not trigger this
        // block at all.
        errorImage = 2131296503;
        // errorImage, errorMessage and errorTitle sit at positions 247 to 249 of the list. So
        // errorMessage gets 2131296256 + 248 = 2131296504, in line with the rule that every other
        // field follows.
        errorMessage = 2131296504;
        // None of these four assignments reads another field, so their order within the block does
        // not change any result.
        errorTitle = 2131296505;
        // A blank static final must be definitely assigned exactly once by the end of static
        // initialization. Removing this line, or assigning notificationcancel a second time,
        // therefore stops the class from compiling.
        notificationcancel = 2131296703;
    }
}

/*
 * Declares 385 int constants with unique, consecutive values from 2131361792 to 2131362176, one
 * per name, so no two names share a number. The values rise by one in the ASCII order of the
 * names. Uppercase-led names therefore come first, and numeric suffixes sort as text, not as
 * numbers. There are no methods and no mutable state; other code only reads these fields
 * statically.
 */
package judi.com.kottlinbase;

/**
 * The class is final and has only static members, so it works as a namespace. Every field is a
 * constant variable, so the compiler copies its value into each class that reads it; after
 * changing a value here, those classes must be rebuilt to see the new one. Because they are
 * constants, the fields are also legal as case labels in a switch.
 */
public final class ResourceIds {

    /**
     * This is the base value, and each later field equals it plus its position in the list. For
     * example, wrap_content is 384 places on and holds 2131361792 + 384 = 2131362176.
     */
    public static final int ADAPTIVE_BANNER = 2131361792;

    public static final int ALT = 2131361793;

    public static final int BANNER = 2131361794;

    public static final int CIRCLE = 2131361795;

    public static final int CTRL = 2131361796;

    /**
     * CropOverlayView follows CTRL because ASCII puts 'T' (84) before 'r' (114). Mixed-case names
     * sort by character code, not alphabetically ignoring case.
     */
    public static final int CropOverlayView = 2131361797;

    public static final int CropProgressBar = 2131361798;

    public static final int FLOWER = 2131361799;

    public static final int FUNCTION = 2131361800;

    /**
     * ImageView_image sits between FUNCTION and LAGER_BANNER because its first character, 'I',
     * falls between 'F' and 'L'. Its lowercase tail plays no part in that placement.
     */
    public static final int ImageView_image = 2131361801;

    public static final int LAGER_BANNER = 2131361802;

    public static final int META = 2131361803;

    public static final int SHIFT = 2131361804;

    public static final int SMART_BANNER = 2131361805;

    public static final int SYM = 2131361806;

    /**
     * This is the first lowercase-led name. Every name starting with 'A' to 'Z' (codes 65 to 90)
     * came before it, and 'a' (97) begins this block, which is why it follows SYM.
     */
    public static final int accessibility_action_clickable_span = 2131361807;

    /**
     * The 32 numbered actions, _0 through _31, take 2131361808 to 2131361839, but in text order:
     * _1 is followed by _10 through _19 before _2 appears. Never derive a value as _0 plus the
     * suffix.
     */
    public static final int accessibility_custom_action_0 = 2131361808;

    public static final int accessibility_custom_action_1 = 2131361809;

    public static final int accessibility_custom_action_10 = 2131361810;

    public static final int accessibility_custom_action_11 = 2131361811;

    public static final int accessibility_custom_action_12 = 2131361812;

    public static final int accessibility_custom_action_13 = 2131361813;

    public static final int accessibility_custom_action_14 = 2131361814;

    public static final int accessibility_custom_action_15 = 2131361815;

    public static final int accessibility_custom_action_16 = 2131361816;

    public static final int accessibility_custom_action_17 = 2131361817;

    public static final int accessibility_custom_action_18 = 2131361818;

    public static final int accessibility_custom_action_19 = 2131361819;

    /**
     * _2 lands after _19 because '2' is compared with '1' before any later digit is looked at. Its
     * value is 2131361820, twelve above _0, not two.
     */
    public static final int accessibility_custom_action_2 = 2131361820;

    public static final int accessibility_custom_action_20 = 2131361821;

    public static final int accessibility_custom_action_21 = 2131361822;

    public static final int accessibility_custom_action_22 = 2131361823;

    public static final int accessibility_custom_action_23 = 2131361824;

    public static final int accessibility_custom_action_24 = 2131361825;

    public static final int accessibility_custom_action_25 = 2131361826;

    public static final int accessibility_custom_action_26 = 2131361827;

    public static final int accessibility_custom_action_27 = 2131361828;

    public static final int accessibility_custom_action_28 = 2131361829;

    public static final int accessibility_custom_action_29 = 2131361830;

    /**
     * _3 follows _29 for the same reason. Its offset from _0 is 2131361831 - 2131361808 = 23.
     */
    public static final int accessibility_custom_action_3 = 2131361831;

    public static final int accessibility_custom_action_30 = 2131361832;

    public static final int accessibility_custom_action_31 = 2131361833;

    public static final int accessibility_custom_action_4 = 2131361834;

    public static final int accessibility_custom_action_5 = 2131361835;

    public static final int accessibility_custom_action_6 = 2131361836;

    public static final int accessibility_custom_action_7 = 2131361837;

    public static final int accessibility_custom_action_8 = 2131361838;

    /**
     * _9 closes the numbered run with offset 31 from _0, the largest of the 32. Its suffix 9
     * differs from its offset 31 by 22.
     */
    public static final int accessibility_custom_action_9 = 2131361839;

    /**
     * action0 precedes action_bar because the digit '0' (48) sorts before '_' (95).
     */
    public static final int action0 = 2131361840;

    public static final int action_bar = 2131361841;

    public static final int action_bar_activity_content = 2131361842;

    public static final int action_bar_container = 2131361843;

    public static final int action_bar_root = 2131361844;

    public static final int action_bar_spinner = 2131361845;

    public static final int action_bar_subtitle = 2131361846;

    public static final int action_bar_title = 2131361847;

    public static final int action_container = 2131361848;

    public static final int action_context_bar = 2131361849;

    public static final int action_divider = 2131361850;

    public static final int action_image = 2131361851;

    public static final int action_menu_divider = 2131361852;

    public static final int action_menu_presenter = 2131361853;

    public static final int action_mode_bar = 2131361854;

    public static final int action_mode_bar_stub = 2131361855;

    public static final int action_mode_close_button = 2131361856;

    public static final int action_text = 2131361857;

    public static final int actions = 2131361858;

    public static final int activity_chooser_view_content = 2131361859;

    public static final int ad_advertiser = 2131361860;

    public static final int ad_app_icon = 2131361861;

    public static final int ad_body = 2131361862;

    public static final int ad_call_to_action = 2131361863;

    public static final int ad_headline = 2131361864;

    public static final int ad_media = 2131361865;

    public static final int ad_stars = 2131361866;

    public static final int add = 2131361867;

    public static final int adjust_height = 2131361868;

    public static final int adjust_width = 2131361869;

    /**
     * adsBanner and containerAds are separate values, 2131361870 and 2131361921. Names that share
     * a word are not grouped together, because only character order decides placement.
     */
    public static final int adsBanner = 2131361870;

    public static final int adsIcon = 2131361871;

    public static final int alertTitle = 2131361872;

    public static final int all = 2131361873;

    public static final int always = 2131361874;

    public static final int async = 2131361875;

    public static final int auto = 2131361876;

    public static final int barrier = 2131361877;

    public static final int beginning = 2131361878;

    public static final int blocking = 2131361879;

    public static final int bottom = 2131361880;

    public static final int bottom_to_top = 2131361881;

    public static final int browser_actions_header_text = 2131361882;

    public static final int browser_actions_menu_item_icon = 2131361883;

    public static final int browser_actions_menu_item_text = 2131361884;

    public static final int browser_actions_menu_items = 2131361885;

    public static final int browser_actions_menu_view = 2131361886;

    /**
     * The btn-prefixed names follow ASCII order too, so btn_container and btn_show come after
     * btnSettings: '_' (95) is above every uppercase letter.
     */
    public static final int btnAccept = 2131361887;

    public static final int btnApply = 2131361888;

    public static final int btnAsk = 2131361889;

    public static final int btnCrop = 2131361890;

    public static final int btnDone = 2131361891;

    public static final int btnGive = 2131361892;

    public static final int btnNegative = 2131361893;

    public static final int btnOK = 2131361894;

    public static final int btnPolicy = 2131361895;

    public static final int btnPositive = 2131361896;

    public static final int btnPreview = 2131361897;

    public static final int btnRate = 2131361898;

    public static final int btnSend = 2131361899;

    /**
     * btnSetting and btnSettings are separate names with adjacent values 2131361900 and
     * 2131361901. Using one in place of the other refers to a different number, and nothing here
     * links the two.
     */
    public static final int btnSetting = 2131361900;

    public static final int btnSettings = 2131361901;

    public static final int btn_container = 2131361902;

    public static final int btn_show = 2131361903;

    public static final int buttonPanel = 2131361904;

    public static final int cancel_action = 2131361905;

    /**
     * center, centerCrop, centerInside and center_horizontal run in that order. A name sorts
     * before its own extensions, and 'C' (67) < 'I' (73) < '_' (95).
     */
    public static final int center = 2131361906;

    public static final int centerCrop = 2131361907;

    public static final int centerInside = 2131361908;

    public static final int center_horizontal = 2131361909;

    public static final int center_vertical = 2131361910;

    public static final int chains = 2131361911;

    public static final int checkbox = 2131361912;

    public static final int checked = 2131361913;

    public static final int chronometer = 2131361914;

    public static final int circular_bubble = 2131361915;

    public static final int clip_horizontal = 2131361916;

    public static final int clip_vertical = 2131361917;

    public static final int collapseActionView = 2131361918;

    public static final int color_indicator = 2131361919;

    public static final int container = 2131361920;

    public static final int containerAds = 2131361921;

    public static final int containerButton = 2131361922;

    public static final int containerFeature = 2131361923;

    public static final int containerHeader = 2131361924;

    public static final int containerItem = 2131361925;

    public static final int containerMedia = 2131361926;

    public static final int containerRate = 2131361927;

    public static final int containerRow1 = 2131361928;

    public static final int containerRow2 = 2131361929;

    /**
     * container_left follows containerRow2 because '_' outranks 'R'. containerRow1 and
     * containerRow2 stay in numeric order only because their suffixes are single digits.
     */
    public static final int container_left = 2131361930;

    public static final int content = 2131361931;

    public static final int contentPanel = 2131361932;

    public static final int coordinator = 2131361933;

    public static final int cropImageView = 2131361934;

    public static final int cropView = 2131361935;

    public static final int crop_image_menu_crop = 2131361936;

    public static final int crop_image_menu_flip = 2131361937;

    public static final int crop_image_menu_flip_horizontally = 2131361938;

    public static final int crop_image_menu_flip_vertically = 2131361939;

    public static final int crop_image_menu_rotate_left = 2131361940;

    public static final int crop_image_menu_rotate_right = 2131361941;

    public static final int custom = 2131361942;

    public static final int customPanel = 2131361943;

    public static final int dark = 2131361944;

    public static final int decor_content_parent = 2131361945;

    public static final int default_activity_button = 2131361946;

    public static final int design_bottom_sheet = 2131361947;

    public static final int design_menu_item_action_area = 2131361948;

    public static final int design_menu_item_action_area_stub = 2131361949;

    public static final int design_menu_item_text = 2131361950;

    public static final int design_navigation_view = 2131361951;

    public static final int dialog_button = 2131361952;

    public static final int dimensions = 2131361953;

    public static final int direct = 2131361954;

    public static final int disableHome = 2131361955;

    public static final int divider = 2131361956;

    public static final int edit_query = 2131361957;

    public static final int end = 2131361958;

    public static final int end_padder = 2131361959;

    public static final int enterAlways = 2131361960;

    public static final int enterAlwaysCollapsed = 2131361961;

    public static final int exitUntilCollapsed = 2131361962;

    public static final int expand_activities_button = 2131361963;

    public static final int expanded_menu = 2131361964;

    public static final int faceView = 2131361965;

    public static final int fill = 2131361966;

    public static final int fill_horizontal = 2131361967;

    public static final int fill_vertical = 2131361968;

    public static final int filled = 2131361969;

    public static final int fitCenter = 2131361970;

    public static final int fixed = 2131361971;

    public static final int flContain = 2131361972;

    public static final int forever = 2131361973;

    public static final int frm = 2131361974;

    public static final int fscv_id = 2131361975;

    public static final int fscv_title = 2131361976;

    public static final int ghost_view = 2131361977;

    public static final int glide_custom_view_target_tag = 2131361978;

    public static final int gone = 2131361979;

    public static final int gradientView = 2131361980;

    public static final int group_divider = 2131361981;

    public static final int groups = 2131361982;

    public static final int header = 2131361983;

    public static final int home = 2131361984;

    public static final int homeAsUp = 2131361985;

    public static final int icon = 2131361986;

    public static final int icon_group = 2131361987;

    public static final int icon_only = 2131361988;

    public static final int ifRoom = 2131361989;

    public static final int image = 2131361990;

    public static final int image_preview = 2131361991;

    public static final int imgBad = 2131361992;

    public static final int imgExcellent = 2131361993;

    public static final int imgGood = 2131361994;

    public static final int imgItemIcon = 2131361995;

    public static final int imgLogo = 2131361996;

    public static final int imgThumb = 2131361997;

    public static final int img_btn_left = 2131361998;

    /**
     * img_btn_left2 comes right after img_btn_left because it extends the same string.
     * img_btn_right1 follows because 'r' sorts after 'l'.
     */
    public static final int img_btn_left2 = 2131361999;

    public static final int img_btn_right1 = 2131362000;

    public static final int img_btn_right2 = 2131362001;

    public static final int img_status = 2131362002;

    public static final int indicator_arrow = 2131362003;

    public static final int indicator_container = 2131362004;

    public static final int info = 2131362005;

    public static final int invisible = 2131362006;

    public static final int isb_progress = 2131362007;

    public static final int italic = 2131362008;

    public static final int itemBg = 2131362009;

    public static final int itemBody = 2131362010;

    public static final int itemCount = 2131362011;

    public static final int itemEye = 2131362012;

    public static final int itemFace = 2131362013;

    public static final int item_click_support = 2131362014;

    public static final int item_touch_helper_previous_elevation = 2131362015;

    public static final int item_wall_list = 2131362016;

    public static final int labeled = 2131362017;

    public static final int largeLabel = 2131362018;

    public static final int left = 2131362019;

    public static final int left_to_right = 2131362020;

    public static final int light = 2131362021;

    public static final int line1 = 2131362022;

    public static final int line3 = 2131362023;

    public static final int listMode = 2131362024;

    public static final int list_item = 2131362025;

    public static final int masked = 2131362026;

    public static final int media_actions = 2131362027;

    public static final int message = 2131362028;

    public static final int middle = 2131362029;

    public static final int mini = 2131362030;

    public static final int monospace = 2131362031;

    public static final int mtrl_child_content_container = 2131362032;

    public static final int mtrl_internal_children_alpha_tag = 2131362033;

    public static final int multiply = 2131362034;

    public static final int navigation_header_container = 2131362035;

    public static final int never = 2131362036;

    public static final int none = 2131362037;

    public static final int normal = 2131362038;

    public static final int notification_background = 2131362039;

    public static final int notification_main_column = 2131362040;

    /**
     * notification_main_column_container follows notification_main_column, since a name is always
     * placed before any longer name it prefixes.
     */
    public static final int notification_main_column_container = 2131362041;

    public static final int off = 2131362042;

    public static final int on = 2131362043;

    public static final int onTouch = 2131362044;

    public static final int outline = 2131362045;

    public static final int oval = 2131362046;

    public static final int packed = 2131362047;

    public static final int parallax = 2131362048;

    public static final int parent = 2131362049;

    public static final int parentPanel = 2131362050;

    public static final int parent_matrix = 2131362051;

    public static final int percent = 2131362052;

    public static final int pin = 2131362053;

    public static final int process = 2131362054;

    public static final int progress = 2131362055;

    public static final int progress_bar = 2131362056;

    public static final int progress_circular = 2131362057;

    public static final int progress_horizontal = 2131362058;

    public static final int radio = 2131362059;

    public static final int rectangle = 2131362060;

    public static final int recyclerView = 2131362061;

    public static final int recyclerViewOther = 2131362062;

    public static final int right = 2131362063;

    public static final int right_icon = 2131362064;

    public static final int right_side = 2131362065;

    public static final int right_to_left = 2131362066;

    public static final int rounded_rectangle = 2131362067;

    public static final int same_level = 2131362068;

    public static final int sans = 2131362069;

    public static final int save_image_matrix = 2131362070;

    public static final int save_non_transition_alpha = 2131362071;

    public static final int save_scale_type = 2131362072;

    public static final int screen = 2131362073;

    public static final int scroll = 2131362074;

    public static final int scrollIndicatorDown = 2131362075;

    public static final int scrollIndicatorUp = 2131362076;

    public static final int scrollView = 2131362077;

    public static final int scrollable = 2131362078;

    public static final int search_badge = 2131362079;

    public static final int search_bar = 2131362080;

    public static final int search_button = 2131362081;

    public static final int search_close_btn = 2131362082;

    public static final int search_edit_frame = 2131362083;

    public static final int search_go_btn = 2131362084;

    public static final int search_mag_icon = 2131362085;

    public static final int search_plate = 2131362086;

    public static final int search_src_text = 2131362087;

    public static final int search_voice_btn = 2131362088;

    public static final int seekCount = 2131362089;

    public static final int select_dialog_listview = 2131362090;

    public static final int selected = 2131362091;

    public static final int serif = 2131362092;

    public static final int shortcut = 2131362093;

    public static final int showCustom = 2131362094;

    public static final int showHome = 2131362095;

    public static final int showTitle = 2131362096;

    public static final int smallLabel = 2131362097;

    public static final int snackbar_action = 2131362098;

    public static final int snackbar_text = 2131362099;

    public static final int snap = 2131362100;

    public static final int snapMargins = 2131362101;

    public static final int spacer = 2131362102;

    public static final int split_action_bar = 2131362103;

    public static final int spread = 2131362104;

    /**
     * spread_inside follows spread as an extension of it, and the two hold distinct values,
     * 2131362104 and 2131362105.
     */
    public static final int spread_inside = 2131362105;

    public static final int square = 2131362106;

    public static final int src_atop = 2131362107;

    public static final int src_in = 2131362108;

    public static final int src_over = 2131362109;

    public static final int standard = 2131362110;

    public static final int start = 2131362111;

    public static final int statusIcon = 2131362112;

    public static final int status_bar_latest_event_content = 2131362113;

    public static final int stretch = 2131362114;

    public static final int submenuarrow = 2131362115;

    public static final int submit_area = 2131362116;

    public static final int surface_view = 2131362117;

    public static final int tabMode = 2131362118;

    public static final int tag_accessibility_actions = 2131362119;

    public static final int tag_accessibility_clickable_spans = 2131362120;

    public static final int tag_accessibility_heading = 2131362121;

    public static final int tag_accessibility_pane_title = 2131362122;

    public static final int tag_screen_reader_focusable = 2131362123;

    public static final int tag_transition_group = 2131362124;

    public static final int tag_unhandled_key_event_manager = 2131362125;

    public static final int tag_unhandled_key_listeners = 2131362126;

    public static final int text = 2131362127;

    /**
     * text, text2 and textSpacerNoButtons show both rules at once. The shorter name sorts first,
     * and '2' (50) comes before 'S' (83).
     */
    public static final int text2 = 2131362128;

    public static final int textSpacerNoButtons = 2131362129;

    public static final int textSpacerNoTitle = 2131362130;

    public static final int textStart = 2131362131;

    public static final int textView = 2131362132;

    public static final int text_input_password_toggle = 2131362133;

    public static final int textinput_counter = 2131362134;

    public static final int textinput_error = 2131362135;

    public static final int textinput_helper_text = 2131362136;

    public static final int texture_view = 2131362137;

    public static final int time = 2131362138;

    /**
     * title, tvTitle and tv_title are three different values: 2131362139, 2131362161 and
     * 2131362164.
     */
    public static final int title = 2131362139;

    public static final int titleDividerNoCustom = 2131362140;

    public static final int title_template = 2131362141;

    public static final int top = 2131362142;

    public static final int topPanel = 2131362143;

    public static final int top_to_bottom = 2131362144;

    public static final int touch_outside = 2131362145;

    public static final int transition_current_scene = 2131362146;

    public static final int transition_layout_save = 2131362147;

    public static final int transition_position = 2131362148;

    public static final int transition_scene_layoutid_cache = 2131362149;

    public static final int transition_transform = 2131362150;

    public static final int tvAppName = 2131362151;

    public static final int tvBad = 2131362152;

    public static final int tvComment1 = 2131362153;

    public static final int tvComment2 = 2131362154;

    public static final int tvExcellent = 2131362155;

    public static final int tvGood = 2131362156;

    public static final int tvItemTitle = 2131362157;

    public static final int tvMessage = 2131362158;

    public static final int tvPercent = 2131362159;

    public static final int tvProgressMsg = 2131362160;

    public static final int tvTitle = 2131362161;

    /**
     * tvTvPercent and tvPercent are distinct constants, 2131362162 and 2131362159, and the three
     * fields tvProgressMsg, tvTitle and tvTvPercent sit between them.
     */
    public static final int tvTvPercent = 2131362162;

    public static final int tv_des = 2131362163;

    public static final int tv_title = 2131362164;

    public static final int unchecked = 2131362165;

    public static final int uniform = 2131362166;

    public static final int unlabeled = 2131362167;

    public static final int up = 2131362168;

    public static final int useLogo = 2131362169;

    public static final int viewPager = 2131362170;

    public static final int view_offset_helper = 2131362171;

    public static final int visible = 2131362172;

    public static final int wide = 2131362173;

    public static final int withText = 2131362174;

    public static final int wrap = 2131362175;

    /**
     * This is the last and largest value. Because values are consecutive and ordered, a name
     * inserted in order would shift every later value by one. Classes compiled against the old
     * numbers would keep them until rebuilt.
     */
    public static final int wrap_content = 2131362176;
}

/*
 * Holds named int id constants in a final class made only of static final int literals, so each
 * value is inlined into any class that reads it and a change here needs those readers rebuilt. The
 * entries are sorted by name, not by value, and no two of them share a value. Every name that also
 * appears in RateViewIds carries the same number there. Each table holds its own copy, though, so
 * editing one does not change the other.
 */
package com.rendanex.quickads;

public final class QuickAdsViewIds {
    /**
     * The four banner constants are not consecutive (2131361792, 2131361794, 2131361802,
     * 2131361805), so code must use the names rather than step from one value to the next.
     * LAGER_BANNER keeps its spelling, and any reader must match it exactly.
     */
    public static final int ADAPTIVE_BANNER = 2131361792;
    public static final int BANNER = 2131361794;
    public static final int LAGER_BANNER = 2131361802;
    public static final int SMART_BANNER = 2131361805;
    /**
     * Equals RateViewIds.accessibility_action_clickable_span (2131361807). The block of 32 custom
     * action ids that follows runs from 2131361808 to 2131361839 with no gaps.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * Values follow the text order of the names, not their numeric suffix. For example,
     * accessibility_custom_action_10 is 2131361810 while accessibility_custom_action_2 is
     * 2131361820. So the id for action n cannot be found as 2131361808 + n.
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
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * The action_ entries from action_bar (2131361841) to activity_chooser_view_content
     * (2131361859) rise by one each and match the same-named entries in RateViewIds.
     */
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
    /**
     * This is one of the few places where text order and value order differ. ad_app_icon
     * (2131361861) comes before ad_advertiser (2131361860), while ad_body through ad_stars go on
     * from 2131361862 to 2131361866.
     */
    public static final int ad_app_icon = 2131361861;
    public static final int ad_advertiser = 2131361860;
    public static final int ad_body = 2131361862;
    public static final int ad_call_to_action = 2131361863;
    public static final int ad_headline = 2131361864;
    public static final int ad_media = 2131361865;
    public static final int ad_stars = 2131361866;
    public static final int add = 2131361867;
    /**
     * adsIcon sits at 2131361871, after add at 2131361867. The values in between are not used by
     * any name here.
     */
    public static final int adsIcon = 2131361871;
    public static final int alertTitle = 2131361872;
    public static final int async = 2131361875;
    public static final int blocking = 2131361879;
    public static final int bottom = 2131361880;
    /**
     * The five browser_actions_ entries take the consecutive values 2131361882 to 2131361886. This
     * table has them, but RateViewIds does not.
     */
    public static final int browser_actions_header_text = 2131361882;
    public static final int browser_actions_menu_item_icon = 2131361883;
    public static final int browser_actions_menu_item_text = 2131361884;
    public static final int browser_actions_menu_items = 2131361885;
    public static final int browser_actions_menu_view = 2131361886;
    public static final int buttonPanel = 2131361904;
    public static final int checkbox = 2131361912;
    public static final int checked = 2131361913;
    public static final int chronometer = 2131361914;
    /**
     * containerButton, containerHeader and containerMedia are 2131361922, 2131361924 and
     * 2131361926, two apart each. RateViewIds has none of these names, and its container
     * (2131361920) is a different id.
     */
    public static final int containerButton = 2131361922;
    public static final int containerHeader = 2131361924;
    public static final int containerMedia = 2131361926;
    public static final int content = 2131361931;
    public static final int contentPanel = 2131361932;
    public static final int custom = 2131361942;
    public static final int customPanel = 2131361943;
    public static final int decor_content_parent = 2131361945;
    public static final int default_activity_button = 2131361946;
    public static final int dialog_button = 2131361952;
    public static final int edit_query = 2131361957;
    public static final int end = 2131361958;
    public static final int expand_activities_button = 2131361963;
    public static final int expanded_menu = 2131361964;
    public static final int forever = 2131361973;
    public static final int group_divider = 2131361981;
    public static final int home = 2131361984;
    public static final int icon = 2131361986;
    public static final int icon_group = 2131361987;
    public static final int image = 2131361990;
    /**
     * From info (2131362005) onward, the entries that RateViewIds also declares keep the same
     * values there. RateViewIds additionally fills some of the gaps here, for example invisible at
     * 2131362006.
     */
    public static final int info = 2131362005;
    public static final int italic = 2131362008;
    public static final int left = 2131362019;
    public static final int line1 = 2131362022;
    public static final int line3 = 2131362023;
    public static final int listMode = 2131362024;
    public static final int list_item = 2131362025;
    public static final int message = 2131362028;
    public static final int multiply = 2131362034;
    public static final int none = 2131362037;
    public static final int normal = 2131362038;
    public static final int notification_background = 2131362039;
    public static final int notification_main_column = 2131362040;
    public static final int notification_main_column_container = 2131362041;
    public static final int off = 2131362042;
    public static final int on = 2131362043;
    public static final int parentPanel = 2131362050;
    public static final int progress_circular = 2131362057;
    public static final int progress_horizontal = 2131362058;
    public static final int radio = 2131362059;
    public static final int right = 2131362063;
    public static final int right_icon = 2131362064;
    public static final int right_side = 2131362065;
    public static final int screen = 2131362073;
    public static final int scrollIndicatorDown = 2131362075;
    public static final int scrollIndicatorUp = 2131362076;
    public static final int scrollView = 2131362077;
    /**
     * search_badge through search_voice_btn take the ten consecutive values 2131362079 to
     * 2131362088, the same as in RateViewIds.
     */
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
    public static final int select_dialog_listview = 2131362090;
    public static final int shortcut = 2131362093;
    public static final int spacer = 2131362102;
    public static final int split_action_bar = 2131362103;
    public static final int src_atop = 2131362107;
    public static final int src_in = 2131362108;
    public static final int src_over = 2131362109;
    public static final int start = 2131362111;
    public static final int submenuarrow = 2131362115;
    public static final int submit_area = 2131362116;
    public static final int tabMode = 2131362118;
    /**
     * The eight tag_ entries run from 2131362119 to 2131362126 without gaps and match RateViewIds
     * entry for entry.
     */
    public static final int tag_accessibility_actions = 2131362119;
    public static final int tag_accessibility_clickable_spans = 2131362120;
    public static final int tag_accessibility_heading = 2131362121;
    public static final int tag_accessibility_pane_title = 2131362122;
    public static final int tag_screen_reader_focusable = 2131362123;
    public static final int tag_transition_group = 2131362124;
    public static final int tag_unhandled_key_event_manager = 2131362125;
    public static final int tag_unhandled_key_listeners = 2131362126;
    public static final int text = 2131362127;
    public static final int text2 = 2131362128;
    public static final int textSpacerNoButtons = 2131362129;
    public static final int textSpacerNoTitle = 2131362130;
    public static final int time = 2131362138;
    public static final int title = 2131362139;
    public static final int titleDividerNoCustom = 2131362140;
    public static final int title_template = 2131362141;
    public static final int top = 2131362142;
    public static final int topPanel = 2131362143;
    public static final int unchecked = 2131362165;
    public static final int uniform = 2131362166;
    public static final int up = 2131362168;
    /**
     * wrap_content (2131362176) is the largest value in this class, and RateViewIds gives it the
     * same value.
     */
    public static final int wrap_content = 2131362176;
}

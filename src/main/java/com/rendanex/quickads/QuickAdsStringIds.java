/*
 * Holds named int constants in a final class whose fields are all static final ints set to
 * literals. Because each field is a compile-time constant, javac copies its value into every class
 * that reads it, so changing a value here reaches callers only once they are recompiled too. No
 * two names in this class share a value, so comparing with == tells any two of them apart.
 */
package com.rendanex.quickads;

public final class QuickAdsStringIds {
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The entries above rise by exactly one each, from 2131820544 to 2131820570. From here the
     * values jump to 2131820602 and then 2131820638, so an id cannot be worked out by adding an
     * offset to an earlier one.
     */
    public static final int common_google_play_services_unknown_issue = 2131820602;
    public static final int judi_msg_ads_loading = 2131820638;
    /**
     * s1 to s7 take the consecutive values 2131820672 to 2131820678, and search_menu_title
     * continues that run at 2131820679.
     */
    public static final int s1 = 2131820672;
    public static final int s2 = 2131820673;
    public static final int s3 = 2131820674;
    public static final int s4 = 2131820675;
    public static final int s5 = 2131820676;
    public static final int s6 = 2131820677;
    public static final int s7 = 2131820678;
    public static final int search_menu_title = 2131820679;
    public static final int status_bar_notification_info_overflow = 2131820682;
}

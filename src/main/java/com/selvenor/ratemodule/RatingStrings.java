/*
 * Holds int identifiers, one named static final field each, and RateFragment2 passes ten of them
 * to getString for its texts, email and store URIs. Most fields are initialized where they are
 * declared. Ten are blank finals assigned in the static block, and those ten are exactly the ones
 * RateFragment2 reads.
 */
package com.selvenor.ratemodule;

/**
 * Every member is a static final int, so the class is used only through its field names.
 */
public final class RatingStrings {
    /**
     * A field initialized at its declaration with a literal is a constant expression, so code that
     * reads it gets the value built in at compile time rather than through the field.
     */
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
    public static final int appbar_scrolling_view_behavior = 2131820575;
    /**
     * This is a blank final whose value comes from the static block, so it is not a constant
     * expression. Each read goes through the field after class initialization, and it cannot be
     * used as a switch case label. openStoreListing reads it for both store URIs.
     */
    public static final int application_id;
    public static final int ask_for_help = 2131820577;
    public static final int bad = 2131820578;
    public static final int bottom_sheet_behavior = 2131820579;
    public static final int character_counter_content_description = 2131820591;
    public static final int character_counter_pattern = 2131820592;
    public static final int did_you_like = 2131820621;
    public static final int dont_worry;
    /**
     * composeFeedbackEmail reads this as the mailto address, together with
     * write_problems_suggestions for the body and send_email for the chooser title.
     */
    public static final int email_address;
    public static final int excellent = 2131820624;
    public static final int fab_transformation_scrim_behavior = 2131820625;
    public static final int fab_transformation_sheet_behavior = 2131820626;
    public static final int give_5_star = 2131820629;
    /**
     * give_suggestion and or_may_be fill the two comment texts of the good state. need_help and
     * dont_worry fill those of the bad state, and thank_you and please_give those of the excellent
     * state.
     */
    public static final int give_suggestion;
    public static final int good = 2131820631;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820636;
    public static final int how_you_feel = 2131820637;
    public static final int mtrl_chip_close_icon_content_description = 2131820661;
    public static final int need_help;
    public static final int or_may_be;
    public static final int password_toggle_content_description = 2131820664;
    public static final int path_password_eye = 2131820665;
    public static final int path_password_eye_mask_strike_through = 2131820666;
    public static final int path_password_eye_mask_visible = 2131820667;
    public static final int path_password_strike_through = 2131820668;
    public static final int please_give;
    public static final int search_menu_title = 2131820679;
    public static final int send = 2131820680;
    public static final int send_email;
    public static final int status_bar_notification_info_overflow = 2131820682;
    public static final int thank_you;
    public static final int write_problems_suggestions;

    static {
        // Java requires each of the ten blank finals to be assigned exactly once in this block.
        // The assignments run when the class is initialized, before any of these fields can be
        // read.
        application_id = 2131820576;
        dont_worry = 2131820622;
        email_address = 2131820623;
        give_suggestion = 2131820630;
        need_help = 2131820662;
        or_may_be = 2131820663;
        please_give = 2131820670;
        send_email = 2131820681;
        thank_you = 2131820683;
        write_problems_suggestions = 2131820707;
    }
}

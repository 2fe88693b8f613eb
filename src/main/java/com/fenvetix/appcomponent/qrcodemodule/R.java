package com.fenvetix.appcomponent.qrcodemodule;

public final class R {

    /**
     * Holds one int ID per string resource name; the class is only a container for these static
     * fields.
     */
    public static final class string
    {

        /**
         * The private constructor keeps the class from being instantiated.
         */
        private string()
        {
        }

        /**
         * Fields initialized with literals are compile-time constants, so any class compiled against
         * them copies the number into its own code. Changing a value here only reaches those callers
         * once they are recompiled.
         */
        public static final int abc_action_bar_home_description = 2131755030;
        public static final int abc_action_bar_up_description = 2131755031;
        public static final int abc_action_menu_overflow_description = 2131755032;
        public static final int abc_action_mode_done = 2131755033;
        public static final int abc_activity_chooser_view_see_all = 2131755034;
        public static final int abc_activitychooserview_choose_application = 2131755035;
        public static final int abc_capital_off = 2131755036;
        public static final int abc_capital_on = 2131755037;
        public static final int abc_menu_alt_shortcut_label = 2131755038;
        public static final int abc_menu_ctrl_shortcut_label = 2131755039;
        public static final int abc_menu_delete_shortcut_label = 2131755040;
        public static final int abc_menu_enter_shortcut_label = 2131755041;
        public static final int abc_menu_function_shortcut_label = 2131755042;
        public static final int abc_menu_meta_shortcut_label = 2131755043;
        public static final int abc_menu_shift_shortcut_label = 2131755044;
        public static final int abc_menu_space_shortcut_label = 2131755045;
        public static final int abc_menu_sym_shortcut_label = 2131755046;
        public static final int abc_prepend_shortcut_label = 2131755047;
        public static final int abc_search_hint = 2131755048;
        public static final int abc_searchview_description_clear = 2131755049;
        public static final int abc_searchview_description_query = 2131755050;
        public static final int abc_searchview_description_search = 2131755051;
        public static final int abc_searchview_description_submit = 2131755052;
        public static final int abc_searchview_description_voice = 2131755053;
        public static final int abc_shareactionprovider_share_with = 2131755054;
        public static final int abc_shareactionprovider_share_with_application = 2131755055;
        public static final int abc_toolbar_collapse_description = 2131755056;
        public static final int app_name = 2131755079;
        /**
         * Blank final: it must be assigned exactly once in the static block below, or the class will
         * not compile.
         */
        public static final int button_ok;
        public static final int msg_camera_framework_bug;
        public static final int search_menu_title = 2131755745;
        public static final int status_bar_notification_info_overflow = 2131755801;
        public static final int viewfinderview_status_text1 = 2131755885;
        public static final int viewfinderview_status_text2 = 2131755886;

        // Assigned at class initialization, so these are not compile-time constants.
        static
        {
            button_ok = 2131755118;
            msg_camera_framework_bug = 2131755547;
        }
    }
}

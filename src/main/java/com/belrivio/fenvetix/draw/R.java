package com.belrivio.fenvetix.draw;

public final class R {

    /**
     * Integer IDs that name string resources. Callers pass them to resource lookups; the numbers are
     * not data in themselves. Every field is a compile-time constant, so javac copies its value into
     * each class that reads it. Changing a number here does nothing for classes compiled earlier until
     * they are rebuilt.
     */
    public static final class string {

        /**
         * Private, so the class is never instantiated; it only groups the constants.
         */
        private string() {
        }

        /**
         * Each ID packs three fields in the Android resource layout 0xPPTTEEEE: package, type and
         * entry. 2131755008 is 0x7F100000: package 0x7F, type 0x10, entry 0. Every value in this class
         * shares the 0x7F10 prefix, and only the low 16 bits differ between strings.
         */
        public static final int AES_AFTER_ONE = 2131755008;
        public static final int AES_AFTER_TWO = 2131755009;
        /**
         * The numbers are not consecutive: 2131755009 is followed by 2131755024. An ID cannot be found
         * by adding one to a neighbour, so always use the named constant. Here 2131755024 is
         * 0x7F100010, entry 16.
         */
        public static final int OPTIONS_SQLITE_AFTER = 2131755024;
        /**
         * 2131755026 is 0x7F100012, entry 18.
         */
        public static final int TEST1 = 2131755026;

        /**
         * In this listing the values rise with the names in ASCII order. Uppercase names sort before
         * lowercase ones, which is why the uppercase constants above take the lowest entries.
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

        public static final int already_change_arriver_style = 2131755075;
        /**
         * appName and app_name are separate resources with different IDs, 2131755077 and 2131755079.
         * Using one in place of the other selects a different string. appName comes first because 'N'
         * sorts before '_'.
         */
        public static final int appName = 2131755077;

        public static final int app_name = 2131755079;
        public static final int appbar_scrolling_view_behavior = 2131755080;
        public static final int bottom_sheet_behavior = 2131755109;

        public static final int button_cancel = 2131755117;
        public static final int button_ok = 2131755118;
        public static final int camera_permission_required = 2131755119;
        /**
         * cancel, button_cancel, ui_cancel, liveness_ui_cancel, pickerview_cancel and
         * mtrl_picker_cancel each have their own ID. Replacing one with another changes which text is
         * shown, even where the names look equivalent.
         */
        public static final int cancel = 2131755120;

        public static final int character_counter_content_description = 2131755126;
        public static final int character_counter_overflowed_content_description = 2131755127;
        public static final int character_counter_pattern = 2131755128;

        public static final int chip_text = 2131755136;
        public static final int clear_text_end_icon_content_description = 2131755139;

        public static final int common_blink_description = 2131755147;
        public static final int common_blink_tag = 2131755148;
        public static final int common_covered_brow = 2131755149;
        public static final int common_covered_eye = 2131755150;
        public static final int common_covered_mouth = 2131755151;
        public static final int common_covered_nose = 2131755152;
        public static final int common_detecting = 2131755153;
        public static final int common_error_action_over = 2131755154;
        public static final int common_error_alignment_model_not_found = 2131755155;
        public static final int common_error_anti_spoofing_model_not_found = 2131755156;
        public static final int common_error_api_key_secret = 2131755157;
        public static final int common_error_camera_init_fail = 2131755158;
        public static final int common_error_check_config_fail = 2131755159;
        public static final int common_error_check_license_fail = 2131755160;
        public static final int common_error_check_model_fail = 2131755161;
        public static final int common_error_detection_model_not_found = 2131755162;
        public static final int common_error_distance_param_invalid = 2131755163;
        public static final int common_error_error_no_listener_set = 2131755164;
        public static final int common_error_error_server = 2131755165;
        public static final int common_error_error_time_out = 2131755166;
        public static final int common_error_face_covered = 2131755167;
        public static final int common_error_frame_select_model_not_found = 2131755168;
        public static final int common_error_interactive_detection_fail = 2131755169;
        public static final int common_error_invalid_arguments = 2131755170;
        public static final int common_error_license_expire = 2131755171;
        public static final int common_error_license_file_not_found = 2131755172;
        public static final int common_error_license_package_name_mismatch = 2131755173;
        public static final int common_error_model_expire = 2131755174;
        public static final int common_error_model_file_not_found = 2131755175;
        public static final int common_error_no_camera_permission = 2131755176;
        public static final int common_error_no_internet_permission = 2131755177;
        public static final int common_error_platform_not_support = 2131755178;
        public static final int common_error_sdk_not_match = 2131755179;
        public static final int common_error_server_timeout = 2131755180;
        public static final int common_error_system_risk = 2131755181;
        public static final int common_error_wrong_state = 2131755182;
        public static final int common_face_covered = 2131755183;
        public static final int common_face_too_close = 2131755184;
        public static final int common_face_too_far = 2131755185;
        /**
         * The jump from 2131755185 to 2131755187 is another gap in the entry numbers. A lookup by a
         * computed ID in such a gap does not match any constant listed here.
         */
        public static final int common_interactive_detect_again = 2131755187;
        public static final int common_interactive_liveness = 2131755188;
        public static final int common_interactive_prefix_of_signature = 2131755189;
        public static final int common_load_error = 2131755190;
        public static final int common_loading = 2131755191;
        public static final int common_mouth_description = 2131755193;
        public static final int common_mouth_tag = 2131755194;
        public static final int common_nod_description = 2131755195;
        public static final int common_nod_tag = 2131755196;
        public static final int common_ready = 2131755197;
        public static final int common_tracking_missed = 2131755198;
        public static final int common_txt_back = 2131755200;
        public static final int common_unknow_tag = 2131755201;
        public static final int common_yaw_description = 2131755202;
        public static final int common_yaw_tag = 2131755203;

        public static final int error_face_angle_error = 2131755264;
        public static final int error_face_count_cheek = 2131755265;
        public static final int error_icon_content_description = 2131755266;
        public static final int error_light_to_dim = 2131755267;
        public static final int error_pageant_blur = 2131755268;
        public static final int error_status_angle = 2131755269;
        public static final int error_status_blur = 2131755270;
        public static final int error_status_eye_closed = 2131755271;
        public static final int error_status_normal = 2131755272;
        public static final int error_status_not_found = 2131755273;
        public static final int error_status_occlusion_brow = 2131755274;
        public static final int error_status_occlusion_cheek = 2131755275;
        public static final int error_status_occlusion_eye = 2131755276;
        public static final int error_status_occlusion_mouth = 2131755277;
        public static final int error_status_occlusion_nose = 2131755278;
        public static final int error_status_out_bound = 2131755279;
        public static final int error_status_overexposure = 2131755280;
        public static final int error_status_too_close = 2131755281;
        public static final int error_status_too_dark = 2131755282;
        public static final int error_status_too_far = 2131755283;

        public static final int exposed_dropdown_menu_content_description = 2131755293;

        public static final int fab_transformation_scrim_behavior = 2131755295;
        public static final int fab_transformation_sheet_behavior = 2131755296;

        public static final int hide_bottom_view_on_scroll_behavior = 2131755319;

        public static final int htjc_app_name = 2131755332;
        public static final int htjc_app_name_overlight = 2131755333;
        public static final int htjc_app_name_picquality = 2131755334;
        public static final int htjc_attention_not_shake = 2131755335;
        public static final int htjc_btn_dec = 2131755336;
        public static final int htjc_btn_inc = 2131755337;
        public static final int htjc_btn_resume = 2131755338;
        public static final int htjc_btn_return = 2131755339;
        public static final int htjc_camera_not_start = 2131755340;
        public static final int htjc_face_in_box = 2131755341;
        public static final int htjc_fail_camera_quanxian = 2131755342;
        public static final int htjc_fail_reason = 2131755343;
        public static final int htjc_fail_remind_3d = 2131755344;
        public static final int htjc_fail_remind_abnormality = 2131755345;
        public static final int htjc_fail_remind_badcolor = 2131755346;
        public static final int htjc_fail_remind_badcontinuity = 2131755347;
        public static final int htjc_fail_remind_badmovementtype = 2131755348;
        public static final int htjc_fail_remind_default = 2131755349;
        public static final int htjc_fail_remind_moreface = 2131755350;
        public static final int htjc_fail_remind_noface = 2131755351;
        public static final int htjc_fail_remind_notlive = 2131755352;
        public static final int htjc_fail_remind_pgp_fail = 2131755353;
        public static final int htjc_fail_remind_timeout = 2131755354;
        public static final int htjc_fail_result = 2131755355;
        public static final int htjc_fail_title = 2131755356;
        public static final int htjc_friendly_tip_0 = 2131755357;
        public static final int htjc_friendly_tip_1 = 2131755358;
        public static final int htjc_friendly_tip_2 = 2131755359;
        public static final int htjc_friendly_tip_3 = 2131755360;
        public static final int htjc_guide_remind_bright = 2131755361;
        public static final int htjc_guide_remind_dark = 2131755362;
        public static final int htjc_guide_time_out = 2131755363;
        public static final int htjc_hello_world = 2131755364;
        public static final int htjc_look_at_me = 2131755365;
        public static final int htjc_main_remind1 = 2131755366;
        public static final int htjc_main_remind2 = 2131755367;
        public static final int htjc_main_title = 2131755368;
        public static final int htjc_memory_not_enough = 2131755369;
        public static final int htjc_multi_face = 2131755370;
        public static final int htjc_no_SDCard = 2131755371;
        public static final int htjc_no_best_pic = 2131755372;
        public static final int htjc_no_face = 2131755373;
        public static final int htjc_no_facing_front_camera = 2131755374;
        public static final int htjc_no_pass_reason_blur = 2131755375;
        public static final int htjc_no_pass_reason_mouthclosed = 2131755376;
        public static final int htjc_no_pass_reason_multi_face = 2131755377;
        public static final int htjc_no_pass_reason_no_face = 2131755378;
        public static final int htjc_no_pass_reason_picangle = 2131755379;
        public static final int htjc_no_pass_reason_skew_face = 2131755380;
        public static final int htjc_no_pass_reason_too_bright = 2131755381;
        public static final int htjc_no_pass_reason_too_dark = 2131755382;
        public static final int htjc_no_pass_reason_too_far = 2131755383;
        public static final int htjc_no_pass_reason_yawangle = 2131755384;
        public static final int htjc_pic_decting = 2131755385;
        public static final int htjc_shake_head = 2131755386;
        public static final int htjc_str_exit = 2131755387;
        public static final int htjc_str_live_txt_title = 2131755388;
        public static final int htjc_str_look_left_right = 2131755389;
        public static final int htjc_str_main = 2131755390;
        public static final int htjc_str_main_btn_quality_judge = 2131755391;
        public static final int htjc_str_main_btn_setting = 2131755392;
        public static final int htjc_str_main_btn_start_check = 2131755393;
        public static final int htjc_str_main_btn_tip = 2131755394;
        public static final int htjc_success_result = 2131755395;
        public static final int htjc_success_title = 2131755396;
        public static final int htjc_timerdialog_recheck = 2131755397;
        public static final int htjc_timerdialog_return = 2131755398;

        public static final int icon_content_description = 2131755401;

        public static final int item_view_role_description = 2131755425;


        public static final int liveness_bottom_reminder = 2131755445;
        public static final int liveness_dialog_msg = 2131755446;
        public static final int liveness_ui_cancel = 2131755447;
        public static final int liveness_ui_certain = 2131755448;

        public static final int material_slider_range_end = 2131755515;
        public static final int material_slider_range_start = 2131755516;

        public static final int msg_camera_framework_bug = 2131755547;

        public static final int mtrl_badge_numberless_content_description = 2131755548;
        public static final int mtrl_chip_close_icon_content_description = 2131755549;
        public static final int mtrl_exceed_max_badge_number_content_description = 2131755550;
        public static final int mtrl_exceed_max_badge_number_suffix = 2131755551;
        public static final int mtrl_picker_a11y_next_month = 2131755552;
        public static final int mtrl_picker_a11y_prev_month = 2131755553;
        public static final int mtrl_picker_announce_current_selection = 2131755554;
        public static final int mtrl_picker_cancel = 2131755555;
        public static final int mtrl_picker_confirm = 2131755556;
        public static final int mtrl_picker_date_header_selected = 2131755557;
        public static final int mtrl_picker_date_header_title = 2131755558;
        public static final int mtrl_picker_date_header_unselected = 2131755559;
        public static final int mtrl_picker_day_of_week_column_header = 2131755560;
        public static final int mtrl_picker_invalid_format = 2131755561;
        public static final int mtrl_picker_invalid_format_example = 2131755562;
        public static final int mtrl_picker_invalid_format_use = 2131755563;
        public static final int mtrl_picker_invalid_range = 2131755564;
        public static final int mtrl_picker_navigate_to_year_description = 2131755565;
        public static final int mtrl_picker_out_of_range = 2131755566;
        public static final int mtrl_picker_range_header_only_end_selected = 2131755567;
        public static final int mtrl_picker_range_header_only_start_selected = 2131755568;
        public static final int mtrl_picker_range_header_selected = 2131755569;
        public static final int mtrl_picker_range_header_title = 2131755570;
        public static final int mtrl_picker_range_header_unselected = 2131755571;
        public static final int mtrl_picker_save = 2131755572;
        public static final int mtrl_picker_text_input_date_hint = 2131755573;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2131755574;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2131755575;
        public static final int mtrl_picker_text_input_day_abbr = 2131755576;
        public static final int mtrl_picker_text_input_month_abbr = 2131755577;
        public static final int mtrl_picker_text_input_year_abbr = 2131755578;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755579;
        public static final int mtrl_picker_toggle_to_day_selection = 2131755580;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2131755581;
        public static final int mtrl_picker_toggle_to_year_selection = 2131755582;

        public static final int nav_app_bar_navigate_up_description = 2131755587;
        public static final int nav_app_bar_open_drawer_description = 2131755588;
        public static final int not_allow_change_arriver_style = 2131755596;

        /**
         * ok and button_ok are distinct IDs, 2131755605 and 2131755118, and are not interchangeable.
         */
        public static final int ok = 2131755605;

        public static final int password_toggle_content_description = 2131755622;
        public static final int path_password_eye = 2131755623;
        public static final int path_password_eye_mask_strike_through = 2131755624;
        public static final int path_password_eye_mask_visible = 2131755625;
        public static final int path_password_strike_through = 2131755626;

        public static final int pickerview_cancel = 2131755640;
        public static final int pickerview_day = 2131755641;
        public static final int pickerview_hours = 2131755642;
        public static final int pickerview_minutes = 2131755643;
        public static final int pickerview_month = 2131755644;
        public static final int pickerview_seconds = 2131755645;
        public static final int pickerview_submit = 2131755646;
        public static final int pickerview_year = 2131755647;
        public static final int plat_forget_password_title = 2131755651;
        public static final int please_input_phone_pinzheng = 2131755678;
        public static final int reconnect = 2131755711;
        public static final int request_open_bluetooth = 2131755724;
        public static final int restart_search = 2131755727;

        public static final int search_menu_title = 2131755745;
        public static final int socket_fail = 2131755781;

        public static final int status_bar_notification_info_overflow = 2131755801;

        public static final int txt_detect_fail = 2131755841;
        public static final int txt_detect_success = 2131755842;
        public static final int txt_error_cancel_face_change = 2131755843;
        public static final int txt_error_cancel_face_lost = 2131755844;
        public static final int txt_error_canceled = 2131755845;
        public static final int txt_error_timeout = 2131755846;
        public static final int txt_hint_null = 2131755847;
        public static final int txt_readr_error_timeout = 2131755848;

        public static final int ui_alert_dialog_default_message = 2131755850;
        /**
         * ui_cancel and ui_certain have different IDs from liveness_ui_cancel and liveness_ui_certain,
         * even though their suffixes match.
         */
        public static final int ui_cancel = 2131755851;
        public static final int ui_certain = 2131755852;
        public static final int ui_continue = 2131755853;

        public static final int ui_give_up = 2131755856;
        public static final int ui_progress_dialog_default_message = 2131755857;
        public static final int ui_tip = 2131755858;

        public static final int viewfinderview_status_text1 = 2131755885;
        /**
         * The highest value here, 2131755886, is 0x7F10036E, entry 878. The entry field is 16 bits
         * wide, so this type can hold at most 65,536 strings before the prefix would change.
         */
        public static final int viewfinderview_status_text2 = 2131755886;
    }

    public static final class xml {

        private xml() {
        }

        /**
         * 2131951617 is 0x7F130001: type 0x13, entry 1, so it never collides with a string ID.
         */
        public static final int file_provider = 2131951617;
        public static final int network_security_config = 2131951619;
        public static final int standalone_badge = 2131951620;
        public static final int standalone_badge_gravity_bottom_end = 2131951621;
        public static final int standalone_badge_gravity_bottom_start = 2131951622;
        public static final int standalone_badge_gravity_top_start = 2131951623;
        public static final int standalone_badge_offset = 2131951624;

    }

    public static final class anim {

        private anim() {
        }

        public static final int fade_in = 0x7f023fff;
        public static final int fade_out = 0x7f023ffe;
        public static final int rotate_anim = 0x7f023ffd;
    }

    public static final class color {

        private color() {
        }

        public static final int action_text_color_selector = 0x7f05001e;
        public static final int gray_333333 = 0x7f0500b1;
        public static final int main_nav_red = 0x7f050128;
        public static final int white = 0x7f0501d3;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int dimen_10 = 0x7f063fff;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int arrow_nav_return_black_nor = 0x7f073fff;
        public static final int btn_icon_ = 0x7f073ffe;
        public static final int btn_icon_tk_set = 0x7f073ffd;
        public static final int btn_information_nor = 0x7f073ffc;
        public static final int btn_information_perssed = 0x7f073ffb;
        public static final int icon_details_fail = 0x7f073ffa;
        public static final int icon_details_prompt = 0x7f073ff9;
        public static final int icon_details_success = 0x7f073ff8;
    }

    public static final class id {

        private id() {
        }

        public static final int activity_arriver_setting = 0x7f08007f;
        public static final int activity_arriver_setting2 = 0x7f080080;
        public static final int base_container = 0x7f0800ac;
        public static final int bt_info_miao_dao = 0x7f0800b9;
        public static final int bt_info_miao_ti = 0x7f0800ba;
        public static final int button_commit = 0x7f0800d3;
        public static final int dialog_view = 0x7f08012d;
        public static final int img = 0x7f0801b6;
        public static final int item_arriver_list = 0x7f0801cc;
        public static final int item_arriver_setting_list = 0x7f0801cd;
        public static final int iv_arriver_detail_no_msg = 0x7f0801d5;
        public static final int iv_dia_close = 0x7f0801de;
        public static final int iv_icon_statue = 0x7f0801e7;
        public static final int iv_no_record = 0x7f0801ed;
        public static final int iv_select_arriver_md = 0x7f0801f0;
        public static final int iv_select_arriver_mt = 0x7f0801f1;
        public static final int iv_to_next = 0x7f0801f9;
        public static final int line_arriver_item = 0x7f08022d;
        public static final int line_arriver_set = 0x7f08022e;
        public static final int ll_01 = 0x7f08023e;
        public static final int ll_01_02 = 0x7f08023f;
        public static final int ll_02 = 0x7f080240;
        public static final int ll_arriver_msg = 0x7f080243;
        public static final int ll_arrvier_detail_msg = 0x7f080244;
        public static final int ll_bottom = 0x7f080246;
        public static final int ll_md = 0x7f080251;
        public static final int ll_msg_arriver_count = 0x7f080255;
        public static final int ll_msg_arriver_fee_count = 0x7f080256;
        public static final int ll_msg_deduction_fee_count = 0x7f080258;
        public static final int ll_msg_pay_count = 0x7f080259;
        public static final int ll_msg_pay_fee_count = 0x7f08025a;
        public static final int ll_mt = 0x7f08025b;
        public static final int ll_no_change_record = 0x7f08025d;
        public static final int ll_no_data = 0x7f08025e;
        public static final int ll_no_record = 0x7f08025f;
        public static final int ll_status_msg = 0x7f08026c;
        public static final int navigation_bar = 0x7f0802b7;
        public static final int rl_md = 0x7f08031b;
        public static final int rl_mt = 0x7f08031c;
        public static final int rv_arriver_list = 0x7f080329;
        public static final int rv_change_list = 0x7f08032b;
        public static final int tipTextView = 0x7f0803bb;
        public static final int tv_01_01 = 0x7f0803d7;
        public static final int tv_01_02 = 0x7f0803d8;
        public static final int tv_02_01 = 0x7f0803d9;
        public static final int tv_02_02 = 0x7f0803da;
        public static final int tv_arriver_count = 0x7f0803df;
        public static final int tv_arriver_count_desc = 0x7f0803e0;
        public static final int tv_arriver_detail_no_msg_01 = 0x7f0803e1;
        public static final int tv_arriver_detail_no_msg_02 = 0x7f0803e2;
        public static final int tv_arriver_fee_count = 0x7f0803e3;
        public static final int tv_arriver_fee_count_desc = 0x7f0803e4;
        public static final int tv_arriver_msg = 0x7f0803e5;
        public static final int tv_arriver_msg_content = 0x7f0803e6;
        public static final int tv_arriver_msg_title = 0x7f0803e7;
        public static final int tv_auth_credit_card = 0x7f0803e8;
        public static final int tv_bt_arriver = 0x7f0803ed;
        public static final int tv_cancel = 0x7f0803f1;
        public static final int tv_collection_type = 0x7f0803f4;
        public static final int tv_coupon_fee_count = 0x7f0803f6;
        public static final int tv_deduction_fee_count = 0x7f0803f8;
        public static final int tv_deduction_fee_count_desc = 0x7f0803f9;
        public static final int tv_deviceId = 0x7f0803fb;
        public static final int tv_fee_error_msg = 0x7f0803ff;
        public static final int tv_miao_dao = 0x7f08040a;
        public static final int tv_miao_ti = 0x7f08040b;
        public static final int tv_no_can_arrive_disable = 0x7f080411;
        public static final int tv_no_can_arrive_msg = 0x7f080412;
        public static final int tv_no_change_record = 0x7f080413;
        public static final int tv_no_record = 0x7f080415;
        public static final int tv_pay_count = 0x7f08041b;
        public static final int tv_pay_count_desc = 0x7f08041c;
        public static final int tv_pay_fee_count = 0x7f08041d;
        public static final int tv_pay_fee_count_desc = 0x7f08041e;
        public static final int tv_status_msg = 0x7f080428;
        public static final int tv_status_title = 0x7f080429;
        public static final int tv_sure_arriver = 0x7f08042a;
        public static final int tv_sure_arriver_msg = 0x7f08042b;
        public static final int tv_time_arriver_list = 0x7f080431;
        public static final int tv_today_arriv_num = 0x7f080439;
        public static final int tv_trade_amount = 0x7f08043b;
        public static final int tv_trade_fee = 0x7f080440;
        public static final int tv_withdraw_fee = 0x7f080448;
        public static final int v_line = 0x7f080459;
        public static final int viewf = 0x7f08046c;
        public static final int wv_msg = 0x7f08047c;
    }

    public static final class layout {

        private layout() {
        }

        public static final int old_activity_arrive_details = 0x7f0b3fff;
        public static final int old_activity_arriver_msg = 0x7f0b3ffe;
        public static final int old_activity_arriver_setting = 0x7f0b3ffd;
        public static final int old_activity_arriver_setting2 = 0x7f0b3ffc;
        public static final int old_activity_now_arriver2 = 0x7f0b3ffb;
        public static final int old_dialog_arriver_fee_msg = 0x7f0b3ffa;
        public static final int old_dialog_arriver_result_msg = 0x7f0b3ff9;
        public static final int old_item_arriver_list2 = 0x7f0b3ff8;
        public static final int old_item_arriver_msg = 0x7f0b3ff7;
        public static final int old_item_arriver_setting = 0x7f0b3ff6;
        public static final int old_loading_progress_dorledex = 0x7f0b3ff5;
        public static final int old_plat_activity_base = 0x7f0b3ff4;
    }

    public static final class style {

        private style() {
        }

        public static final int CustomDialog = 0x7f113fff;
        public static final int loading_dialog = 0x7f113ffe;
    }
}

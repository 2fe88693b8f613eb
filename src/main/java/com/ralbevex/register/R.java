package com.ralbevex.register;

public final class R {

    /**
     * Holds the view and tag ids the layouts refer to by name. Each value has to match the id the same
     * name has in the app's resource table. If a number here is edited by hand, lookups by that
     * constant stop finding the view the layout declared under that name.
     */
    public static final class id {
       /**
        * Names are listed in string sort order, so the uppercase name comes before all the lowercase
        * ones. Down the whole list, values only increase with name order. They also skip numbers, for
        * example 2131230840 is followed by 2131230842. So no id can be worked out from its position or
        * from a neighbour's value.
        */
       public static final int RelativeLayout1 = 2131230773;
       public static final int accessibility_action_clickable_span = 2131230788;
       /**
        * The numbered accessibility actions follow string order, not numeric order. action_0 is
        * 2131230789, action_1 is 2131230790 and action_10 is 2131230791. Adding N to action_0
        * therefore does not give action N. Index them through an explicit table of these constants.
        */
       public static final int accessibility_custom_action_0 = 2131230789;
       public static final int accessibility_custom_action_1 = 2131230790;
       public static final int accessibility_custom_action_10 = 2131230791;
       public static final int accessibility_custom_action_11 = 2131230792;
       public static final int accessibility_custom_action_12 = 2131230793;
       public static final int accessibility_custom_action_13 = 2131230794;
       public static final int accessibility_custom_action_14 = 2131230795;
       public static final int accessibility_custom_action_15 = 2131230796;
       public static final int accessibility_custom_action_16 = 2131230797;
       public static final int accessibility_custom_action_17 = 2131230798;
       public static final int accessibility_custom_action_18 = 2131230799;
       public static final int accessibility_custom_action_19 = 2131230800;
       /**
        * action_2 is 2131230801, ten above action_0, because action_10 through action_19 sort in
        * between. Action 31 at 2131230814 is followed by action 4 at 2131230815.
        */
       public static final int accessibility_custom_action_2 = 2131230801;
       public static final int accessibility_custom_action_20 = 2131230802;
       public static final int accessibility_custom_action_21 = 2131230803;
       public static final int accessibility_custom_action_22 = 2131230804;
       public static final int accessibility_custom_action_23 = 2131230805;
       public static final int accessibility_custom_action_24 = 2131230806;
       public static final int accessibility_custom_action_25 = 2131230807;
       public static final int accessibility_custom_action_26 = 2131230808;
       public static final int accessibility_custom_action_27 = 2131230809;
       public static final int accessibility_custom_action_28 = 2131230810;
       public static final int accessibility_custom_action_29 = 2131230811;
       public static final int accessibility_custom_action_3 = 2131230812;
       public static final int accessibility_custom_action_30 = 2131230813;
       public static final int accessibility_custom_action_31 = 2131230814;
       public static final int accessibility_custom_action_4 = 2131230815;
       public static final int accessibility_custom_action_5 = 2131230816;
       public static final int accessibility_custom_action_6 = 2131230817;
       public static final int accessibility_custom_action_7 = 2131230818;
       public static final int accessibility_custom_action_8 = 2131230819;
       public static final int accessibility_custom_action_9 = 2131230820;
       public static final int account_name = 2131230821;
       public static final int action0 = 2131230822;
       public static final int action_bar = 2131230823;
       public static final int action_bar_activity_content = 2131230824;
       public static final int action_bar_container = 2131230825;
       public static final int action_bar_root = 2131230826;
       public static final int action_bar_spinner = 2131230827;
       public static final int action_bar_subtitle = 2131230828;
       public static final int action_bar_title = 2131230829;
       public static final int action_container = 2131230830;
       public static final int action_context_bar = 2131230831;
       public static final int action_divider = 2131230832;
       public static final int action_duration = 2131230833;
       public static final int action_image = 2131230834;
       public static final int action_menu_divider = 2131230835;
       public static final int action_menu_presenter = 2131230836;
       public static final int action_mode_bar = 2131230837;
       public static final int action_mode_bar_stub = 2131230838;
       public static final int action_mode_close_button = 2131230839;
       public static final int action_name = 2131230840;
       /**
        * The gap before this value (2131230840 to 2131230842), like the other gaps below, belongs to a
        * name that is not in this table. Any value in a gap matches none of these constants.
        */
       public static final int action_sheet_dialog_cancel = 2131230842;
       public static final int action_sheet_dialog_middle_layout = 2131230843;
       public static final int action_text = 2131230844;
       public static final int action_tv = 2131230845;
       public static final int actions = 2131230846;
       public static final int activity_chooser_view_content = 2131230849;
       public static final int add = 2131230853;
       public static final int agreement = 2131230854;
       public static final int album_button = 2131230856;
       public static final int alertTitle = 2131230857;
       public static final int alert_dialog_bottom_linear = 2131230858;
       public static final int alert_dialog_left_button = 2131230859;
       public static final int alert_dialog_left_divider_view = 2131230860;
       public static final int alert_dialog_message_textview = 2131230861;
       public static final int alert_dialog_middle_button = 2131230862;
       public static final int alert_dialog_middle_button_linear = 2131230863;
       public static final int alert_dialog_middle_divider_line = 2131230864;
       public static final int alert_dialog_middle_layout = 2131230865;
       public static final int alert_dialog_right_button = 2131230866;
       public static final int alert_dialog_right_button_linear = 2131230867;
       public static final int alert_dialog_title_imageview = 2131230868;
       public static final int alert_dialog_title_linear = 2131230869;
       public static final int alert_list = 2131230870;
       public static final int alter_dialog_bottom_horizontal_line = 2131230874;
       public static final int alter_dialog_left_button_linear = 2131230875;
       public static final int altert_dialog_title_textview = 2131230876;
       /**
        * Names like always, never, ifRoom and withText are ordinary id constants here, and each value
        * is just its position in this table. They do not carry any flag bits, so never combine them
        * with bitwise OR.
        */
       public static final int always = 2131230877;
       public static final int async = 2131230882;
       public static final int auto = 2131230883;
       public static final int bank = 2131230887;
       public static final int bank_account = 2131230888;
       public static final int bank_type = 2131230890;
       public static final int base_container = 2131230892;
       public static final int beginning = 2131230895;
       public static final int blocking = 2131230899;
       public static final int bottom = 2131230900;
       public static final int bottom_container = 2131230901;
       public static final int bt_agree = 2131230904;
       public static final int bt_no = 2131230907;
       public static final int bt_ok = 2131230908;
       public static final int bt_refresh = 2131230909;
       public static final int btnCancel = 2131230911;
       public static final int btnSubmit = 2131230912;
       public static final int btn_action = 2131230914;
       public static final int btn_again = 2131230915;
       public static final int btn_next_bank = 2131230920;
       public static final int btn_next_baseinfo = 2131230921;
       public static final int btn_next_merchant = 2131230922;
       public static final int btn_ocrcard_submit = 2131230923;
       public static final int btn_resume = 2131230924;
       public static final int btn_return = 2131230925;
       public static final int button = 2131230927;
       public static final int buttonPanel = 2131230928;
       public static final int button_left = 2131230932;
       public static final int camera_preview = 2131230935;
       public static final int camera_view = 2131230936;
       public static final int cancel_action = 2131230937;
       public static final int cancel_button = 2131230938;
       /**
        * The card_1 and card_2 groups each hold four ids, and each card_2 id is its card_1 counterpart
        * plus 4. That spacing comes only from the sort order, so a new id sorted between them would
        * move it. Refer to each constant by name.
        */
       public static final int card_1_iv = 2131230939;
       public static final int card_1_restart = 2131230940;
       public static final int card_1_show = 2131230941;
       public static final int card_1_upload = 2131230942;
       public static final int card_2_iv = 2131230943;
       public static final int card_2_restart = 2131230944;
       public static final int card_2_show = 2131230945;
       public static final int card_2_upload = 2131230946;
       public static final int center = 2131230947;
       public static final int checkbox = 2131230953;
       public static final int checked = 2131230954;
       public static final int chronometer = 2131230960;
       public static final int city = 2131230961;
       public static final int close_button = 2131230966;
       public static final int collapseActionView = 2131230967;
       public static final int comp_ref = 2131230971;
       public static final int comp_type = 2131230972;
       public static final int confirm_button = 2131230975;
       public static final int confirm_result_container = 2131230977;
       public static final int container = 2131230978;
       public static final int content = 2131230979;
       public static final int contentPanel = 2131230980;
       public static final int content_container = 2131230981;
       public static final int coordinator = 2131230983;
       public static final int crop_container = 2131230987;
       public static final int crop_mask_view = 2131230988;
       public static final int crop_view = 2131230989;
       public static final int crop_view_container = 2131230990;
       public static final int custom = 2131230991;
       public static final int customPanel = 2131230992;
       public static final int day = 2131230998;
       public static final int decor_content_parent = 2131231001;
       public static final int default_activity_button = 2131231002;
       public static final int design_bottom_sheet = 2131231005;
       public static final int design_menu_item_action_area = 2131231006;
       public static final int design_menu_item_action_area_stub = 2131231007;
       public static final int design_menu_item_text = 2131231008;
       public static final int design_navigation_view = 2131231009;
       public static final int dialog_bottom_button = 2131231011;
       public static final int dialog_button = 2131231012;
       public static final int dialog_middle_text = 2131231013;
       public static final int dialog_title = 2131231017;
       public static final int dialog_top_image = 2131231018;
       public static final int dialog_top_text = 2131231019;
       public static final int dialog_view = 2131231021;
       public static final int disableHome = 2131231024;
       public static final int display_image_view = 2131231027;
       public static final int divider = 2131231029;
       public static final int duration = 2131231037;
       public static final int edit_f_code = 2131231042;
       public static final int edit_input = 2131231043;
       public static final int edit_query = 2131231046;
       public static final int email = 2131231047;
       public static final int email_tag = 2131231048;
       public static final int end = 2131231050;
       public static final int end_padder = 2131231051;
       public static final int et_input = 2131231057;
       public static final int event_name = 2131231059;
       public static final int event_payload = 2131231060;
       public static final int expand_activities_button = 2131231062;
       public static final int expand_lv = 2131231063;
       public static final int expanded_menu = 2131231064;
       public static final int face_authentication = 2131231066;
       public static final int face_authentication_status = 2131231067;
       public static final int face_course = 2131231068;
       public static final int fail_img = 2131231070;
       public static final int fail_top_iv = 2131231071;
       public static final int fill = 2131231075;
       public static final int filled = 2131231078;
       public static final int finish_button = 2131231079;
       public static final int fixed = 2131231081;
       public static final int fl_rocket = 2131231085;
       public static final int flashLightIv = 2131231087;
       public static final int flashLightLayout = 2131231088;
       public static final int flashLightTv = 2131231089;
       public static final int forever = 2131231093;
       public static final int forward_face = 2131231094;
       public static final int fragment_container = 2131231095;
       public static final int fragment_container_view_tag = 2131231096;
       public static final int friendly_tip = 2131231097;
       public static final int ghost_view = 2131231098;
       public static final int ghost_view_holder = 2131231099;
       /**
        * Used as a tag key, this id only avoids clashing with the other tag keys because every
        * constant here is distinct. Reusing one of them as a second key would overwrite the first
        * stored value.
        */
       public static final int glide_custom_view_target_tag = 2131231100;
       /**
        * gone, invisible and visible are ids too. Their values, such as 2131231104, are not the View
        * visibility codes, so never pass them to setVisibility.
        */
       public static final int gone = 2131231104;
       public static final int group_divider = 2131231107;
       public static final int home = 2131231112;
       public static final int homeAsUp = 2131231113;
       public static final int hour = 2131231115;
       public static final int ic_checked = 2131231119;
       public static final int icon = 2131231120;
       public static final int icon_group = 2131231121;
       public static final int id = 2131231122;
       public static final int id_input_scroll = 2131231126;
       /**
        * Keypad digits are not consecutive from id_keypad_0. id_keypad_0 + 1 gives 2131231128, which
        * is id_keypad_00, not id_keypad_1. Only 1 through 9 happen to run without a break, from
        * 2131231129 to 2131231137. Map a clicked id to its key by comparing against each constant, not
        * by subtracting.
        */
       public static final int id_keypad_0 = 2131231127;
       public static final int id_keypad_00 = 2131231128;
       public static final int id_keypad_1 = 2131231129;
       public static final int id_keypad_2 = 2131231130;
       public static final int id_keypad_3 = 2131231131;
       public static final int id_keypad_4 = 2131231132;
       public static final int id_keypad_5 = 2131231133;
       public static final int id_keypad_6 = 2131231134;
       public static final int id_keypad_7 = 2131231135;
       public static final int id_keypad_8 = 2131231136;
       public static final int id_keypad_9 = 2131231137;
       /**
        * The non-digit keys (c, comma, del, hide) sort straight after 9, so any id range check over
        * the digit keys must stop at id_keypad_9 (2131231137).
        */
       public static final int id_keypad_c = 2131231138;
       public static final int id_keypad_comma = 2131231139;
       public static final int id_keypad_del = 2131231140;
       public static final int id_keypad_hide = 2131231141;
       public static final int id_keypad_root_layout = 2131231142;
       public static final int id_left = 2131231143;
       public static final int id_message = 2131231144;
       public static final int id_time = 2131231146;
       public static final int id_time_left = 2131231147;
       public static final int id_title_text = 2131231148;
       public static final int ifRoom = 2131231150;
       public static final int image = 2131231153;
       public static final int img = 2131231158;
       public static final int img_account_type = 2131231159;
       public static final int img_area_more = 2131231160;
       public static final int img_back = 2131231161;
       public static final int img_blink = 2131231162;
       public static final int img_count = 2131231163;
       public static final int img_image = 2131231165;
       public static final int img_left = 2131231166;
       public static final int img_nod = 2131231168;
       public static final int img_openmouth = 2131231169;
       public static final int img_right = 2131231170;
       public static final int img_sensetime = 2131231171;
       public static final int img_shake = 2131231172;
       public static final int img_wait = 2131231173;
       public static final int info = 2131231175;
       public static final int info_content = 2131231176;
       public static final int invisible = 2131231177;
       public static final int italic = 2131231178;
       public static final int item_navsubmenu_root_linear = 2131231182;
       public static final int item_touch_helper_previous_elevation = 2131231183;
       public static final int iv = 2131231184;
       public static final int iv_bank = 2131231190;
       public static final int iv_bank_type_arrow = 2131231191;
       public static final int iv_facerect = 2131231201;
       public static final int iv_guider = 2131231203;
       public static final int iv_image = 2131231208;
       public static final int iv_location = 2131231210;
       public static final int iv_return = 2131231214;
       public static final int iv_start = 2131231221;
       public static final int iv_succeed = 2131231222;
       public static final int key_title = 2131231249;
       public static final int labeled = 2131231251;
       public static final int largeLabel = 2131231252;
       public static final int layout_bank_account_info = 2131231255;
       public static final int layout_base_info = 2131231256;
       public static final int layout_btn = 2131231258;
       public static final int layout_edit_f_code = 2131231259;
       public static final int layout_f_code = 2131231260;
       public static final int layout_first_step = 2131231261;
       public static final int layout_identity_card_ocr = 2131231263;
       public static final int layout_merchant_info = 2131231264;
       public static final int layout_motions_hint = 2131231265;
       public static final int layout_silent_liveness = 2131231266;
       public static final int layout_step_four = 2131231267;
       public static final int layout_step_two = 2131231268;
       public static final int layout_success_tips = 2131231269;
       public static final int left = 2131231272;
       public static final int light_button = 2131231273;
       public static final int line = 2131231274;
       public static final int line1 = 2131231275;
       public static final int line3 = 2131231276;
       /**
        * The connector lines happen to sort into step order, first to second, second to third, third
        * to fourth. That only holds because of how their names sort, unlike the step ids around them.
        */
       public static final int line_first_to_second = 2131231279;
       public static final int line_second_to_third = 2131231280;
       public static final int line_third_to_fourth = 2131231281;
       public static final int link_liveness_activity_close_image = 2131231284;
       public static final int linkface_bottom_textview = 2131231285;
       public static final int linkface_noteText = 2131231286;
       public static final int linkface_sound_play_btn = 2131231287;
       public static final int linkface_time_view = 2131231288;
       public static final int list = 2131231289;
       public static final int listMode = 2131231290;
       public static final int list_item = 2131231292;
       public static final int lkl_cooperation_agreement = 2131231293;
       public static final int ll_blink = 2131231301;
       public static final int ll_content = 2131231304;
       public static final int ll_gaze3 = 2131231305;
       public static final int ll_gazeiv3 = 2131231306;
       public static final int ll_layout = 2131231310;
       public static final int ll_left = 2131231311;
       public static final int ll_location = 2131231312;
       public static final int ll_name = 2131231324;
       public static final int ll_nod = 2131231328;
       public static final int ll_openmouth = 2131231330;
       public static final int ll_right = 2131231335;
       public static final int ll_shake = 2131231336;
       public static final int ll_start = 2131231339;
       public static final int log_level = 2131231344;
       public static final int log_list = 2131231345;
       public static final int lv_char = 2131231350;
       public static final int masked = 2131231352;
       public static final int media_actions = 2131231353;
       public static final int mer_addr = 2131231354;
       public static final int mer_name = 2131231355;
       public static final int message = 2131231357;
       public static final int middle = 2131231358;
       public static final int middle_container = 2131231359;
       public static final int middle_layout = 2131231360;
       public static final int min = 2131231361;
       public static final int mini = 2131231362;
       public static final int miss_pw = 2131231363;
       public static final int month = 2131231364;
       public static final int msg_flag = 2131231372;
       public static final int mtrl_child_content_container = 2131231382;
       public static final int mtrl_internal_children_alpha_tag = 2131231383;
       public static final int multiply = 2131231394;
       public static final int name = 2131231395;
       public static final int name_left = 2131231396;
       public static final int nav_back = 2131231397;
       public static final int nav_bar_root = 2131231398;
       public static final int nav_bottom_image = 2131231399;
       public static final int nav_box_action = 2131231400;
       public static final int nav_box_back = 2131231401;
       public static final int nav_center_img = 2131231402;
       public static final int nav_center_text = 2131231403;
       public static final int nav_controller_view_tag = 2131231404;
       public static final int nav_left_close = 2131231406;
       public static final int nav_right_btn = 2131231409;
       public static final int nav_right_progress = 2131231410;
       public static final int navigation_bar = 2131231415;
       public static final int navigation_header_container = 2131231416;
       public static final int never = 2131231417;
       public static final int none = 2131231419;
       public static final int normal = 2131231420;
       public static final int notification_background = 2131231421;
       public static final int notification_main_column = 2131231422;
       public static final int notification_main_column_container = 2131231423;
       public static final int ocr_bank_card = 2131231425;
       public static final int off = 2131231426;
       public static final int on = 2131231427;
       public static final int options1 = 2131231431;
       public static final int options2 = 2131231432;
       public static final int options3 = 2131231433;
       public static final int optionspicker = 2131231434;
       public static final int other = 2131231435;
       public static final int outline = 2131231436;
       public static final int outmost_container = 2131231437;
       public static final int overlay_interactive = 2131231439;
       public static final int overlay_view = 2131231440;
       public static final int packed = 2131231441;
       public static final int paizhao = 2131231442;
       public static final int parallax = 2131231443;
       public static final int parent = 2131231444;
       public static final int parentPanel = 2131231445;
       public static final int parent_matrix = 2131231447;
       public static final int percent = 2131231453;
       public static final int perf_list = 2131231454;
       public static final int pin = 2131231456;
       public static final int preview_view = 2131231461;
       public static final int progress_circular = 2131231462;
       public static final int progress_dialog_layout_message = 2131231463;
       public static final int progress_horizontal = 2131231464;
       public static final int province = 2131231466;
       public static final int quxiao = 2131231481;
       public static final int radio = 2131231482;
       public static final int radio_enterprise_account = 2131231483;
       public static final int radio_private_account = 2131231484;
       /**
        * The three step tabs sort alphabetically as bank account, base, merchant. Value order is
        * therefore not the order the steps are shown in, so switch on each id rather than comparing
        * values.
        */
       public static final int rb_bank_account_info = 2131231486;
       public static final int rb_base_info = 2131231487;
       public static final int rb_merchant_info = 2131231488;
       public static final int region = 2131231494;
       public static final int restart_distinguish = 2131231496;
       public static final int rezion_tv = 2131231501;
       public static final int rg_step = 2131231502;
       public static final int right = 2131231503;
       public static final int right_icon = 2131231505;
       public static final int right_side = 2131231506;
       /**
        * The ripple ids run first, fourth, second, third by value, because that is their alphabetical
        * order. A step number cannot be computed from the distance to ripple_step_first.
        */
       public static final int ripple_step_first = 2131231507;
       public static final int ripple_step_fourth = 2131231508;
       public static final int ripple_step_second = 2131231509;
       public static final int ripple_step_third = 2131231510;
       public static final int rl_progress_anim = 2131231517;
       public static final int rl_tip = 2131231519;
       public static final int rl_title_bar = 2131231520;
       public static final int rl_toolbar = 2131231522;
       public static final int rl_top = 2131231523;
       public static final int rotate_button = 2131231525;
       public static final int roundProgressBar = 2131231526;
       public static final int rv_privacy = 2131231536;
       public static final int rv_topbar = 2131231537;
       public static final int save_non_transition_alpha = 2131231538;
       public static final int save_overlay_view = 2131231539;
       public static final int screen = 2131231545;
       public static final int scrollIndicatorDown = 2131231547;
       public static final int scrollIndicatorUp = 2131231548;
       public static final int scrollView = 2131231549;
       public static final int scrollable = 2131231551;
       public static final int search_badge = 2131231555;
       public static final int search_bar = 2131231556;
       public static final int search_button = 2131231557;
       public static final int search_close_btn = 2131231558;
       public static final int search_edit_frame = 2131231559;
       public static final int search_go_btn = 2131231560;
       public static final int search_mag_icon = 2131231561;
       public static final int search_plate = 2131231562;
       public static final int search_src_text = 2131231563;
       public static final int search_view = 2131231564;
       public static final int search_voice_btn = 2131231565;
       public static final int second = 2131231567;
       public static final int segment_control = 2131231568;
       public static final int select_dialog_listview = 2131231569;
       public static final int selected = 2131231570;
       public static final int sfv_preview = 2131231575;
       public static final int shop_name_regular = 2131231576;
       public static final int shortcut = 2131231577;
       public static final int dorledex_openbank = 2131231580;
       public static final int showCustom = 2131231582;
       public static final int showHome = 2131231583;
       public static final int showTitle = 2131231584;
       public static final int smallLabel = 2131231591;
       public static final int snackbar_action = 2131231592;
       public static final int snackbar_text = 2131231593;
       public static final int spacer = 2131231597;
       public static final int spinner = 2131231598;
       public static final int split_action_bar = 2131231600;
       public static final int spread = 2131231601;
       public static final int spread_inside = 2131231602;
       public static final int src_atop = 2131231604;
       public static final int src_in = 2131231605;
       public static final int src_over = 2131231606;
       public static final int start = 2131231614;
       public static final int status_bar_latest_event_content = 2131231619;
       public static final int statusbarutil_fake_status_bar_view = 2131231620;
       public static final int statusbarutil_translucent_view = 2131231621;
       public static final int stretch = 2131231623;
       public static final int sub_events = 2131231624;
       public static final int submenuarrow = 2131231625;
       public static final int submit_area = 2131231626;
       public static final int success_img = 2131231627;
       public static final int support_bank_list = 2131231628;
       public static final int tabMode = 2131231635;
       /**
        * Ids in this block can serve as keys for View.setTag(int, Object). The platform throws
        * IllegalArgumentException for a key that is not an application resource id, so a key passed
        * there must be one of these constants and not a made-up number.
        */
       public static final int tag = 2131231636;
       public static final int tag_accessibility_actions = 2131231637;
       public static final int tag_accessibility_clickable_spans = 2131231638;
       public static final int tag_accessibility_heading = 2131231639;
       public static final int tag_accessibility_pane_title = 2131231640;
       public static final int tag_screen_reader_focusable = 2131231641;
       public static final int tag_transition_group = 2131231642;
       public static final int tag_unhandled_key_event_manager = 2131231643;
       public static final int tag_unhandled_key_listeners = 2131231644;
       public static final int take_photo_button = 2131231645;
       public static final int take_picture_container = 2131231646;
       public static final int text = 2131231654;
       public static final int text2 = 2131231655;
       public static final int textSpacerNoButtons = 2131231658;
       public static final int textSpacerNoTitle = 2131231659;
       public static final int textView7 = 2131231662;
       public static final int textinput_counter = 2131231666;
       public static final int textinput_error = 2131231667;
       public static final int textinput_helper_text = 2131231668;
       public static final int time = 2131231672;
       public static final int timeConsuming_tv = 2131231673;
       public static final int timepicker = 2131231674;
       public static final int tipTextView = 2131231675;
       public static final int tipbox_bg = 2131231677;
       public static final int tipbox_bgicon = 2131231678;
       public static final int tips = 2131231679;
       public static final int title = 2131231682;
       public static final int titleDividerNoCustom = 2131231683;
       public static final int title_template = 2131231684;
       public static final int top = 2131231687;
       public static final int topPanel = 2131231688;
       public static final int top_container = 2131231690;
       public static final int touch_outside = 2131231692;
       public static final int transition_current_scene = 2131231695;
       public static final int transition_layout_save = 2131231696;
       public static final int transition_position = 2131231697;
       public static final int transition_scene_layoutid_cache = 2131231698;
       public static final int transition_transform = 2131231699;
       public static final int tv = 2131231701;
       public static final int tvTitle = 2131231702;
       public static final int tv_1 = 2131231707;
       public static final int tv_2 = 2131231708;
       public static final int tv_area_value = 2131231710;
       public static final int tv_back = 2131231721;
       public static final int tv_bank_name = 2131231723;
       public static final int tv_btn_to_write_f = 2131231726;
       public static final int tv_cancel = 2131231729;
       public static final int tv_char = 2131231731;
       public static final int tv_count = 2131231733;
       public static final int tv_description_f_code = 2131231738;
       public static final int tv_edit_name = 2131231740;
       public static final int tv_gaze = 2131231745;
       public static final int tv_hint = 2131231746;
       public static final int tv_left_back = 2131231749;
       public static final int tv_left_exit = 2131231750;
       public static final int tv_line = 2131231751;
       public static final int tv_message = 2131231752;
       public static final int tv_middle_head = 2131231756;
       public static final int tv_name = 2131231758;
       public static final int tv_ok = 2131231768;
       public static final int tv_option = 2131231769;
       public static final int tv_parent = 2131231770;
       public static final int tv_person1 = 2131231775;
       public static final int tv_progress = 2131231778;
       public static final int tv_result = 2131231780;
       public static final int tv_result_erroremail = 2131231781;
       public static final int tv_status = 2131231783;
       public static final int tv_text = 2131231791;
       public static final int tv_time_tips = 2131231794;
       public static final int tv_tip = 2131231795;
       public static final int tv_title = 2131231797;
       public static final int tv_toast = 2131231799;
       public static final int txt_message = 2131231818;
       public static final int txt_signature = 2131231819;
       /**
        * The step text ids run four, one, three, two by value. Keep any mapping from step number to
        * view as an explicit table of these constants.
        */
       public static final int txt_step_four = 2131231820;
       public static final int txt_step_one = 2131231821;
       public static final int txt_step_three = 2131231822;
       public static final int txt_step_two = 2131231823;
       public static final int txt_title = 2131231824;
       public static final int txt_toast_message = 2131231825;
       public static final int ui_alert_dialog_top_title_divider = 2131231826;
       public static final int unchecked = 2131231827;
       public static final int uniform = 2131231828;
       public static final int unlabeled = 2131231829;
       public static final int up = 2131231830;
       public static final int useLogo = 2131231831;
       public static final int v_bank_empty = 2131231832;
       public static final int v_line = 2131231833;
       public static final int v_tag = 2131231839;
       public static final int view_offset_helper = 2131231849;
       public static final int view_seperator = 2131231850;
       public static final int view_type = 2131231851;
       public static final int viewf = 2131231852;
       public static final int viewfinder_view = 2131231853;
       public static final int visible = 2131231855;
       public static final int visible_removing_fragment_view_tag = 2131231856;
       /**
        * wb_content, web_view, webview and webview_protocal are four separate ids. A layout declares a
        * view under only one of them, and findViewById with one of the others returns null.
        */
       public static final int wb_content = 2131231857;
       public static final int web_view = 2131231859;
       public static final int webview = 2131231861;
       public static final int webview_protocal = 2131231862;
       public static final int withText = 2131231863;
       public static final int wrap = 2131231865;
       public static final int wrap_content = 2131231866;
       public static final int xiangce = 2131231869;
       public static final int year = 2131231870;

       /**
        * The private constructor keeps the class from being created, since it only holds constants.
        * The class is final as well, so it cannot be extended to get round that.
        */
       private id() {
       }
    }

    /**
     * Holds the integer IDs of string resources for this package, passed to calls such as
     * Resources.getString. Each value must equal the ID the compiled resource table gives that name.
     * Changing a number here without the table changing too makes a lookup return different text or
     * throw Resources.NotFoundException. Names are sorted in ASCII order, so uppercase names come
     * before lowercase ones, and IDs rise in that same order.
     */
    public static final class layout {
        public static final int old_activity_dorledex_register_success_tips = 0x7f0be000;
        public static final int old_activity_merchant_register = 0x7f0b7400;
        public static final int old_popup_area_picker = 0x7f0b7401;
        public static final int old_layout_children = 0x7f0b7402;
        public static final int old_layout_parent = 0x7f0b7403;
        public static final int old_item_charlist = 0x7f0b7404;
        public static final int old_activity_bank_choose = 0x7f0b7405;
    }

    public static final class anim {
        public static final int left_in = 0x7f027400;
        public static final int left_out = 0x7f027401;
        public static final int right_in = 0x7f027402;
        public static final int right_out = 0x7f027403;
    }

    public static final class drawable {
        public static final int btn_gray_white_selector = 0x7f077400;
        public static final int fenvetix_icon_point = 0x7f077401;
        public static final int fenvetix_icon_x = 0x7f077402;
        public static final int key_00_disable = 0x7f077403;
        public static final int key_00_selector = 0x7f077404;
    }

    public static final class color {
        public static final int font_gray_three2 = 2131034284;
        public static final int red_ff0000 = 2131034526;
    }

    public static final class string {
      /**
       * Every ID here shares the 0x7f10 prefix. In the Android ID layout, 0x7f is the app's own
       * package and the next byte is the type slot that holds strings. The low 16 bits are the entry
       * index. Indices skip values: 0x7f100001 is followed by 0x7f100010. So an ID can't be worked out
       * from its neighbour by adding one.
       */
      public static final int AES_AFTER_ONE=0x7f100000;

      public static final int AES_AFTER_TWO=0x7f100001;

      public static final int OPTIONS_SQLITE_AFTER=0x7f100010;

      public static final int TEST1=0x7f100012;

      public static final int abc_action_bar_home_description=0x7f100016;

      public static final int abc_action_bar_up_description=0x7f100017;

      public static final int abc_action_menu_overflow_description=0x7f100018;

      public static final int abc_action_mode_done=0x7f100019;

      public static final int abc_activity_chooser_view_see_all=0x7f10001a;

      public static final int abc_activitychooserview_choose_application=0x7f10001b;

      public static final int abc_capital_off=0x7f10001c;

      public static final int abc_capital_on=0x7f10001d;

      public static final int abc_menu_alt_shortcut_label=0x7f10001e;

      public static final int abc_menu_ctrl_shortcut_label=0x7f10001f;

      public static final int abc_menu_delete_shortcut_label=0x7f100020;

      public static final int abc_menu_enter_shortcut_label=0x7f100021;

      public static final int abc_menu_function_shortcut_label=0x7f100022;

      public static final int abc_menu_meta_shortcut_label=0x7f100023;

      public static final int abc_menu_shift_shortcut_label=0x7f100024;

      public static final int abc_menu_space_shortcut_label=0x7f100025;

      public static final int abc_menu_sym_shortcut_label=0x7f100026;

      public static final int abc_prepend_shortcut_label=0x7f100027;

      public static final int abc_search_hint=0x7f100028;

      public static final int abc_searchview_description_clear=0x7f100029;

      public static final int abc_searchview_description_query=0x7f10002a;

      public static final int abc_searchview_description_search=0x7f10002b;

      public static final int abc_searchview_description_submit=0x7f10002c;

      public static final int abc_searchview_description_voice=0x7f10002d;

      public static final int abc_shareactionprovider_share_with=0x7f10002e;

      public static final int abc_shareactionprovider_share_with_application=0x7f10002f;

      public static final int abc_toolbar_collapse_description=0x7f100030;

      public static final int account_receive=0x7f100039;

      /**
       * appName and app_name are separate entries with different IDs, 0x7f100045 and 0x7f100047.
       * Asking for one never returns the other.
       */
      public static final int appName=0x7f100045;

      public static final int app_name=0x7f100047;

      public static final int appbar_scrolling_view_behavior=0x7f100048;

      /**
       * This field is declared with no value and gets its ID in the static block below. Each field
       * like it must be assigned there exactly once, or the class does not compile. It is not a
       * constant expression, so it can't be a switch case label or an annotation argument, unlike
       * bottom_sheet_behavior. Inline constants are copied into callers when they compile. A caller
       * built against an older class keeps the old number until it is rebuilt. Fields like this one
       * are read at run time instead.
       */
      public static final int bank_credit_card_error;

      public static final int bankaccount_name_input_error;

      public static final int bankaccount_no_input_error;

      public static final int bottom_sheet_behavior=0x7f100065;

      public static final int business_bank_card_eror;

      public static final int button_cancel=0x7f10006d;

      public static final int button_ok=0x7f10006e;

      public static final int camera_permission_required=0x7f10006f;

      public static final int cancel=0x7f100070;

      public static final int character_counter_content_description=0x7f100076;

      public static final int character_counter_pattern=0x7f100078;

      public static final int common_blink_description=0x7f10008b;

      public static final int common_blink_tag=0x7f10008c;

      public static final int common_covered_brow=0x7f10008d;

      public static final int common_covered_eye=0x7f10008e;

      public static final int common_covered_mouth=0x7f10008f;

      public static final int common_covered_nose=0x7f100090;

      public static final int common_detecting=0x7f100091;

      public static final int common_error_action_over=0x7f100092;

      public static final int common_error_alignment_model_not_found=0x7f100093;

      public static final int common_error_anti_spoofing_model_not_found=0x7f100094;

      public static final int common_error_api_key_secret=0x7f100095;

      public static final int common_error_camera_init_fail=0x7f100096;

      public static final int common_error_check_config_fail=0x7f100097;

      public static final int common_error_check_license_fail=0x7f100098;

      public static final int common_error_check_model_fail=0x7f100099;

      public static final int common_error_detection_model_not_found=0x7f10009a;

      public static final int common_error_distance_param_invalid=0x7f10009b;

      public static final int common_error_error_no_listener_set=0x7f10009c;

      public static final int common_error_error_server=0x7f10009d;

      public static final int common_error_error_time_out=0x7f10009e;

      public static final int common_error_face_covered=0x7f10009f;

      public static final int common_error_frame_select_model_not_found=0x7f1000a0;

      public static final int common_error_interactive_detection_fail=0x7f1000a1;

      public static final int common_error_invalid_arguments=0x7f1000a2;

      public static final int common_error_license_expire=0x7f1000a3;

      public static final int common_error_license_file_not_found=0x7f1000a4;

      public static final int common_error_license_package_name_mismatch=0x7f1000a5;

      public static final int common_error_model_expire=0x7f1000a6;

      public static final int common_error_model_file_not_found=0x7f1000a7;

      public static final int common_error_no_camera_permission=0x7f1000a8;

      public static final int common_error_no_internet_permission=0x7f1000a9;

      public static final int common_error_platform_not_support=0x7f1000aa;

      public static final int common_error_sdk_not_match=0x7f1000ab;

      public static final int common_error_server_timeout=0x7f1000ac;

      public static final int common_error_system_risk=0x7f1000ad;

      public static final int common_error_wrong_state=0x7f1000ae;

      public static final int common_face_covered=0x7f1000af;

      public static final int common_face_too_close=0x7f1000b0;

      public static final int common_face_too_far=0x7f1000b1;

      public static final int common_interactive_detect_again=0x7f1000b3;

      public static final int common_interactive_liveness=0x7f1000b4;

      public static final int common_interactive_prefix_of_signature=0x7f1000b5;

      public static final int common_load_error=0x7f1000b6;

      public static final int common_loading=0x7f1000b7;

      public static final int common_mouth_description=0x7f1000b9;

      public static final int common_mouth_tag=0x7f1000ba;

      public static final int common_nod_description=0x7f1000bb;

      public static final int common_nod_tag=0x7f1000bc;

      public static final int common_ready=0x7f1000bd;

      public static final int common_tracking_missed=0x7f1000be;

      public static final int common_txt_back=0x7f1000c0;

      public static final int common_unknow_tag=0x7f1000c1;

      public static final int common_yaw_description=0x7f1000c2;

      public static final int common_yaw_tag=0x7f1000c3;

      public static final int dist_not_selected;

      public static final int email_input_error;

      public static final int enterprise_account=0x7f1000ff;

      public static final int error_face_angle_error=0x7f100100;

      public static final int error_face_count_cheek=0x7f100101;

      public static final int error_light_to_dim=0x7f100103;

      public static final int error_pageant_blur=0x7f100104;

      public static final int error_status_angle=0x7f100105;

      public static final int error_status_blur=0x7f100106;

      public static final int error_status_eye_closed=0x7f100107;

      public static final int error_status_normal=0x7f100108;

      public static final int error_status_not_found=0x7f100109;

      public static final int error_status_occlusion_brow=0x7f10010a;

      public static final int error_status_occlusion_cheek=0x7f10010b;

      public static final int error_status_occlusion_eye=0x7f10010c;

      public static final int error_status_occlusion_mouth=0x7f10010d;

      public static final int error_status_occlusion_nose=0x7f10010e;

      public static final int error_status_out_bound=0x7f10010f;

      public static final int error_status_overexposure=0x7f100110;

      public static final int error_status_too_close=0x7f100111;

      public static final int error_status_too_dark=0x7f100112;

      public static final int error_status_too_far=0x7f100113;

      public static final int f_code_is_error;

      public static final int fab_transformation_scrim_behavior=0x7f10011f;

      public static final int fab_transformation_sheet_behavior=0x7f100120;

      public static final int hide_bottom_view_on_scroll_behavior=0x7f100137;

      public static final int htjc_app_name=0x7f100144;

      public static final int htjc_app_name_overlight=0x7f100145;

      public static final int htjc_app_name_picquality=0x7f100146;

      public static final int htjc_attention_not_shake=0x7f100147;

      public static final int htjc_btn_dec=0x7f100148;

      public static final int htjc_btn_inc=0x7f100149;

      public static final int htjc_btn_resume=0x7f10014a;

      public static final int htjc_btn_return=0x7f10014b;

      public static final int htjc_camera_not_start=0x7f10014c;

      public static final int htjc_face_in_box=0x7f10014d;

      public static final int htjc_fail_camera_quanxian=0x7f10014e;

      public static final int htjc_fail_reason=0x7f10014f;

      public static final int htjc_fail_remind_3d=0x7f100150;

      public static final int htjc_fail_remind_abnormality=0x7f100151;

      public static final int htjc_fail_remind_badcolor=0x7f100152;

      public static final int htjc_fail_remind_badcontinuity=0x7f100153;

      public static final int htjc_fail_remind_badmovementtype=0x7f100154;

      public static final int htjc_fail_remind_default=0x7f100155;

      public static final int htjc_fail_remind_moreface=0x7f100156;

      public static final int htjc_fail_remind_noface=0x7f100157;

      public static final int htjc_fail_remind_notlive=0x7f100158;

      public static final int htjc_fail_remind_pgp_fail=0x7f100159;

      public static final int htjc_fail_remind_timeout=0x7f10015a;

      public static final int htjc_fail_result=0x7f10015b;

      public static final int htjc_fail_title=0x7f10015c;

      public static final int htjc_friendly_tip_0=0x7f10015d;

      public static final int htjc_friendly_tip_1=0x7f10015e;

      public static final int htjc_friendly_tip_2=0x7f10015f;

      public static final int htjc_friendly_tip_3=0x7f100160;

      public static final int htjc_guide_remind_bright=0x7f100161;

      public static final int htjc_guide_remind_dark=0x7f100162;

      public static final int htjc_guide_time_out=0x7f100163;

      public static final int htjc_hello_world=0x7f100164;

      public static final int htjc_look_at_me=0x7f100165;

      public static final int htjc_main_remind1=0x7f100166;

      public static final int htjc_main_remind2=0x7f100167;

      public static final int htjc_main_title=0x7f100168;

      public static final int htjc_memory_not_enough=0x7f100169;

      public static final int htjc_multi_face=0x7f10016a;

      public static final int htjc_no_SDCard=0x7f10016b;

      public static final int htjc_no_best_pic=0x7f10016c;

      public static final int htjc_no_face=0x7f10016d;

      public static final int htjc_no_facing_front_camera=0x7f10016e;

      public static final int htjc_no_pass_reason_blur=0x7f10016f;

      public static final int htjc_no_pass_reason_mouthclosed=0x7f100170;

      public static final int htjc_no_pass_reason_multi_face=0x7f100171;

      public static final int htjc_no_pass_reason_no_face=0x7f100172;

      public static final int htjc_no_pass_reason_picangle=0x7f100173;

      public static final int htjc_no_pass_reason_skew_face=0x7f100174;

      public static final int htjc_no_pass_reason_too_bright=0x7f100175;

      public static final int htjc_no_pass_reason_too_dark=0x7f100176;

      public static final int htjc_no_pass_reason_too_far=0x7f100177;

      public static final int htjc_no_pass_reason_yawangle=0x7f100178;

      public static final int htjc_pic_decting=0x7f100179;

      public static final int htjc_shake_head=0x7f10017a;

      public static final int htjc_str_exit=0x7f10017b;

      public static final int htjc_str_live_txt_title=0x7f10017c;

      public static final int htjc_str_look_left_right=0x7f10017d;

      public static final int htjc_str_main=0x7f10017e;

      public static final int htjc_str_main_btn_quality_judge=0x7f10017f;

      public static final int htjc_str_main_btn_setting=0x7f100180;

      public static final int htjc_str_main_btn_start_check=0x7f100181;

      public static final int htjc_str_main_btn_tip=0x7f100182;

      public static final int htjc_success_result=0x7f100183;

      public static final int htjc_success_title=0x7f100184;

      public static final int htjc_timerdialog_recheck=0x7f100185;

      public static final int htjc_timerdialog_return=0x7f100186;

      public static final int id_no_input_date;

      public static final int id_no_input_error;

      public static final int liveness_bottom_reminder=0x7f1001b5;

      public static final int liveness_dialog_msg=0x7f1001b6;

      public static final int liveness_ui_cancel=0x7f1001b7;

      public static final int liveness_ui_certain=0x7f1001b8;

      public static final int lkl_protocol_cooperation=0x7f1001bc;

      public static final int merchant_name_has_error;

      public static final int merchant_open_success=0x7f100202;

      public static final int mrch_address_input_error;

      public static final int mrch_name_input_error;

      public static final int mrch_name_input_length_error;

      public static final int msg_camera_framework_bug=0x7f10021b;

      public static final int mtrl_chip_close_icon_content_description=0x7f10021d;

      public static final int nav_app_bar_navigate_up_description=0x7f100243;

      public static final int nav_app_bar_open_drawer_description=0x7f100244;

      public static final int not_support_bank;

      public static final int ocr_bank_card_eror;

      public static final int ocr_id_card_eror;

      public static final int ok=0x7f100255;

      public static final int open_account_bank_not_selected;

      public static final int open_bank_not_same;

      public static final int password_toggle_content_description=0x7f100266;

      public static final int path_password_eye=0x7f100267;

      public static final int path_password_eye_mask_strike_through=0x7f100268;

      public static final int path_password_eye_mask_visible=0x7f100269;

      public static final int path_password_strike_through=0x7f10026a;

      public static final int pickerview_cancel=0x7f100278;

      public static final int pickerview_day=0x7f100279;

      public static final int pickerview_hours=0x7f10027a;

      public static final int pickerview_minutes=0x7f10027b;

      public static final int pickerview_month=0x7f10027c;

      public static final int pickerview_seconds=0x7f10027d;

      public static final int pickerview_submit=0x7f10027e;

      public static final int pickerview_year=0x7f10027f;

      public static final int plat_forget_password_title=0x7f100283;

      public static final int pleanse_selected_pri_public_type;

      public static final int please_input_phone_pinzheng=0x7f10029e;

      public static final int press_back_again_and_exit=0x7f1002a2;

      public static final int private_account=0x7f1002a3;

      public static final int real_name_input_error;

      public static final int realname_bankaccount_name_not_match;

      public static final int receiver_bank;

      public static final int recheck_ocr=0x7f1002bd;

      public static final int reconnect=0x7f1002bf;

      public static final int request_open_bluetooth=0x7f1002cc;

      public static final int restart_search=0x7f1002cf;

      public static final int search_menu_title=0x7f1002e1;

      public static final int socket_error;

      public static final int socket_fail;

      public static final int status_bar_notification_info_overflow=0x7f100319;

      public static final int sure=0x7f10031d;

      public static final int toast_socket_error;

      public static final int txt_detect_fail=0x7f100341;

      public static final int txt_detect_success=0x7f100342;

      public static final int txt_error_cancel_face_change=0x7f100343;

      public static final int txt_error_cancel_face_lost=0x7f100344;

      public static final int txt_error_canceled=0x7f100345;

      public static final int txt_error_timeout=0x7f100346;

      public static final int txt_hint_null=0x7f100347;

      public static final int txt_readr_error_timeout=0x7f100348;

      public static final int ui_alert_dialog_default_message=0x7f10034a;

      public static final int ui_cancel=0x7f10034b;

      public static final int ui_certain=0x7f10034c;

      public static final int ui_continue=0x7f10034d;

      public static final int ui_give_up=0x7f100350;

      public static final int ui_progress_dialog_default_message=0x7f100351;

      public static final int ui_tip=0x7f100352;

      public static final int updata_idcard_backpic;

      public static final int updata_idcard_frontpic;

      public static final int user_name_error3;

      public static final int viewfinderview_status_text1=0x7f10036d;

      public static final int viewfinderview_status_text2=0x7f10036e;

      /**
       * This is the highest index in this class, 0x372, which is 882. So the string type has at least
       * 883 slots, and many of them have no field here.
       */
      public static final int watch_support_bank=0x7f100372;

      // Assigned at class initialization, so these are not inlined as compile-time constants.
      static {
        // These assignments follow the same prefix and ordering rules as the inline values. For
        // example, bank_credit_card_error at 0x7f100058 sits between appbar_scrolling_view_behavior at
        // 0x7f100048 and bottom_sheet_behavior at 0x7f100065. Each line stands alone, so their order
        // inside the block does not matter. Another class that reads one of these fields runs this
        // block first, so it gets the assigned ID and not the default 0.
        bank_credit_card_error=0x7f100058;
        bankaccount_name_input_error=0x7f10005e;
        bankaccount_no_input_error=0x7f10005f;
        business_bank_card_eror=0x7f10006b;
        dist_not_selected=0x7f1000f9;
        email_input_error=0x7f1000fe;
        f_code_is_error=0x7f10011e;
        id_no_input_date=0x7f10018c;
        id_no_input_error=0x7f10018d;
        merchant_name_has_error=0x7f100201;
        mrch_address_input_error=0x7f100215;
        mrch_name_input_error=0x7f100217;
        mrch_name_input_length_error=0x7f100218;
        not_support_bank=0x7f10024f;
        ocr_bank_card_eror=0x7f100252;
        ocr_id_card_eror=0x7f100254;
        open_account_bank_not_selected=0x7f100256;
        open_bank_not_same=0x7f100258;
        pleanse_selected_pri_public_type=0x7f100295;
        real_name_input_error=0x7f1002b4;
        realname_bankaccount_name_not_match=0x7f1002b5;
        receiver_bank=0x7f1002b8;
        socket_error=0x7f100304;
        socket_fail=0x7f100305;
        toast_socket_error=0x7f100335;
        updata_idcard_backpic=0x7f100359;
        updata_idcard_frontpic=0x7f10035a;
        user_name_error3=0x7f100366;
      }

      /**
       * The private constructor stops instances from being made; the class only holds static IDs.
       */
      private string() {
      }
    }

    /**
     * IDs of XML resources; each must match the compiled resource table.
     */
    public static final class xml {
      public static final int file_provider=0x7f130001;

      public static final int network_security_config=0x7f130003;

      private xml() {
      }
    }
}

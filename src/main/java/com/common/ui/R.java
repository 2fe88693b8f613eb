package com.common.ui;

public final class R {

    /**
     * Each constant is an Android resource id for an id-type resource, laid out as 0xPPTTEEEE: package
     * byte, type byte, then a 16-bit entry index. Every value here shares the prefix 0x7F08, so the
     * whole class covers one type within one package.
     */
    public static final class id {
      public static final int loading_layout = 0x7f081000;

      public static final int loading_image = 0x7f081001;

      public static final int loading_text = 0x7f081002;

      /**
       * Worked number: 2131230741 is 0x7F080015, which is package 0x7F, type 0x08, entry 0x15 (21).
       * Because these are static final int constants, Java inlines them into any class that reads them
       * and lets them serve as switch case labels. Changing a value here has no effect on
       * already-compiled callers until they are rebuilt too.
       */
      public static final int FixedBehind = 2131230741;

      public static final int FixedFront = 2131230742;

      /**
       * The values skip numbers: FixedFront is 2131230742 and MatchLayout is 2131230767. Code should
       * never reach the next id by adding 1 to the previous one.
       */
      public static final int MatchLayout = 2131230767;

      public static final int Scale = 2131230783;

      public static final int Translate = 2131230786;

      /**
       * Names are in ASCII order, so capitalised names such as FixedBehind and Translate come before
       * all lowercase names. The values rise in that same order.
       */
      public static final int accessibility_action_clickable_span = 2131230788;

      /**
       * The ids for accessibility_custom_action_0 through _31 (32 in all) cannot be computed as the _0
       * value plus n. For example, _0 is 2131230789 and _1 is 2131230790, but _2 is 2131230801,
       * because _10 through _19 sort between _1 and _2.
       */
      public static final int accessibility_custom_action_0 = 2131230789;

      public static final int accessibility_custom_action_1 = 2131230790;

      /**
       * This holds _10 rather than _2 because the names sort as text, not as numbers. Any lookup by
       * index needs an explicit table mapping the number to the constant.
       */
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
       * This is 2131230801, eleven above accessibility_custom_action_1. The ten double-digit names _10
       * to _19 sit between them.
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

      /**
       * action0 sorts before action_bar because '0' (0x30) is lower than '_' (0x5F) in ASCII. The same
       * rule places line1 and line3 before line_first_to_second.
       */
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

      public static final int action_sheet_dialog_cancel = 2131230842;

      public static final int action_sheet_dialog_middle_layout = 2131230843;

      public static final int action_text = 2131230844;

      public static final int action_tv = 2131230845;

      public static final int actions = 2131230846;

      public static final int activity_chooser_view_content = 2131230849;

      public static final int add = 2131230853;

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
       * Some ids here, such as always, never, ifRoom and withText, share a name with a layout
       * attribute value. Each is still only an int id; the name alone gives it no behaviour.
       */
      public static final int always = 2131230877;

      public static final int async = 2131230882;

      public static final int auto = 2131230883;

      public static final int bank_card_no = 2131230889;

      public static final int beginning = 2131230895;

      public static final int blocking = 2131230899;

      public static final int bottom = 2131230900;

      public static final int bottom_container = 2131230901;

      public static final int bt_refresh = 2131230909;

      public static final int btnCancel = 2131230911;

      public static final int btnSubmit = 2131230912;

      public static final int btn_action = 2131230914;

      public static final int btn_again = 2131230915;

      public static final int btn_resume = 2131230924;

      public static final int btn_return = 2131230925;

      public static final int buttonPanel = 2131230928;

      public static final int camera_preview = 2131230935;

      public static final int camera_view = 2131230936;

      public static final int cancel_action = 2131230937;

      public static final int cancel_button = 2131230938;

      public static final int center = 2131230947;

      public static final int checkbox = 2131230953;

      public static final int checked = 2131230954;

      public static final int chronometer = 2131230960;

      public static final int collapseActionView = 2131230967;

      public static final int common = 2131230970;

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

      public static final int dataBinding = 2131230996;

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

      public static final int edit_query = 2131231046;

      public static final int end = 2131231050;

      public static final int end_padder = 2131231051;

      public static final int et_input = 2131231057;

      public static final int event_name = 2131231059;

      public static final int event_payload = 2131231060;

      public static final int expand_activities_button = 2131231062;

      public static final int expanded_menu = 2131231064;

      public static final int fail_img = 2131231070;

      public static final int fail_top_iv = 2131231071;

      public static final int fill = 2131231075;

      public static final int filled = 2131231078;

      public static final int fixed = 2131231081;

      public static final int fl_base_content = 2131231082;

      public static final int fl_rocket = 2131231085;

      public static final int flashLightIv = 2131231087;

      public static final int flashLightLayout = 2131231088;

      public static final int flashLightTv = 2131231089;

      public static final int forever = 2131231093;

      public static final int fragment_container = 2131231095;

      public static final int fragment_container_view_tag = 2131231096;

      public static final int friendly_tip = 2131231097;

      public static final int ghost_view = 2131231098;

      public static final int ghost_view_holder = 2131231099;

      /**
       * If this is passed as a key to View.setTag(int, Object), the 0x7F high byte meets the platform
       * rule that such keys must be application resource ids. A plain small int would be rejected by
       * that call.
       */
      public static final int glide_custom_view_target_tag = 2131231100;

      public static final int gone = 2131231104;

      public static final int group_divider = 2131231107;

      public static final int home = 2131231112;

      public static final int homeAsUp = 2131231113;

      public static final int hour = 2131231115;

      public static final int ic_checked = 2131231119;

      public static final int icon = 2131231120;

      public static final int icon_group = 2131231121;

      public static final int id_message = 2131231144;

      public static final int id_title_text = 2131231148;

      public static final int identify_card_no = 2131231149;

      public static final int ifRoom = 2131231150;

      public static final int image = 2131231153;

      public static final int img = 2131231158;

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

      public static final int iv_close = 2131231194;

      public static final int iv_delete = 2131231197;

      public static final int iv_facerect = 2131231201;

      public static final int iv_guider = 2131231203;

      public static final int iv_image = 2131231208;

      public static final int iv_left = 2131231209;

      public static final int iv_return = 2131231214;

      public static final int iv_start = 2131231221;

      public static final int iv_succeed = 2131231222;

      public static final int labeled = 2131231251;

      public static final int largeLabel = 2131231252;

      public static final int layout_first_step = 2131231261;

      public static final int layout_motions_hint = 2131231265;

      public static final int layout_silent_liveness = 2131231266;

      public static final int layout_step_four = 2131231267;

      public static final int layout_step_two = 2131231268;

      public static final int left = 2131231272;

      public static final int light_button = 2131231273;

      public static final int line = 2131231274;

      public static final int line1 = 2131231275;

      public static final int line3 = 2131231276;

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

      public static final int listView = 2131231291;

      public static final int list_item = 2131231292;

      public static final int ll_blink = 2131231301;

      public static final int ll_content = 2131231304;

      public static final int ll_gaze3 = 2131231305;

      public static final int ll_gazeiv3 = 2131231306;

      public static final int ll_layout = 2131231310;

      public static final int ll_left = 2131231311;

      public static final int ll_nod = 2131231328;

      public static final int ll_openmouth = 2131231330;

      public static final int ll_right = 2131231335;

      public static final int ll_shake = 2131231336;

      public static final int ll_start = 2131231339;

      public static final int log_level = 2131231344;

      public static final int log_list = 2131231345;

      public static final int masked = 2131231352;

      public static final int media_actions = 2131231353;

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

      public static final int off = 2131231426;

      public static final int on = 2131231427;

      public static final int onAttachStateChangeListener = 2131231428;

      public static final int onDateChanged = 2131231429;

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

      public static final int phone = 2131231455;

      public static final int pin = 2131231456;

      public static final int plat_activity_input_get_verifycode_button = 2131231457;

      public static final int plat_activity_input_verifycode_edittext = 2131231458;

      public static final int preview_view = 2131231461;

      public static final int progress_circular = 2131231462;

      public static final int progress_dialog_layout_message = 2131231463;

      public static final int progress_horizontal = 2131231464;

      public static final int quxiao = 2131231481;

      public static final int radio = 2131231482;

      public static final int rezion_tv = 2131231501;

      public static final int right = 2131231503;

      public static final int right_icon = 2131231505;

      public static final int right_side = 2131231506;

      public static final int ripple_step_first = 2131231507;

      public static final int ripple_step_fourth = 2131231508;

      public static final int ripple_step_second = 2131231509;

      public static final int ripple_step_third = 2131231510;

      public static final int rl_progress_anim = 2131231517;

      public static final int rl_tip = 2131231519;

      public static final int rl_title_bar = 2131231520;

      public static final int rl_top = 2131231523;

      public static final int root_layout = 2131231524;

      public static final int rotate_button = 2131231525;

      public static final int roundProgressBar = 2131231526;

      public static final int rv_topbar = 2131231537;

      public static final int save_non_transition_alpha = 2131231538;

      public static final int save_overlay_view = 2131231539;

      public static final int sc_right = 2131231542;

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

      public static final int shortcut = 2131231577;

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

      public static final int srl_classics_arrow = 2131231607;

      public static final int srl_classics_center = 2131231608;

      public static final int srl_classics_progress = 2131231609;

      public static final int srl_classics_title = 2131231610;

      public static final int srl_classics_update = 2131231611;

      public static final int srl_tag = 2131231612;

      public static final int start = 2131231614;

      public static final int status_bar_latest_event_content = 2131231619;

      public static final int statusbarutil_fake_status_bar_view = 2131231620;

      public static final int statusbarutil_translucent_view = 2131231621;

      public static final int stretch = 2131231623;

      public static final int sub_events = 2131231624;

      public static final int submenuarrow = 2131231625;

      public static final int submit_area = 2131231626;

      public static final int success_img = 2131231627;

      public static final int switch_image = 2131231632;

      public static final int switch_text = 2131231633;

      public static final int tabMode = 2131231635;

      public static final int tag = 2131231636;

      /**
       * The tag_* ids below can serve as View.setTag(int, Object) keys. Each value is distinct within
       * this class, so two keys taken from here never overwrite one another's tag on the same view.
       */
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

      public static final int textWatcher = 2131231663;

      public static final int textinput_counter = 2131231666;

      public static final int textinput_error = 2131231667;

      public static final int textinput_helper_text = 2131231668;

      public static final int time = 2131231672;

      public static final int timeConsuming_tv = 2131231673;

      public static final int timepicker = 2131231674;

      public static final int tipTextView = 2131231675;

      public static final int tip_text = 2131231676;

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

      public static final int tvTitle = 2131231702;

      public static final int tv_back = 2131231721;

      public static final int tv_cancel = 2131231729;

      public static final int tv_count = 2131231733;

      public static final int tv_gaze = 2131231745;

      public static final int tv_hint = 2131231746;

      public static final int tv_line = 2131231751;

      public static final int tv_message = 2131231752;

      public static final int tv_name = 2131231758;

      public static final int tv_ok = 2131231768;

      public static final int tv_option = 2131231769;

      public static final int tv_person1 = 2131231775;

      public static final int tv_progress = 2131231778;

      public static final int tv_status = 2131231783;

      public static final int tv_text = 2131231791;

      public static final int tv_tip = 2131231795;

      public static final int tv_title = 2131231797;

      public static final int tv_toast = 2131231799;

      public static final int tv_upgrade = 2131231813;

      public static final int tv_version = 2131231815;

      public static final int txt_message = 2131231818;

      public static final int txt_signature = 2131231819;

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

      public static final int view_offset_helper = 2131231849;

      public static final int view_type = 2131231851;

      public static final int viewfinder_view = 2131231853;

      public static final int visible = 2131231855;

      public static final int visible_removing_fragment_view_tag = 2131231856;

      public static final int webview = 2131231861;

      public static final int withText = 2131231863;

      public static final int wrap = 2131231865;

      public static final int wrap_content = 2131231866;

      public static final int xiangce = 2131231869;

      /**
       * This is the last entry: 2131231870 is 0x7F08047E, entry index 1150. The index stays well under
       * the 16-bit limit of 65535.
       */
      public static final int year = 2131231870;

      /**
       * The private constructor keeps the class from being instantiated; all access goes through the
       * static fields.
       */
      private id() {}
    }

    /**
     * These ints identify integer resources; they are not the integer values themselves.
     * Resources.getInteger(id) returns the configured number.
     */
    public static final class integer {
      /**
       * Worked number: 2131296256 is 0x7F090000, which is type 0x09, entry 0.
       */
      public static final int abc_config_activityDefaultDur = 2131296256;

      public static final int abc_config_activityShortDur = 2131296257;

      /**
       * This holds a resource id, not a duration in milliseconds.
       */
      public static final int animation_default_duration = 2131296258;

      public static final int app_bar_elevation_anim_duration = 2131296259;

      public static final int bottom_sheet_slide_duration = 2131296260;

      public static final int cancel_button_image_alpha = 2131296261;

      public static final int common_animation_duration = 2131296262;

      public static final int config_navAnimTime = 2131296263;

      public static final int config_tooltipAnimTime = 2131296264;

      public static final int design_snackbar_text_max_lines = 2131296265;

      public static final int design_tab_indicator_anim_duration_ms = 2131296266;

      public static final int hide_password_duration = 2131296268;

      public static final int htjc_round_width = 2131296269;

      public static final int mtrl_btn_anim_delay_ms = 2131296271;

      public static final int mtrl_btn_anim_duration_ms = 2131296272;

      public static final int mtrl_chip_anim_duration = 2131296278;

      public static final int mtrl_tab_indicator_anim_duration_ms = 2131296279;

      public static final int show_password_duration = 2131296280;

      /**
       * This is the last entry: 2131296281 is 0x7F090019, entry 25.
       */
      public static final int status_bar_notification_info_maxnum = 2131296281;

      private integer() {}
    }

    /**
     * Holds the integer identifiers of string resources, one per field. Every field with an
     * initializer is a compile-time constant, so code compiled against this class copies the number
     * into itself. Changing a value here does not reach such callers until they are recompiled. The
     * numbers must match the resource table packaged with the app, or a lookup returns a different
     * text or finds none.
     */
    public static final class string {
      /**
       * dialog
       */
      public static final int ok = 2131755605;
      public static final int cancel = 2131755120;
      public static final int button_ok = 2131755118;
      public static final int button_cancel = 2131755117;

      public static final int viewfinderview_status_text1 = 2131755885;
      public static final int viewfinderview_status_text2 = 2131755886;
      public static final int AES_AFTER_ONE = 2131755008;
      public static final int AES_AFTER_TWO = 2131755009;
      public static final int OPTIONS_SQLITE_AFTER = 2131755024;
      public static final int appName = 2131755077;
      public static final int TEST1 = 2131755026;
      public static final int request_open_bluetooth = 2131755724;
      public static final int srl_component_falsify = 2131755784;
      public static final int srl_content_empty = 2131755785;
      public static final int srl_header_pulling = 2131755796;

      public static final int srl_header_refreshing = 2131755797;

      public static final int srl_header_loading = 2131755795;

      public static final int srl_header_release = 2131755798;

      public static final int srl_header_finish = 2131755794;

      public static final int srl_header_failed = 2131755793;

      public static final int srl_header_secondary = 2131755799;

      public static final int srl_header_update = 2131755800;

      public static final int srl_footer_pulling = 2131755790;

      public static final int srl_footer_release = 2131755792;

      public static final int srl_footer_loading = 2131755788;

      public static final int srl_footer_refreshing = 2131755791;

      public static final int srl_footer_finish = 2131755787;

      public static final int srl_footer_failed = 2131755786;

      public static final int srl_footer_nothing = 2131755789;
      /**
       * This field has no initializer, so it is not a compile-time constant. Callers read it at run
       * time instead of copying the number. For the same reason it cannot be used as a switch case
       * label, while the initialized fields can.
       */
      public static final int again_send;
      public static final int restart_search = 2131755727;
      public static final int txt_detect_fail =
          2131755841;

      public static final int txt_detect_success =
          2131755842;


      public static final int error_face_count_cheek =
          2131755265;

      public static final int error_face_angle_error =
          2131755264;

      public static final int error_status_normal =
          2131755272;

      public static final int error_status_out_bound =
          2131755279;

      public static final int error_status_not_found =
          2131755273;

      public static final int error_status_blur =
          2131755270;

      public static final int error_status_eye_closed =
          2131755271;

      public static final int error_status_too_dark =
          2131755282;

      public static final int error_status_too_close =
          2131755281;

      public static final int error_status_too_far =
          2131755283;

      public static final int error_status_overexposure =
          2131755280;

      public static final int error_status_angle =
          2131755269;

      public static final int error_status_occlusion_brow =
          2131755274;

      public static final int error_status_occlusion_eye =
          2131755276;

      public static final int error_status_occlusion_nose =
          2131755278;

      public static final int error_status_occlusion_mouth =
          2131755277;

      public static final int error_status_occlusion_cheek =
          2131755275;

      public static final int error_light_to_dim =
          2131755267;

      public static final int error_pageant_blur =
          2131755268;


      /**
       * 活体检测
       */
      public static final int common_error_no_camera_permission =
          2131755176;

      public static final int common_error_no_internet_permission =
          2131755177;

      public static final int common_error_invalid_arguments =
          2131755170;

      public static final int common_error_wrong_state =
          2131755182;

      public static final int common_error_error_no_listener_set =
          2131755164;

      public static final int common_error_error_server =
          2131755165;

      public static final int common_error_error_time_out =
          2131755166;

      public static final int common_error_license_expire =
          2131755171;

      public static final int common_error_system_risk =
          2131755181;

      public static final int common_error_license_file_not_found =
          2131755172;

      public static final int common_error_check_config_fail =
          2131755159;

      public static final int common_error_model_file_not_found =
          2131755175;

      public static final int common_error_check_license_fail =
          2131755160;

      public static final int common_error_check_model_fail =
          2131755161;

      public static final int common_error_api_key_secret =
          2131755157;

      public static final int common_error_platform_not_support =
          2131755178;

      public static final int common_error_sdk_not_match =
          2131755179;

      public static final int common_error_detection_model_not_found =
          2131755162;

      public static final int common_error_alignment_model_not_found =
          2131755155;

      public static final int common_error_anti_spoofing_model_not_found =
          2131755156;

      public static final int common_error_frame_select_model_not_found =
          2131755168;

      public static final int common_error_model_expire =
          2131755174;

      public static final int common_error_license_package_name_mismatch =
          2131755173;

      public static final int common_error_action_over =
          2131755154;

      public static final int common_error_face_covered =
          2131755167;

      public static final int common_error_distance_param_invalid =
          2131755163;

      public static final int common_error_camera_init_fail =
          2131755158;

      public static final int common_error_server_timeout =
          2131755180;

      public static final int common_error_interactive_detection_fail =
          2131755169;




      public static final int common_interactive_liveness =
          2131755188;

      public static final int common_interactive_detect_again =
          2131755187;

      public static final int common_face_too_close =
          2131755184;

      public static final int common_face_too_far =
          2131755185;

      public static final int common_face_covered =
          2131755183;

      public static final int common_ready =
          2131755197;

      public static final int common_loading =
          2131755191;

      public static final int common_txt_back =
          2131755200;





      public static final int common_nod_tag =
          2131755196;

      public static final int common_nod_description =
          2131755195;

      public static final int common_blink_tag =
          2131755148;

      public static final int common_blink_description =
          2131755147;

      public static final int common_mouth_tag =
          2131755194;

      public static final int common_mouth_description =
          2131755193;

      public static final int common_unknow_tag =
          2131755201;

      public static final int common_load_error =
          2131755190;

      public static final int common_yaw_tag =
          2131755203;

      public static final int common_yaw_description =
          2131755202;

      public static final int common_tracking_missed =
          2131755198;

      public static final int common_detecting =
          2131755153;

      public static final int common_covered_brow =
          2131755149;

      public static final int common_covered_eye =
          2131755150;

      public static final int common_covered_nose =
          2131755152;

      public static final int common_covered_mouth =
          2131755151;

      public static final int common_interactive_prefix_of_signature =
          2131755189;




      public static final int htjc_app_name_picquality = 2131755334;
      public static final int htjc_str_look_left_right = 2131755389;
      public static final int htjc_attention_not_shake = 2131755335;

      public static final int htjc_app_name = 2131755332;
      public static final int htjc_hello_world = 2131755364;
      public static final int htjc_str_main = 2131755390;//应用主页
      public static final int htjc_str_main_btn_start_check = 2131755393;//开始识别
      public static final int htjc_str_main_btn_quality_judge = 2131755391;//照片质量判定
      public static final int htjc_str_main_btn_tip = 2131755394;
      public static final int htjc_str_main_btn_setting = 2131755392;//系统设置
      public static final int htjc_main_title = 2131755368;
      public static final int htjc_main_remind1 = 2131755366;
      public static final int htjc_main_remind2 = 2131755367;
      public static final int htjc_str_exit = 2131755387;
      public static final int htjc_timerdialog_return = 2131755398;
      public static final int htjc_timerdialog_recheck = 2131755397;

      public static final int htjc_app_name_overlight = 2131755333;

      public static final int htjc_shake_head = 2131755386;
      public static final int htjc_no_face = 2131755373;
      public static final int htjc_face_in_box = 2131755341;
      public static final int htjc_str_live_txt_title = 2131755388;
      public static final int htjc_pic_decting = 2131755385;
      public static final int htjc_no_best_pic = 2131755372;
      public static final int htjc_look_at_me = 2131755365;
      public static final int htjc_friendly_tip_0 = 2131755357;
      public static final int htjc_friendly_tip_1 = 2131755358;
      public static final int htjc_friendly_tip_2 = 2131755359;
      public static final int htjc_friendly_tip_3 = 2131755360;

      public static final int htjc_success_result = 2131755395;
      public static final int htjc_success_title = 2131755396;

      public static final int htjc_multi_face = 2131755370;
      public static final int htjc_guide_remind_dark = 2131755362;
      public static final int htjc_guide_remind_bright = 2131755361;
      public static final int htjc_guide_time_out = 2131755363;
      public static final int htjc_camera_not_start = 2131755340;

      public static final int htjc_fail_result = 2131755355;
      public static final int htjc_fail_reason = 2131755343;
      public static final int htjc_fail_title = 2131755356;

      public static final int htjc_fail_remind_default = 2131755349;
      public static final int htjc_fail_remind_3d = 2131755344;
      public static final int htjc_fail_remind_moreface = 2131755350;
      public static final int htjc_fail_remind_badmovementtype = 2131755348;
      public static final int htjc_fail_remind_badcontinuity = 2131755347;
      public static final int htjc_fail_remind_abnormality = 2131755345;
      public static final int htjc_fail_remind_timeout = 2131755354;
      public static final int htjc_fail_remind_notlive = 2131755352;
      public static final int htjc_fail_remind_badcolor = 2131755346;
      public static final int htjc_fail_remind_pgp_fail = 2131755353;
      public static final int htjc_fail_remind_noface = 2131755351;

      public static final int htjc_btn_return = 2131755339;
      public static final int htjc_btn_resume = 2131755338;
      public static final int htjc_btn_inc = 2131755337;
      public static final int htjc_btn_dec = 2131755336;

      public static final int htjc_no_pass_reason_skew_face = 2131755380;
      public static final int htjc_no_pass_reason_mouthclosed = 2131755376;
      public static final int htjc_no_pass_reason_too_far = 2131755383;
      public static final int htjc_no_pass_reason_picangle = 2131755379;
      public static final int htjc_no_pass_reason_no_face = 2131755378;
      public static final int htjc_no_pass_reason_multi_face = 2131755377;
      public static final int htjc_no_pass_reason_yawangle = 2131755384;
      public static final int htjc_no_pass_reason_blur = 2131755375;
      public static final int htjc_no_pass_reason_too_bright = 2131755381;
      public static final int htjc_no_pass_reason_too_dark = 2131755382;

      public static final int htjc_no_SDCard = 2131755371;
      public static final int htjc_fail_camera_quanxian = 2131755342;

      public static final int htjc_no_facing_front_camera = 2131755374;

      public static final int htjc_memory_not_enough = 2131755369;
      public static final int reconnect = 2131755711;
      public static final int camera_permission_required = 2131755119;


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
      public static final int appbar_scrolling_view_behavior = 2131755080;
      public static final int bottom_sheet_behavior = 2131755109;
      public static final int character_counter_content_description = 2131755126;
      public static final int character_counter_pattern = 2131755128;
      public static final int fab_transformation_scrim_behavior = 2131755295;
      public static final int fab_transformation_sheet_behavior = 2131755296;
      public static final int hide_bottom_view_on_scroll_behavior = 2131755319;
      public static final int mtrl_chip_close_icon_content_description = 2131755549;
      public static final int nav_app_bar_navigate_up_description = 2131755587;
      public static final int nav_app_bar_open_drawer_description = 2131755588;
      public static final int password_toggle_content_description = 2131755622;
      public static final int path_password_eye = 2131755623;
      public static final int path_password_eye_mask_strike_through = 2131755624;
      public static final int path_password_eye_mask_visible = 2131755625;
      public static final int path_password_strike_through = 2131755626;
      public static final int search_menu_title = 2131755745;
      public static final int status_bar_notification_info_overflow = 2131755801;

      /**
       * APP名字
       */
      public static final int app_name = 2131755079;
      /**
       * 通用弹出框
       */
      public static final int ui_alert_dialog_default_message = 2131755850;
      public static final int ui_progress_dialog_default_message = 2131755857;
      public static final int ui_tip = 2131755858;
      public static final int ui_continue = 2131755853;
      public static final int ui_give_up = 2131755856;
      public static final int ui_cancel = 2131755851;
      public static final int ui_certain = 2131755852;

      /**
       * These two are blank finals like again_send, set in the static initializer below. The same
       * rules apply: they are read at run time and are not usable as case labels.
       */
      public static final int ui_SMS_verifyCode;
      public static final int ui_count_prompt2;
      public static final int ui_get_verifycode = 2131755855;

      /**
       * 活体检测弹出框
       */
      public static final int liveness_dialog_msg = 2131755446;
      public static final int liveness_bottom_reminder = 2131755445;

      public static final int liveness_ui_certain = 2131755448;
      public static final int liveness_ui_cancel = 2131755447;

      /**
       * androidpickerview
       */
      public static final int pickerview_day = 2131755641;
      public static final int pickerview_month = 2131755644;
      public static final int pickerview_year = 2131755647;
      public static final int pickerview_hours = 2131755642;
      public static final int pickerview_minutes = 2131755643;
      public static final int pickerview_seconds = 2131755645;
      public static final int pickerview_submit = 2131755646;
      public static final int pickerview_cancel = 2131755640;

      /**
       * 第三方登陆信息
       */
      public static final int plat_forget_password_title = 2131755651;

      /***
       * 二维码解析失败信息
       */
      public static final int msg_camera_framework_bug = 2131755547;
      public static final int txt_error_timeout = 2131755846;
      public static final int txt_readr_error_timeout = 2131755848;
      public static final int txt_error_cancel_face_change = 2131755843;
      public static final int txt_error_cancel_face_lost = 2131755844;
      public static final int txt_error_canceled = 2131755845;
      public static final int txt_hint_null = 2131755847;

      static {
        // Each blank final declared above must be assigned exactly once here. Removing an assignment
        // or adding a second one fails compilation. The assignments run once, when the class is first
        // initialized.
        again_send = 2131755073;
        ui_SMS_verifyCode = 2131755849;
        ui_count_prompt2 = 2131755854;
      }

      /**
       * The class only carries static constants, so the private constructor keeps it from being
       * instantiated.
       */
      private string() {}
    }

    /**
     * Holds the integer identifiers of XML resources. As with the string identifiers, the initialized
     * values are compile-time constants copied into callers, and they must match the packaged resource
     * table.
     */
    public static final class xml {
        /**
         * Only the static constants are used, so no instances are created.
         */
        private xml() {}

        public static final int file_provider = 2131951617;

        public static final int network_security_config = 2131951619;
    }

    public static final class anim {
      public static final int rotate_anim = 0x7f021000;
    }

    public static final class color {
      public static final int gray_333333 = 2131034289;

      public static final int white = 2131034579;
    }

    public static final class layout {
      public static final int activity_base = 0x7f0b1000;

      public static final int ui_cutdown_eidt_new = 0x7f0b1002;

      public static final int loading_progress_dorledex = 0x7f0b1001;

      public static final int l_label_switch = 0x7f0b1c01;
    }

    public static final class drawable {
      public static final int dorledex_top_back_normal_selector = 0x7f071c20;
      public static final int btn_dl_close = 0x7f071000;
    }

    public static final class mipmap {
      public static final int arrow_nav_return_black_nor = 0x7f0d1000;
    }

    public static final class style {
      public static final int loading_dialog = 0x7f111000;
    }

    public static final class attr {
      public static final int label = 0x7f011c00;
      public static final int onImageSrc = 0x7f011c01;
      public static final int offImageSrc = 0x7f011c02;
      public static final int labelFontSize = 0x7f011c03;
      public static final int labelFontColor = 0x7f011c04;
      public static final int tip = 0x7f011c05;
    }

    public static final class styleable {
      public static final int[] LabelSwitch = { 0x7f011c00, 0x7f011c01, 0x7f011c02, 0x7f011c03, 0x7f011c04, 0x7f011c05 };
      public static final int LabelSwitch_label = 0;
      public static final int LabelSwitch_onImageSrc = 1;
      public static final int LabelSwitch_offImageSrc = 2;
      public static final int LabelSwitch_labelFontSize = 3;
      public static final int LabelSwitch_labelFontColor = 4;
      public static final int LabelSwitch_tip = 5;
    }
}

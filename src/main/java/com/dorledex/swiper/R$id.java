package com.dorledex.swiper;

/**
 * Holds one int per view id name. Every value has the high half 0x7f08, so all entries share one
 * package byte and one type byte. For example, 0x7f080044 splits into package 0x7f, type 0x08 and
 * entry 0x0044, which is 68. No two fields share a value, and that must stay true because an id is
 * only compared as a plain int.
 */
public final class R$id {
  /**
   * A static final int with a constant initializer is a compile-time constant. Other classes copy
   * its value into their own code at compile time. If a value here changes, every class that reads
   * it has to be recompiled, or it keeps the old number.
   */
  public static final int accessibility_action_clickable_span = 0x7f080044;

  /**
   * The fields are ordered by character, not by numeric suffix, and the values rise in that same
   * order. So _1 is 0x7f080046, _10 is 0x7f080047, _19 is 0x7f080050 and _2 is 0x7f080051. Never
   * compute action N by adding N to action_0, because that gives the wrong field from _2 onward.
   */
  public static final int accessibility_custom_action_0 = 0x7f080045;

  public static final int accessibility_custom_action_1 = 0x7f080046;

  public static final int accessibility_custom_action_10 = 0x7f080047;

  public static final int accessibility_custom_action_11 = 0x7f080048;

  public static final int accessibility_custom_action_12 = 0x7f080049;

  public static final int accessibility_custom_action_13 = 0x7f08004a;

  public static final int accessibility_custom_action_14 = 0x7f08004b;

  public static final int accessibility_custom_action_15 = 0x7f08004c;

  public static final int accessibility_custom_action_16 = 0x7f08004d;

  public static final int accessibility_custom_action_17 = 0x7f08004e;

  public static final int accessibility_custom_action_18 = 0x7f08004f;

  public static final int accessibility_custom_action_19 = 0x7f080050;

  public static final int accessibility_custom_action_2 = 0x7f080051;

  public static final int accessibility_custom_action_20 = 0x7f080052;

  public static final int accessibility_custom_action_21 = 0x7f080053;

  public static final int accessibility_custom_action_22 = 0x7f080054;

  public static final int accessibility_custom_action_23 = 0x7f080055;

  public static final int accessibility_custom_action_24 = 0x7f080056;

  public static final int accessibility_custom_action_25 = 0x7f080057;

  public static final int accessibility_custom_action_26 = 0x7f080058;

  public static final int accessibility_custom_action_27 = 0x7f080059;

  public static final int accessibility_custom_action_28 = 0x7f08005a;

  public static final int accessibility_custom_action_29 = 0x7f08005b;

  public static final int accessibility_custom_action_3 = 0x7f08005c;

  public static final int accessibility_custom_action_30 = 0x7f08005d;

  public static final int accessibility_custom_action_31 = 0x7f08005e;

  public static final int accessibility_custom_action_4 = 0x7f08005f;

  public static final int accessibility_custom_action_5 = 0x7f080060;

  public static final int accessibility_custom_action_6 = 0x7f080061;

  public static final int accessibility_custom_action_7 = 0x7f080062;

  public static final int accessibility_custom_action_8 = 0x7f080063;

  public static final int accessibility_custom_action_9 = 0x7f080064;

  /**
   * The values have gaps. The previous field ends at 0x7f080064 and this one is 0x7f080066, so no
   * code may step from one id to the next by adding 1.
   */
  public static final int action0 = 0x7f080066;

  public static final int action_bar = 0x7f080067;

  public static final int action_bar_activity_content = 0x7f080068;

  public static final int action_bar_container = 0x7f080069;

  public static final int action_bar_root = 0x7f08006a;

  public static final int action_bar_spinner = 0x7f08006b;

  public static final int action_bar_subtitle = 0x7f08006c;

  public static final int action_bar_title = 0x7f08006d;

  public static final int action_container = 0x7f08006e;

  public static final int action_context_bar = 0x7f08006f;

  public static final int action_divider = 0x7f080070;

  public static final int action_duration = 0x7f080071;

  public static final int action_image = 0x7f080072;

  public static final int action_menu_divider = 0x7f080073;

  public static final int action_menu_presenter = 0x7f080074;

  public static final int action_mode_bar = 0x7f080075;

  public static final int action_mode_bar_stub = 0x7f080076;

  public static final int action_mode_close_button = 0x7f080077;

  public static final int action_name = 0x7f080078;

  public static final int action_sheet_dialog_cancel = 0x7f08007a;

  public static final int action_sheet_dialog_middle_layout = 0x7f08007b;

  public static final int action_text = 0x7f08007c;

  public static final int action_tv = 0x7f08007d;

  public static final int actions = 0x7f08007e;

  public static final int activity_chooser_view_content = 0x7f080081;

  public static final int add = 0x7f080085;

  public static final int album_button = 0x7f080088;

  /**
   * Upper case sorts before underscore by character code ('T' is 0x54, '_' is 0x5f). That is why
   * alertTitle gets 0x7f080089, just below alert_dialog_bottom_linear at 0x7f08008a.
   */
  public static final int alertTitle = 0x7f080089;

  public static final int alert_dialog_bottom_linear = 0x7f08008a;

  public static final int alert_dialog_left_button = 0x7f08008b;

  public static final int alert_dialog_left_divider_view = 0x7f08008c;

  public static final int alert_dialog_message_textview = 0x7f08008d;

  public static final int alert_dialog_middle_button = 0x7f08008e;

  public static final int alert_dialog_middle_button_linear = 0x7f08008f;

  public static final int alert_dialog_middle_divider_line = 0x7f080090;

  public static final int alert_dialog_middle_layout = 0x7f080091;

  public static final int alert_dialog_right_button = 0x7f080092;

  public static final int alert_dialog_right_button_linear = 0x7f080093;

  public static final int alert_dialog_title_imageview = 0x7f080094;

  public static final int alert_dialog_title_linear = 0x7f080095;

  public static final int alert_list = 0x7f080096;

  public static final int alter_dialog_bottom_horizontal_line = 0x7f08009a;

  public static final int alter_dialog_left_button_linear = 0x7f08009b;

  public static final int altert_dialog_title_textview = 0x7f08009c;

  public static final int always = 0x7f08009d;

  public static final int arrow = 0x7f0800a0;

  public static final int async = 0x7f0800a2;

  public static final int auto = 0x7f0800a3;

  public static final int base_container = 0x7f0800ac;

  public static final int beginning = 0x7f0800af;

  /**
   * This is a blank final. It gets its value only in the static block below, so it is not a
   * compile-time constant. Other classes read it at run time instead of copying it, and it cannot
   * be used as a switch case label. Its value, 0x7f0800b1, sits between beginning (0x7f0800af) and
   * blocking (0x7f0800b3) in the one numbering shared with the initialized fields.
   */
  public static final int bg_left;

  public static final int bg_right;

  public static final int blocking = 0x7f0800b3;

  public static final int bottom = 0x7f0800b4;

  public static final int bottom_container = 0x7f0800b5;

  public static final int bottom_tips = 0x7f0800b6;

  public static final int bt_ok = 0x7f0800bc;

  public static final int bt_refresh = 0x7f0800bd;

  public static final int btnCancel = 0x7f0800bf;

  public static final int btnSubmit = 0x7f0800c0;

  public static final int btn_action = 0x7f0800c2;

  public static final int btn_again = 0x7f0800c3;

  public static final int btn_resume = 0x7f0800cc;

  public static final int btn_return = 0x7f0800cd;

  public static final int buttonPanel = 0x7f0800d0;

  /**
   * These four button ids are blank finals as well, set to 0x7f0800d1, 0x7f0800d2, 0x7f0800d4 and
   * 0x7f0800d5 in the static block. Giving one an initializer here would turn it into an inlined
   * constant, and the compiler would then reject its second assignment below.
   */
  public static final int button_bottom;

  public static final int button_center;

  public static final int button_left;

  public static final int button_right;

  public static final int camera_preview = 0x7f0800d7;

  public static final int camera_view = 0x7f0800d8;

  public static final int cancel_action = 0x7f0800d9;

  public static final int cancel_button = 0x7f0800da;

  public static final int center = 0x7f0800e3;

  public static final int checkbox = 0x7f0800e9;

  public static final int checked = 0x7f0800ea;

  public static final int chronometer = 0x7f0800f0;

  public static final int collapseActionView = 0x7f0800f7;

  public static final int comp_ref = 0x7f0800fb;

  public static final int comp_type = 0x7f0800fc;

  /**
   * This blank final and the next one, completed, get adjacent values 0x7f0800fd and 0x7f0800fe in
   * the static block. confirm_button at 0x7f0800ff continues the sequence directly after them.
   */
  public static final int complete;

  public static final int completed;

  public static final int confirm_button = 0x7f0800ff;

  public static final int confirm_info;

  public static final int confirm_result_container = 0x7f080101;

  public static final int container = 0x7f080102;

  public static final int content = 0x7f080103;

  public static final int contentPanel = 0x7f080104;

  public static final int content_container = 0x7f080105;

  public static final int context;

  public static final int coordinator = 0x7f080107;

  public static final int crop_container = 0x7f08010b;

  public static final int crop_mask_view = 0x7f08010c;

  public static final int crop_view = 0x7f08010d;

  public static final int crop_view_container = 0x7f08010e;

  public static final int custom = 0x7f08010f;

  public static final int customPanel = 0x7f080110;

  public static final int day = 0x7f080116;

  public static final int decor_content_parent = 0x7f080119;

  public static final int default_activity_button = 0x7f08011a;

  public static final int design_bottom_sheet = 0x7f08011d;

  public static final int design_menu_item_action_area = 0x7f08011e;

  public static final int design_menu_item_action_area_stub = 0x7f08011f;

  public static final int design_menu_item_text = 0x7f080120;

  public static final int design_navigation_view = 0x7f080121;

  public static final int dialog_bottom_button = 0x7f080123;

  public static final int dialog_button = 0x7f080124;

  public static final int dialog_middle_text = 0x7f080125;

  public static final int dialog_title = 0x7f080129;

  public static final int dialog_top_image = 0x7f08012a;

  public static final int dialog_top_text = 0x7f08012b;

  public static final int dialog_view = 0x7f08012d;

  public static final int disableHome = 0x7f080130;

  public static final int display_image_view = 0x7f080133;

  public static final int divide_line = 0x7f080134;

  public static final int divider = 0x7f080135;

  public static final int duration = 0x7f08013d;

  public static final int edit_input = 0x7f080143;

  public static final int edit_query = 0x7f080146;

  public static final int end = 0x7f08014a;

  public static final int end_padder = 0x7f08014b;

  /**
   * err_ditail and error are assigned in the static block and are read at run time. Their values,
   * 0x7f08014e and 0x7f08014f, fall between end_padder (0x7f08014b) and et_input (0x7f080151). Any
   * new id in this range must avoid all four.
   */
  public static final int err_ditail;

  public static final int error;

  public static final int et_input = 0x7f080151;

  public static final int event_name = 0x7f080153;

  public static final int event_payload = 0x7f080154;

  public static final int expand_activities_button = 0x7f080156;

  public static final int expanded_menu = 0x7f080158;

  public static final int fail_img = 0x7f08015e;

  public static final int fail_top_iv = 0x7f08015f;

  public static final int failed_layout;

  public static final int failed_reason;

  public static final int fill = 0x7f080163;

  public static final int filled = 0x7f080166;

  public static final int fixed = 0x7f080169;

  public static final int fl_rocket = 0x7f08016d;

  public static final int flashLightIv = 0x7f08016f;

  public static final int flashLightLayout = 0x7f080170;

  public static final int flashLightTv = 0x7f080171;

  public static final int forever = 0x7f080175;

  public static final int fragment_container = 0x7f080177;

  public static final int fragment_container_view_tag = 0x7f080178;

  public static final int friendly_tip = 0x7f080179;

  public static final int ghost_view = 0x7f08017a;

  public static final int ghost_view_holder = 0x7f08017b;

  public static final int glide_custom_view_target_tag = 0x7f08017c;

  public static final int go_portrait_signature;

  public static final int go_signature_activity;

  public static final int goback_app;

  public static final int gone = 0x7f080180;

  public static final int group_divider = 0x7f080183;

  public static final int home = 0x7f080188;

  public static final int homeAsUp = 0x7f080189;

  public static final int hour = 0x7f08018b;

  public static final int ic_checked = 0x7f08018f;

  public static final int icon = 0x7f080190;

  public static final int icon_group = 0x7f080191;

  public static final int id_message = 0x7f0801a8;

  public static final int id_title_text = 0x7f0801ac;

  public static final int ifRoom = 0x7f0801ae;

  /**
   * image and image_layout take 0x7f0801b1 and 0x7f0801b2 from the static block. These values are
   * lower than img at 0x7f0801b6, which keeps the rule that the values follow the order of the
   * names.
   */
  public static final int image;

  public static final int image_layout;

  public static final int img = 0x7f0801b6;

  public static final int img_back = 0x7f0801b9;

  public static final int img_blink = 0x7f0801ba;

  public static final int img_count = 0x7f0801bb;

  public static final int img_image = 0x7f0801bd;

  public static final int img_left = 0x7f0801be;

  public static final int img_nod = 0x7f0801c0;

  public static final int img_openmouth = 0x7f0801c1;

  public static final int img_right = 0x7f0801c2;

  public static final int img_sensetime = 0x7f0801c3;

  public static final int img_shake = 0x7f0801c4;

  public static final int img_wait = 0x7f0801c5;

  public static final int info = 0x7f0801c7;

  public static final int info_content = 0x7f0801c8;

  public static final int invisible = 0x7f0801c9;

  public static final int italic = 0x7f0801ca;

  public static final int item_navsubmenu_root_linear = 0x7f0801ce;

  public static final int item_touch_helper_previous_elevation = 0x7f0801cf;

  public static final int iv_facerect = 0x7f0801e1;

  public static final int iv_guider = 0x7f0801e3;

  public static final int iv_image = 0x7f0801e8;

  public static final int iv_logo;

  public static final int iv_return = 0x7f0801ee;

  public static final int iv_start = 0x7f0801f5;

  public static final int iv_succeed = 0x7f0801f6;

  public static final int iv_trade_success_icon;

  public static final int labeled = 0x7f080213;

  public static final int largeLabel = 0x7f080214;

  public static final int layout_first_step = 0x7f08021d;

  public static final int layout_motions_hint = 0x7f080221;

  public static final int layout_silent_liveness = 0x7f080222;

  public static final int layout_step_four = 0x7f080223;

  public static final int layout_step_two = 0x7f080224;

  public static final int left = 0x7f080228;

  public static final int light_button = 0x7f080229;

  public static final int line = 0x7f08022a;

  public static final int line1 = 0x7f08022b;

  public static final int line3 = 0x7f08022c;

  public static final int line_first_to_second = 0x7f08022f;

  public static final int line_second_to_third = 0x7f080230;

  public static final int line_third_to_fourth = 0x7f080231;

  public static final int link_liveness_activity_close_image = 0x7f080234;

  public static final int linkface_bottom_textview = 0x7f080235;

  public static final int linkface_noteText = 0x7f080236;

  public static final int linkface_sound_play_btn = 0x7f080237;

  public static final int linkface_time_view = 0x7f080238;

  public static final int list = 0x7f080239;

  public static final int listMode = 0x7f08023a;

  public static final int list_item = 0x7f08023c;

  public static final int ll_blink = 0x7f080245;

  public static final int ll_content = 0x7f080248;

  public static final int ll_gaze3 = 0x7f080249;

  public static final int ll_gazeiv3 = 0x7f08024a;

  public static final int ll_layout = 0x7f08024e;

  public static final int ll_left = 0x7f08024f;

  public static final int ll_nod = 0x7f080260;

  public static final int ll_online_service;

  public static final int ll_openmouth = 0x7f080262;

  public static final int ll_phone;

  public static final int ll_right = 0x7f080267;

  public static final int ll_shake = 0x7f080268;

  public static final int ll_soukuan_acount = 0x7f08026a;

  public static final int ll_start = 0x7f08026b;

  public static final int ll_trade_detail;

  public static final int log_level = 0x7f080270;

  public static final int log_list = 0x7f080271;

  public static final int look_sign_order;

  public static final int masked = 0x7f080278;

  public static final int media_actions = 0x7f080279;

  public static final int message = 0x7f08027d;

  public static final int middle = 0x7f08027e;

  public static final int middle_container = 0x7f08027f;

  public static final int middle_layout = 0x7f080280;

  public static final int min = 0x7f080281;

  public static final int mini = 0x7f080282;

  public static final int miss_pw = 0x7f080283;

  public static final int month = 0x7f080284;

  public static final int msg_flag = 0x7f08028c;

  public static final int mtrl_child_content_container = 0x7f080296;

  public static final int mtrl_internal_children_alpha_tag = 0x7f080297;

  public static final int multiply = 0x7f0802a2;

  /**
   * name is set to 0x7f0802a3 in the static block. That fits below nav_back at 0x7f0802a5, because
   * "name" sorts before "nav_" by character.
   */
  public static final int name;

  public static final int nav_back = 0x7f0802a5;

  public static final int nav_bar_root = 0x7f0802a6;

  public static final int nav_bottom_image = 0x7f0802a7;

  public static final int nav_box_action = 0x7f0802a8;

  public static final int nav_box_back = 0x7f0802a9;

  public static final int nav_center_img = 0x7f0802aa;

  public static final int nav_center_text = 0x7f0802ab;

  public static final int nav_controller_view_tag = 0x7f0802ac;

  public static final int nav_left_close = 0x7f0802ae;

  public static final int nav_right_btn = 0x7f0802b1;

  public static final int nav_right_progress = 0x7f0802b2;

  public static final int navigation_bar = 0x7f0802b7;

  public static final int navigation_header_container = 0x7f0802b8;

  public static final int never = 0x7f0802b9;

  public static final int none = 0x7f0802bb;

  public static final int normal = 0x7f0802bc;

  public static final int notification_background = 0x7f0802bd;

  public static final int notification_main_column = 0x7f0802be;

  public static final int notification_main_column_container = 0x7f0802bf;

  public static final int off = 0x7f0802c2;

  public static final int on = 0x7f0802c3;

  public static final int options1 = 0x7f0802c7;

  public static final int options2 = 0x7f0802c8;

  public static final int options3 = 0x7f0802c9;

  public static final int optionspicker = 0x7f0802ca;

  public static final int other = 0x7f0802cb;

  public static final int outline = 0x7f0802cc;

  public static final int outmost_container = 0x7f0802cd;

  public static final int overlay_interactive = 0x7f0802cf;

  public static final int overlay_view = 0x7f0802d0;

  public static final int packed = 0x7f0802d1;

  public static final int paizhao = 0x7f0802d2;

  public static final int parallax = 0x7f0802d3;

  public static final int parent = 0x7f0802d4;

  public static final int parentPanel = 0x7f0802d5;

  public static final int parent_matrix = 0x7f0802d7;

  public static final int percent = 0x7f0802dd;

  public static final int perf_list = 0x7f0802de;

  public static final int pin = 0x7f0802e0;

  public static final int preview_view = 0x7f0802e5;

  public static final int progress_circular = 0x7f0802e6;

  public static final int progress_dialog_layout_message = 0x7f0802e7;

  public static final int progress_horizontal = 0x7f0802e8;

  /**
   * prompt is not constant-folded into callers. Its value, 0x7f0802e9, is read from this class
   * each time it is used.
   */
  public static final int prompt;

  public static final int quxiao = 0x7f0802f9;

  public static final int radio = 0x7f0802fa;

  public static final int re_sign;

  public static final int re_swip;

  public static final int result_icon;

  public static final int result_list;

  public static final int result_title;

  public static final int rezion_tv = 0x7f08030d;

  public static final int right = 0x7f08030f;

  public static final int right_icon = 0x7f080311;

  public static final int right_side = 0x7f080312;

  public static final int ripple_step_first = 0x7f080313;

  public static final int ripple_step_fourth = 0x7f080314;

  public static final int ripple_step_second = 0x7f080315;

  public static final int ripple_step_third = 0x7f080316;

  public static final int rl_progress_anim = 0x7f08031d;

  public static final int rl_tip = 0x7f08031f;

  public static final int rl_title_bar = 0x7f080320;

  public static final int rl_top = 0x7f080323;

  public static final int rotate_button = 0x7f080325;

  public static final int roundProgressBar = 0x7f080326;

  public static final int rv_topbar = 0x7f080331;

  public static final int save_non_transition_alpha = 0x7f080332;

  public static final int save_overlay_view = 0x7f080333;

  public static final int screen = 0x7f080339;

  public static final int scrollIndicatorDown = 0x7f08033b;

  public static final int scrollIndicatorUp = 0x7f08033c;

  public static final int scrollView = 0x7f08033d;

  public static final int scroll_view;

  public static final int scrollable = 0x7f08033f;

  public static final int search_badge = 0x7f080343;

  public static final int search_bar = 0x7f080344;

  public static final int search_button = 0x7f080345;

  public static final int search_close_btn = 0x7f080346;

  public static final int search_edit_frame = 0x7f080347;

  public static final int search_go_btn = 0x7f080348;

  public static final int search_mag_icon = 0x7f080349;

  public static final int search_plate = 0x7f08034a;

  public static final int search_src_text = 0x7f08034b;

  public static final int search_view = 0x7f08034c;

  public static final int search_voice_btn = 0x7f08034d;

  public static final int sec_title;

  public static final int second = 0x7f08034f;

  public static final int segment_control = 0x7f080350;

  public static final int select_dialog_listview = 0x7f080351;

  public static final int selected = 0x7f080352;

  public static final int sfv_preview = 0x7f080357;

  public static final int shortcut = 0x7f080359;

  public static final int showCustom = 0x7f08035e;

  public static final int showHome = 0x7f08035f;

  public static final int showTitle = 0x7f080360;

  public static final int signature;

  public static final int signature_layout;

  public static final int smallLabel = 0x7f080367;

  public static final int snackbar_action = 0x7f080368;

  public static final int snackbar_text = 0x7f080369;

  public static final int soukuan_acount;

  public static final int spacer = 0x7f08036d;

  public static final int spinner = 0x7f08036e;

  public static final int split_action_bar = 0x7f080370;

  public static final int spread = 0x7f080371;

  public static final int spread_inside = 0x7f080372;

  public static final int src_atop = 0x7f080374;

  public static final int src_in = 0x7f080375;

  public static final int src_over = 0x7f080376;

  public static final int start = 0x7f08037e;

  public static final int status_bar_latest_event_content = 0x7f080383;

  public static final int statusbarutil_fake_status_bar_view = 0x7f080384;

  public static final int statusbarutil_translucent_view = 0x7f080385;

  public static final int stretch = 0x7f080387;

  public static final int sub_events = 0x7f080388;

  public static final int submenuarrow = 0x7f080389;

  public static final int submit_area = 0x7f08038a;

  public static final int success_img = 0x7f08038b;

  public static final int tabMode = 0x7f080393;

  public static final int tag = 0x7f080394;

  public static final int tag_accessibility_actions = 0x7f080395;

  public static final int tag_accessibility_clickable_spans = 0x7f080396;

  public static final int tag_accessibility_heading = 0x7f080397;

  public static final int tag_accessibility_pane_title = 0x7f080398;

  public static final int tag_screen_reader_focusable = 0x7f080399;

  public static final int tag_transition_group = 0x7f08039a;

  public static final int tag_unhandled_key_event_manager = 0x7f08039b;

  public static final int tag_unhandled_key_listeners = 0x7f08039c;

  public static final int take_photo_button = 0x7f08039d;

  public static final int take_picture_container = 0x7f08039e;

  public static final int text = 0x7f0803a6;

  public static final int text2 = 0x7f0803a7;

  public static final int textSpacerNoButtons = 0x7f0803aa;

  public static final int textSpacerNoTitle = 0x7f0803ab;

  public static final int textView = 0x7f0803ad;

  public static final int textinput_counter = 0x7f0803b2;

  public static final int textinput_error = 0x7f0803b3;

  public static final int textinput_helper_text = 0x7f0803b4;

  public static final int time = 0x7f0803b8;

  public static final int timeConsuming_tv = 0x7f0803b9;

  public static final int timepicker = 0x7f0803ba;

  public static final int tipTextView = 0x7f0803bb;

  public static final int tipbox_bg = 0x7f0803bd;

  public static final int tipbox_bgicon = 0x7f0803be;

  public static final int tips = 0x7f0803bf;

  public static final int tips_image;

  public static final int tips_image2;

  public static final int title = 0x7f0803c2;

  public static final int titleDividerNoCustom = 0x7f0803c3;

  public static final int title_template = 0x7f0803c4;

  public static final int top = 0x7f0803c7;

  public static final int topPanel = 0x7f0803c8;

  public static final int top_container = 0x7f0803ca;

  public static final int top_title = 0x7f0803cb;

  public static final int touch_outside = 0x7f0803cc;

  public static final int transition_current_scene = 0x7f0803cf;

  public static final int transition_layout_save = 0x7f0803d0;

  public static final int transition_position = 0x7f0803d1;

  public static final int transition_scene_layoutid_cache = 0x7f0803d2;

  public static final int transition_transform = 0x7f0803d3;

  public static final int tv = 0x7f0803d5;

  public static final int tvTitle = 0x7f0803d6;

  public static final int tv_back = 0x7f0803e9;

  public static final int tv_cancel = 0x7f0803f1;

  public static final int tv_count = 0x7f0803f5;

  public static final int tv_gaze = 0x7f080401;

  public static final int tv_hint = 0x7f080402;

  /**
   * Most of the tv_ fields from here to tv_value are blank finals mixed in with initialized ones.
   * Whether a field is inlined into callers depends only on whether it has an initializer on its
   * own line, not on where it sits in the list.
   */
  public static final int tv_label;

  public static final int tv_line = 0x7f080407;

  public static final int tv_message = 0x7f080408;

  public static final int tv_name = 0x7f08040e;

  public static final int tv_no;

  public static final int tv_num;

  public static final int tv_ok;

  public static final int tv_option = 0x7f080419;

  public static final int tv_person1 = 0x7f08041f;

  public static final int tv_progress = 0x7f080422;

  public static final int tv_proof;

  public static final int tv_sign;

  public static final int tv_status;

  public static final int tv_text = 0x7f08042f;

  public static final int tv_time;

  public static final int tv_tip = 0x7f080433;

  public static final int tv_title = 0x7f080435;

  public static final int tv_toast = 0x7f080437;

  public static final int tv_trade_count;

  public static final int tv_trade_msg;

  public static final int tv_value;

  public static final int txt_message = 0x7f08044a;

  public static final int txt_signature = 0x7f08044b;

  public static final int txt_step_four = 0x7f08044c;

  public static final int txt_step_one = 0x7f08044d;

  public static final int txt_step_three = 0x7f08044e;

  public static final int txt_step_two = 0x7f08044f;

  public static final int txt_title = 0x7f080450;

  public static final int txt_toast_message = 0x7f080451;

  public static final int ui_alert_dialog_top_title_divider = 0x7f080452;

  public static final int unchecked = 0x7f080453;

  public static final int uniform = 0x7f080454;

  public static final int unlabeled = 0x7f080455;

  public static final int up = 0x7f080456;

  public static final int useLogo = 0x7f080457;

  public static final int v_line = 0x7f080459;

  public static final int v_pro;

  /**
   * value (0x7f080462) and vertical_result_list (0x7f080463) sit just below view_offset_helper at
   * 0x7f080469. The blank finals follow the same name-sorted numbering as the rest of the class.
   */
  public static final int value;

  public static final int vertical_result_list;

  public static final int view_offset_helper = 0x7f080469;

  public static final int view_type = 0x7f08046b;

  public static final int viewf = 0x7f08046c;

  public static final int viewfinder_view = 0x7f08046d;

  public static final int visible = 0x7f08046f;

  public static final int visible_removing_fragment_view_tag = 0x7f080470;

  public static final int webview = 0x7f080475;

  public static final int withText = 0x7f080477;

  public static final int wrap = 0x7f080479;

  public static final int wrap_content = 0x7f08047a;

  public static final int xiangce = 0x7f08047d;

  public static final int year = 0x7f08047e;

  static {
    // The class initializer must assign each blank final field exactly once. If a line is left
    // out, the class no longer compiles because the field might not have been initialized. If a
    // field is assigned a second time, compilation also fails. The lines do not depend on each
    // other, so their order does not matter. Any value added here must still be unique across the
    // whole class, initialized fields included.
    bg_left = 0x7f0800b1;
    bg_right = 0x7f0800b2;
    button_bottom = 0x7f0800d1;
    button_center = 0x7f0800d2;
    button_left = 0x7f0800d4;
    button_right = 0x7f0800d5;
    complete = 0x7f0800fd;
    completed = 0x7f0800fe;
    confirm_info = 0x7f080100;
    context = 0x7f080106;
    err_ditail = 0x7f08014e;
    error = 0x7f08014f;
    failed_layout = 0x7f080160;
    failed_reason = 0x7f080161;
    go_portrait_signature = 0x7f08017d;
    go_signature_activity = 0x7f08017e;
    goback_app = 0x7f08017f;
    image = 0x7f0801b1;
    image_layout = 0x7f0801b2;
    iv_logo = 0x7f0801eb;
    iv_trade_success_icon = 0x7f0801fa;
    ll_online_service = 0x7f080261;
    ll_phone = 0x7f080263;
    ll_trade_detail = 0x7f08026f;
    look_sign_order = 0x7f080274;
    name = 0x7f0802a3;
    prompt = 0x7f0802e9;
    re_sign = 0x7f080301;
    re_swip = 0x7f080302;
    result_icon = 0x7f080309;
    result_list = 0x7f08030a;
    result_title = 0x7f08030b;
    // scroll_view is 0x7f08033e, one above scrollView at 0x7f08033d. The two names differ only in
    // case and underscore, so they are two separate ids and must not be used in place of each
    // other.
    scroll_view = 0x7f08033e;
    sec_title = 0x7f08034e;
    signature = 0x7f080362;
    signature_layout = 0x7f080363;
    // soukuan_acount (0x7f08036c) is a different id from ll_soukuan_acount (0x7f08026a), even
    // though the names overlap.
    soukuan_acount = 0x7f08036c;
    tips_image = 0x7f0803c0;
    tips_image2 = 0x7f0803c1;
    tv_label = 0x7f080404;
    tv_no = 0x7f080410;
    tv_num = 0x7f080417;
    tv_ok = 0x7f080418;
    tv_proof = 0x7f080423;
    tv_sign = 0x7f080426;
    tv_status = 0x7f080427;
    tv_time = 0x7f080430;
    tv_trade_count = 0x7f08043d;
    tv_trade_msg = 0x7f080442;
    tv_value = 0x7f080446;
    v_pro = 0x7f08045a;
    // value and tv_value are separate ids, 0x7f080462 and 0x7f080446. A lookup by one never finds
    // a view tagged with the other.
    value = 0x7f080462;
    vertical_result_list = 0x7f080463;
  }

  /**
   * The private constructor means no instance can be created. The class only carries the static id
   * fields.
   */
  private R$id() {
  }
}

package com.common.ui;

/**
 * Holds the integer identifiers of string resources, one per field. Every field with an
 * initializer is a compile-time constant, so code compiled against this class copies the number
 * into itself. Changing a value here does not reach such callers until they are recompiled. The
 * numbers must match the resource table packaged with the app, or a lookup returns a different
 * text or finds none.
 */
public final class R$string {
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
  private R$string() {}
}

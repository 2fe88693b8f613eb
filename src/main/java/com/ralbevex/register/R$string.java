package com.ralbevex.register;

/**
 * Holds the integer IDs of string resources for this package, passed to calls such as
 * Resources.getString. Each value must equal the ID the compiled resource table gives that name.
 * Changing a number here without the table changing too makes a lookup return different text or
 * throw Resources.NotFoundException. Names are sorted in ASCII order, so uppercase names come
 * before lowercase ones, and IDs rise in that same order.
 */
public final class R$string {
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
  private R$string() {
  }
}

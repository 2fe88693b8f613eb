package com.fenvetix.dorledex;

public final class R {
  public static final class string {
    public static final int AES_AFTER_ONE = 2131755008;

    public static final int AES_AFTER_TWO = 2131755009;

    public static final int California_driver_license = 2131755010;

    public static final int Driver_license = 2131755011;

    public static final int EPT_HK_Macau = 2131755012;

    public static final int HK_IDcard = 2131755013;

    public static final int HRPO = 2131755014;

    public static final int HRPR = 2131755015;

    public static final int IDCard_Macau = 2131755016;

    public static final int ID_card = 2131755017;

    public static final int MRTTTP = 2131755018;

    public static final int MyKad = 2131755019;

    public static final int NEEPT_HK_Macau = 2131755020;

    public static final int NTRTTTMTP = 2131755021;

    public static final int NTRTTTMTP_01 = 2131755022;

    public static final int National_health_insurance_card = 2131755023;

    public static final int OPTIONS_SQLITE_AFTER = 2131755024;

    public static final int Singapore_IDcard = 2131755025;

    public static final int TEST1 = 2131755026;

    public static final int TRTTTMTP = 2131755027;

    public static final int Taiwan_IDcard_front = 2131755028;

    public static final int Taiwan_IDcard_reverse = 2131755029;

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

    public static final int about_client_photo = 2131755057;

    public static final int about_client_title = 2131755058;

    public static final int about_registration_line1 = 2131755059;

    public static final int about_registration_line2 = 2131755060;

    public static final int about_us = 2131755061;

    public static final int about_version_code = 2131755062;

    public static final int acc_data_not_passed = 2131755063;

    public static final int accept_text = 2131755064;

    public static final int account_receive = 2131755065;

    public static final int accountsafe_managepwd = 2131755066;

    public static final int add_bank_card = 2131755067;

    public static final int add_card_hint = 2131755068;

    public static final int add_credit_card_hint = 2131755069;

    public static final int add_credit_card_hint1 = 2131755070;

    public static final int add_id_hint = 2131755071;

    public static final int addbankcard_hint = 2131755072;

    public static final int again_send = 2131755073;

    public static final int alert = 2131755074;

    public static final int already_change_arriver_style = 2131755075;

    public static final int already_registered = 2131755076;

    public static final int appName = 2131755077;

    public static final int app_info = 2131755078;

    public static final int app_name = 2131755079;

    public static final int appbar_scrolling_view_behavior = 2131755080;

    public static final int application_name = 2131755081;

    public static final int apply_again = 2131755082;

    public static final int apply_name = 2131755083;

    public static final int area = 2131755084;

    public static final int area_hint = 2131755085;

    public static final int arrival_next = 2131755086;

    public static final int arrival_now = 2131755087;

    public static final int backLastDir = 2131755088;

    public static final int back_to_main = 2131755089;

    public static final int balance_inquery = 2131755090;

    public static final int bank_card_attestation = 2131755091;

    public static final int bank_card_l = 2131755092;

    public static final int bank_card_mid = 2131755093;

    public static final int bank_card_r = 2131755094;

    public static final int bank_credit_card = 2131755095;

    public static final int bank_credit_card_error = 2131755096;

    public static final int bank_credit_card_hint = 2131755097;

    public static final int bank_cridit_phone = 2131755098;

    public static final int bank_cridit_phone1 = 2131755099;

    public static final int bank_cridit_phone2 = 2131755100;

    public static final int bank_mobile_phone = 2131755101;

    public static final int bankaccount_name_input_error = 2131755102;

    public static final int bankaccount_no_input_error = 2131755103;

    public static final int bankcard_limit = 2131755104;

    public static final int barCodeApplicationCommit = 2131755105;

    public static final int barCodeCommitFailed = 2131755106;

    public static final int barCodeInactive = 2131755107;

    public static final int binding = 2131755108;

    public static final int bottom_sheet_behavior = 2131755109;

    public static final int bottom_tips = 2131755110;

    public static final int branch = 2131755111;

    public static final int branch_hint = 2131755112;

    public static final int branch_info = 2131755113;

    public static final int branch_info_hint = 2131755114;

    public static final int business_bank_card_eror = 2131755115;

    public static final int business_description = 2131755116;

    public static final int button_cancel = 2131755117;

    public static final int button_ok = 2131755118;

    public static final int camera_permission_required = 2131755119;

    public static final int cancel = 2131755120;

    public static final int card_owner_sign = 2131755121;

    public static final int card_photo = 2131755122;

    public static final int cardholder_signature = 2131755123;

    public static final int cash_back_tips = 2131755124;

    public static final int chance = 2131755125;

    public static final int character_counter_content_description = 2131755126;

    public static final int character_counter_overflowed_content_description = 2131755127;

    public static final int character_counter_pattern = 2131755128;

    public static final int charing_rules = 2131755129;

    public static final int check_code = 2131755130;

    public static final int check_keep_acount = 2131755131;

    public static final int check_phone_edit_tips = 2131755132;

    public static final int check_phone_edit_tips_forgot_password = 2131755133;

    public static final int china_driver = 2131755134;

    public static final int china_driving_license = 2131755135;

    public static final int chip_text = 2131755136;

    public static final int city = 2131755137;

    public static final int city_hint = 2131755138;

    public static final int clear_text_end_icon_content_description = 2131755139;

    public static final int close = 2131755140;

    public static final int code_null = 2131755141;

    public static final int collection_fail = 2131755142;

    public static final int collection_location_warn_tip = 2131755143;

    public static final int collection_success = 2131755144;

    public static final int com_crashlytics_android_build_id = 2131755145;

    public static final int committing_register_info = 2131755146;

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

    public static final int common_google_play_services_unknown_issue = 2131755186;

    public static final int common_interactive_detect_again = 2131755187;

    public static final int common_interactive_liveness = 2131755188;

    public static final int common_interactive_prefix_of_signature = 2131755189;

    public static final int common_load_error = 2131755190;

    public static final int common_loading = 2131755191;

    public static final int common_money = 2131755192;

    public static final int common_mouth_description = 2131755193;

    public static final int common_mouth_tag = 2131755194;

    public static final int common_nod_description = 2131755195;

    public static final int common_nod_tag = 2131755196;

    public static final int common_ready = 2131755197;

    public static final int common_tracking_missed = 2131755198;

    public static final int common_transfer_user = 2131755199;

    public static final int common_txt_back = 2131755200;

    public static final int common_unknow_tag = 2131755201;

    public static final int common_yaw_description = 2131755202;

    public static final int common_yaw_tag = 2131755203;

    public static final int community_service = 2131755204;

    public static final int company_info = 2131755205;

    public static final int companyname = 2131755206;

    public static final int companyname_address_input = 2131755207;

    public static final int companyname_city_input = 2131755208;

    public static final int companyname_input = 2131755209;

    public static final int complete = 2131755210;

    public static final int confirm_apply = 2131755211;

    public static final int confirm_info = 2131755212;

    public static final int confirm_password = 2131755213;

    public static final int confirm_remit_info = 2131755214;

    public static final int confirm_remit_protocal_text2 = 2131755215;

    public static final int confirmfee = 2131755216;

    public static final int connect_yout_card_reader = 2131755217;

    public static final int consulting_case = 2131755218;

    public static final int contact_mobileno = 2131755219;

    public static final int contact_mobileno_input = 2131755220;

    public static final int contact_name = 2131755221;

    public static final int contact_name1 = 2131755222;

    public static final int contact_name_input = 2131755223;

    public static final int contact_name_input1 = 2131755224;

    public static final int contract_sucess = 2131755225;

    public static final int core_download_fenvetix = 2131755226;

    public static final int core_download_fenvetix_complete = 2131755227;

    public static final int core_download_fenvetix_complete_prompt = 2131755228;

    public static final int core_download_fenvetix_fail = 2131755229;

    public static final int core_downloading_fenvetix = 2131755230;

    public static final int core_downloading_progress = 2131755231;

    public static final int core_upgrade_fenvetix = 2131755232;

    public static final int count_fee = 2131755233;

    public static final int count_fee_default = 2131755234;

    public static final int coupon_num = 2131755235;

    public static final int coupon_title = 2131755236;

    public static final int creadit_card_bank_list = 2131755237;

    public static final int credit = 2131755238;

    public static final int creditLimit_hint = 2131755239;

    public static final int credit_authentication_hint = 2131755240;

    public static final int credit_card_NO = 2131755241;

    public static final int credit_card_hint = 2131755242;

    public static final int credit_card_info = 2131755243;

    public static final int credit_number = 2131755244;

    public static final int credit_payment = 2131755245;

    public static final int creditcard_limit = 2131755246;

    public static final int creit_contract = 2131755247;

    public static final int default_web_client_id = 2131755248;

    public static final int depositCardNo = 2131755249;

    public static final int depositCardNo_input1 = 2131755250;

    public static final int description_of_business = 2131755251;

    public static final int detect_card_connected = 2131755252;

    public static final int device_management = 2131755253;

    public static final int device_verifaction_not_pass = 2131755254;

    public static final int device_verifaction_passed = 2131755255;

    public static final int dis_connect = 2131755256;

    public static final int dist_not_selected = 2131755257;

    public static final int dredge_btn_txt2 = 2131755258;

    public static final int edit_password = 2131755259;

    public static final int email = 2131755260;

    public static final int email1 = 2131755261;

    public static final int email_input_error = 2131755262;

    public static final int enterprise_account = 2131755263;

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

    public static final int exception = 2131755284;

    public static final int exception1 = 2131755285;

    public static final int exception2 = 2131755286;

    public static final int exception3 = 2131755287;

    public static final int exception4 = 2131755288;

    public static final int exception5 = 2131755289;

    public static final int exception6 = 2131755290;

    public static final int exception9 = 2131755291;

    public static final int exit_app = 2131755292;

    public static final int exposed_dropdown_menu_content_description = 2131755293;

    public static final int f_code_is_error = 2131755294;

    public static final int fab_transformation_scrim_behavior = 2131755295;

    public static final int fab_transformation_sheet_behavior = 2131755296;

    public static final int fail_get_phone_number = 2131755297;

    public static final int fast_payment_service_protocol = 2131755298;

    public static final int fast_payment_service_protocol1 = 2131755299;

    public static final int fee = 2131755300;

    public static final int find_login_password = 2131755301;

    public static final int firebase_database_url = 2131755302;

    public static final int firstupgrade_failure = 2131755303;

    public static final int firstupgrade_none = 2131755304;

    public static final int free_sms_notify = 2131755305;

    public static final int frozen_account = 2131755306;

    public static final int gcm_defaultSenderId = 2131755307;

    public static final int gesture_error_and_you_have = 2131755308;

    public static final int goOpen = 2131755309;

    public static final int go_exchange = 2131755310;

    public static final int go_register_merchant = 2131755311;

    public static final int google_api_key = 2131755312;

    public static final int google_app_id = 2131755313;

    public static final int google_crash_reporting_api_key = 2131755314;

    public static final int google_storage_bucket = 2131755315;

    public static final int havnt_input_pwd = 2131755316;

    public static final int help = 2131755317;

    public static final int help_tips = 2131755318;

    public static final int hide_bottom_view_on_scroll_behavior = 2131755319;

    public static final int history_data = 2131755320;

    public static final int history_recharge = 2131755321;

    public static final int history_remit_card = 2131755322;

    public static final int hms_apk_not_installed_hints = 2131755323;

    public static final int hms_bindfaildlg_message = 2131755324;

    public static final int hms_bindfaildlg_title = 2131755325;

    public static final int hms_confirm = 2131755326;

    public static final int hms_is_spoof = 2131755327;

    public static final int hms_push_channel = 2131755328;

    public static final int hms_push_google = 2131755329;

    public static final int hms_push_vmall = 2131755330;

    public static final int hms_spoof_hints = 2131755331;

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

    public static final int http_error = 2131755399;

    public static final int i_agree = 2131755400;

    public static final int icon_content_description = 2131755401;

    public static final int id_delete_message = 2131755402;

    public static final int id_edit_input = 2131755403;

    public static final int id_no_input_date = 2131755404;

    public static final int id_no_input_error = 2131755405;

    public static final int in_cancel_apply = 2131755406;

    public static final int in_cancel_apply_withdraw = 2131755407;

    public static final int info = 2131755408;

    public static final int info_notification = 2131755409;

    public static final int inputRule = 2131755410;

    public static final int input_account_prompt = 2131755411;

    public static final int input_code_4_null = 2131755412;

    public static final int input_code_null = 2131755413;

    public static final int input_credit_card_NO = 2131755414;

    public static final int input_credit_number = 2131755415;

    public static final int input_fenvetix_password = 2131755416;

    public static final int input_login_pwd = 2131755417;

    public static final int input_name_prompt = 2131755418;

    public static final int input_ori_pwd = 2131755419;

    public static final int input_passwd = 2131755420;

    public static final int input_point_out = 2131755421;

    public static final int input_receiver_phone_open_bank = 2131755422;

    public static final int integral_exchange_rate = 2131755423;

    public static final int integral_vertify = 2131755424;

    public static final int item_view_role_description = 2131755425;

    public static final int jiaoyi_reminder = 2131755426;

    public static final int jtwz_address_text = 2131755427;

    public static final int kaola_description = 2131755428;

    public static final int fenvetix_pay = 2131755429;

    public static final int fenvetix_weibo = 2131755430;

    public static final int landscape = 2131755431;

    public static final int large_amount_closed = 2131755432;

    public static final int large_amount_processing = 2131755433;

    public static final int lc_invalid_idcard = 2131755434;

    public static final int lease = 2131755435;

    public static final int library_android_database_sqlcipher_author = 2131755436;

    public static final int library_android_database_sqlcipher_authorWebsite = 2131755437;

    public static final int library_android_database_sqlcipher_isOpenSource = 2131755438;

    public static final int library_android_database_sqlcipher_libraryDescription = 2131755439;

    public static final int library_android_database_sqlcipher_libraryName = 2131755440;

    public static final int library_android_database_sqlcipher_libraryVersion = 2131755441;

    public static final int library_android_database_sqlcipher_libraryWebsite = 2131755442;

    public static final int library_android_database_sqlcipher_licenseLink = 2131755443;

    public static final int library_android_database_sqlcipher_repositoryLink = 2131755444;

    public static final int liveness_bottom_reminder = 2131755445;

    public static final int liveness_dialog_msg = 2131755446;

    public static final int liveness_ui_cancel = 2131755447;

    public static final int liveness_ui_certain = 2131755448;

    public static final int lkl_consulting_case = 2131755449;

    public static final int lkl_login_underline = 2131755450;

    public static final int lkl_protocol_barcode_collection_protocol_underline = 2131755451;

    public static final int lkl_protocol_cooperation = 2131755452;

    public static final int lkl_protocol_foryou = 2131755453;

    public static final int lkl_protocol_foryouapply = 2131755454;

    public static final int lkl_protocol_large_amount_collection_protocol_underline = 2131755455;

    public static final int lkl_protocol_service_privacy = 2131755456;

    public static final int lkl_protocol_service_wx = 2131755457;

    public static final int lkl_protocol_dorledex_underline = 2131755458;

    public static final int lkl_protocol_underline = 2131755459;

    public static final int lkl_transfer_remit_service_protocol = 2131755460;

    public static final int load_records_finished = 2131755461;

    public static final int loan_address = 2131755462;

    public static final int loan_address1 = 2131755463;

    public static final int loan_address_input = 2131755464;

    public static final int loan_address_input1 = 2131755465;

    public static final int loan_address_input2 = 2131755466;

    public static final int loan_apply_info = 2131755467;

    public static final int loan_apply_money = 2131755468;

    public static final int loan_apply_money1 = 2131755469;

    public static final int loan_apply_money_limit = 2131755470;

    public static final int loan_bank_info = 2131755471;

    public static final int loan_city = 2131755472;

    public static final int loan_city1 = 2131755473;

    public static final int loan_city_input = 2131755474;

    public static final int loan_city_input1 = 2131755475;

    public static final int loan_credit_card = 2131755476;

    public static final int loan_email = 2131755477;

    public static final int loan_email1 = 2131755478;

    public static final int loan_high_level = 2131755479;

    public static final int loan_high_level_input = 2131755480;

    public static final int loan_history_record = 2131755481;

    public static final int loan_info1 = 2131755482;

    public static final int loan_info2 = 2131755483;

    public static final int loan_instalments = 2131755484;

    public static final int loan_mobileno = 2131755485;

    public static final int loan_mobileno_input = 2131755486;

    public static final int loan_notification11 = 2131755487;

    public static final int loan_notification12 = 2131755488;

    public static final int loan_notification21 = 2131755489;

    public static final int loan_notification22 = 2131755490;

    public static final int loan_notification3 = 2131755491;

    public static final int loan_notification4 = 2131755492;

    public static final int loan_please_select_period = 2131755493;

    public static final int loan_position = 2131755494;

    public static final int loan_position_input = 2131755495;

    public static final int login = 2131755496;

    public static final int login_again = 2131755497;

    public static final int login_phone_number = 2131755498;

    public static final int login_pwd = 2131755499;

    public static final int login_pwd_management = 2131755500;

    public static final int login_reigster = 2131755501;

    public static final int managepwd_change_gesturepwd = 2131755502;

    public static final int managepwd_change_loginpwd = 2131755503;

    public static final int managepwd_change_paypwd = 2131755504;

    public static final int managepwd_find_paypwd = 2131755505;

    public static final int managepwd_input_confirm_login_password_vaild = 2131755506;

    public static final int managepwd_input_confirm_login_password_vaild2 = 2131755507;

    public static final int managepwd_input_login_password_again = 2131755508;

    public static final int managepwd_modify_gesturepwd = 2131755509;

    public static final int managepwd_modify_gesturepwd_decription = 2131755510;

    public static final int managepwd_new_password = 2131755511;

    public static final int managepwd_set_paypwd = 2131755512;

    public static final int managepwd_set_paypwd_problem = 2131755513;

    public static final int managepwd_show_password = 2131755514;

    public static final int material_slider_range_end = 2131755515;

    public static final int material_slider_range_start = 2131755516;

    public static final int mechant_upgrade = 2131755517;

    public static final int merchant_amount = 2131755518;

    public static final int merchant_fee = 2131755519;

    public static final int merchant_info_commit_not_sucess_hint1 = 2131755520;

    public static final int merchant_name_has_error = 2131755521;

    public static final int merchant_open_success = 2131755522;

    public static final int merchant_open_tips = 2131755523;

    public static final int merchant_pay_description = 2131755524;

    public static final int merchant_pay_reciver_server_pro = 2131755525;

    public static final int merchant_pay_signatuer = 2131755526;

    public static final int merchant_pay_suer_info = 2131755527;

    public static final int merchant_signatrue_payement = 2131755528;

    public static final int mercht_failure = 2131755529;

    public static final int modify_login_password = 2131755530;

    public static final int modify_payment_password = 2131755531;

    public static final int money_input_error = 2131755532;

    public static final int month_income = 2131755533;

    public static final int month_income_select = 2131755534;

    public static final int monty_input_super = 2131755535;

    public static final int more = 2131755536;

    public static final int more_about_us = 2131755537;

    public static final int more_check_update = 2131755538;

    public static final int more_contact_weibo = 2131755539;

    public static final int more_guanzhu_us = 2131755540;

    public static final int mrch_address_input_error = 2131755541;

    public static final int mrch_name = 2131755542;

    public static final int mrch_name_input_error = 2131755543;

    public static final int mrch_name_input_length_error = 2131755544;

    public static final int mrch_num = 2131755545;

    public static final int mrz = 2131755546;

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

    public static final int my_credit_card = 2131755583;

    public static final int myperson_info = 2131755584;

    public static final int name = 2131755585;

    public static final int name_input = 2131755586;

    public static final int nav_app_bar_navigate_up_description = 2131755587;

    public static final int nav_app_bar_open_drawer_description = 2131755588;

    public static final int new_device = 2131755589;

    public static final int next = 2131755590;

    public static final int next_step = 2131755591;

    public static final int no_credit_data = 2131755592;

    public static final int no_get_recharge_money = 2131755593;

    public static final int no_recharge_history = 2131755594;

    public static final int nomore = 2131755595;

    public static final int not_allow_change_arriver_style = 2131755596;

    public static final int not_have_history_account = 2131755597;

    public static final int not_read_contact = 2131755598;

    public static final int not_support_bank = 2131755599;

    public static final int notify_date = 2131755600;

    public static final int now_transacting = 2131755601;

    public static final int ocr_bank_card_eror = 2131755602;

    public static final int ocr_credit_card_eror = 2131755603;

    public static final int ocr_id_card_eror = 2131755604;

    public static final int ok = 2131755605;

    public static final int open_account_bank_not_selected = 2131755606;

    public static final int open_bank = 2131755607;

    public static final int open_bank_not_same = 2131755608;

    public static final int open_business_hint = 2131755609;

    public static final int openbusiness_failure = 2131755610;

    public static final int openbusiness_success = 2131755611;

    public static final int owingloan_card = 2131755612;

    public static final int owingloantime = 2131755613;

    public static final int passport = 2131755614;

    public static final int password_chars_repeat = 2131755615;

    public static final int password_error = 2131755616;

    public static final int password_is_too_simple = 2131755617;

    public static final int password_limit = 2131755618;

    public static final int password_new_not_same = 2131755619;

    public static final int password_new_old_same = 2131755620;

    public static final int password_new_prompt = 2131755621;

    public static final int password_toggle_content_description = 2131755622;

    public static final int path_password_eye = 2131755623;

    public static final int path_password_eye_mask_strike_through = 2131755624;

    public static final int path_password_eye_mask_visible = 2131755625;

    public static final int path_password_strike_through = 2131755626;

    public static final int pay = 2131755627;

    public static final int pay_pwd_management = 2131755628;

    public static final int pay_style = 2131755629;

    public static final int payee_card_number = 2131755630;

    public static final int payee_name = 2131755631;

    public static final int payforyou = 2131755632;

    public static final int person_in_charge = 2131755633;

    public static final int phone_illegal_content = 2131755634;

    public static final int phone_number = 2131755635;

    public static final int phone_title0 = 2131755636;

    public static final int phone_verifaction = 2131755637;

    public static final int photo_album = 2131755638;

    public static final int photo_not_commit = 2131755639;

    public static final int pickerview_cancel = 2131755640;

    public static final int pickerview_day = 2131755641;

    public static final int pickerview_hours = 2131755642;

    public static final int pickerview_minutes = 2131755643;

    public static final int pickerview_month = 2131755644;

    public static final int pickerview_seconds = 2131755645;

    public static final int pickerview_submit = 2131755646;

    public static final int pickerview_year = 2131755647;

    public static final int place_input = 2131755648;

    public static final int place_tag = 2131755649;

    public static final int plat_audio_login = 2131755650;

    public static final int plat_forget_password_title = 2131755651;

    public static final int plat_gesture_forgot_pwd = 2131755652;

    public static final int plat_gesture_input_five_error = 2131755653;

    public static final int plat_if_login = 2131755654;

    public static final int plat_other_user_login = 2131755655;

    public static final int plat_plese_input_your_password = 2131755656;

    public static final int plat_plese_input_your_password_error = 2131755657;

    public static final int plat_plese_input_your_phonenumber = 2131755658;

    public static final int plat_plese_input_your_phonenumber_error = 2131755659;

    public static final int plat_register_success = 2131755660;

    public static final int plat_reset_gesture_password_error = 2131755661;

    public static final int plat_reset_gesture_password_prompt = 2131755662;

    public static final int plat_reset_gesture_pwd = 2131755663;

    public static final int plat_set_gesture_password = 2131755664;

    public static final int plat_set_gesture_password_error = 2131755665;

    public static final int plat_set_gesture_password_prompt = 2131755666;

    public static final int plat_set_success = 2131755667;

    public static final int plat_skip = 2131755668;

    public static final int pleanse_selected_pri_public_type = 2131755669;

    public static final int please_check_agreen = 2131755670;

    public static final int please_choose_date = 2131755671;

    public static final int please_get_checkcode_first = 2131755672;

    public static final int please_input_amount = 2131755673;

    public static final int please_input_apply_amouont = 2131755674;

    public static final int please_input_mobile_vercode = 2131755675;

    public static final int please_input_new_password = 2131755676;

    public static final int please_input_new_password_confirm = 2131755677;

    public static final int please_input_phone_pinzheng = 2131755678;

    public static final int plz_input_pwd = 2131755679;

    public static final int portrait = 2131755680;

    public static final int post_code = 2131755681;

    public static final int press_back_again_and_exit = 2131755682;

    public static final int private_account = 2131755683;

    public static final int project_id = 2131755684;

    public static final int psamNull = 2131755685;

    public static final int psamRule = 2131755686;

    public static final int push_cat_body = 2131755687;

    public static final int push_cat_head = 2131755688;

    public static final int pwd_error_and_reswip = 2131755689;

    public static final int pwd_input_time_out = 2131755690;

    public static final int pwd_setting_success = 2131755691;

    public static final int query_next = 2131755692;

    public static final int querying_records = 2131755693;

    public static final int querying_records_more = 2131755694;

    public static final int qyuebank_info = 2131755695;

    public static final int re_input_cardNo = 2131755696;

    public static final int re_sign = 2131755697;

    public static final int read_and_accept = 2131755698;

    public static final int real_name = 2131755699;

    public static final int real_name_input_error = 2131755700;

    public static final int realname_bankaccount_name_not_match = 2131755701;

    public static final int receivable_amount = 2131755702;

    public static final int receivables = 2131755703;

    public static final int receiver_bank = 2131755704;

    public static final int receiver_phone_open_bank = 2131755705;

    public static final int recharge = 2131755706;

    public static final int recharge_amount = 2131755707;

    public static final int recharge_money = 2131755708;

    public static final int recheck_ocr = 2131755709;

    public static final int recognized_failed = 2131755710;

    public static final int reconnect = 2131755711;

    public static final int register = 2131755712;

    public static final int remark = 2131755713;

    public static final int remit_confirm_prompt = 2131755714;

    public static final int remit_fail_nav_title = 2131755715;

    public static final int remit_mode1 = 2131755716;

    public static final int remit_notification = 2131755717;

    public static final int remit_pay_bank = 2131755718;

    public static final int remit_success_nav_title = 2131755719;

    public static final int repay_amount_hint = 2131755720;

    public static final int repayment_money = 2131755721;

    public static final int repayment_notify = 2131755722;

    public static final int repayment_record = 2131755723;

    public static final int request_open_bluetooth = 2131755724;

    public static final int reset_login_password = 2131755725;

    public static final int reset_payment_password = 2131755726;

    public static final int restart_search = 2131755727;

    public static final int revocation = 2131755728;

    public static final int revocation_transaction = 2131755729;

    public static final int right_money = 2131755730;

    public static final int safety_code_hint = 2131755731;

    public static final int safety_code_hint1 = 2131755732;

    public static final int safety_management = 2131755733;

    public static final int safetycode = 2131755734;

    public static final int saleNoNull = 2131755735;

    public static final int savepic_fail = 2131755736;

    public static final int savepic_success = 2131755737;

    public static final int saving_card_bank_list = 2131755738;

    public static final int scan_success = 2131755739;

    public static final int scan_tip_auto = 2131755740;

    public static final int scan_tip_back = 2131755741;

    public static final int scan_tip_bank = 2131755742;

    public static final int scan_tip_front = 2131755743;

    public static final int search_device = 2131755744;

    public static final int search_menu_title = 2131755745;

    public static final int searing_bluetooth_device = 2131755746;

    public static final int select_crecard = 2131755747;

    public static final int select_depositCard_bank = 2131755748;

    public static final int select_photo_title = 2131755749;

    public static final int select_receiver_bank = 2131755750;

    public static final int select_recharge_phonenumber = 2131755751;

    public static final int select_remit_mode_prompt = 2131755752;

    public static final int select_staging = 2131755753;

    public static final int send_error = 2131755754;

    public static final int send_ok = 2131755755;

    public static final int service_protocal = 2131755756;

    public static final int set_password_hint = 2131755757;

    public static final int set_payment_password = 2131755758;

    public static final int set_security_question = 2131755759;

    public static final int setting = 2131755760;

    public static final int setting_password = 2131755761;

    public static final int share = 2131755762;

    public static final int shop_account_change = 2131755763;

    public static final int shop_account_change1 = 2131755764;

    public static final int dorledex_email_english = 2131755765;

    public static final int dorledex_id_no = 2131755766;

    public static final int dorledex_jingyingdizhi = 2131755767;

    public static final int dorledex_telephone = 2131755768;

    public static final int sign_card_bank = 2131755769;

    public static final int sign_requisitions = 2131755770;

    public static final int signing_bank_list = 2131755771;

    public static final int signing_reditCard_bank_list = 2131755772;

    public static final int single_account = 2131755773;

    public static final int single_day = 2131755774;

    public static final int single_month = 2131755775;

    public static final int sms_notify = 2131755776;

    public static final int sms_verification_title = 2131755777;

    public static final int sms_verify_title = 2131755778;

    public static final int smscode = 2131755779;

    public static final int socket_error = 2131755780;

    public static final int socket_fail = 2131755781;

    public static final int socket_fail_again = 2131755782;

    public static final int special_tips2 = 2131755783;

    public static final int srl_component_falsify = 2131755784;

    public static final int srl_content_empty = 2131755785;

    public static final int srl_footer_failed = 2131755786;

    public static final int srl_footer_finish = 2131755787;

    public static final int srl_footer_loading = 2131755788;

    public static final int srl_footer_nothing = 2131755789;

    public static final int srl_footer_pulling = 2131755790;

    public static final int srl_footer_refreshing = 2131755791;

    public static final int srl_footer_release = 2131755792;

    public static final int srl_header_failed = 2131755793;

    public static final int srl_header_finish = 2131755794;

    public static final int srl_header_loading = 2131755795;

    public static final int srl_header_pulling = 2131755796;

    public static final int srl_header_refreshing = 2131755797;

    public static final int srl_header_release = 2131755798;

    public static final int srl_header_secondary = 2131755799;

    public static final int srl_header_update = 2131755800;

    public static final int status_bar_notification_info_overflow = 2131755801;

    public static final int submit_audit = 2131755802;

    public static final int success = 2131755803;

    public static final int sumbit_ok = 2131755804;

    public static final int sure = 2131755805;

    public static final int sure_cancellation_current_login = 2131755806;

    public static final int sure_input_credit_number = 2131755807;

    public static final int swiper_time_out = 2131755808;

    public static final int system_default_channel = 2131755809;

    public static final int take_photo = 2131755810;

    public static final int tel_phone = 2131755811;

    public static final int telphone_payment = 2131755812;

    public static final int title_activity_collection_main = 2131755813;

    public static final int title_activity_remittance = 2131755814;

    public static final int title_detect = 2131755815;

    public static final int title_hint = 2131755816;

    public static final int toast_autofocus_failure = 2131755817;

    public static final int toast_card_number_null = 2131755818;

    public static final int toast_creditcard = 2131755819;

    public static final int toast_input_correct_phone_num = 2131755820;

    public static final int toast_input_edit_history = 2131755821;

    public static final int toast_input_not_equal = 2131755822;

    public static final int toast_money_format_error = 2131755823;

    public static final int toast_money_null = 2131755824;

    public static final int toast_phone_confirm = 2131755825;

    public static final int toast_phone_empty = 2131755826;

    public static final int toast_phone_length_error = 2131755827;

    public static final int toast_phone_not_equal = 2131755828;

    public static final int toast_socket_error = 2131755829;

    public static final int total_amount = 2131755830;

    public static final int trans_drawmoney_protocal_text = 2131755831;

    public static final int transaction_exception = 2131755832;

    public static final int transaction_rules = 2131755833;

    public static final int transaction_time = 2131755834;

    public static final int transacton_fail = 2131755835;

    public static final int transfer_money = 2131755836;

    public static final int transfer_remittance = 2131755837;

    public static final int transfer_str1 = 2131755838;

    public static final int transfer_str2 = 2131755839;

    public static final int txt_daikuanyinhang = 2131755840;

    public static final int txt_detect_fail = 2131755841;

    public static final int txt_detect_success = 2131755842;

    public static final int txt_error_cancel_face_change = 2131755843;

    public static final int txt_error_cancel_face_lost = 2131755844;

    public static final int txt_error_canceled = 2131755845;

    public static final int txt_error_timeout = 2131755846;

    public static final int txt_hint_null = 2131755847;

    public static final int txt_readr_error_timeout = 2131755848;

    public static final int ui_SMS_verifyCode = 2131755849;

    public static final int ui_alert_dialog_default_message = 2131755850;

    public static final int ui_cancel = 2131755851;

    public static final int ui_certain = 2131755852;

    public static final int ui_continue = 2131755853;

    public static final int ui_count_prompt2 = 2131755854;

    public static final int ui_get_verifycode = 2131755855;

    public static final int ui_give_up = 2131755856;

    public static final int ui_progress_dialog_default_message = 2131755857;

    public static final int ui_tip = 2131755858;

    public static final int uint_address_tag = 2131755859;

    public static final int unit_name = 2131755860;

    public static final int unit_name_tag = 2131755861;

    public static final int unit_phone_tag = 2131755862;

    public static final int unsupport_auto_focus = 2131755863;

    public static final int unsupportflash = 2131755864;

    public static final int updata_idcard_backpic = 2131755865;

    public static final int updata_idcard_frontpic = 2131755866;

    public static final int update_info = 2131755867;

    public static final int upgradeinfo = 2131755868;

    public static final int uploading_pics = 2131755869;

    public static final int use_card_reader_input_pwd = 2131755870;

    public static final int use_card_reader_pass = 2131755871;

    public static final int use_card_reader_swip_or_insert = 2131755872;

    public static final int use_card_reader_swip_or_insert_or_pass = 2131755873;

    public static final int use_card_reader_swipe = 2131755874;

    public static final int user_IDcard_error1 = 2131755875;

    public static final int user_IDcard_error2 = 2131755876;

    public static final int user_name_error1 = 2131755877;

    public static final int user_name_error3 = 2131755878;

    public static final int user_name_error4 = 2131755879;

    public static final int validity_period = 2131755880;

    public static final int validity_period_hint = 2131755881;

    public static final int vercode = 2131755882;

    public static final int vercode_error = 2131755883;

    public static final int verifacting_your_device = 2131755884;

    public static final int viewfinderview_status_text1 = 2131755885;

    public static final int viewfinderview_status_text2 = 2131755886;

    public static final int visa = 2131755887;

    public static final int voucher_explain = 2131755888;

    public static final int wallet_ID_card = 2131755889;

    public static final int watch_support_bank = 2131755890;

    public static final int withdraw_apply = 2131755891;

    public static final int xiaomi_bolby_closed = 2131755892;

    public static final int yuan = 2131755893;

    private string() {}
  }
}

package com.dorledex.swiper;

/**
 * Every field holds a resource ID, not a color value. Resolve it through the platform's color
 * lookup, such as Resources.getColor or ContextCompat.getColor, before drawing with it. Passing
 * one of these ints straight to a paint or view setter treats the ID bits as an ARGB value and
 * draws the wrong color without any error. The suppression silences warnings on names that break
 * Java naming rules, such as D9D3C6, and on names that differ only in case, such as orange_FF8308
 * and orange_ff8308.
 */
@SuppressWarnings("all")
public final class R$color {
  /**
   * IDs follow the platform layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index.
   * In this class the package byte is always 0x7f and the type byte is always 0x05. The entry
   * index rises in the same order as the field names. For example, 0x7f050000 is entry 0 and
   * 0x7f05001f is entry 31. Each ID must be unique within the class, because the runtime resolves
   * resources by ID and never by field name. Fields that keep their initializer here are
   * compile-time constants, so any class compiled against them stores the number itself rather
   * than reading this field.
   */
  public static final int D9D3C6=0x7f050000;

  public static final int F5F5F5=0x7f050001;

  public static final int FFFAF4=0x7f050002;

  public static final int abc_background_cache_hint_selector_material_dark=0x7f050003;

  public static final int abc_background_cache_hint_selector_material_light=0x7f050004;

  public static final int abc_btn_colored_borderless_text_material=0x7f050005;

  public static final int abc_btn_colored_text_material=0x7f050006;

  public static final int abc_color_highlight_material=0x7f050007;

  public static final int abc_decor_view_status_guard=0x7f050008;

  public static final int abc_decor_view_status_guard_light=0x7f050009;

  public static final int abc_hint_foreground_material_dark=0x7f05000a;

  public static final int abc_hint_foreground_material_light=0x7f05000b;

  public static final int abc_primary_text_disable_only_material_dark=0x7f05000c;

  public static final int abc_primary_text_disable_only_material_light=0x7f05000d;

  public static final int abc_primary_text_material_dark=0x7f05000e;

  public static final int abc_primary_text_material_light=0x7f05000f;

  public static final int abc_search_url_text=0x7f050010;

  public static final int abc_search_url_text_normal=0x7f050011;

  public static final int abc_search_url_text_pressed=0x7f050012;

  public static final int abc_search_url_text_selected=0x7f050013;

  public static final int abc_secondary_text_material_dark=0x7f050014;

  public static final int abc_secondary_text_material_light=0x7f050015;

  public static final int abc_tint_btn_checkable=0x7f050016;

  public static final int abc_tint_default=0x7f050017;

  public static final int abc_tint_edittext=0x7f050018;

  public static final int abc_tint_seek_thumb=0x7f050019;

  public static final int abc_tint_spinner=0x7f05001a;

  public static final int abc_tint_switch_track=0x7f05001b;

  public static final int accent_material_dark=0x7f05001c;

  public static final int accent_material_light=0x7f05001d;

  public static final int action_text_color_selector=0x7f05001e;

  public static final int alert_dialog_button_selected_color=0x7f05001f;

  /**
   * This field has no initializer and gets its value in the static block, so it is not a
   * compile-time constant. It cannot appear as a switch case label or an annotation value. Code
   * that uses it reads the field at run time, which loads this class and runs the static block
   * first. Its value, 0x7f050020, sits between alert_dialog_button_selected_color (0x7f05001f) and
   * androidx_core_ripple_material_light (0x7f050021). Any replacement value must keep that
   * ascending order.
   */
  public static final int amount_color;

  public static final int androidx_core_ripple_material_light=0x7f050021;

  public static final int androidx_core_secondary_text_default_material_light=0x7f050022;

  public static final int back=0x7f050023;

  /**
   * The IDs are ascending but not consecutive: back is 0x7f050023 and this entry is 0x7f050025. A
   * new field cannot assume the next free number after its neighbour, since that number may
   * already belong to a resource in this package.
   */
  public static final int background_floating_material_dark=0x7f050025;

  public static final int background_floating_material_light=0x7f050026;

  public static final int background_material_dark=0x7f050027;

  public static final int background_material_light=0x7f050028;

  public static final int bg_main_gray_color=0x7f050029;

  public static final int bg_main_gray_color_3_1=0x7f05002a;

  public static final int black=0x7f05002b;

  public static final int black_0_1=0x7f05002c;

  public static final int black_727385=0x7f05002d;

  public static final int blue=0x7f05002e;

  public static final int blue4=0x7f05002f;

  public static final int blueTheme=0x7f050030;

  public static final int blue_004181=0x7f050031;

  public static final int blue_00458A=0x7f050032;

  public static final int blue_00468C=0x7f050034;

  public static final int blue_004992=0x7f050035;

  public static final int blue_006699=0x7f050036;

  public static final int blue_0066cc=0x7f050037;

  public static final int blue_006BB1=0x7f050038;

  public static final int blue_0079cc=0x7f050039;

  public static final int blue_009EDA=0x7f05003a;

  public static final int blue_00AEFF=0x7f05003b;

  public static final int blue_0c79ff=0x7f05003c;

  public static final int blue_18A4DD=0x7f05003d;

  public static final int blue_195896=0x7f05003f;

  public static final int blue_25B7FE=0x7f050040;

  public static final int blue_34abf0=0x7f050041;

  public static final int blue_414574=0x7f050042;

  public static final int blue_628ea4=0x7f050043;

  public static final int blue_6699cc=0x7f050044;

  public static final int blue_66FFFF=0x7f050045;

  public static final int blue_button_nor=0x7f050046;

  public static final int blue_c4f7ff=0x7f050047;

  public static final int blue_e4f7ff=0x7f050048;

  public static final int box=0x7f050049;

  public static final int bright_foreground_disabled_material_dark=0x7f05004a;

  public static final int bright_foreground_disabled_material_light=0x7f05004b;

  public static final int bright_foreground_inverse_material_dark=0x7f05004c;

  public static final int bright_foreground_inverse_material_light=0x7f05004d;

  public static final int bright_foreground_material_dark=0x7f05004e;

  public static final int bright_foreground_material_light=0x7f05004f;

  public static final int browser_activity_bg=0x7f050050;

  public static final int btn_bg_pressed=0x7f050051;

  public static final int btn_common_pressed_color=0x7f050052;

  public static final int btn_white_gray_text_selector=0x7f050054;

  public static final int button_material_dark=0x7f050055;

  public static final int button_material_light=0x7f050056;

  public static final int cardview_dark_background=0x7f050057;

  public static final int cardview_light_background=0x7f050058;

  public static final int cardview_shadow_end_color=0x7f050059;

  public static final int cardview_shadow_start_color=0x7f05005a;

  /**
   * The theme color entries colorAccent, colorPrimary and colorPrimaryDark sit between the
   * cardview and color_ entries by name order. Their IDs, 0x7f05005c to 0x7f05005e, follow that
   * same order.
   */
  public static final int colorAccent=0x7f05005c;

  public static final int colorPrimary=0x7f05005d;

  public static final int colorPrimaryDark=0x7f05005e;

  public static final int color_blue_00458a=0x7f05005f;

  public static final int color_blue_33acf0=0x7f050060;

  public static final int color_blue_3b4a78=0x7f050061;

  public static final int color_blue_50bdef=0x7f050062;

  public static final int color_gray_727485=0x7f050063;

  public static final int color_gray_EFEFEF=0x7f050064;

  public static final int color_gray_d3e0e3=0x7f050065;

  public static final int color_white_eceff6=0x7f050068;

  public static final int color_white_ffffff=0x7f050069;

  public static final int color_yellow=0x7f05006a;

  public static final int combination_textview_color=0x7f05006b;

  public static final int combination_title_text_color=0x7f05006c;

  public static final int common_blue_color=0x7f05006d;

  public static final int common_interaction_dark_blue=0x7f05006e;

  public static final int common_interaction_dark_gray=0x7f05006f;

  public static final int common_interaction_ginger_yellow=0x7f050070;

  public static final int common_interaction_light_gray=0x7f050071;

  public static final int common_interaction_light_gray_text=0x7f050072;

  public static final int common_interaction_light_warm_gray=0x7f050073;

  public static final int common_interaction_little_dark_gray=0x7f050074;

  public static final int common_interaction_transparent_ginger_yellow=0x7f050075;

  public static final int common_light_gray=0x7f050076;

  public static final int complete_selector=0x7f050077;

  public static final int contents_text=0x7f050078;

  public static final int design_bottom_navigation_shadow_color=0x7f050079;

  public static final int design_default_color_primary=0x7f05008f;

  public static final int design_default_color_primary_dark=0x7f050090;

  public static final int design_error=0x7f050095;

  public static final int design_fab_shadow_end_color=0x7f050096;

  public static final int design_fab_shadow_mid_color=0x7f050097;

  public static final int design_fab_shadow_start_color=0x7f050098;

  public static final int design_fab_stroke_end_inner_color=0x7f050099;

  public static final int design_fab_stroke_end_outer_color=0x7f05009a;

  public static final int design_fab_stroke_top_inner_color=0x7f05009b;

  public static final int design_fab_stroke_top_outer_color=0x7f05009c;

  public static final int design_snackbar_background_color=0x7f05009e;

  public static final int dim_foreground_disabled_material_dark=0x7f05009f;

  public static final int dim_foreground_disabled_material_light=0x7f0500a0;

  public static final int dim_foreground_material_dark=0x7f0500a1;

  public static final int dim_foreground_material_light=0x7f0500a2;

  public static final int divider_color=0x7f0500a3;

  public static final int encode_view=0x7f0500a7;

  public static final int error_color_material_dark=0x7f0500a8;

  public static final int error_color_material_light=0x7f0500a9;

  public static final int font_gray=0x7f0500aa;

  public static final int font_gray_one2=0x7f0500ab;

  public static final int font_gray_three2=0x7f0500ac;

  public static final int foreground_material_dark=0x7f0500ad;

  public static final int foreground_material_light=0x7f0500ae;

  public static final int gray=0x7f0500af;

  public static final int gray_0A0A0A=0x7f0500b0;

  public static final int gray_333333=0x7f0500b1;

  public static final int gray_5e5e5e=0x7f0500b3;

  /**
   * Like amount_color, this field is assigned in the static block and is not a compile-time
   * constant. A switch over color IDs cannot use it as a case label. Its value, 0x7f0500b4, lies
   * between gray_5e5e5e (0x7f0500b3) and gray_727485 (0x7f0500b5).
   */
  public static final int gray_666666;

  public static final int gray_727485=0x7f0500b5;

  public static final int gray_808080=0x7f0500b7;

  public static final int gray_8f8f8f=0x7f0500b8;

  public static final int gray_937856=0x7f0500b9;

  public static final int gray_949494=0x7f0500ba;

  public static final int gray_999898=0x7f0500bb;

  public static final int gray_999999=0x7f0500bc;

  public static final int gray_A4A4A4=0x7f0500bd;

  public static final int gray_CCCCCC=0x7f0500be;

  public static final int gray_FDFBF7=0x7f0500bf;

  public static final int gray_a1a1a1=0x7f0500c0;

  public static final int gray_a36500=0x7f0500c1;

  public static final int gray_b5b5b6=0x7f0500c4;

  public static final int gray_bbbbbb=0x7f0500c6;

  public static final int gray_d3d3d3=0x7f0500c9;

  public static final int gray_d7d7d7=0x7f0500cb;

  public static final int gray_dedede=0x7f0500cd;

  public static final int gray_e4e4e4=0x7f0500cf;

  public static final int gray_e6e7e9=0x7f0500d1;

  public static final int gray_e7e7e7=0x7f0500d2;

  public static final int gray_e8e8e8=0x7f0500d3;

  public static final int gray_efefef=0x7f0500d4;

  public static final int gray_eff3f6=0x7f0500d5;

  public static final int gray_f2f2f2=0x7f0500d7;

  public static final int gray_f4f4f4=0x7f0500d8;

  public static final int gray_f5f5f5=0x7f0500d9;

  public static final int gray_f7f7f7=0x7f0500da;

  public static final int gray_f8f8f8=0x7f0500db;

  public static final int gray_ff7b7c80=0x7f0500dc;

  public static final int gray_main2=0x7f0500de;

  public static final int green_03d1ab=0x7f0500df;

  public static final int green_13AE67=0x7f0500e0;

  public static final int green_e4faf6=0x7f0500e1;

  public static final int has_input_edittext_color=0x7f0500e2;

  public static final int highlighted_text_material_dark=0x7f0500e3;

  public static final int highlighted_text_material_light=0x7f0500e4;

  public static final int hint_or_divider_color=0x7f0500e5;

  public static final int htjc_bg_blue=0x7f0500e6;

  public static final int htjc_bg_green=0x7f0500e7;

  public static final int htjc_black=0x7f0500e8;

  public static final int htjc_blue=0x7f0500e9;

  public static final int htjc_green=0x7f0500ea;

  public static final int htjc_live_bg=0x7f0500eb;

  public static final int htjc_main_bg=0x7f0500ec;

  public static final int htjc_orange=0x7f0500ed;

  public static final int htjc_progress_color=0x7f0500ee;

  public static final int htjc_red=0x7f0500ef;

  public static final int htjc_round_color=0x7f0500f0;

  public static final int htjc_title_bg=0x7f0500f1;

  public static final int htjc_transparent=0x7f0500f2;

  public static final int htjc_txt_black=0x7f0500f3;

  public static final int htjc_txt_blue=0x7f0500f4;

  public static final int htjc_white=0x7f0500f5;

  public static final int hui=0x7f0500f6;

  public static final int keyboard_background=0x7f0500f7;

  public static final int l_box=0x7f0500f8;

  public static final int l_calendar_active_month_bg=0x7f0500f9;

  public static final int l_calendar_blue_00AEFF=0x7f0500fa;

  public static final int l_calendar_divider=0x7f0500fb;

  public static final int l_calendar_gray_f2f2f2=0x7f0500fc;

  public static final int l_calendar_inactive_month_bg=0x7f0500fd;

  public static final int l_calendar_selected_day_bg=0x7f0500fe;

  public static final int l_calendar_selected_range_bg=0x7f0500ff;

  public static final int l_calendar_text_active=0x7f050100;

  public static final int l_calendar_text_holiday=0x7f050101;

  public static final int l_calendar_text_inactive=0x7f050102;

  public static final int l_calendar_text_today=0x7f050103;

  public static final int l_calendar_text_unselectable=0x7f050104;

  public static final int l_chenckeditem=0x7f050105;

  public static final int l_gray=0x7f050106;

  public static final int l_gray_cccccc=0x7f050107;

  public static final int l_light_gray=0x7f050108;

  public static final int l_transparence=0x7f050109;

  public static final int l_white=0x7f05010a;

  public static final int light_background=0x7f05010b;

  public static final int light_gray_text=0x7f05010c;

  public static final int live_actionsheet_blue=0x7f05010d;

  public static final int live_alertdialog_line=0x7f05010e;

  public static final int live_black=0x7f05010f;

  public static final int live_black_color=0x7f050110;

  public static final int live_blue_34abf0=0x7f050111;

  public static final int live_circle_background_color=0x7f050112;

  public static final int live_color_blue_3b4a78=0x7f050113;

  public static final int live_gray_727475=0x7f050114;

  public static final int live_gray_color=0x7f050115;

  public static final int live_gray_e6e7e9=0x7f050116;

  public static final int live_title_bar_background=0x7f050117;

  public static final int live_transparent_background=0x7f050118;

  public static final int live_ui_alert_dialog_bg_color=0x7f050119;

  public static final int live_ui_alert_dialog_button_divider_color=0x7f05011a;

  public static final int live_ui_alert_dialog_message_color=0x7f05011b;

  public static final int live_ui_common_item_text_color_selector=0x7f05011c;

  public static final int live_ui_dialog_button_color=0x7f05011d;

  public static final int live_ui_dialog_title_color=0x7f05011e;

  public static final int live_ui_list_dialog_bg_color=0x7f05011f;

  public static final int live_white=0x7f050120;

  public static final int main_blue=0x7f050125;

  public static final int main_grid_divider_color=0x7f050126;

  public static final int main_nav_blue=0x7f050127;

  public static final int main_nav_red=0x7f050128;

  public static final int main_text_color=0x7f050129;

  public static final int material_blue_grey_800=0x7f05012a;

  public static final int material_blue_grey_900=0x7f05012b;

  public static final int material_blue_grey_950=0x7f05012c;

  public static final int material_deep_teal_200=0x7f05012d;

  public static final int material_deep_teal_500=0x7f05012e;

  public static final int material_grey_100=0x7f05012f;

  public static final int material_grey_300=0x7f050130;

  public static final int material_grey_50=0x7f050131;

  public static final int material_grey_600=0x7f050132;

  public static final int material_grey_800=0x7f050133;

  public static final int material_grey_850=0x7f050134;

  public static final int material_grey_900=0x7f050135;

  public static final int merchantstatus_hint=0x7f050146;

  public static final int mtrl_bottom_nav_colored_item_tint=0x7f050147;

  public static final int mtrl_bottom_nav_item_tint=0x7f050149;

  public static final int mtrl_btn_bg_color_selector=0x7f05014b;

  public static final int mtrl_btn_ripple_color=0x7f05014c;

  public static final int mtrl_btn_stroke_color_selector=0x7f05014d;

  public static final int mtrl_btn_text_btn_ripple_color=0x7f05014f;

  public static final int mtrl_btn_text_color_disabled=0x7f050150;

  public static final int mtrl_btn_text_color_selector=0x7f050151;

  public static final int mtrl_btn_transparent_bg_color=0x7f050152;

  public static final int mtrl_chip_background_color=0x7f050157;

  public static final int mtrl_chip_close_icon_tint=0x7f050158;

  public static final int mtrl_chip_ripple_color=0x7f050159;

  public static final int mtrl_chip_text_color=0x7f05015b;

  public static final int mtrl_fab_ripple_color=0x7f050162;

  public static final int mtrl_scrim_color=0x7f05016e;

  public static final int mtrl_tabs_colored_ripple_color=0x7f05016f;

  public static final int mtrl_tabs_icon_color_selector=0x7f050170;

  public static final int mtrl_tabs_icon_color_selector_colored=0x7f050171;

  public static final int mtrl_tabs_legacy_text_color_selector=0x7f050172;

  public static final int mtrl_tabs_ripple_color=0x7f050173;

  public static final int mtrl_text_btn_text_color_selector=0x7f050174;

  public static final int mtrl_textinput_default_box_stroke_color=0x7f050175;

  public static final int mtrl_textinput_disabled_color=0x7f050176;

  public static final int mtrl_textinput_filled_box_default_background_color=0x7f050177;

  public static final int mtrl_textinput_hovered_box_stroke_color=0x7f050179;

  public static final int notification_action_color_filter=0x7f05017a;

  public static final int notification_icon_bg_color=0x7f05017b;

  public static final int notification_material_background_media_default_color=0x7f05017c;

  public static final int orange2=0x7f05017d;

  public static final int orange_FF8308=0x7f05017e;

  public static final int orange_FF8A00=0x7f05017f;

  public static final int orange_ff7a1b=0x7f050180;

  public static final int orange_ff8308=0x7f050181;

  public static final int orange_ff9900=0x7f050182;

  public static final int pickerview_bgColor_default=0x7f050183;

  public static final int pickerview_bgColor_overlay=0x7f050184;

  public static final int pickerview_bg_topbar=0x7f050185;

  public static final int pickerview_timebtn_nor=0x7f050186;

  public static final int pickerview_timebtn_pre=0x7f050187;

  public static final int pickerview_topbar_title=0x7f050188;

  public static final int pickerview_wheelview_textcolor_center=0x7f050189;

  public static final int pickerview_wheelview_textcolor_divider=0x7f05018a;

  public static final int pickerview_wheelview_textcolor_out=0x7f05018b;

  public static final int pop_bg=0x7f05018c;

  public static final int possible_result_points=0x7f05018d;

  public static final int primary_dark_material_dark=0x7f05018e;

  public static final int primary_dark_material_light=0x7f05018f;

  public static final int primary_material_dark=0x7f050190;

  public static final int primary_material_light=0x7f050191;

  public static final int primary_text_default_material_dark=0x7f050192;

  public static final int primary_text_default_material_light=0x7f050193;

  public static final int primary_text_disabled_material_dark=0x7f050194;

  public static final int primary_text_disabled_material_light=0x7f050195;

  public static final int react=0x7f050197;

  public static final int red_AB0000=0x7f050198;

  public static final int red_DE3548=0x7f050199;

  public static final int red_E10000=0x7f05019a;

  public static final int red_c80c0c=0x7f05019b;

  public static final int red_fde8e8=0x7f05019d;

  public static final int red_ff0000=0x7f05019e;

  public static final int red_ff4f4f=0x7f05019f;

  public static final int result_minor_text=0x7f0501a1;

  public static final int result_points=0x7f0501a2;

  public static final int result_text=0x7f0501a3;

  public static final int result_view=0x7f0501a4;

  public static final int ripple_material_dark=0x7f0501a5;

  public static final int ripple_material_light=0x7f0501a6;

  public static final int scanLineColor=0x7f0501a7;

  public static final int secondary_text_default_material_dark=0x7f0501a8;

  public static final int secondary_text_default_material_light=0x7f0501a9;

  public static final int secondary_text_disabled_material_dark=0x7f0501aa;

  public static final int secondary_text_disabled_material_light=0x7f0501ab;

  public static final int shadow=0x7f0501ae;

  public static final int shjj_button_next=0x7f0501af;

  public static final int shkt_card_info_name_edit_text_selector=0x7f0501b0;

  public static final int slime_color=0x7f0501b1;

  public static final int status_text=0x7f0501b2;

  public static final int switch_thumb_disabled_material_dark=0x7f0501b3;

  public static final int switch_thumb_disabled_material_light=0x7f0501b4;

  public static final int switch_thumb_material_dark=0x7f0501b5;

  public static final int switch_thumb_material_light=0x7f0501b6;

  public static final int switch_thumb_normal_material_dark=0x7f0501b7;

  public static final int switch_thumb_normal_material_light=0x7f0501b8;

  public static final int text_common_blue_white_selector=0x7f0501bd;

  public static final int text_red_white_rg_selector=0x7f0501be;

  public static final int tooltip_background_dark=0x7f0501c0;

  public static final int tooltip_background_light=0x7f0501c1;

  public static final int trans=0x7f0501c2;

  public static final int transparence=0x7f0501c3;

  /**
   * This field is assigned in the static block, so it is not a compile-time constant and is read
   * at run time. Its value, 0x7f0501c5, falls between transparence (0x7f0501c3) and
   * transparent_background (0x7f0501c6). The three similarly named fields trans, transparence and
   * transparent hold three different IDs, so one cannot stand in for another.
   */
  public static final int transparent;

  public static final int transparent_background=0x7f0501c6;

  public static final int trueblack=0x7f0501c7;

  public static final int two_left_btn_bg_normal_color=0x7f0501c8;

  public static final int two_left_btn_bg_pressed_color=0x7f0501c9;

  public static final int two_left_btn_bg_unenabled_color=0x7f0501ca;

  public static final int two_left_btn_text_normal_color=0x7f0501cb;

  public static final int ui_alert_dialog_message_color=0x7f0501cc;

  public static final int ui_common_item_text_color_selector=0x7f0501cd;

  public static final int ui_dialog_title_color=0x7f0501ce;

  public static final int ui_divider_bg_color=0x7f0501cf;

  public static final int ui_white_bg_gray_border_color=0x7f0501d0;

  public static final int viewfinder_mask=0x7f0501d1;

  public static final int viewfinder_mask1=0x7f0501d2;

  /**
   * This field is assigned in the static block rather than inline, with the same limits as
   * amount_color: it cannot be a case label or an annotation value. Its value, 0x7f0501d3, lies
   * between viewfinder_mask1 (0x7f0501d2) and white_0_1 (0x7f0501d4). l_white and live_white are
   * separate entries with their own IDs.
   */
  public static final int white;

  public static final int white_0_1=0x7f0501d4;

  public static final int yellow_dec674=0x7f0501d7;

  public static final int yellow_e3b466=0x7f0501d8;

  public static final int yelo=0x7f0501d9;

  static {
    // Java requires every blank static final field to be assigned exactly once before class
    // initialization ends. Removing any of these four assignments is a compile error, and
    // assigning one twice is also a compile error. Each value must stay in ascending order with
    // its neighbours above.
    amount_color=0x7f050020;
    gray_666666=0x7f0500b4;
    transparent=0x7f0501c5;
    white=0x7f0501d3;
  }

  /**
   * The private constructor means this class is never instantiated; all access goes through its
   * static fields.
   */
  private R$color() {}
}

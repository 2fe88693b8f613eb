package com.dorledex.swiper;

public final class R {

    /**
     * Every field holds a resource ID, not a color value. Resolve it through the platform's color
     * lookup, such as Resources.getColor or ContextCompat.getColor, before drawing with it. Passing
     * one of these ints straight to a paint or view setter treats the ID bits as an ARGB value and
     * draws the wrong color without any error. The suppression silences warnings on names that break
     * Java naming rules, such as D9D3C6, and on names that differ only in case, such as orange_FF8308
     * and orange_ff8308.
     */
    @SuppressWarnings("all")
    public static final class color {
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
      private color() {}
    }

    /**
     * Holds one int per view id name. Every value has the high half 0x7f08, so all entries share one
     * package byte and one type byte. For example, 0x7f080044 splits into package 0x7f, type 0x08 and
     * entry 0x0044, which is 68. No two fields share a value, and that must stay true because an id is
     * only compared as a plain int.
     */
    /** Layouts of the card payment screens. */
    public static final class layout {
      public static final int old_activity_collection_payment = 0x7f0b8000;
      public static final int old_activity_signatrue_layout = 0x7f0b8001;
      public static final int old_activity_trade_result_success = 0x7f0b8002;
      public static final int old_activity_trade_result = 0x7f0b8003;

      private layout() {
      }
    }

    public static final class id {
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
      private id() {
      }
    }

    /**
     * Holds one int id per string resource. Every value here lies between 2131755008 and 2131755893,
     * so all ids share the same top 16 bits and differ only in the low 16. Fields given a value at
     * their declaration are compile-time constants. Fields left blank are assigned only in the static
     * block at the bottom. The class is final and its constructor is private, so it carries only these
     * statics and has no instances.
     */
    public static final class string {

      /**
       * Ids follow the usual Android resource layout: package byte, type byte, then a 16-bit entry
       * index. For example, 2131755008 is 0x7F100000, which is package 0x7F, type 0x10 and entry 0.
       * The next line, 2131755009, is 0x7F100001, entry 1. The entry index of any field here is its
       * value minus 2131755008.
       */
      public final static int AES_AFTER_ONE = 2131755008;
      public final static int AES_AFTER_TWO = 2131755009;
      /**
       * Values are not consecutive from one field to the next. This one jumps from 2131755009 to
       * 2131755024, so never compute an id by adding an offset to a neighbouring field. Always
       * reference the field by name.
       */
      public final static int OPTIONS_SQLITE_AFTER = 2131755024;
      public final static int TEST1 = 2131755026;
      /**
       * A field with an initializer is a constant variable. Code in other classes that reads it gets
       * the number copied in when it is compiled. If the value here changes, every class using it has
       * to be recompiled, or it keeps the old number.
       */
      public final static int abc_action_bar_home_description = 2131755030;
      public final static int abc_action_bar_up_description = 2131755031;
      public final static int abc_action_menu_overflow_description = 2131755032;
      public final static int abc_action_mode_done = 2131755033;
      public final static int abc_activity_chooser_view_see_all = 2131755034;
      public final static int abc_activitychooserview_choose_application = 2131755035;
      public final static int abc_capital_off = 2131755036;
      public final static int abc_capital_on = 2131755037;
      public final static int abc_menu_alt_shortcut_label = 2131755038;
      public final static int abc_menu_ctrl_shortcut_label = 2131755039;
      public final static int abc_menu_delete_shortcut_label = 2131755040;
      public final static int abc_menu_enter_shortcut_label = 2131755041;
      public final static int abc_menu_function_shortcut_label = 2131755042;
      public final static int abc_menu_meta_shortcut_label = 2131755043;
      public final static int abc_menu_shift_shortcut_label = 2131755044;
      public final static int abc_menu_space_shortcut_label = 2131755045;
      public final static int abc_menu_sym_shortcut_label = 2131755046;
      public final static int abc_prepend_shortcut_label = 2131755047;
      public final static int abc_search_hint = 2131755048;
      public final static int abc_searchview_description_clear = 2131755049;
      public final static int abc_searchview_description_query = 2131755050;
      public final static int abc_searchview_description_search = 2131755051;
      public final static int abc_searchview_description_submit = 2131755052;
      public final static int abc_searchview_description_voice = 2131755053;
      public final static int abc_shareactionprovider_share_with = 2131755054;
      public final static int abc_shareactionprovider_share_with_application = 2131755055;
      public final static int abc_toolbar_collapse_description = 2131755056;
      public final static int about_client_photo = 2131755057;
      public final static int about_client_title = 2131755058;
      public final static int about_registration_line1 = 2131755059;
      public final static int about_registration_line2 = 2131755060;
      public final static int about_us = 2131755061;
      public final static int about_version_code = 2131755062;
      public final static int acc_data_not_passed = 2131755063;
      public final static int accept_text = 2131755064;
      public final static int account_receive = 2131755065;
      public final static int accountsafe_managepwd = 2131755066;
      public final static int add_bank_card = 2131755067;
      public final static int add_card_hint = 2131755068;
      public final static int add_credit_card_hint = 2131755069;
      public final static int add_credit_card_hint1 = 2131755070;
      public final static int add_id_hint = 2131755071;
      public final static int addbankcard_hint = 2131755072;
      public final static int alert = 2131755074;
      public final static int already_change_arriver_style = 2131755075;
      public final static int already_registered = 2131755076;
      public final static int appName = 2131755077;
      public final static int app_info = 2131755078;
      public final static int app_name = 2131755079;
      public final static int appbar_scrolling_view_behavior = 2131755080;
      public final static int application_name = 2131755081;
      public final static int apply_again = 2131755082;
      public final static int apply_name = 2131755083;
      public final static int area = 2131755084;
      public final static int area_hint = 2131755085;
      public final static int arrival_next = 2131755086;
      public final static int arrival_now = 2131755087;
      public final static int back_to_main = 2131755089;
      public final static int balance_inquery = 2131755090;
      public final static int bank_card_attestation = 2131755091;
      public final static int bank_card_l = 2131755092;
      public final static int bank_card_mid = 2131755093;
      public final static int bank_card_r = 2131755094;
      public final static int bank_credit_card = 2131755095;
      public final static int bank_credit_card_error = 2131755096;
      public final static int bank_credit_card_hint = 2131755097;
      public final static int bank_cridit_phone = 2131755098;
      public final static int bank_cridit_phone1 = 2131755099;
      public final static int bank_cridit_phone2 = 2131755100;
      public final static int bank_mobile_phone = 2131755101;
      public final static int bankaccount_name_input_error = 2131755102;
      public final static int bankaccount_no_input_error = 2131755103;
      public final static int bankcard_limit = 2131755104;
      public final static int barCodeApplicationCommit = 2131755105;
      public final static int barCodeCommitFailed = 2131755106;
      public final static int barCodeInactive = 2131755107;
      /**
       * A blank final with no initializer here. It is not a compile-time constant, so other classes
       * read it from this class at run time instead of copying the number. As a result it cannot
       * appear as a case label in a switch. It must be assigned exactly once in the static block
       * below. A missing or second assignment is a compile error.
       */
      public final static int binding;
      public final static int bottom_sheet_behavior = 2131755109;
      public final static int bottom_tips = 2131755110;
      public final static int branch = 2131755111;
      public final static int branch_hint = 2131755112;
      public final static int branch_info = 2131755113;
      public final static int branch_info_hint = 2131755114;
      public final static int business_bank_card_eror = 2131755115;
      public final static int business_description = 2131755116;
      /**
       * Like binding, this field and button_ok get their values in the static block. Adding an
       * initializer here would make it a constant again. The static block assignment would then have
       * to be removed, or the class would not compile.
       */
      public final static int button_cancel;
      public final static int button_ok;
      public final static int camera_permission_required = 2131755119;
      public final static int cancel;
      public final static int card_owner_sign;
      public final static int card_photo = 2131755122;
      public final static int cardholder_signature = 2131755123;
      public final static int cash_back_tips = 2131755124;
      public final static int chance = 2131755125;
      public final static int character_counter_content_description = 2131755126;
      public final static int character_counter_pattern = 2131755128;
      public final static int charing_rules = 2131755129;
      public final static int check_code = 2131755130;
      public final static int check_keep_acount = 2131755131;
      public final static int check_phone_edit_tips = 2131755132;
      public final static int check_phone_edit_tips_forgot_password = 2131755133;
      public final static int city = 2131755137;
      public final static int city_hint = 2131755138;
      public final static int close = 2131755140;
      public final static int code_null = 2131755141;
      public final static int collection_fail = 2131755142;
      public final static int collection_success = 2131755144;
      public final static int committing_register_info = 2131755146;
      public final static int common_blink_description = 2131755147;
      public final static int common_blink_tag = 2131755148;
      public final static int common_covered_brow = 2131755149;
      public final static int common_covered_eye = 2131755150;
      public final static int common_covered_mouth = 2131755151;
      public final static int common_covered_nose = 2131755152;
      public final static int common_detecting = 2131755153;
      public final static int common_error_action_over = 2131755154;
      public final static int common_error_alignment_model_not_found = 2131755155;
      public final static int common_error_anti_spoofing_model_not_found = 2131755156;
      public final static int common_error_api_key_secret = 2131755157;
      public final static int common_error_camera_init_fail = 2131755158;
      public final static int common_error_check_config_fail = 2131755159;
      public final static int common_error_check_license_fail = 2131755160;
      public final static int common_error_check_model_fail = 2131755161;
      public final static int common_error_detection_model_not_found = 2131755162;
      public final static int common_error_distance_param_invalid = 2131755163;
      public final static int common_error_error_no_listener_set = 2131755164;
      public final static int common_error_error_server = 2131755165;
      public final static int common_error_error_time_out = 2131755166;
      public final static int common_error_face_covered = 2131755167;
      public final static int common_error_frame_select_model_not_found = 2131755168;
      public final static int common_error_interactive_detection_fail = 2131755169;
      public final static int common_error_invalid_arguments = 2131755170;
      public final static int common_error_license_expire = 2131755171;
      public final static int common_error_license_file_not_found = 2131755172;
      public final static int common_error_license_package_name_mismatch = 2131755173;
      public final static int common_error_model_expire = 2131755174;
      public final static int common_error_model_file_not_found = 2131755175;
      public final static int common_error_no_camera_permission = 2131755176;
      public final static int common_error_no_internet_permission = 2131755177;
      public final static int common_error_platform_not_support = 2131755178;
      public final static int common_error_sdk_not_match = 2131755179;
      public final static int common_error_server_timeout = 2131755180;
      public final static int common_error_system_risk = 2131755181;
      public final static int common_error_wrong_state = 2131755182;
      public final static int common_face_covered = 2131755183;
      public final static int common_face_too_close = 2131755184;
      public final static int common_face_too_far = 2131755185;
      public final static int common_interactive_detect_again = 2131755187;
      public final static int common_interactive_liveness = 2131755188;
      public final static int common_interactive_prefix_of_signature = 2131755189;
      public final static int common_load_error = 2131755190;
      public final static int common_loading = 2131755191;
      public final static int common_money = 2131755192;
      public final static int common_mouth_description = 2131755193;
      public final static int common_mouth_tag = 2131755194;
      public final static int common_nod_description = 2131755195;
      public final static int common_nod_tag = 2131755196;
      public final static int common_ready = 2131755197;
      public final static int common_tracking_missed = 2131755198;
      public final static int common_transfer_user = 2131755199;
      public final static int common_txt_back = 2131755200;
      public final static int common_unknow_tag = 2131755201;
      public final static int common_yaw_description = 2131755202;
      public final static int common_yaw_tag = 2131755203;
      public final static int community_service = 2131755204;
      public final static int company_info = 2131755205;
      public final static int companyname = 2131755206;
      public final static int companyname_address_input = 2131755207;
      public final static int companyname_city_input = 2131755208;
      public final static int companyname_input = 2131755209;
      /**
       * The blank finals keep their alphabetical place among the constants. Their values live only in
       * the static block, so that block is where to check or change them.
       */
      public final static int complete;
      public final static int confirm_apply = 2131755211;
      public final static int confirm_info = 2131755212;
      public final static int confirm_password = 2131755213;
      public final static int confirm_remit_info = 2131755214;
      public final static int confirm_remit_protocal_text2 = 2131755215;
      public final static int confirmfee = 2131755216;
      public final static int connect_yout_card_reader;
      public final static int consulting_case = 2131755218;
      public final static int contact_mobileno = 2131755219;
      public final static int contact_mobileno_input = 2131755220;
      public final static int contact_name = 2131755221;
      public final static int contact_name1 = 2131755222;
      public final static int contact_name_input = 2131755223;
      public final static int contact_name_input1 = 2131755224;
      public final static int contract_sucess = 2131755225;
      public final static int count_fee = 2131755233;
      public final static int count_fee_default = 2131755234;
      public final static int coupon_num = 2131755235;
      public final static int coupon_title = 2131755236;
      public final static int creadit_card_bank_list = 2131755237;
      public final static int credit = 2131755238;
      public final static int creditLimit_hint = 2131755239;
      public final static int credit_authentication_hint = 2131755240;
      public final static int credit_card_NO = 2131755241;
      public final static int credit_card_hint = 2131755242;
      public final static int credit_card_info = 2131755243;
      public final static int credit_number = 2131755244;
      public final static int credit_payment = 2131755245;
      public final static int creditcard_limit = 2131755246;
      public final static int creit_contract = 2131755247;
      public final static int depositCardNo = 2131755249;
      public final static int depositCardNo_input1 = 2131755250;
      public final static int description_of_business = 2131755251;
      public final static int detect_card_connected;
      public final static int device_management = 2131755253;
      public final static int device_verifaction_not_pass;
      public final static int device_verifaction_passed;
      public final static int dis_connect;
      public final static int dist_not_selected = 2131755257;
      public final static int dredge_btn_txt2 = 2131755258;
      public final static int edit_password = 2131755259;
      public final static int email = 2131755260;
      public final static int email1 = 2131755261;
      public final static int email_input_error = 2131755262;
      public final static int enterprise_account = 2131755263;
      public final static int error_face_angle_error = 2131755264;
      public final static int error_face_count_cheek = 2131755265;
      public final static int error_light_to_dim = 2131755267;
      public final static int error_pageant_blur = 2131755268;
      public final static int error_status_angle = 2131755269;
      public final static int error_status_blur = 2131755270;
      public final static int error_status_eye_closed = 2131755271;
      public final static int error_status_normal = 2131755272;
      public final static int error_status_not_found = 2131755273;
      public final static int error_status_occlusion_brow = 2131755274;
      public final static int error_status_occlusion_cheek = 2131755275;
      public final static int error_status_occlusion_eye = 2131755276;
      public final static int error_status_occlusion_mouth = 2131755277;
      public final static int error_status_occlusion_nose = 2131755278;
      public final static int error_status_out_bound = 2131755279;
      public final static int error_status_overexposure = 2131755280;
      public final static int error_status_too_close = 2131755281;
      public final static int error_status_too_dark = 2131755282;
      public final static int error_status_too_far = 2131755283;
      public final static int exit_app = 2131755292;
      public final static int f_code_is_error = 2131755294;
      public final static int fab_transformation_scrim_behavior = 2131755295;
      public final static int fab_transformation_sheet_behavior = 2131755296;
      public final static int fail_get_phone_number = 2131755297;
      public final static int fast_payment_service_protocol = 2131755298;
      public final static int fast_payment_service_protocol1 = 2131755299;
      public final static int fee = 2131755300;
      public final static int find_login_password = 2131755301;
      public final static int firstupgrade_failure = 2131755303;
      public final static int firstupgrade_none = 2131755304;
      public final static int free_sms_notify = 2131755305;
      public final static int frozen_account = 2131755306;
      public final static int gesture_error_and_you_have = 2131755308;
      public final static int go_exchange = 2131755310;
      public final static int havnt_input_pwd = 2131755316;
      public final static int help = 2131755317;
      public final static int help_tips = 2131755318;
      public final static int hide_bottom_view_on_scroll_behavior = 2131755319;
      public final static int history_data = 2131755320;
      public final static int history_recharge = 2131755321;
      public final static int history_remit_card = 2131755322;
      public final static int htjc_app_name = 2131755332;
      public final static int htjc_app_name_overlight = 2131755333;
      public final static int htjc_app_name_picquality = 2131755334;
      public final static int htjc_attention_not_shake = 2131755335;
      public final static int htjc_btn_dec = 2131755336;
      public final static int htjc_btn_inc = 2131755337;
      public final static int htjc_btn_resume = 2131755338;
      public final static int htjc_btn_return = 2131755339;
      public final static int htjc_camera_not_start = 2131755340;
      public final static int htjc_face_in_box = 2131755341;
      public final static int htjc_fail_camera_quanxian = 2131755342;
      public final static int htjc_fail_reason = 2131755343;
      public final static int htjc_fail_remind_3d = 2131755344;
      public final static int htjc_fail_remind_abnormality = 2131755345;
      public final static int htjc_fail_remind_badcolor = 2131755346;
      public final static int htjc_fail_remind_badcontinuity = 2131755347;
      public final static int htjc_fail_remind_badmovementtype = 2131755348;
      public final static int htjc_fail_remind_default = 2131755349;
      public final static int htjc_fail_remind_moreface = 2131755350;
      public final static int htjc_fail_remind_noface = 2131755351;
      public final static int htjc_fail_remind_notlive = 2131755352;
      public final static int htjc_fail_remind_pgp_fail = 2131755353;
      public final static int htjc_fail_remind_timeout = 2131755354;
      public final static int htjc_fail_result = 2131755355;
      public final static int htjc_fail_title = 2131755356;
      public final static int htjc_friendly_tip_0 = 2131755357;
      public final static int htjc_friendly_tip_1 = 2131755358;
      public final static int htjc_friendly_tip_2 = 2131755359;
      public final static int htjc_friendly_tip_3 = 2131755360;
      public final static int htjc_guide_remind_bright = 2131755361;
      public final static int htjc_guide_remind_dark = 2131755362;
      public final static int htjc_guide_time_out = 2131755363;
      public final static int htjc_hello_world = 2131755364;
      public final static int htjc_look_at_me = 2131755365;
      public final static int htjc_main_remind1 = 2131755366;
      public final static int htjc_main_remind2 = 2131755367;
      public final static int htjc_main_title = 2131755368;
      public final static int htjc_memory_not_enough = 2131755369;
      public final static int htjc_multi_face = 2131755370;
      public final static int htjc_no_SDCard = 2131755371;
      public final static int htjc_no_best_pic = 2131755372;
      public final static int htjc_no_face = 2131755373;
      public final static int htjc_no_facing_front_camera = 2131755374;
      public final static int htjc_no_pass_reason_blur = 2131755375;
      public final static int htjc_no_pass_reason_mouthclosed = 2131755376;
      public final static int htjc_no_pass_reason_multi_face = 2131755377;
      public final static int htjc_no_pass_reason_no_face = 2131755378;
      public final static int htjc_no_pass_reason_picangle = 2131755379;
      public final static int htjc_no_pass_reason_skew_face = 2131755380;
      public final static int htjc_no_pass_reason_too_bright = 2131755381;
      public final static int htjc_no_pass_reason_too_dark = 2131755382;
      public final static int htjc_no_pass_reason_too_far = 2131755383;
      public final static int htjc_no_pass_reason_yawangle = 2131755384;
      public final static int htjc_pic_decting = 2131755385;
      public final static int htjc_shake_head = 2131755386;
      public final static int htjc_str_exit = 2131755387;
      public final static int htjc_str_live_txt_title = 2131755388;
      public final static int htjc_str_look_left_right = 2131755389;
      public final static int htjc_str_main = 2131755390;
      public final static int htjc_str_main_btn_quality_judge = 2131755391;
      public final static int htjc_str_main_btn_setting = 2131755392;
      public final static int htjc_str_main_btn_start_check = 2131755393;
      public final static int htjc_str_main_btn_tip = 2131755394;
      public final static int htjc_success_result = 2131755395;
      public final static int htjc_success_title = 2131755396;
      public final static int htjc_timerdialog_recheck = 2131755397;
      public final static int htjc_timerdialog_return = 2131755398;
      public final static int http_error;
      public final static int i_agree = 2131755400;
      public final static int id_delete_message = 2131755402;
      public final static int id_edit_input = 2131755403;
      public final static int id_no_input_date = 2131755404;
      public final static int id_no_input_error = 2131755405;
      public final static int info = 2131755408;
      public final static int info_notification = 2131755409;
      public final static int inputRule = 2131755410;
      public final static int input_account_prompt = 2131755411;
      public final static int input_code_4_null = 2131755412;
      public final static int input_code_null = 2131755413;
      public final static int input_credit_card_NO = 2131755414;
      public final static int input_credit_number = 2131755415;
      public final static int input_fenvetix_password = 2131755416;
      public final static int input_login_pwd = 2131755417;
      public final static int input_name_prompt = 2131755418;
      public final static int input_ori_pwd = 2131755419;
      public final static int input_passwd = 2131755420;
      public final static int input_point_out = 2131755421;
      public final static int input_receiver_phone_open_bank = 2131755422;
      public final static int integral_exchange_rate = 2131755423;
      public final static int integral_vertify = 2131755424;
      public final static int jiaoyi_reminder = 2131755426;
      public final static int jtwz_address_text = 2131755427;
      public final static int kaola_description = 2131755428;
      public final static int fenvetix_pay = 2131755429;
      public final static int fenvetix_weibo = 2131755430;
      public final static int landscape = 2131755431;
      public final static int large_amount_closed = 2131755432;
      public final static int large_amount_processing = 2131755433;
      public final static int lc_invalid_idcard = 2131755434;
      public final static int lease = 2131755435;
      public final static int liveness_bottom_reminder = 2131755445;
      public final static int liveness_dialog_msg = 2131755446;
      public final static int liveness_ui_cancel = 2131755447;
      public final static int liveness_ui_certain = 2131755448;
      public final static int lkl_protocol_barcode_collection_protocol_underline = 2131755451;
      public final static int lkl_protocol_cooperation = 2131755452;
      public final static int lkl_protocol_foryou = 2131755453;
      public final static int lkl_protocol_foryouapply = 2131755454;
      public final static int lkl_protocol_large_amount_collection_protocol_underline = 2131755455;
      public final static int lkl_protocol_service_privacy = 2131755456;
      public final static int lkl_protocol_service_wx = 2131755457;
      public final static int lkl_protocol_dorledex_underline = 2131755458;
      public final static int lkl_protocol_underline = 2131755459;
      public final static int lkl_transfer_remit_service_protocol = 2131755460;
      public final static int load_records_finished = 2131755461;
      public final static int loan_address = 2131755462;
      public final static int loan_address1 = 2131755463;
      public final static int loan_address_input = 2131755464;
      public final static int loan_address_input1 = 2131755465;
      public final static int loan_address_input2 = 2131755466;
      public final static int loan_apply_info = 2131755467;
      public final static int loan_apply_money = 2131755468;
      public final static int loan_apply_money1 = 2131755469;
      public final static int loan_apply_money_limit = 2131755470;
      public final static int loan_bank_info = 2131755471;
      public final static int loan_city = 2131755472;
      public final static int loan_city1 = 2131755473;
      public final static int loan_city_input = 2131755474;
      public final static int loan_city_input1 = 2131755475;
      public final static int loan_credit_card = 2131755476;
      public final static int loan_email = 2131755477;
      public final static int loan_email1 = 2131755478;
      public final static int loan_high_level = 2131755479;
      public final static int loan_high_level_input = 2131755480;
      public final static int loan_history_record = 2131755481;
      public final static int loan_info1 = 2131755482;
      public final static int loan_info2 = 2131755483;
      public final static int loan_instalments = 2131755484;
      public final static int loan_mobileno = 2131755485;
      public final static int loan_mobileno_input = 2131755486;
      public final static int loan_notification11 = 2131755487;
      public final static int loan_notification12 = 2131755488;
      public final static int loan_notification21 = 2131755489;
      public final static int loan_notification22 = 2131755490;
      public final static int loan_notification3 = 2131755491;
      public final static int loan_notification4 = 2131755492;
      public final static int loan_please_select_period = 2131755493;
      public final static int loan_position = 2131755494;
      public final static int loan_position_input = 2131755495;
      public final static int login = 2131755496;
      public final static int login_phone_number = 2131755498;
      public final static int login_pwd = 2131755499;
      public final static int login_pwd_management = 2131755500;
      public final static int login_reigster = 2131755501;
      public final static int managepwd_change_gesturepwd = 2131755502;
      public final static int managepwd_change_loginpwd = 2131755503;
      public final static int managepwd_change_paypwd = 2131755504;
      public final static int managepwd_find_paypwd = 2131755505;
      public final static int managepwd_input_confirm_login_password_vaild = 2131755506;
      public final static int managepwd_input_confirm_login_password_vaild2 = 2131755507;
      public final static int managepwd_input_login_password_again = 2131755508;
      public final static int managepwd_modify_gesturepwd = 2131755509;
      public final static int managepwd_modify_gesturepwd_decription = 2131755510;
      public final static int managepwd_new_password = 2131755511;
      public final static int managepwd_set_paypwd = 2131755512;
      public final static int managepwd_set_paypwd_problem = 2131755513;
      public final static int managepwd_show_password = 2131755514;
      public final static int mechant_upgrade = 2131755517;
      public final static int merchant_amount = 2131755518;
      public final static int merchant_fee = 2131755519;
      public final static int merchant_info_commit_not_sucess_hint1 = 2131755520;
      public final static int merchant_name_has_error = 2131755521;
      public final static int merchant_open_success = 2131755522;
      public final static int merchant_open_tips = 2131755523;
      public final static int merchant_pay_description = 2131755524;
      public final static int merchant_pay_reciver_server_pro = 2131755525;
      public final static int merchant_pay_signatuer = 2131755526;
      public final static int merchant_pay_suer_info = 2131755527;
      public final static int merchant_signatrue_payement = 2131755528;
      public final static int mercht_failure = 2131755529;
      public final static int modify_login_password = 2131755530;
      public final static int modify_payment_password = 2131755531;
      public final static int money_input_error = 2131755532;
      public final static int month_income = 2131755533;
      public final static int month_income_select = 2131755534;
      public final static int monty_input_super = 2131755535;
      public final static int more = 2131755536;
      public final static int more_about_us = 2131755537;
      public final static int more_check_update = 2131755538;
      public final static int more_contact_weibo = 2131755539;
      public final static int more_guanzhu_us = 2131755540;
      public final static int mrch_address_input_error = 2131755541;
      public final static int mrch_name = 2131755542;
      public final static int mrch_name_input_error = 2131755543;
      public final static int mrch_name_input_length_error = 2131755544;
      public final static int mrch_num = 2131755545;
      public final static int msg_camera_framework_bug = 2131755547;
      public final static int mtrl_chip_close_icon_content_description = 2131755549;
      public final static int my_credit_card = 2131755583;
      public final static int myperson_info = 2131755584;
      public final static int name = 2131755585;
      public final static int name_input = 2131755586;
      public final static int nav_app_bar_navigate_up_description = 2131755587;
      public final static int nav_app_bar_open_drawer_description = 2131755588;
      /**
       * Another blank final. Its value, 2131755589, is set in the static block. That is 589 above the
       * first entry, 0x7F10024D.
       */
      public final static int new_device;
      public final static int next = 2131755590;
      public final static int next_step = 2131755591;
      public final static int no_credit_data = 2131755592;
      public final static int no_get_recharge_money = 2131755593;
      public final static int no_recharge_history = 2131755594;
      public final static int nomore = 2131755595;
      public final static int not_allow_change_arriver_style = 2131755596;
      public final static int not_have_history_account = 2131755597;
      public final static int not_read_contact = 2131755598;
      public final static int not_support_bank = 2131755599;
      public final static int notify_date = 2131755600;
      public final static int now_transacting;
      public final static int ocr_bank_card_eror = 2131755602;
      public final static int ocr_credit_card_eror = 2131755603;
      public final static int ocr_id_card_eror = 2131755604;
      public final static int ok = 2131755605;
      public final static int open_account_bank_not_selected = 2131755606;
      public final static int open_bank = 2131755607;
      public final static int open_bank_not_same = 2131755608;
      public final static int open_business_hint = 2131755609;
      public final static int openbusiness_failure = 2131755610;
      public final static int openbusiness_success = 2131755611;
      public final static int owingloan_card = 2131755612;
      public final static int owingloantime = 2131755613;
      public final static int password_chars_repeat = 2131755615;
      public final static int password_error = 2131755616;
      public final static int password_is_too_simple = 2131755617;
      public final static int password_limit = 2131755618;
      public final static int password_new_not_same = 2131755619;
      public final static int password_new_old_same = 2131755620;
      public final static int password_new_prompt = 2131755621;
      public final static int password_toggle_content_description = 2131755622;
      public final static int path_password_eye = 2131755623;
      public final static int path_password_eye_mask_strike_through = 2131755624;
      public final static int path_password_eye_mask_visible = 2131755625;
      public final static int path_password_strike_through = 2131755626;
      public final static int pay = 2131755627;
      public final static int pay_pwd_management = 2131755628;
      public final static int pay_style = 2131755629;
      public final static int payee_card_number = 2131755630;
      public final static int payee_name = 2131755631;
      public final static int payforyou = 2131755632;
      public final static int person_in_charge = 2131755633;
      public final static int phone_illegal_content = 2131755634;
      public final static int phone_number = 2131755635;
      public final static int phone_title0 = 2131755636;
      public final static int phone_verifaction = 2131755637;
      public final static int photo_album = 2131755638;
      public final static int photo_not_commit = 2131755639;
      public final static int pickerview_cancel = 2131755640;
      public final static int pickerview_day = 2131755641;
      public final static int pickerview_hours = 2131755642;
      public final static int pickerview_minutes = 2131755643;
      public final static int pickerview_month = 2131755644;
      public final static int pickerview_seconds = 2131755645;
      public final static int pickerview_submit = 2131755646;
      public final static int pickerview_year = 2131755647;
      public final static int place_input = 2131755648;
      public final static int place_tag = 2131755649;
      public final static int plat_audio_login = 2131755650;
      public final static int plat_forget_password_title = 2131755651;
      public final static int plat_gesture_forgot_pwd = 2131755652;
      public final static int plat_gesture_input_five_error = 2131755653;
      public final static int plat_if_login = 2131755654;
      public final static int plat_other_user_login = 2131755655;
      public final static int plat_plese_input_your_password = 2131755656;
      public final static int plat_plese_input_your_password_error = 2131755657;
      public final static int plat_plese_input_your_phonenumber = 2131755658;
      public final static int plat_plese_input_your_phonenumber_error = 2131755659;
      public final static int plat_register_success = 2131755660;
      public final static int plat_reset_gesture_password_error = 2131755661;
      public final static int plat_reset_gesture_password_prompt = 2131755662;
      public final static int plat_reset_gesture_pwd = 2131755663;
      public final static int plat_set_gesture_password = 2131755664;
      public final static int plat_set_gesture_password_error = 2131755665;
      public final static int plat_set_gesture_password_prompt = 2131755666;
      public final static int plat_set_success = 2131755667;
      public final static int plat_skip = 2131755668;
      public final static int pleanse_selected_pri_public_type = 2131755669;
      public final static int please_check_agreen = 2131755670;
      public final static int please_choose_date = 2131755671;
      public final static int please_get_checkcode_first = 2131755672;
      public final static int please_input_amount = 2131755673;
      public final static int please_input_apply_amouont = 2131755674;
      public final static int please_input_mobile_vercode = 2131755675;
      public final static int please_input_new_password = 2131755676;
      public final static int please_input_new_password_confirm = 2131755677;
      public final static int please_input_phone_pinzheng = 2131755678;
      public final static int plz_input_pwd = 2131755679;
      public final static int portrait;
      public final static int post_code = 2131755681;
      public final static int press_back_again_and_exit = 2131755682;
      public final static int private_account = 2131755683;
      public final static int psamNull = 2131755685;
      public final static int psamRule = 2131755686;
      public final static int pwd_error_and_reswip;
      public final static int pwd_input_time_out;
      public final static int pwd_setting_success = 2131755691;
      public final static int query_next = 2131755692;
      public final static int querying_records = 2131755693;
      public final static int querying_records_more = 2131755694;
      public final static int qyuebank_info = 2131755695;
      public final static int re_input_cardNo = 2131755696;
      public final static int re_sign;
      public final static int read_and_accept = 2131755698;
      public final static int real_name = 2131755699;
      public final static int real_name_input_error = 2131755700;
      public final static int realname_bankaccount_name_not_match = 2131755701;
      public final static int receivable_amount = 2131755702;
      public final static int receivables = 2131755703;
      public final static int receiver_bank = 2131755704;
      public final static int receiver_phone_open_bank = 2131755705;
      public final static int recharge = 2131755706;
      public final static int recharge_amount = 2131755707;
      public final static int recharge_money = 2131755708;
      public final static int recheck_ocr = 2131755709;
      public final static int reconnect;
      public final static int remark = 2131755713;
      public final static int remit_confirm_prompt = 2131755714;
      public final static int remit_fail_nav_title = 2131755715;
      public final static int remit_mode1 = 2131755716;
      public final static int remit_notification = 2131755717;
      public final static int remit_pay_bank = 2131755718;
      public final static int remit_success_nav_title = 2131755719;
      public final static int repay_amount_hint = 2131755720;
      public final static int repayment_money = 2131755721;
      public final static int repayment_notify = 2131755722;
      public final static int repayment_record = 2131755723;
      public final static int request_open_bluetooth;
      public final static int reset_login_password = 2131755725;
      public final static int reset_payment_password = 2131755726;
      public final static int restart_search;
      public final static int revocation = 2131755728;
      public final static int revocation_transaction = 2131755729;
      public final static int right_money = 2131755730;
      public final static int safety_code_hint = 2131755731;
      public final static int safety_code_hint1 = 2131755732;
      public final static int safety_management = 2131755733;
      public final static int safetycode = 2131755734;
      public final static int saleNoNull = 2131755735;
      public final static int savepic_fail = 2131755736;
      public final static int savepic_success = 2131755737;
      public final static int saving_card_bank_list = 2131755738;
      public final static int search_device = 2131755744;
      public final static int search_menu_title = 2131755745;
      public final static int searing_bluetooth_device;
      public final static int select_crecard = 2131755747;
      public final static int select_depositCard_bank = 2131755748;
      public final static int select_photo_title = 2131755749;
      public final static int select_receiver_bank = 2131755750;
      public final static int select_recharge_phonenumber = 2131755751;
      public final static int select_remit_mode_prompt = 2131755752;
      public final static int select_staging = 2131755753;
      public final static int send_error = 2131755754;
      public final static int send_ok = 2131755755;
      public final static int service_protocal = 2131755756;
      public final static int set_password_hint = 2131755757;
      public final static int set_payment_password = 2131755758;
      public final static int set_security_question = 2131755759;
      public final static int setting = 2131755760;
      public final static int setting_password = 2131755761;
      public final static int share = 2131755762;
      public final static int shop_account_change = 2131755763;
      public final static int shop_account_change1 = 2131755764;
      public final static int dorledex_email_english = 2131755765;
      public final static int dorledex_id_no = 2131755766;
      public final static int dorledex_jingyingdizhi = 2131755767;
      public final static int dorledex_telephone = 2131755768;
      public final static int sign_card_bank = 2131755769;
      public final static int sign_requisitions = 2131755770;
      public final static int signing_bank_list = 2131755771;
      public final static int signing_reditCard_bank_list = 2131755772;
      public final static int single_account = 2131755773;
      public final static int single_day = 2131755774;
      public final static int single_month = 2131755775;
      public final static int sms_notify = 2131755776;
      public final static int sms_verification_title = 2131755777;
      public final static int sms_verify_title = 2131755778;
      public final static int smscode = 2131755779;
      public final static int socket_error = 2131755780;
      public final static int socket_fail;
      public final static int socket_fail_again = 2131755782;
      public final static int special_tips2 = 2131755783;
      public final static int status_bar_notification_info_overflow = 2131755801;
      public final static int submit_audit = 2131755802;
      public final static int success;
      public final static int sumbit_ok;
      public final static int sure = 2131755805;
      public final static int sure_cancellation_current_login = 2131755806;
      public final static int sure_input_credit_number = 2131755807;
      public final static int swiper_time_out;
      public final static int take_photo = 2131755810;
      public final static int tel_phone = 2131755811;
      public final static int telphone_payment = 2131755812;
      public final static int title_activity_collection_main = 2131755813;
      public final static int title_activity_remittance = 2131755814;
      public final static int toast_card_number_null = 2131755818;
      public final static int toast_creditcard = 2131755819;
      public final static int toast_input_correct_phone_num = 2131755820;
      public final static int toast_input_edit_history = 2131755821;
      public final static int toast_input_not_equal = 2131755822;
      public final static int toast_money_format_error = 2131755823;
      public final static int toast_money_null = 2131755824;
      public final static int toast_phone_confirm = 2131755825;
      public final static int toast_phone_empty = 2131755826;
      public final static int toast_phone_length_error = 2131755827;
      public final static int toast_phone_not_equal = 2131755828;
      public final static int toast_socket_error = 2131755829;
      public final static int total_amount = 2131755830;
      public final static int trans_drawmoney_protocal_text = 2131755831;
      public final static int transaction_exception;
      public final static int transaction_rules = 2131755833;
      public final static int transaction_time = 2131755834;
      public final static int transacton_fail;
      public final static int transfer_money = 2131755836;
      public final static int transfer_remittance = 2131755837;
      public final static int transfer_str1 = 2131755838;
      public final static int transfer_str2 = 2131755839;
      public final static int txt_daikuanyinhang = 2131755840;
      public final static int txt_detect_fail = 2131755841;
      public final static int txt_detect_success = 2131755842;
      public final static int txt_error_cancel_face_change = 2131755843;
      public final static int txt_error_cancel_face_lost = 2131755844;
      public final static int txt_error_canceled = 2131755845;
      public final static int txt_error_timeout = 2131755846;
      public final static int txt_hint_null = 2131755847;
      public final static int txt_readr_error_timeout = 2131755848;
      public final static int ui_alert_dialog_default_message = 2131755850;
      public final static int ui_cancel;
      public final static int ui_certain;
      public final static int ui_continue;
      public final static int ui_give_up;
      public final static int ui_progress_dialog_default_message = 2131755857;
      public final static int ui_tip;
      public final static int uint_address_tag = 2131755859;
      public final static int unit_name = 2131755860;
      public final static int unit_name_tag = 2131755861;
      public final static int unit_phone_tag = 2131755862;
      public final static int updata_idcard_backpic = 2131755865;
      public final static int updata_idcard_frontpic = 2131755866;
      public final static int update_info = 2131755867;
      public final static int upgradeinfo = 2131755868;
      public final static int uploading_pics = 2131755869;
      public final static int use_card_reader_input_pwd;
      public final static int use_card_reader_pass;
      public final static int use_card_reader_swip_or_insert;
      public final static int use_card_reader_swip_or_insert_or_pass;
      public final static int use_card_reader_swipe;
      public final static int user_IDcard_error1 = 2131755875;
      public final static int user_IDcard_error2 = 2131755876;
      public final static int user_name_error1 = 2131755877;
      public final static int user_name_error3 = 2131755878;
      public final static int user_name_error4 = 2131755879;
      public final static int validity_period = 2131755880;
      public final static int validity_period_hint = 2131755881;
      public final static int vercode = 2131755882;
      public final static int vercode_error = 2131755883;
      public final static int verifacting_your_device;
      public final static int viewfinderview_status_text1 = 2131755885;
      public final static int viewfinderview_status_text2 = 2131755886;
      public final static int voucher_explain = 2131755888;
      public final static int wallet_ID_card = 2131755889;
      public final static int watch_support_bank = 2131755890;
      public final static int xiaomi_bolby_closed = 2131755892;
      /**
       * Highest id in the class. 2131755893 minus 2131755008 is 885, so this is 0x7F100375, entry 885
       * of the 0x10 type. It still fits well inside the 16-bit entry range.
       */
      public final static int yuan = 2131755893;

      // Assigned here so these ids are not inlined as compile-time constants.
      static {
        // Each assignment runs once, when the class is initialised. The value is then fixed, because
        // the field is final. The numbers sit in the same 0x7F10 range as the constants above. For
        // example, 2131755108 is entry 100, which is 0x7F100064. Each field listed here must match one
        // blank final declared above, with none skipped and none repeated.
        binding = 2131755108;
        button_cancel = 2131755117;
        button_ok = 2131755118;
        cancel = 2131755120;
        card_owner_sign = 2131755121;
        // 2131755210 is entry 202 (0x7F1000CA). Because complete is read at run time, changing the
        // number here changes it for every caller without recompiling them.
        complete = 2131755210;
        connect_yout_card_reader = 2131755217;
        detect_card_connected = 2131755252;
        device_verifaction_not_pass = 2131755254;
        device_verifaction_passed = 2131755255;
        dis_connect = 2131755256;
        http_error = 2131755399;
        new_device = 2131755589;
        now_transacting = 2131755601;
        portrait = 2131755680;
        pwd_error_and_reswip = 2131755689;
        pwd_input_time_out = 2131755690;
        re_sign = 2131755697;
        reconnect = 2131755711;
        request_open_bluetooth = 2131755724;
        restart_search = 2131755727;
        searing_bluetooth_device = 2131755746;
        socket_fail = 2131755781;
        success = 2131755803;
        sumbit_ok = 2131755804;
        // Reading swiper_time_out before this line has run inside the class's own initialisation would
        // see 0. Outside this class the block has always completed before the field can be read.
        swiper_time_out = 2131755808;
        transaction_exception = 2131755832;
        transacton_fail = 2131755835;
        ui_cancel = 2131755851;
        ui_certain = 2131755852;
        ui_continue = 2131755853;
        ui_give_up = 2131755856;
        ui_tip = 2131755858;
        use_card_reader_input_pwd = 2131755870;
        use_card_reader_pass = 2131755871;
        use_card_reader_swip_or_insert = 2131755872;
        use_card_reader_swip_or_insert_or_pass = 2131755873;
        use_card_reader_swipe = 2131755874;
        verifacting_your_device = 2131755884;
      }

      /**
       * The private constructor keeps the class from being instantiated. All members are static, so an
       * instance would carry nothing.
       */
      private string() {}

    }
}

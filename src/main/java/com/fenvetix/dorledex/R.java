package com.fenvetix.dorledex;

public final class R {

    public static final class color {
        // collection screens: 0x7f05afff downwards
        public static final int hint_color = 0x7f05afff;
        public static final int red_e60012 = 0x7f05affe;
        public static final int D9D3C6 = 2131034112;
        public static final int F5F5F5 = 2131034113;
        public static final int FFFAF4 = 2131034114;
        public static final int abc_background_cache_hint_selector_material_dark = 2131034115;
        public static final int abc_background_cache_hint_selector_material_light = 2131034116;
        public static final int abc_btn_colored_borderless_text_material = 2131034117;
        public static final int abc_btn_colored_text_material = 2131034118;
        public static final int abc_color_highlight_material = 2131034119;
        public static final int abc_decor_view_status_guard = 2131034120;
        public static final int abc_decor_view_status_guard_light = 2131034121;
        public static final int abc_hint_foreground_material_dark = 2131034122;
        public static final int abc_hint_foreground_material_light = 2131034123;
        public static final int abc_primary_text_disable_only_material_dark = 2131034124;
        public static final int abc_primary_text_disable_only_material_light = 2131034125;
        public static final int abc_primary_text_material_dark = 2131034126;
        public static final int abc_primary_text_material_light = 2131034127;
        public static final int abc_search_url_text = 2131034128;
        public static final int abc_search_url_text_normal = 2131034129;
        public static final int abc_search_url_text_pressed = 2131034130;
        public static final int abc_search_url_text_selected = 2131034131;
        public static final int abc_secondary_text_material_dark = 2131034132;
        public static final int abc_secondary_text_material_light = 2131034133;
        public static final int abc_tint_btn_checkable = 2131034134;
        public static final int abc_tint_default = 2131034135;
        public static final int abc_tint_edittext = 2131034136;
        public static final int abc_tint_seek_thumb = 2131034137;
        public static final int abc_tint_spinner = 2131034138;
        public static final int abc_tint_switch_track = 2131034139;
        public static final int accent_material_dark = 2131034140;
        public static final int accent_material_light = 2131034141;
        public static final int action_text_color_selector = 2131034142;
        public static final int alert_dialog_button_selected_color = 2131034143;
        public static final int amount_color = 2131034144;
        public static final int androidx_core_ripple_material_light = 2131034145;
        public static final int androidx_core_secondary_text_default_material_light = 2131034146;
        public static final int back = 2131034147;
        public static final int background = 2131034148;
        public static final int background_floating_material_dark = 2131034149;
        public static final int background_floating_material_light = 2131034150;
        public static final int background_material_dark = 2131034151;
        public static final int background_material_light = 2131034152;
        public static final int bg_main_gray_color = 2131034153;
        public static final int bg_main_gray_color_3_1 = 2131034154;
        public static final int black = 2131034155;
        public static final int black_0_1 = 2131034156;
        public static final int black_727385 = 2131034157;
        public static final int blue = 2131034158;
        public static final int blue4 = 2131034159;
        public static final int blueTheme = 2131034160;
        public static final int blue_004181 = 2131034161;
        public static final int blue_00458A = 2131034162;
        public static final int blue_00458a = 2131034163;
        public static final int blue_00468C = 2131034164;
        public static final int blue_004992 = 2131034165;
        public static final int blue_006699 = 2131034166;
        public static final int blue_0066cc = 2131034167;
        public static final int blue_006BB1 = 2131034168;
        public static final int blue_0079cc = 2131034169;
        public static final int blue_009EDA = 2131034170;
        public static final int blue_00AEFF = 2131034171;
        public static final int blue_0c79ff = 2131034172;
        public static final int blue_18A4DD = 2131034173;
        public static final int blue_18a4dd = 2131034174;
        public static final int blue_195896 = 2131034175;
        public static final int blue_25B7FE = 2131034176;
        public static final int blue_34abf0 = 2131034177;
        public static final int blue_414574 = 2131034178;
        public static final int blue_628ea4 = 2131034179;
        public static final int blue_6699cc = 2131034180;
        public static final int blue_66FFFF = 2131034181;
        public static final int blue_button_nor = 2131034182;
        public static final int blue_c4f7ff = 2131034183;
        public static final int blue_e4f7ff = 2131034184;
        public static final int box = 2131034185;
        public static final int bright_foreground_disabled_material_dark = 2131034186;
        public static final int bright_foreground_disabled_material_light = 2131034187;
        public static final int bright_foreground_inverse_material_dark = 2131034188;
        public static final int bright_foreground_inverse_material_light = 2131034189;
        public static final int bright_foreground_material_dark = 2131034190;
        public static final int bright_foreground_material_light = 2131034191;
        public static final int browser_activity_bg = 2131034192;
        public static final int btn_bg_pressed = 2131034193;
        public static final int btn_common_pressed_color = 2131034194;
        public static final int btn_privacy_text_color = 2131034195;
        public static final int btn_white_gray_text_selector = 2131034196;
        public static final int button_material_dark = 2131034197;
        public static final int button_material_light = 2131034198;
        public static final int cardview_dark_background = 2131034199;
        public static final int cardview_light_background = 2131034200;
        public static final int cardview_shadow_end_color = 2131034201;
        public static final int cardview_shadow_start_color = 2131034202;
        public static final int checkbox_themeable_attribute_color = 2131034203;
        public static final int colorAccent = 2131034204;
        public static final int colorPrimary = 2131034205;
        public static final int colorPrimaryDark = 2131034206;
        public static final int color_blue_00458a = 2131034207;
        public static final int color_blue_33acf0 = 2131034208;
        public static final int color_blue_3b4a78 = 2131034209;
        public static final int color_blue_50bdef = 2131034210;
        public static final int color_gray_727485 = 2131034211;
        public static final int color_gray_EFEFEF = 2131034212;
        public static final int color_gray_d3e0e3 = 2131034213;
        public static final int color_primary = 2131034214;
        public static final int color_primary_dark = 2131034215;
        public static final int color_white_eceff6 = 2131034216;
        public static final int color_white_ffffff = 2131034217;
        public static final int color_yellow = 2131034218;
        public static final int combination_textview_color = 2131034219;
        public static final int combination_title_text_color = 2131034220;
        public static final int common_blue_color = 2131034221;
        public static final int common_interaction_dark_blue = 2131034222;
        public static final int common_interaction_dark_gray = 2131034223;
        public static final int common_interaction_ginger_yellow = 2131034224;
        public static final int common_interaction_light_gray = 2131034225;
        public static final int common_interaction_light_gray_text = 2131034226;
        public static final int common_interaction_light_warm_gray = 2131034227;
        public static final int common_interaction_little_dark_gray = 2131034228;
        public static final int common_interaction_transparent_ginger_yellow = 2131034229;
        public static final int common_light_gray = 2131034230;
        public static final int complete_selector = 2131034231;
        public static final int contents_text = 2131034232;
        public static final int design_bottom_navigation_shadow_color = 2131034233;
        public static final int design_box_stroke_color = 2131034234;
        public static final int design_dark_default_color_background = 2131034235;
        public static final int design_dark_default_color_error = 2131034236;
        public static final int design_dark_default_color_on_background = 2131034237;
        public static final int design_dark_default_color_on_error = 2131034238;
        public static final int design_dark_default_color_on_primary = 2131034239;
        public static final int design_dark_default_color_on_secondary = 2131034240;
        public static final int design_dark_default_color_on_surface = 2131034241;
        public static final int design_dark_default_color_primary = 2131034242;
        public static final int design_dark_default_color_primary_dark = 2131034243;
        public static final int design_dark_default_color_primary_variant = 2131034244;
        public static final int design_dark_default_color_secondary = 2131034245;
        public static final int design_dark_default_color_secondary_variant = 2131034246;
        public static final int design_dark_default_color_surface = 2131034247;
        public static final int design_default_color_background = 2131034248;
        public static final int design_default_color_error = 2131034249;
        public static final int design_default_color_on_background = 2131034250;
        public static final int design_default_color_on_error = 2131034251;
        public static final int design_default_color_on_primary = 2131034252;
        public static final int design_default_color_on_secondary = 2131034253;
        public static final int design_default_color_on_surface = 2131034254;
        public static final int design_default_color_primary = 2131034255;
        public static final int design_default_color_primary_dark = 2131034256;
        public static final int design_default_color_primary_variant = 2131034257;
        public static final int design_default_color_secondary = 2131034258;
        public static final int design_default_color_secondary_variant = 2131034259;
        public static final int design_default_color_surface = 2131034260;
        public static final int design_error = 2131034261;
        public static final int design_fab_shadow_end_color = 2131034262;
        public static final int design_fab_shadow_mid_color = 2131034263;
        public static final int design_fab_shadow_start_color = 2131034264;
        public static final int design_fab_stroke_end_inner_color = 2131034265;
        public static final int design_fab_stroke_end_outer_color = 2131034266;
        public static final int design_fab_stroke_top_inner_color = 2131034267;
        public static final int design_fab_stroke_top_outer_color = 2131034268;
        public static final int design_icon_tint = 2131034269;
        public static final int design_snackbar_background_color = 2131034270;
        public static final int dim_foreground_disabled_material_dark = 2131034271;
        public static final int dim_foreground_disabled_material_light = 2131034272;
        public static final int dim_foreground_material_dark = 2131034273;
        public static final int dim_foreground_material_light = 2131034274;
        public static final int divider_color = 2131034275;
        public static final int emui_color_gray_1 = 2131034276;
        public static final int emui_color_gray_10 = 2131034277;
        public static final int emui_color_gray_7 = 2131034278;
        public static final int encode_view = 2131034279;
        public static final int error_color_material_dark = 2131034280;
        public static final int error_color_material_light = 2131034281;
        public static final int font_gray = 2131034282;
        public static final int font_gray_one2 = 2131034283;
        public static final int font_gray_three2 = 2131034284;
        public static final int foreground_material_dark = 2131034285;
        public static final int foreground_material_light = 2131034286;
        public static final int gray = 2131034287;
        public static final int gray_0A0A0A = 2131034288;
        public static final int gray_333333 = 2131034289;
        public static final int gray_3c3f41 = 2131034290;
        public static final int gray_5e5e5e = 2131034291;
        public static final int gray_666666 = 2131034292;
        public static final int gray_727485 = 2131034293;
        public static final int gray_7b7c80 = 2131034294;
        public static final int gray_808080 = 2131034295;
        public static final int gray_8f8f8f = 2131034296;
        public static final int gray_937856 = 2131034297;
        public static final int gray_949494 = 2131034298;
        public static final int gray_999898 = 2131034299;
        public static final int gray_999999 = 2131034300;
        public static final int gray_A4A4A4 = 2131034301;
        public static final int gray_CCCCCC = 2131034302;
        public static final int gray_FDFBF7 = 2131034303;
        public static final int gray_a1a1a1 = 2131034304;
        public static final int gray_a36500 = 2131034305;
        public static final int gray_a4a4a4 = 2131034306;
        public static final int gray_a6a7ac = 2131034307;
        public static final int gray_b5b5b6 = 2131034308;
        public static final int gray_b8a98f = 2131034309;
        public static final int gray_bbbbbb = 2131034310;
        public static final int gray_c9c9c9 = 2131034311;
        public static final int gray_cccccc = 2131034312;
        public static final int gray_d3d3d3 = 2131034313;
        public static final int gray_d5d5d5 = 2131034314;
        public static final int gray_d7d7d7 = 2131034315;
        public static final int gray_d9d3c6 = 2131034316;
        public static final int gray_dedede = 2131034317;
        public static final int gray_e3b466 = 2131034318;
        public static final int gray_e4e4e4 = 2131034319;
        public static final int gray_e5d0e5 = 2131034320;
        public static final int gray_e6e7e9 = 2131034321;
        public static final int gray_e7e7e7 = 2131034322;
        public static final int gray_e8e8e8 = 2131034323;
        public static final int gray_efefef = 2131034324;
        public static final int gray_eff3f6 = 2131034325;
        public static final int gray_f0f0f0 = 2131034326;
        public static final int gray_f2f2f2 = 2131034327;
        public static final int gray_f4f4f4 = 2131034328;
        public static final int gray_f5f5f5 = 2131034329;
        public static final int gray_f7f7f7 = 2131034330;
        public static final int gray_f8f8f8 = 2131034331;
        public static final int gray_ff7b7c80 = 2131034332;
        public static final int gray_ff8a00 = 2131034333;
        public static final int gray_main2 = 2131034334;
        public static final int green_03d1ab = 2131034335;
        public static final int green_13AE67 = 2131034336;
        public static final int green_e4faf6 = 2131034337;
        public static final int has_input_edittext_color = 2131034338;
        public static final int highlighted_text_material_dark = 2131034339;
        public static final int highlighted_text_material_light = 2131034340;
        public static final int hint_or_divider_color = 2131034341;
        public static final int htjc_bg_blue = 2131034342;
        public static final int htjc_bg_green = 2131034343;
        public static final int htjc_black = 2131034344;
        public static final int htjc_blue = 2131034345;
        public static final int htjc_green = 2131034346;
        public static final int htjc_live_bg = 2131034347;
        public static final int htjc_main_bg = 2131034348;
        public static final int htjc_orange = 2131034349;
        public static final int htjc_progress_color = 2131034350;
        public static final int htjc_red = 2131034351;
        public static final int htjc_round_color = 2131034352;
        public static final int htjc_title_bg = 2131034353;
        public static final int htjc_transparent = 2131034354;
        public static final int htjc_txt_black = 2131034355;
        public static final int htjc_txt_blue = 2131034356;
        public static final int htjc_white = 2131034357;
        public static final int hui = 2131034358;
        public static final int keyboard_background = 2131034359;
        public static final int l_box = 2131034360;
        public static final int l_calendar_active_month_bg = 2131034361;
        public static final int l_calendar_blue_00AEFF = 2131034362;
        public static final int l_calendar_divider = 2131034363;
        public static final int l_calendar_gray_f2f2f2 = 2131034364;
        public static final int l_calendar_inactive_month_bg = 2131034365;
        public static final int l_calendar_selected_day_bg = 2131034366;
        public static final int l_calendar_selected_range_bg = 2131034367;
        public static final int l_calendar_text_active = 2131034368;
        public static final int l_calendar_text_holiday = 2131034369;
        public static final int l_calendar_text_inactive = 2131034370;
        public static final int l_calendar_text_today = 2131034371;
        public static final int l_calendar_text_unselectable = 2131034372;
        public static final int l_chenckeditem = 2131034373;
        public static final int l_gray = 2131034374;
        public static final int l_gray_cccccc = 2131034375;
        public static final int l_light_gray = 2131034376;
        public static final int l_transparence = 2131034377;
        public static final int l_white = 2131034378;
        public static final int light_background = 2131034379;
        public static final int light_gray_text = 2131034380;
        public static final int live_actionsheet_blue = 2131034381;
        public static final int live_alertdialog_line = 2131034382;
        public static final int live_black = 2131034383;
        public static final int live_black_color = 2131034384;
        public static final int live_blue_34abf0 = 2131034385;
        public static final int live_circle_background_color = 2131034386;
        public static final int live_color_blue_3b4a78 = 2131034387;
        public static final int live_gray_727475 = 2131034388;
        public static final int live_gray_color = 2131034389;
        public static final int live_gray_e6e7e9 = 2131034390;
        public static final int live_title_bar_background = 2131034391;
        public static final int live_transparent_background = 2131034392;
        public static final int live_ui_alert_dialog_bg_color = 2131034393;
        public static final int live_ui_alert_dialog_button_divider_color = 2131034394;
        public static final int live_ui_alert_dialog_message_color = 2131034395;
        public static final int live_ui_common_item_text_color_selector = 2131034396;
        public static final int live_ui_dialog_button_color = 2131034397;
        public static final int live_ui_dialog_title_color = 2131034398;
        public static final int live_ui_list_dialog_bg_color = 2131034399;
        public static final int live_white = 2131034400;
        public static final int lkl_ad_blue_0277ab = 2131034401;
        public static final int lkl_ad_blue_25b7fe = 2131034402;
        public static final int lkl_btn_with_topline_text_selector = 2131034403;
        public static final int lkl_main_nav_blue = 2131034404;
        public static final int main_blue = 2131034405;
        public static final int main_grid_divider_color = 2131034406;
        public static final int main_nav_blue = 2131034407;
        public static final int main_nav_red = 2131034408;
        public static final int main_text_color = 2131034409;
        public static final int material_blue_grey_800 = 2131034410;
        public static final int material_blue_grey_900 = 2131034411;
        public static final int material_blue_grey_950 = 2131034412;
        public static final int material_deep_teal_200 = 2131034413;
        public static final int material_deep_teal_500 = 2131034414;
        public static final int material_grey_100 = 2131034415;
        public static final int material_grey_300 = 2131034416;
        public static final int material_grey_50 = 2131034417;
        public static final int material_grey_600 = 2131034418;
        public static final int material_grey_800 = 2131034419;
        public static final int material_grey_850 = 2131034420;
        public static final int material_grey_900 = 2131034421;
        public static final int material_on_background_disabled = 2131034422;
        public static final int material_on_background_emphasis_high_type = 2131034423;
        public static final int material_on_background_emphasis_medium = 2131034424;
        public static final int material_on_primary_disabled = 2131034425;
        public static final int material_on_primary_emphasis_high_type = 2131034426;
        public static final int material_on_primary_emphasis_medium = 2131034427;
        public static final int material_on_surface_disabled = 2131034428;
        public static final int material_on_surface_emphasis_high_type = 2131034429;
        public static final int material_on_surface_emphasis_medium = 2131034430;
        public static final int material_on_surface_stroke = 2131034431;
        public static final int material_slider_active_tick_marks_color = 2131034432;
        public static final int material_slider_active_track_color = 2131034433;
        public static final int material_slider_halo_color = 2131034434;
        public static final int material_slider_inactive_tick_marks_color = 2131034435;
        public static final int material_slider_inactive_track_color = 2131034436;
        public static final int material_slider_thumb_color = 2131034437;
        public static final int merchantstatus_hint = 2131034438;
        public static final int mtrl_bottom_nav_colored_item_tint = 2131034439;
        public static final int mtrl_bottom_nav_colored_ripple_color = 2131034440;
        public static final int mtrl_bottom_nav_item_tint = 2131034441;
        public static final int mtrl_bottom_nav_ripple_color = 2131034442;
        public static final int mtrl_btn_bg_color_selector = 2131034443;
        public static final int mtrl_btn_ripple_color = 2131034444;
        public static final int mtrl_btn_stroke_color_selector = 2131034445;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2131034446;
        public static final int mtrl_btn_text_btn_ripple_color = 2131034447;
        public static final int mtrl_btn_text_color_disabled = 2131034448;
        public static final int mtrl_btn_text_color_selector = 2131034449;
        public static final int mtrl_btn_transparent_bg_color = 2131034450;
        public static final int mtrl_calendar_item_stroke_color = 2131034451;
        public static final int mtrl_calendar_selected_range = 2131034452;
        public static final int mtrl_card_view_foreground = 2131034453;
        public static final int mtrl_card_view_ripple = 2131034454;
        public static final int mtrl_chip_background_color = 2131034455;
        public static final int mtrl_chip_close_icon_tint = 2131034456;
        public static final int mtrl_chip_ripple_color = 2131034457;
        public static final int mtrl_chip_surface_color = 2131034458;
        public static final int mtrl_chip_text_color = 2131034459;
        public static final int mtrl_choice_chip_background_color = 2131034460;
        public static final int mtrl_choice_chip_ripple_color = 2131034461;
        public static final int mtrl_choice_chip_text_color = 2131034462;
        public static final int mtrl_error = 2131034463;
        public static final int mtrl_fab_bg_color_selector = 2131034464;
        public static final int mtrl_fab_icon_text_color_selector = 2131034465;
        public static final int mtrl_fab_ripple_color = 2131034466;
        public static final int mtrl_filled_background_color = 2131034467;
        public static final int mtrl_filled_icon_tint = 2131034468;
        public static final int mtrl_filled_stroke_color = 2131034469;
        public static final int mtrl_indicator_text_color = 2131034470;
        public static final int mtrl_navigation_item_background_color = 2131034471;
        public static final int mtrl_navigation_item_icon_tint = 2131034472;
        public static final int mtrl_navigation_item_text_color = 2131034473;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2131034474;
        public static final int mtrl_outlined_icon_tint = 2131034475;
        public static final int mtrl_outlined_stroke_color = 2131034476;
        public static final int mtrl_popupmenu_overlay_color = 2131034477;
        public static final int mtrl_scrim_color = 2131034478;
        public static final int mtrl_tabs_colored_ripple_color = 2131034479;
        public static final int mtrl_tabs_icon_color_selector = 2131034480;
        public static final int mtrl_tabs_icon_color_selector_colored = 2131034481;
        public static final int mtrl_tabs_legacy_text_color_selector = 2131034482;
        public static final int mtrl_tabs_ripple_color = 2131034483;
        public static final int mtrl_text_btn_text_color_selector = 2131034484;
        public static final int mtrl_textinput_default_box_stroke_color = 2131034485;
        public static final int mtrl_textinput_disabled_color = 2131034486;
        public static final int mtrl_textinput_filled_box_default_background_color = 2131034487;
        public static final int mtrl_textinput_focused_box_stroke_color = 2131034488;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2131034489;
        public static final int notification_action_color_filter = 2131034490;
        public static final int notification_icon_bg_color = 2131034491;
        public static final int notification_material_background_media_default_color = 2131034492;
        public static final int orange2 = 2131034493;
        public static final int orange_FF8308 = 2131034494;
        public static final int orange_FF8A00 = 2131034495;
        public static final int orange_ff7a1b = 2131034496;
        public static final int orange_ff8308 = 2131034497;
        public static final int orange_ff9900 = 2131034498;
        public static final int pickerview_bgColor_default = 2131034499;
        public static final int pickerview_bgColor_overlay = 2131034500;
        public static final int pickerview_bg_topbar = 2131034501;
        public static final int pickerview_timebtn_nor = 2131034502;
        public static final int pickerview_timebtn_pre = 2131034503;
        public static final int pickerview_topbar_title = 2131034504;
        public static final int pickerview_wheelview_textcolor_center = 2131034505;
        public static final int pickerview_wheelview_textcolor_divider = 2131034506;
        public static final int pickerview_wheelview_textcolor_out = 2131034507;
        public static final int pop_bg = 2131034508;
        public static final int possible_result_points = 2131034509;
        public static final int primary_dark_material_dark = 2131034510;
        public static final int primary_dark_material_light = 2131034511;
        public static final int primary_material_dark = 2131034512;
        public static final int primary_material_light = 2131034513;
        public static final int primary_text_default_material_dark = 2131034514;
        public static final int primary_text_default_material_light = 2131034515;
        public static final int primary_text_disabled_material_dark = 2131034516;
        public static final int primary_text_disabled_material_light = 2131034517;
        public static final int radiobutton_themeable_attribute_color = 2131034518;
        public static final int react = 2131034519;
        public static final int red_AB0000 = 2131034520;
        public static final int red_DE3548 = 2131034521;
        public static final int red_E10000 = 2131034522;
        public static final int red_c80c0c = 2131034523;
        public static final int red_df0001 = 2131034524;
        public static final int red_fde8e8 = 2131034525;
        public static final int red_ff0000 = 2131034526;
        public static final int red_ff4f4f = 2131034527;
        public static final int red_ff6d6d = 2131034528;
        public static final int result_minor_text = 2131034529;
        public static final int result_points = 2131034530;
        public static final int result_text = 2131034531;
        public static final int result_view = 2131034532;
        public static final int ripple_material_dark = 2131034533;
        public static final int ripple_material_light = 2131034534;
        public static final int scanLineColor = 2131034535;
        public static final int secondary_text_default_material_dark = 2131034536;
        public static final int secondary_text_default_material_light = 2131034537;
        public static final int secondary_text_disabled_material_dark = 2131034538;
        public static final int secondary_text_disabled_material_light = 2131034539;
        public static final int selector_btn_text_color = 2131034540;
        public static final int selector_btn_text_color_login = 2131034541;
        public static final int shadow = 2131034542;
        public static final int shjj_button_next = 2131034543;
        public static final int shkt_card_info_name_edit_text_selector = 2131034544;
        public static final int slime_color = 2131034545;
        public static final int status_text = 2131034546;
        public static final int switch_thumb_disabled_material_dark = 2131034547;
        public static final int switch_thumb_disabled_material_light = 2131034548;
        public static final int switch_thumb_material_dark = 2131034549;
        public static final int switch_thumb_material_light = 2131034550;
        public static final int switch_thumb_normal_material_dark = 2131034551;
        public static final int switch_thumb_normal_material_light = 2131034552;
        public static final int test_mtrl_calendar_day = 2131034553;
        public static final int test_mtrl_calendar_day_selected = 2131034554;
        public static final int text_black_white_selector = 2131034555;
        public static final int text_color_swi = 2131034556;
        public static final int text_common_blue_white_selector = 2131034557;
        public static final int text_red_white_rg_selector = 2131034558;
        public static final int text_white_blue_selector = 2131034559;
        public static final int tooltip_background_dark = 2131034560;
        public static final int tooltip_background_light = 2131034561;
        public static final int trans = 2131034562;
        public static final int transparence = 2131034563;
        public static final int transparency = 2131034564;
        public static final int transparent = 2131034565;
        public static final int transparent_background = 2131034566;
        public static final int trueblack = 2131034567;
        public static final int two_left_btn_bg_normal_color = 2131034568;
        public static final int two_left_btn_bg_pressed_color = 2131034569;
        public static final int two_left_btn_bg_unenabled_color = 2131034570;
        public static final int two_left_btn_text_normal_color = 2131034571;
        public static final int ui_alert_dialog_message_color = 2131034572;
        public static final int ui_common_item_text_color_selector = 2131034573;
        public static final int ui_dialog_title_color = 2131034574;
        public static final int ui_divider_bg_color = 2131034575;
        public static final int ui_white_bg_gray_border_color = 2131034576;
        public static final int viewfinder_mask = 2131034577;
        public static final int viewfinder_mask1 = 2131034578;
        public static final int white = 2131034579;
        public static final int white_0_1 = 2131034580;
        public static final int white_eceff6 = 2131034581;
        public static final int yellow_87a88f = 2131034582;
        public static final int yellow_dec674 = 2131034583;
        public static final int yellow_e3b466 = 2131034584;
        public static final int yelo = 2131034585;

        private color() {
        }
    }

    /**
     * Holds one int constant per view id name in this package. Every field is public static final with
     * a literal initializer, so each is a compile-time constant. Java copies such constants into every
     * class that reads them. Changing a value here has no effect on already-compiled callers until
     * they are recompiled too.
     */
    public static final class id {
        public static final int iv_event_icon = 0x7f08a400;
        public static final int vp_pointer_adv2 = 0x7f08a401;
        public static final int collect_viewpager_adv2s = 0x7f08a402;
        public static final int list_adv = 0x7f08a403;
        public static final int tv_jifen_title = 0x7f08a404;
        public static final int tv_jifen_amount = 0x7f08a405;
        public static final int tv_content = 0x7f08a406;
        public static final int iv_icon2 = 0x7f08a407;
        public static final int provice = 0x7f089809;
        public static final int right_arrow1 = 0x7f08980a;
        public static final int right_arrow2 = 0x7f08980b;
        public static final int right_arrow3 = 0x7f08980c;
        public static final int credit_no_step2 = 0x7f089807;
        public static final int name_step2 = 0x7f089808;
        public static final int tv_m_name = 0x7f089800;
        public static final int tv_address = 0x7f089801;
        public static final int tv_id_card = 0x7f089802;
        public static final int tv_email = 0x7f089803;
        public static final int tv_bank_num = 0x7f089804;
        public static final int tv_into_name = 0x7f089805;
        public static final int dorledex_register_comfirm = 0x7f089806;
        public static final int kaolaView = 0x7f088800;
        public static final int btnShare = 0x7f088801;
        public static final int rl_kaola = 0x7f088802;
        public static final int busLicense_authentication = 0x7f08701a;
        public static final int credit_authentication = 0x7f08701b;
        public static final int credit_authentication_status = 0x7f08701c;
        public static final int let_licence_num = 0x7f08701d;
        public static final int pv_door = 0x7f08701e;
        public static final int pv_license = 0x7f08701f;
        public static final int pv_place = 0x7f087020;
        public static final int tv_update = 0x7f087021;
        public static final int custom_name = 0x7f087013;
        public static final int custom_product = 0x7f087014;
        public static final int default_product = 0x7f087015;
        public static final int product_delete = 0x7f087016;
        public static final int product_name = 0x7f087017;
        public static final int product_select = 0x7f087018;
        public static final int product_sure = 0x7f087019;
        public static final int addbank_hint = 0x7f087000;
        public static final int bank_list = 0x7f087001;
        public static final int credit_no = 0x7f087002;
        public static final int fl_container = 0x7f087003;
        public static final int id_no = 0x7f087004;
        public static final int iv_top_first = 0x7f087005;
        public static final int iv_top_second = 0x7f087006;
        public static final int line_already_today = 0x7f087007;
        public static final int ll_auth_card = 0x7f087008;
        public static final int ll_auth_credit_card = 0x7f087009;
        public static final int ll_d0_today_arriver = 0x7f08700a;
        public static final int ll_top = 0x7f08700b;
        public static final int ll_top_first = 0x7f08700c;
        public static final int ll_top_second = 0x7f08700d;
        public static final int phone_num = 0x7f08700e;
        public static final int tv_fee_msg = 0x7f08700f;
        public static final int tv_today_arriv = 0x7f087010;
        public static final int tv_top_first = 0x7f087011;
        public static final int tv_top_second = 0x7f087012;
        // main screen views: 0x7f087800 upwards
        public static final int relative_layout = 0x7f087800;
        public static final int image_view = 0x7f087801;
        public static final int text_view = 0x7f087802;
        public static final int linear_layout = 0x7f087803;
        public static final int card_view = 0x7f087804;
        public static final int background_view = 0x7f087805;
        public static final int content_layout = 0x7f087806;
        public static final int start_frame = 0x7f087807;
        public static final int start_icon = 0x7f087808;
        public static final int info_layout = 0x7f087809;
        public static final int title_text = 0x7f08780a;
        public static final int subtitle_text = 0x7f08780b;
        public static final int end_frame = 0x7f08780c;
        public static final int end_icon = 0x7f08780d;
        // screens' resources: 0x7f087fff downwards
        public static final int add_bank_card_hint = 0x7f087fff;
        public static final int advisoryList = 0x7f087ffe;
        public static final int back_button = 0x7f087ffd;
        public static final int bank_icon = 0x7f087ffc;
        public static final int bank_icon_tv = 0x7f087ffb;
        public static final int bank_name = 0x7f087ffa;
        public static final int bank_number = 0x7f087ff9;
        public static final int bottomAdView = 0x7f087ff8;
        public static final int bottom_card_view = 0x7f087ff7;
        public static final int bottom_icon_view = 0x7f087ff6;
        public static final int collect_sr_layout = 0x7f087ff5;
        public static final int commonToolbar = 0x7f087ff4;
        public static final int del = 0x7f087ff3;
        public static final int delete = 0x7f087ff2;
        public static final int first_indicator = 0x7f087ff1;
        public static final int fl_function = 0x7f087ff0;
        public static final int fl_title = 0x7f087fef;
        public static final int host_fragment = 0x7f087fee;
        public static final int iv_ad_top_left = 0x7f087fed;
        public static final int iv_ad_top_right = 0x7f087fec;
        public static final int iv_back = 0x7f087feb;
        public static final int iv_butten_left = 0x7f087fea;
        public static final int iv_butten_right = 0x7f087fe9;
        public static final int iv_card_small_left = 0x7f087fe8;
        public static final int iv_card_small_right = 0x7f087fe7;
        public static final int iv_content_publish = 0x7f087fe6;
        public static final int iv_fenvetix = 0x7f087fe5;
        public static final int iv_icon_integral = 0x7f087fe4;
        public static final int iv_icon_point = 0x7f087fe3;
        public static final int iv_publish_icon = 0x7f087fe2;
        public static final int iv_top = 0x7f087fe1;
        public static final int iv_weibo = 0x7f087fe0;
        public static final int layoutTop = 0x7f087fdf;
        public static final int ll_con_fun = 0x7f087fde;
        public static final int loginFragment = 0x7f087fdd;
        public static final int loginTab = 0x7f087fdc;
        public static final int lv_credit_card = 0x7f087fdb;
        public static final int mcc_item_tv = 0x7f087fda;
        public static final int mcc_lv = 0x7f087fd9;
        public static final int menuLayout = 0x7f087fd8;
        public static final int more_button = 0x7f087fd7;
        public static final int nameView = 0x7f087fd6;
        public static final int plus = 0x7f087fd5;
        public static final int reRegistrationProtocol = 0x7f087fd4;
        public static final int recyclerView = 0x7f087fd3;
        public static final int refreshScrollView = 0x7f087fd2;
        public static final int registerTab = 0x7f087fd1;
        public static final int rl_container = 0x7f087fd0;
        public static final int rl_title_text = 0x7f087fcf;
        public static final int second_indicator = 0x7f087fce;
        public static final int subtitle_view = 0x7f087fcd;
        public static final int testDeviceTypeTv = 0x7f087fcc;
        public static final int third_indicator = 0x7f087fcb;
        public static final int tipTv = 0x7f087fca;
        public static final int title_view = 0x7f087fc9;
        public static final int top_card_view = 0x7f087fc8;
        public static final int top_icon_view = 0x7f087fc7;
        public static final int tvRegisterTips = 0x7f087fc6;
        public static final int tv_content_publish = 0x7f087fc5;
        public static final int tv_function_middle = 0x7f087fc4;
        public static final int tv_publish_title = 0x7f087fc3;
        public static final int verificationLayout = 0x7f087fc2;
        public static final int view_seperator_1 = 0x7f087fc1;
        public static final int view_seprator = 0x7f087fc0;
        public static final int viewpager_adv2s = 0x7f087fbf;
        public static final int wv_root = 0x7f087fbe;
        public static final int imageView = 0x7f087fbd;
        public static final int firstLayout = 0x7f087fbc;
        public static final int secondLayout = 0x7f087fbb;
        public static final int titleView = 0x7f087fba;
        public static final int cvCardBottom = 0x7f087fb9;
        public static final int linearLayout = 0x7f087fb8;
        public static final int backgroundView = 0x7f087fb7;
        public static final int contentLayout = 0x7f087fb6;
        public static final int startIcon = 0x7f087fb5;
        public static final int endIcon = 0x7f087fb4;
        public static final int titleText = 0x7f087fb3;
        public static final int subtitleText = 0x7f087fb2;
        public static final int endFrame = 0x7f087fb1;
        public static final int startFrame = 0x7f087fb0;
        public static final int loginIndicator = 0x7f087faf;
        public static final int registerIndicator = 0x7f087fae;
        // SDK side: 0x7f084000 upwards
        public static final int htjc_fail_feedback = 0x7f084000;
        public static final int htjc_frame = 0x7f084001;
        public static final int htjc_hint_0 = 0x7f084002;
        public static final int htjc_hint_1 = 0x7f084003;
        public static final int htjc_hint_2 = 0x7f084004;
        public static final int htjc_hint_3 = 0x7f084005;
        public static final int htjc_hint_4 = 0x7f084006;
        public static final int htjc_hint_7 = 0x7f084007;
        public static final int htjc_hint_9 = 0x7f084008;
        public static final int htjc_loading = 0x7f084009;
        public static final int htjc_progress = 0x7f08400a;
        public static final int htjc_remind_anim = 0x7f08400b;
        public static final int htjc_remind_layout = 0x7f08400c;
        public static final int htjc_remind_text = 0x7f08400d;
        public static final int htjc_step_anim = 0x7f08400e;
        public static final int htjc_tip_layout = 0x7f08400f;
        // collection screens: 0x7f08afff downwards
        public static final int qpboc_switch_view = 0x7f08afff;
        public static final int swipeImg = 0x7f08affe;
        public static final int collection_confirm_bar = 0x7f08affd;
        public static final int tv_open = 0x7f08affc;
        public static final int ll_tip = 0x7f08affb;
        public static final int scan_pay_result_layout_container = 0x7f08affa;
        public static final int scan_pay_result_layout_fail = 0x7f08aff9;
        public static final int failBtn = 0x7f08aff8;
        public static final int errorIcon = 0x7f08aff7;
        public static final int scan_pay_result_layout_succ = 0x7f08aff6;
        public static final int succeedTitle = 0x7f08aff5;
        public static final int succeedIcon = 0x7f08aff4;
        public static final int scan_pay_result_ll_amount = 0x7f08aff3;
        public static final int scan_pay_result_ll_device = 0x7f08aff2;
        public static final int take_photo = 0x7f089ff6;
        public static final int btn_distinguish = 0x7f089ff5;
        public static final int cameraSurfaceView = 0x7f089ff9;
        public static final int rectOnCamera = 0x7f089ff8;
        public static final int takePic = 0x7f089ff7;
        public static final int lv_content = 0x7f089fff;
        public static final int ll_no = 0x7f089ffe;
        public static final int tv_lease_sum = 0x7f089ffd;
        public static final int tv_leaseback_status = 0x7f089ffc;
        public static final int tv_psam_no = 0x7f089ffb;
        public static final int lineView = 0x7f089ffa;

        /**
         * The private constructor is the only one, so no instance of this class can be created; it
         * serves only as a namespace for the constants.
         */
        private id() {}

        /**
         * Values start at 0x7f080000 and rise by exactly one per field, in the order the fields are
         * declared. A field's low 16 bits therefore equal its position. This first field is 0x0000,
         * and ll_02 further down, the 577th field, is 0x240 = 576.
         */
        public static final int AD_ALL_BUSINESS = 0x7f080000;
        public static final int AD_AMOUNT_COLLECT = 0x7f080001;
        public static final int AD_COLLECT = 0x7f080002;
        public static final int AD_FIND_CENTER = 0x7f080003;
        public static final int AD_FIND_TOP = 0x7f080004;
        public static final int AD_MAIN_BANNER1 = 0x7f080005;
        public static final int AD_MAIN_BANNER2 = 0x7f080006;
        public static final int AD_MAIN_FLOAT = 0x7f080007;
        public static final int AD_MAIN_FLOAT_BANNER = 0x7f080008;
        public static final int AD_MY = 0x7f080009;
        public static final int ALL_LIFE = 0x7f08000a;
        public static final int ALL_MB = 0x7f08000b;
        public static final int ALL_SQJJ = 0x7f08000c;
        public static final int ALL_SY = 0x7f08000d;
        public static final int ALT = 0x7f08000e;
        public static final int BOTTOM_END = 0x7f08000f;
        public static final int BOTTOM_START = 0x7f080010;
        public static final int CTRL = 0x7f080011;
        public static final int FUNCTION = 0x7f080012;
        public static final int FX_JF = 0x7f080013;
        public static final int FX_MB = 0x7f080014;
        /**
         * The fields are sorted by raw character code, not case-insensitively. "FX_MB" comes before
         * "FixedBehind" because 'X' (0x58) is lower than 'i' (0x69).
         */
        public static final int FixedBehind = 0x7f080015;
        public static final int FixedFront = 0x7f080016;
        public static final int LinearLayout1 = 0x7f080017;
        public static final int MAIN_HD = 0x7f080018;
        public static final int MAIN_INDEX = 0x7f080019;
        public static final int MENU_ACTION_MESSAGE = 0x7f08001a;
        public static final int MENU_ACTION_SERVICE = 0x7f08001b;
        public static final int MENU_AMOUNT_DISCOUNT = 0x7f08001c;
        public static final int MENU_MY_CARD_VOLUME = 0x7f08001d;
        public static final int MENU_MY_DRAW = 0x7f08001e;
        public static final int MENU_MY_EVENTS = 0x7f08001f;
        public static final int MENU_MY_EXT1 = 0x7f080020;
        public static final int MENU_MY_EXT2 = 0x7f080021;
        public static final int MENU_MY_EXT3 = 0x7f080022;
        public static final int MENU_MY_INTEGRAL = 0x7f080023;
        public static final int MENU_MY_MERCHANT = 0x7f080024;
        public static final int MENU_MY_MORE = 0x7f080025;
        public static final int MENU_MY_SIGN = 0x7f080026;
        public static final int MENU_MY_STANDBY = 0x7f080027;
        public static final int MENU_MY_T_RECORD = 0x7f080028;
        public static final int MENU_MY_WALLET = 0x7f080029;
        public static final int MENU_SAFE_LOGOUT = 0x7f08002a;
        public static final int MENU_SAFE_PERMISSION = 0x7f08002b;
        public static final int MENU_SAFE_PRIVACY_MANAGE = 0x7f08002c;
        public static final int MENU_SAFE_PRIVACY_PROTOCOL = 0x7f08002d;
        public static final int META = 0x7f08002e;
        public static final int MatchLayout = 0x7f08002f;
        public static final int NO_DEBUG = 0x7f080030;
        public static final int RESULT_SCAN_PAY_BOTTOM = 0x7f080031;
        public static final int RESULT_SCAN_PAY_TOP = 0x7f080032;
        public static final int RESULT_SUCCESS_BOTTOM = 0x7f080033;
        public static final int RESULT_SUCCESS_TOP = 0x7f080034;
        public static final int RelativeLayout1 = 0x7f080035;
        public static final int SFK_CX = 0x7f080036;
        public static final int SFK_SHBL = 0x7f080037;
        public static final int SFK_SQJJ = 0x7f080038;
        public static final int SFK_SY = 0x7f080039;
        public static final int SHIFT = 0x7f08003a;
        public static final int SHOW_ALL = 0x7f08003b;
        public static final int SHOW_PATH = 0x7f08003c;
        public static final int SHOW_PROGRESS = 0x7f08003d;
        public static final int SYM = 0x7f08003e;
        /**
         * Field names are case-sensitive, so "Scale" here and "scale" further down are separate
         * constants: 0x7f08003f and 0x7f080337.
         */
        public static final int Scale = 0x7f08003f;
        public static final int TOP_END = 0x7f080040;
        public static final int TOP_START = 0x7f080041;
        /**
         * "Translate" and any lowercase spelling are distinct names under Java's case-sensitive
         * identifiers. Only the exact spelling reaches this value.
         */
        public static final int Translate = 0x7f080042;
        /**
         * Every name beginning with an uppercase letter sorts before every name beginning with a
         * lowercase one. So "accelerate" comes only after "Translate", at offset 0x43 = 67.
         */
        public static final int accelerate = 0x7f080043;
        public static final int accessibility_action_clickable_span = 0x7f080044;
        public static final int accessibility_custom_action_0 = 0x7f080045;
        public static final int accessibility_custom_action_1 = 0x7f080046;
        /**
         * Numeric suffixes sort as text, not as numbers. "accessibility_custom_action_10" (0x7f080047)
         * comes right after "_1" (0x7f080046) and before "_2". Adding 1 to the value of "_1" gives
         * "_10", not "_2".
         */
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
        /**
         * "accessibility_custom_action_2" sits after "_19", at 0x7f080051, because '2' sorts after '1'
         * regardless of the digits that follow. Code that loops over these ids by value does not visit
         * them in numeric-suffix order.
         */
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
        /**
         * "_30" and "_31" fall between "_3" and "_4" for the same text-ordering reason. The 32 names
         * from "_0" to "_31" still fill one unbroken block from 0x7f080045 to 0x7f080064.
         */
        public static final int accessibility_custom_action_30 = 0x7f08005d;
        public static final int accessibility_custom_action_31 = 0x7f08005e;
        public static final int accessibility_custom_action_4 = 0x7f08005f;
        public static final int accessibility_custom_action_5 = 0x7f080060;
        public static final int accessibility_custom_action_6 = 0x7f080061;
        public static final int accessibility_custom_action_7 = 0x7f080062;
        public static final int accessibility_custom_action_8 = 0x7f080063;
        public static final int accessibility_custom_action_9 = 0x7f080064;
        public static final int account_name = 0x7f080065;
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
        public static final int action_nav_login_to_nav_register = 0x7f080079;
        public static final int action_sheet_dialog_cancel = 0x7f08007a;
        public static final int action_sheet_dialog_middle_layout = 0x7f08007b;
        public static final int action_text = 0x7f08007c;
        public static final int action_tv = 0x7f08007d;
        public static final int actions = 0x7f08007e;
        public static final int activity_arriver_setting = 0x7f08007f;
        public static final int activity_arriver_setting2 = 0x7f080080;
        public static final int activity_chooser_view_content = 0x7f080081;
        public static final int activity_guide_imageview = 0x7f080082;
        public static final int activity_guide_viewpager = 0x7f080083;
        public static final int ad_view_pager = 0x7f080084;
        public static final int add = 0x7f080085;
        public static final int agreement = 0x7f080086;
        public static final int aiv_amount = 0x7f080087;
        public static final int album_button = 0x7f080088;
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
        public static final int aligned = 0x7f080097;
        public static final int all = 0x7f080098;
        public static final int all_clean = 0x7f080099;
        public static final int alter_dialog_bottom_horizontal_line = 0x7f08009a;
        public static final int alter_dialog_left_button_linear = 0x7f08009b;
        public static final int altert_dialog_title_textview = 0x7f08009c;
        public static final int always = 0x7f08009d;
        public static final int animateToEnd = 0x7f08009e;
        public static final int animateToStart = 0x7f08009f;
        public static final int arrow = 0x7f0800a0;
        public static final int asConfigured = 0x7f0800a1;
        public static final int async = 0x7f0800a2;
        public static final int auto = 0x7f0800a3;
        public static final int autoComplete = 0x7f0800a4;
        public static final int autoCompleteToEnd = 0x7f0800a5;
        public static final int autoCompleteToStart = 0x7f0800a6;
        public static final int bank = 0x7f0800a7;
        public static final int bank_account = 0x7f0800a8;
        public static final int bank_card_no = 0x7f0800a9;
        public static final int bank_type = 0x7f0800aa;
        public static final int barrier = 0x7f0800ab;
        public static final int base_container = 0x7f0800ac;
        public static final int baseline = 0x7f0800ad;
        public static final int beginOnFirstDraw = 0x7f0800ae;
        public static final int beginning = 0x7f0800af;
        public static final int bg_camera_doctype = 0x7f0800b0;
        public static final int bg_left = 0x7f0800b1;
        public static final int bg_right = 0x7f0800b2;
        public static final int blocking = 0x7f0800b3;
        public static final int bottom = 0x7f0800b4;
        public static final int bottom_container = 0x7f0800b5;
        public static final int bottom_tips = 0x7f0800b6;
        public static final int bounce = 0x7f0800b7;
        public static final int bt_agree = 0x7f0800b8;
        public static final int bt_info_miao_dao = 0x7f0800b9;
        public static final int bt_info_miao_ti = 0x7f0800ba;
        public static final int bt_no = 0x7f0800bb;
        public static final int bt_ok = 0x7f0800bc;
        public static final int bt_refresh = 0x7f0800bd;
        public static final int bt_register = 0x7f0800be;
        public static final int btnCancel = 0x7f0800bf;
        public static final int btnSubmit = 0x7f0800c0;
        public static final int btn_about = 0x7f0800c1;
        public static final int btn_action = 0x7f0800c2;
        public static final int btn_again = 0x7f0800c3;
        public static final int btn_back = 0x7f0800c4;
        public static final int btn_barcode_apply = 0x7f0800c5;
        public static final int btn_draw_money = 0x7f0800c6;
        public static final int btn_flash = 0x7f0800c7;
        public static final int btn_next_bank = 0x7f0800c8;
        public static final int btn_next_baseinfo = 0x7f0800c9;
        public static final int btn_next_merchant = 0x7f0800ca;
        public static final int btn_ocrcard_submit = 0x7f0800cb;
        public static final int btn_resume = 0x7f0800cc;
        public static final int btn_return = 0x7f0800cd;
        public static final int btn_sure = 0x7f0800ce;
        public static final int button = 0x7f0800cf;
        public static final int buttonPanel = 0x7f0800d0;
        public static final int button_bottom = 0x7f0800d1;
        public static final int button_center = 0x7f0800d2;
        public static final int button_commit = 0x7f0800d3;
        public static final int button_left = 0x7f0800d4;
        public static final int button_right = 0x7f0800d5;
        public static final int cache_measures = 0x7f0800d6;
        public static final int camera_preview = 0x7f0800d7;
        public static final int camera_view = 0x7f0800d8;
        public static final int cancel_action = 0x7f0800d9;
        public static final int cancel_button = 0x7f0800da;
        public static final int card_1_iv = 0x7f0800db;
        public static final int card_1_restart = 0x7f0800dc;
        public static final int card_1_show = 0x7f0800dd;
        public static final int card_1_upload = 0x7f0800de;
        public static final int card_2_iv = 0x7f0800df;
        public static final int card_2_restart = 0x7f0800e0;
        public static final int card_2_show = 0x7f0800e1;
        public static final int card_2_upload = 0x7f0800e2;
        public static final int center = 0x7f0800e3;
        public static final int center_horizontal = 0x7f0800e4;
        public static final int center_vertical = 0x7f0800e5;
        public static final int chain = 0x7f0800e6;
        public static final int chains = 0x7f0800e7;
        public static final int check_agree = 0x7f0800e8;
        public static final int checkbox = 0x7f0800e9;
        public static final int checked = 0x7f0800ea;
        public static final int chip = 0x7f0800eb;
        public static final int chip1 = 0x7f0800ec;
        public static final int chip2 = 0x7f0800ed;
        public static final int chip3 = 0x7f0800ee;
        public static final int chip_group = 0x7f0800ef;
        public static final int chronometer = 0x7f0800f0;
        public static final int city = 0x7f0800f1;
        public static final int clear_text = 0x7f0800f2;
        public static final int click_show_keybroad = 0x7f0800f3;
        public static final int clip_horizontal = 0x7f0800f4;
        public static final int clip_vertical = 0x7f0800f5;
        public static final int close_button = 0x7f0800f6;
        public static final int collapseActionView = 0x7f0800f7;
        public static final int collectCardNo = 0x7f0800f8;
        public static final int collectionBank = 0x7f0800f9;
        public static final int common = 0x7f0800fa;
        public static final int comp_ref = 0x7f0800fb;
        public static final int comp_type = 0x7f0800fc;
        public static final int complete = 0x7f0800fd;
        public static final int completed = 0x7f0800fe;
        public static final int confirm_button = 0x7f0800ff;
        public static final int confirm_info = 0x7f080100;
        public static final int confirm_result_container = 0x7f080101;
        public static final int container = 0x7f080102;
        public static final int content = 0x7f080103;
        public static final int contentPanel = 0x7f080104;
        public static final int content_container = 0x7f080105;
        public static final int context = 0x7f080106;
        public static final int coordinator = 0x7f080107;
        public static final int copy_right = 0x7f080108;
        public static final int cos = 0x7f080109;
        public static final int countdown_inputbox = 0x7f08010a;
        public static final int crop_container = 0x7f08010b;
        public static final int crop_mask_view = 0x7f08010c;
        public static final int crop_view = 0x7f08010d;
        public static final int crop_view_container = 0x7f08010e;
        public static final int custom = 0x7f08010f;
        public static final int customPanel = 0x7f080110;
        public static final int cut = 0x7f080111;
        public static final int cv_card_bottom = 0x7f080112;
        public static final int cv_card_up = 0x7f080113;
        public static final int dataBinding = 0x7f080114;
        public static final int date_picker_actions = 0x7f080115;
        public static final int day = 0x7f080116;
        public static final int decelerate = 0x7f080117;
        public static final int decelerateAndComplete = 0x7f080118;
        public static final int decor_content_parent = 0x7f080119;
        public static final int default_activity_button = 0x7f08011a;
        public static final int deltaRelative = 0x7f08011b;
        public static final int dependency_ordering = 0x7f08011c;
        public static final int design_bottom_sheet = 0x7f08011d;
        public static final int design_menu_item_action_area = 0x7f08011e;
        public static final int design_menu_item_action_area_stub = 0x7f08011f;
        public static final int design_menu_item_text = 0x7f080120;
        public static final int design_navigation_view = 0x7f080121;
        public static final int detailAddress = 0x7f080122;
        public static final int dialog_bottom_button = 0x7f080123;
        public static final int dialog_button = 0x7f080124;
        public static final int dialog_middle_text = 0x7f080125;
        public static final int dialog_rl = 0x7f080126;
        public static final int dialog_rl_adv_btn = 0x7f080127;
        public static final int dialog_rl_home_select = 0x7f080128;
        public static final int dialog_title = 0x7f080129;
        public static final int dialog_top_image = 0x7f08012a;
        public static final int dialog_top_text = 0x7f08012b;
        public static final int dialog_tv_select = 0x7f08012c;
        public static final int dialog_view = 0x7f08012d;
        public static final int dimensions = 0x7f08012e;
        public static final int direct = 0x7f08012f;
        public static final int disableHome = 0x7f080130;
        public static final int disablePostScroll = 0x7f080131;
        public static final int disableScroll = 0x7f080132;
        public static final int display_image_view = 0x7f080133;
        public static final int divide_line = 0x7f080134;
        public static final int divider = 0x7f080135;
        public static final int dragDown = 0x7f080136;
        public static final int dragEnd = 0x7f080137;
        public static final int dragLeft = 0x7f080138;
        public static final int dragRight = 0x7f080139;
        public static final int dragStart = 0x7f08013a;
        public static final int dragUp = 0x7f08013b;
        public static final int dropdown_menu = 0x7f08013c;
        public static final int duration = 0x7f08013d;
        public static final int easeIn = 0x7f08013e;
        public static final int easeInOut = 0x7f08013f;
        public static final int easeOut = 0x7f080140;
        public static final int edit_confirm_password = 0x7f080141;
        public static final int edit_f_code = 0x7f080142;
        public static final int edit_input = 0x7f080143;
        public static final int edit_password = 0x7f080144;
        public static final int edit_phone_num = 0x7f080145;
        public static final int edit_query = 0x7f080146;
        public static final int email = 0x7f080147;
        public static final int email_tag = 0x7f080148;
        public static final int enable_service_text = 0x7f080149;
        public static final int end = 0x7f08014a;
        public static final int end_padder = 0x7f08014b;
        public static final int enterAlways = 0x7f08014c;
        public static final int enterAlwaysCollapsed = 0x7f08014d;
        public static final int err_ditail = 0x7f08014e;
        public static final int error = 0x7f08014f;
        public static final int et_code = 0x7f080150;
        public static final int et_input = 0x7f080151;
        public static final int et_phone_num = 0x7f080152;
        public static final int event_name = 0x7f080153;
        public static final int event_payload = 0x7f080154;
        public static final int exitUntilCollapsed = 0x7f080155;
        public static final int expand_activities_button = 0x7f080156;
        public static final int expand_lv = 0x7f080157;
        public static final int expanded_menu = 0x7f080158;
        public static final int fa_float_ad = 0x7f080159;
        public static final int face_authentication = 0x7f08015a;
        public static final int face_authentication_status = 0x7f08015b;
        public static final int face_course = 0x7f08015c;
        public static final int fade = 0x7f08015d;
        public static final int fail_img = 0x7f08015e;
        public static final int fail_top_iv = 0x7f08015f;
        public static final int failed_layout = 0x7f080160;
        public static final int failed_reason = 0x7f080161;
        public static final int filename_list = 0x7f080162;
        public static final int fill = 0x7f080163;
        public static final int fill_horizontal = 0x7f080164;
        public static final int fill_vertical = 0x7f080165;
        public static final int filled = 0x7f080166;
        public static final int finish_button = 0x7f080167;
        public static final int fitToContents = 0x7f080168;
        public static final int fixed = 0x7f080169;
        public static final int fl_base_content = 0x7f08016a;
        public static final int fl_bottom = 0x7f08016b;
        public static final int fl_content = 0x7f08016c;
        public static final int fl_rocket = 0x7f08016d;
        public static final int fl_top = 0x7f08016e;
        public static final int flashLightIv = 0x7f08016f;
        public static final int flashLightLayout = 0x7f080170;
        public static final int flashLightTv = 0x7f080171;
        public static final int flip = 0x7f080172;
        public static final int floating = 0x7f080173;
        public static final int follow_fenvetix = 0x7f080174;
        public static final int forever = 0x7f080175;
        public static final int forward_face = 0x7f080176;
        public static final int fragment_container = 0x7f080177;
        public static final int fragment_container_view_tag = 0x7f080178;
        public static final int friendly_tip = 0x7f080179;
        public static final int ghost_view = 0x7f08017a;
        public static final int ghost_view_holder = 0x7f08017b;
        public static final int glide_custom_view_target_tag = 0x7f08017c;
        public static final int go_portrait_signature = 0x7f08017d;
        public static final int go_signature_activity = 0x7f08017e;
        public static final int goback_app = 0x7f08017f;
        public static final int gone = 0x7f080180;
        public static final int graph = 0x7f080181;
        public static final int graph_wrap = 0x7f080182;
        public static final int group_divider = 0x7f080183;
        public static final int grouping = 0x7f080184;
        public static final int groups = 0x7f080185;
        public static final int hgv_ad = 0x7f080186;
        public static final int hideable = 0x7f080187;
        public static final int home = 0x7f080188;
        public static final int homeAsUp = 0x7f080189;
        public static final int honorRequest = 0x7f08018a;
        public static final int hour = 0x7f08018b;
        public static final int ib_wechat_friend = 0x7f08018c;
        public static final int ib_wechat_moment = 0x7f08018d;
        public static final int ib_weibo = 0x7f08018e;
        public static final int ic_checked = 0x7f08018f;
        public static final int icon = 0x7f080190;
        public static final int icon_group = 0x7f080191;
        /**
         * A field named "id" inside a class named R$id is legal Java. It is referred to as R$id.id and
         * has the value 0x7f080192.
         */
        public static final int id = 0x7f080192;
        public static final int idCardNo = 0x7f080193;
        public static final int id_about_us_version_name = 0x7f080194;
        public static final int id_common_guide_button = 0x7f080195;
        public static final int id_input_scroll = 0x7f080196;
        public static final int id_keypad_0 = 0x7f080197;
        /**
         * "id_keypad_00" sorts between "id_keypad_0" and "id_keypad_1" because "0" is a prefix of
         * "00". The keypad values are therefore not ordered by key face. "id_keypad_0" is 0x7f080197,
         * "id_keypad_00" is 0x7f080198 and "id_keypad_1" is 0x7f080199.
         */
        public static final int id_keypad_00 = 0x7f080198;
        public static final int id_keypad_1 = 0x7f080199;
        public static final int id_keypad_2 = 0x7f08019a;
        public static final int id_keypad_3 = 0x7f08019b;
        public static final int id_keypad_4 = 0x7f08019c;
        public static final int id_keypad_5 = 0x7f08019d;
        public static final int id_keypad_6 = 0x7f08019e;
        public static final int id_keypad_7 = 0x7f08019f;
        public static final int id_keypad_8 = 0x7f0801a0;
        public static final int id_keypad_9 = 0x7f0801a1;
        /**
         * The non-digit keypad names ("_c", "_comma", "_del", "_hide") come after "id_keypad_9"
         * because letters sort above digits. The block from "id_keypad_0" to "id_keypad_root_layout"
         * spans 0x7f080197 to 0x7f0801a6.
         */
        public static final int id_keypad_c = 0x7f0801a2;
        public static final int id_keypad_comma = 0x7f0801a3;
        public static final int id_keypad_del = 0x7f0801a4;
        public static final int id_keypad_hide = 0x7f0801a5;
        public static final int id_keypad_root_layout = 0x7f0801a6;
        public static final int id_left = 0x7f0801a7;
        public static final int id_message = 0x7f0801a8;
        public static final int id_password_edit = 0x7f0801a9;
        public static final int id_time = 0x7f0801aa;
        public static final int id_time_left = 0x7f0801ab;
        public static final int id_title_text = 0x7f0801ac;
        public static final int identify_card_no = 0x7f0801ad;
        public static final int ifRoom = 0x7f0801ae;
        public static final int ignore = 0x7f0801af;
        public static final int ignoreRequest = 0x7f0801b0;
        public static final int image = 0x7f0801b1;
        public static final int image_layout = 0x7f0801b2;
        public static final int imbtn_camera_about = 0x7f0801b3;
        public static final int imbtn_camera_back = 0x7f0801b4;
        public static final int imbtn_flash = 0x7f0801b5;
        public static final int img = 0x7f0801b6;
        public static final int img_account_type = 0x7f0801b7;
        public static final int img_area_more = 0x7f0801b8;
        public static final int img_back = 0x7f0801b9;
        public static final int img_blink = 0x7f0801ba;
        public static final int img_count = 0x7f0801bb;
        public static final int img_fuwuzhongxin = 0x7f0801bc;
        public static final int img_image = 0x7f0801bd;
        public static final int img_left = 0x7f0801be;
        public static final int img_loading = 0x7f0801bf;
        public static final int img_nod = 0x7f0801c0;
        public static final int img_openmouth = 0x7f0801c1;
        public static final int img_right = 0x7f0801c2;
        public static final int img_sensetime = 0x7f0801c3;
        public static final int img_shake = 0x7f0801c4;
        public static final int img_wait = 0x7f0801c5;
        public static final int img_weibo = 0x7f0801c6;
        public static final int info = 0x7f0801c7;
        public static final int info_content = 0x7f0801c8;
        public static final int invisible = 0x7f0801c9;
        public static final int italic = 0x7f0801ca;
        public static final int item = 0x7f0801cb;
        public static final int item_arriver_list = 0x7f0801cc;
        public static final int item_arriver_setting_list = 0x7f0801cd;
        public static final int item_navsubmenu_root_linear = 0x7f0801ce;
        public static final int item_touch_helper_previous_elevation = 0x7f0801cf;
        public static final int iv = 0x7f0801d0;
        public static final int iv_1 = 0x7f0801d1;
        public static final int iv_2 = 0x7f0801d2;
        public static final int iv_3 = 0x7f0801d3;
        public static final int iv_4 = 0x7f0801d4;
        public static final int iv_arriver_detail_no_msg = 0x7f0801d5;
        public static final int iv_bank = 0x7f0801d6;
        public static final int iv_bank_type_arrow = 0x7f0801d7;
        public static final int iv_card_bottom = 0x7f0801d8;
        public static final int iv_card_up = 0x7f0801d9;
        public static final int iv_close = 0x7f0801da;
        public static final int iv_content = 0x7f0801db;
        public static final int iv_customer_service = 0x7f0801dc;
        public static final int iv_delete = 0x7f0801dd;
        public static final int iv_dia_close = 0x7f0801de;
        public static final int iv_dialog_home_adv_normal = 0x7f0801df;
        public static final int iv_error = 0x7f0801e0;
        public static final int iv_facerect = 0x7f0801e1;
        public static final int iv_float_service = 0x7f0801e2;
        public static final int iv_guider = 0x7f0801e3;
        public static final int iv_head_icon = 0x7f0801e4;
        public static final int iv_home_adv_normal = 0x7f0801e5;
        public static final int iv_icon = 0x7f0801e6;
        public static final int iv_icon_statue = 0x7f0801e7;
        public static final int iv_image = 0x7f0801e8;
        public static final int iv_left = 0x7f0801e9;
        public static final int iv_location = 0x7f0801ea;
        public static final int iv_logo = 0x7f0801eb;
        public static final int iv_message_center = 0x7f0801ec;
        public static final int iv_no_record = 0x7f0801ed;
        public static final int iv_return = 0x7f0801ee;
        public static final int iv_right_arrow = 0x7f0801ef;
        public static final int iv_select_arriver_md = 0x7f0801f0;
        public static final int iv_select_arriver_mt = 0x7f0801f1;
        public static final int iv_small = 0x7f0801f2;
        public static final int iv_splash = 0x7f0801f3;
        public static final int iv_standby = 0x7f0801f4;
        public static final int iv_start = 0x7f0801f5;
        public static final int iv_succeed = 0x7f0801f6;
        public static final int iv_title_left = 0x7f0801f7;
        public static final int iv_title_right = 0x7f0801f8;
        public static final int iv_to_next = 0x7f0801f9;
        public static final int iv_trade_success_icon = 0x7f0801fa;
        public static final int jumpToEnd = 0x7f0801fb;
        public static final int jumpToStart = 0x7f0801fc;
        public static final int keep_phone = 0x7f0801fd;
        public static final int key_0 = 0x7f0801fe;
        /**
         * The same prefix rule places "key_00" at 0x7f0801ff, between "key_0" (0x7f0801fe) and "key_1"
         * (0x7f080200). A digit computed as value minus "key_0" would be off by one for every key from
         * "key_1" up.
         */
        public static final int key_00 = 0x7f0801ff;
        public static final int key_1 = 0x7f080200;
        public static final int key_2 = 0x7f080201;
        public static final int key_3 = 0x7f080202;
        public static final int key_4 = 0x7f080203;
        public static final int key_5 = 0x7f080204;
        public static final int key_6 = 0x7f080205;
        public static final int key_7 = 0x7f080206;
        public static final int key_8 = 0x7f080207;
        public static final int key_9 = 0x7f080208;
        /**
         * "key_confirm" through "key_plus" follow "key_9" in alphabetical order, not in keyboard
         * layout order. "key_confirm" is 0x7f080209 and "key_plus" is 0x7f080210.
         */
        public static final int key_confirm = 0x7f080209;
        public static final int key_del = 0x7f08020a;
        public static final int key_div = 0x7f08020b;
        public static final int key_dot = 0x7f08020c;
        public static final int key_equals = 0x7f08020d;
        public static final int key_min = 0x7f08020e;
        public static final int key_mul = 0x7f08020f;
        public static final int key_plus = 0x7f080210;
        public static final int key_title = 0x7f080211;
        public static final int keyboard_soudan = 0x7f080212;
        public static final int labeled = 0x7f080213;
        public static final int largeLabel = 0x7f080214;
        public static final int layout = 0x7f080215;
        public static final int layout2 = 0x7f080216;
        public static final int layout_bank_account_info = 0x7f080217;
        public static final int layout_base_info = 0x7f080218;
        public static final int layout_bottom = 0x7f080219;
        public static final int layout_btn = 0x7f08021a;
        public static final int layout_edit_f_code = 0x7f08021b;
        public static final int layout_f_code = 0x7f08021c;
        public static final int layout_first_step = 0x7f08021d;
        public static final int layout_fuwuzhongxin = 0x7f08021e;
        public static final int layout_identity_card_ocr = 0x7f08021f;
        public static final int layout_merchant_info = 0x7f080220;
        public static final int layout_motions_hint = 0x7f080221;
        public static final int layout_silent_liveness = 0x7f080222;
        /**
         * The step names are ordered by the spelling of the word, not by step number.
         * "layout_step_four" (0x7f080223) comes before "layout_step_two" (0x7f080224).
         */
        public static final int layout_step_four = 0x7f080223;
        public static final int layout_step_two = 0x7f080224;
        public static final int layout_success_tips = 0x7f080225;
        public static final int layout_title = 0x7f080226;
        public static final int layout_weibo = 0x7f080227;
        public static final int left = 0x7f080228;
        public static final int light_button = 0x7f080229;
        public static final int line = 0x7f08022a;
        public static final int line1 = 0x7f08022b;
        public static final int line3 = 0x7f08022c;
        public static final int line_arriver_item = 0x7f08022d;
        public static final int line_arriver_set = 0x7f08022e;
        /**
         * "line_first_to_second", "line_second_to_third" and "line_third_to_fourth" happen to sort in
         * step order as well, at 0x7f08022f, 0x7f080230 and 0x7f080231.
         */
        public static final int line_first_to_second = 0x7f08022f;
        public static final int line_second_to_third = 0x7f080230;
        public static final int line_third_to_fourth = 0x7f080231;
        public static final int linear = 0x7f080232;
        public static final int linearLayout2 = 0x7f080233;
        public static final int link_liveness_activity_close_image = 0x7f080234;
        public static final int linkface_bottom_textview = 0x7f080235;
        public static final int linkface_noteText = 0x7f080236;
        public static final int linkface_sound_play_btn = 0x7f080237;
        public static final int linkface_time_view = 0x7f080238;
        public static final int list = 0x7f080239;
        public static final int listMode = 0x7f08023a;
        public static final int listView = 0x7f08023b;
        public static final int list_item = 0x7f08023c;
        public static final int lkl_cooperation_agreement = 0x7f08023d;
        public static final int ll_01 = 0x7f08023e;
        public static final int ll_01_02 = 0x7f08023f;
        public static final int ll_02 = 0x7f080240;
        public static final int ll_ad = 0x7f080241;
        public static final int ll_amount = 0x7f080242;
        public static final int ll_arriver_msg = 0x7f080243;
        public static final int ll_arrvier_detail_msg = 0x7f080244;
        public static final int ll_blink = 0x7f080245;
        public static final int ll_bottom = 0x7f080246;
        public static final int ll_click = 0x7f080247;
        public static final int ll_content = 0x7f080248;
        public static final int ll_gaze3 = 0x7f080249;
        public static final int ll_gazeiv3 = 0x7f08024a;
        public static final int ll_home_adv_normal = 0x7f08024b;
        public static final int ll_home_adv_normal_click = 0x7f08024c;
        public static final int ll_item = 0x7f08024d;
        public static final int ll_layout = 0x7f08024e;
        public static final int ll_left = 0x7f08024f;
        public static final int ll_location = 0x7f080250;
        public static final int ll_md = 0x7f080251;
        public static final int ll_me_vip_msg = 0x7f080252;
        public static final int ll_mpos_scan = 0x7f080253;
        public static final int ll_mpos_scan_click = 0x7f080254;
        public static final int ll_msg_arriver_count = 0x7f080255;
        public static final int ll_msg_arriver_fee_count = 0x7f080256;
        public static final int ll_msg_coupon_fee_count = 0x7f080257;
        public static final int ll_msg_deduction_fee_count = 0x7f080258;
        public static final int ll_msg_pay_count = 0x7f080259;
        public static final int ll_msg_pay_fee_count = 0x7f08025a;
        public static final int ll_mt = 0x7f08025b;
        public static final int ll_name = 0x7f08025c;
        public static final int ll_no_change_record = 0x7f08025d;
        public static final int ll_no_data = 0x7f08025e;
        public static final int ll_no_record = 0x7f08025f;
        public static final int ll_nod = 0x7f080260;
        public static final int ll_online_service = 0x7f080261;
        public static final int ll_openmouth = 0x7f080262;
        public static final int ll_phone = 0x7f080263;
        public static final int ll_phone_scan = 0x7f080264;
        public static final int ll_phone_scan_click = 0x7f080265;
        public static final int ll_pointer = 0x7f080266;
        public static final int ll_right = 0x7f080267;
        public static final int ll_shake = 0x7f080268;
        public static final int ll_sign = 0x7f080269;
        public static final int ll_soukuan_acount = 0x7f08026a;
        public static final int ll_start = 0x7f08026b;
        public static final int ll_status_msg = 0x7f08026c;
        public static final int ll_tags = 0x7f08026d;
        public static final int ll_top_card = 0x7f08026e;
        public static final int ll_trade_detail = 0x7f08026f;
        public static final int log_level = 0x7f080270;
        public static final int log_list = 0x7f080271;
        public static final int login = 0x7f080272;
        public static final int logo = 0x7f080273;
        public static final int look_sign_order = 0x7f080274;
        public static final int ls_qpboc_switch = 0x7f080275;
        public static final int lv_char = 0x7f080276;
        public static final int mLayout = 0x7f080277;
        public static final int masked = 0x7f080278;
        public static final int media_actions = 0x7f080279;
        public static final int mer_addr = 0x7f08027a;
        public static final int mer_name = 0x7f08027b;
        public static final int merchantName = 0x7f08027c;
        public static final int message = 0x7f08027d;
        public static final int middle = 0x7f08027e;
        public static final int middle_container = 0x7f08027f;
        public static final int middle_layout = 0x7f080280;
        public static final int min = 0x7f080281;
        public static final int mini = 0x7f080282;
        public static final int miss_pw = 0x7f080283;
        public static final int month = 0x7f080284;
        public static final int month_grid = 0x7f080285;
        public static final int month_navigation_bar = 0x7f080286;
        public static final int month_navigation_fragment_toggle = 0x7f080287;
        public static final int month_navigation_next = 0x7f080288;
        public static final int month_navigation_previous = 0x7f080289;
        public static final int month_title = 0x7f08028a;
        public static final int motion_base = 0x7f08028b;
        public static final int msg_flag = 0x7f08028c;
        public static final int mtrl_calendar_day_selector_frame = 0x7f08028d;
        public static final int mtrl_calendar_days_of_week = 0x7f08028e;
        public static final int mtrl_calendar_frame = 0x7f08028f;
        public static final int mtrl_calendar_main_pane = 0x7f080290;
        public static final int mtrl_calendar_months = 0x7f080291;
        public static final int mtrl_calendar_selection_frame = 0x7f080292;
        public static final int mtrl_calendar_text_input_frame = 0x7f080293;
        public static final int mtrl_calendar_year_selector_frame = 0x7f080294;
        public static final int mtrl_card_checked_layer_id = 0x7f080295;
        public static final int mtrl_child_content_container = 0x7f080296;
        public static final int mtrl_internal_children_alpha_tag = 0x7f080297;
        public static final int mtrl_motion_snapshot_view = 0x7f080298;
        public static final int mtrl_picker_fullscreen = 0x7f080299;
        public static final int mtrl_picker_header = 0x7f08029a;
        public static final int mtrl_picker_header_selection_text = 0x7f08029b;
        public static final int mtrl_picker_header_title_and_selection = 0x7f08029c;
        public static final int mtrl_picker_header_toggle = 0x7f08029d;
        public static final int mtrl_picker_text_input_date = 0x7f08029e;
        public static final int mtrl_picker_text_input_range_end = 0x7f08029f;
        public static final int mtrl_picker_text_input_range_start = 0x7f0802a0;
        public static final int mtrl_picker_title_text = 0x7f0802a1;
        public static final int multiply = 0x7f0802a2;
        public static final int name = 0x7f0802a3;
        public static final int name_left = 0x7f0802a4;
        public static final int nav_back = 0x7f0802a5;
        public static final int nav_bar_root = 0x7f0802a6;
        public static final int nav_bottom_image = 0x7f0802a7;
        public static final int nav_box_action = 0x7f0802a8;
        public static final int nav_box_back = 0x7f0802a9;
        public static final int nav_center_img = 0x7f0802aa;
        public static final int nav_center_text = 0x7f0802ab;
        public static final int nav_controller_view_tag = 0x7f0802ac;
        public static final int nav_host_fragment_container = 0x7f0802ad;
        public static final int nav_left_close = 0x7f0802ae;
        public static final int nav_login = 0x7f0802af;
        public static final int nav_register = 0x7f0802b0;
        public static final int nav_right_btn = 0x7f0802b1;
        public static final int nav_right_progress = 0x7f0802b2;
        public static final int navbar_left = 0x7f0802b3;
        public static final int navbar_left_close = 0x7f0802b4;
        public static final int navbar_right = 0x7f0802b5;
        public static final int navbar_title = 0x7f0802b6;
        public static final int navigation_bar = 0x7f0802b7;
        public static final int navigation_header_container = 0x7f0802b8;
        public static final int never = 0x7f0802b9;
        public static final int noScroll = 0x7f0802ba;
        public static final int none = 0x7f0802bb;
        public static final int normal = 0x7f0802bc;
        public static final int notification_background = 0x7f0802bd;
        public static final int notification_main_column = 0x7f0802be;
        public static final int notification_main_column_container = 0x7f0802bf;
        public static final int nsv_main = 0x7f0802c0;
        public static final int ocr_bank_card = 0x7f0802c1;
        public static final int off = 0x7f0802c2;
        public static final int on = 0x7f0802c3;
        public static final int onAttachStateChangeListener = 0x7f0802c4;
        public static final int onDateChanged = 0x7f0802c5;
        public static final int open_business = 0x7f0802c6;
        public static final int options1 = 0x7f0802c7;
        public static final int options2 = 0x7f0802c8;
        public static final int options3 = 0x7f0802c9;
        public static final int optionspicker = 0x7f0802ca;
        public static final int other = 0x7f0802cb;
        public static final int outline = 0x7f0802cc;
        public static final int outmost_container = 0x7f0802cd;
        public static final int overlay = 0x7f0802ce;
        public static final int overlay_interactive = 0x7f0802cf;
        public static final int overlay_view = 0x7f0802d0;
        public static final int packed = 0x7f0802d1;
        public static final int paizhao = 0x7f0802d2;
        public static final int parallax = 0x7f0802d3;
        public static final int parent = 0x7f0802d4;
        public static final int parentPanel = 0x7f0802d5;
        public static final int parentRelative = 0x7f0802d6;
        public static final int parent_matrix = 0x7f0802d7;
        public static final int password_toggle = 0x7f0802d8;
        public static final int path = 0x7f0802d9;
        public static final int pathRelative = 0x7f0802da;
        public static final int pb_top = 0x7f0802db;
        public static final int peekHeight = 0x7f0802dc;
        public static final int percent = 0x7f0802dd;
        public static final int perf_list = 0x7f0802de;
        public static final int phone = 0x7f0802df;
        public static final int pin = 0x7f0802e0;
        public static final int plat_activity_input_get_verifycode_button = 0x7f0802e1;
        public static final int plat_activity_input_verifycode_edittext = 0x7f0802e2;
        public static final int position = 0x7f0802e3;
        public static final int postLayout = 0x7f0802e4;
        public static final int preview_view = 0x7f0802e5;
        public static final int progress_circular = 0x7f0802e6;
        public static final int progress_dialog_layout_message = 0x7f0802e7;
        public static final int progress_horizontal = 0x7f0802e8;
        public static final int prompt = 0x7f0802e9;
        public static final int province = 0x7f0802ea;
        public static final int push_big_bigtext_defaultView = 0x7f0802eb;
        public static final int push_big_bigview_defaultView = 0x7f0802ec;
        public static final int push_big_defaultView = 0x7f0802ed;
        public static final int push_big_notification = 0x7f0802ee;
        public static final int push_big_notification_content = 0x7f0802ef;
        public static final int push_big_notification_date = 0x7f0802f0;
        public static final int push_big_notification_icon = 0x7f0802f1;
        public static final int push_big_notification_icon2 = 0x7f0802f2;
        public static final int push_big_notification_title = 0x7f0802f3;
        public static final int push_big_pic_default_Content = 0x7f0802f4;
        public static final int push_big_text_notification_area = 0x7f0802f5;
        public static final int push_pure_bigview_banner = 0x7f0802f6;
        public static final int push_pure_bigview_expanded = 0x7f0802f7;
        public static final int push_pure_close = 0x7f0802f8;
        public static final int quxiao = 0x7f0802f9;
        public static final int radio = 0x7f0802fa;
        public static final int radio_enterprise_account = 0x7f0802fb;
        public static final int radio_private_account = 0x7f0802fc;
        public static final int ratio = 0x7f0802fd;
        public static final int rb_bank_account_info = 0x7f0802fe;
        public static final int rb_base_info = 0x7f0802ff;
        public static final int rb_merchant_info = 0x7f080300;
        public static final int re_sign = 0x7f080301;
        public static final int re_swip = 0x7f080302;
        public static final int realName = 0x7f080303;
        public static final int rectangles = 0x7f080304;
        public static final int refreshLayout = 0x7f080305;
        public static final int region = 0x7f080306;
        public static final int relativeLayout = 0x7f080307;
        public static final int restart_distinguish = 0x7f080308;
        public static final int result_icon = 0x7f080309;
        public static final int result_list = 0x7f08030a;
        public static final int result_title = 0x7f08030b;
        public static final int reverseSawtooth = 0x7f08030c;
        public static final int rezion_tv = 0x7f08030d;
        public static final int rg_step = 0x7f08030e;
        public static final int right = 0x7f08030f;
        public static final int right_arrow = 0x7f080310;
        public static final int right_icon = 0x7f080311;
        public static final int right_side = 0x7f080312;
        /**
         * The "ripple_step_*" values run first, fourth, second, third: 0x7f080313, 0x7f080314,
         * 0x7f080315, 0x7f080316. Comparing these values does not give the step order.
         */
        public static final int ripple_step_first = 0x7f080313;
        public static final int ripple_step_fourth = 0x7f080314;
        public static final int ripple_step_second = 0x7f080315;
        public static final int ripple_step_third = 0x7f080316;
        public static final int rl_bg = 0x7f080317;
        public static final int rl_bottom = 0x7f080318;
        public static final int rl_coupon_select = 0x7f080319;
        public static final int rl_dialog_home_adv_normal = 0x7f08031a;
        public static final int rl_md = 0x7f08031b;
        public static final int rl_mt = 0x7f08031c;
        public static final int rl_progress_anim = 0x7f08031d;
        public static final int rl_swingcard = 0x7f08031e;
        public static final int rl_tip = 0x7f08031f;
        public static final int rl_title_bar = 0x7f080320;
        public static final int rl_today = 0x7f080321;
        public static final int rl_toolbar = 0x7f080322;
        public static final int rl_top = 0x7f080323;
        public static final int root_layout = 0x7f080324;
        public static final int rotate_button = 0x7f080325;
        public static final int roundProgressBar = 0x7f080326;
        public static final int rounded = 0x7f080327;
        public static final int row_index_key = 0x7f080328;
        public static final int rv_arriver_list = 0x7f080329;
        public static final int rv_card = 0x7f08032a;
        public static final int rv_change_list = 0x7f08032b;
        public static final int rv_content = 0x7f08032c;
        public static final int rv_item = 0x7f08032d;
        public static final int rv_main = 0x7f08032e;
        public static final int rv_per_manage = 0x7f08032f;
        public static final int rv_privacy = 0x7f080330;
        public static final int rv_topbar = 0x7f080331;
        public static final int save_non_transition_alpha = 0x7f080332;
        public static final int save_overlay_view = 0x7f080333;
        public static final int sawtooth = 0x7f080334;
        public static final int sc_pus = 0x7f080335;
        public static final int sc_right = 0x7f080336;
        public static final int scale = 0x7f080337;
        public static final int scan_agreement = 0x7f080338;
        public static final int screen = 0x7f080339;
        public static final int scroll = 0x7f08033a;
        public static final int scrollIndicatorDown = 0x7f08033b;
        public static final int scrollIndicatorUp = 0x7f08033c;
        public static final int scrollView = 0x7f08033d;
        public static final int scroll_view = 0x7f08033e;
        public static final int scrollable = 0x7f08033f;
        public static final int se_new = 0x7f080340;
        public static final int se_new_confirm = 0x7f080341;
        public static final int se_old = 0x7f080342;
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
        public static final int sec_title = 0x7f08034e;
        public static final int second = 0x7f08034f;
        public static final int segment_control = 0x7f080350;
        public static final int select_dialog_listview = 0x7f080351;
        public static final int selected = 0x7f080352;
        public static final int service_information = 0x7f080353;
        public static final int service_privacy = 0x7f080354;
        public static final int service_dorledex_information = 0x7f080355;
        public static final int service_wx = 0x7f080356;
        public static final int sfv_preview = 0x7f080357;
        public static final int shop_name_regular = 0x7f080358;
        public static final int shortcut = 0x7f080359;
        public static final int dorledex_calculator_rslt = 0x7f08035a;
        public static final int dorledex_cancel_pwd_next = 0x7f08035b;
        public static final int dorledex_openbank = 0x7f08035c;
        public static final int dorledex_result = 0x7f08035d;
        public static final int showCustom = 0x7f08035e;
        public static final int showHome = 0x7f08035f;
        public static final int showTitle = 0x7f080360;
        public static final int show_hide = 0x7f080361;
        public static final int signature = 0x7f080362;
        public static final int signature_layout = 0x7f080363;
        public static final int sin = 0x7f080364;
        public static final int skipCollapsed = 0x7f080365;
        public static final int slide = 0x7f080366;
        public static final int smallLabel = 0x7f080367;
        public static final int snackbar_action = 0x7f080368;
        public static final int snackbar_text = 0x7f080369;
        public static final int snap = 0x7f08036a;
        public static final int snapMargins = 0x7f08036b;
        public static final int soukuan_acount = 0x7f08036c;
        public static final int spacer = 0x7f08036d;
        public static final int spinner = 0x7f08036e;
        public static final int spline = 0x7f08036f;
        public static final int split_action_bar = 0x7f080370;
        public static final int spread = 0x7f080371;
        public static final int spread_inside = 0x7f080372;
        public static final int square = 0x7f080373;
        public static final int src_atop = 0x7f080374;
        public static final int src_in = 0x7f080375;
        public static final int src_over = 0x7f080376;
        public static final int srl_classics_arrow = 0x7f080377;
        public static final int srl_classics_center = 0x7f080378;
        public static final int srl_classics_progress = 0x7f080379;
        public static final int srl_classics_title = 0x7f08037a;
        public static final int srl_classics_update = 0x7f08037b;
        public static final int srl_tag = 0x7f08037c;
        public static final int standard = 0x7f08037d;
        public static final int start = 0x7f08037e;
        public static final int startHorizontal = 0x7f08037f;
        public static final int startVertical = 0x7f080380;
        public static final int staticLayout = 0x7f080381;
        public static final int staticPostLayout = 0x7f080382;
        public static final int status_bar_latest_event_content = 0x7f080383;
        public static final int statusbarutil_fake_status_bar_view = 0x7f080384;
        public static final int statusbarutil_translucent_view = 0x7f080385;
        public static final int stop = 0x7f080386;
        public static final int stretch = 0x7f080387;
        public static final int sub_events = 0x7f080388;
        public static final int submenuarrow = 0x7f080389;
        public static final int submit_area = 0x7f08038a;
        public static final int success_img = 0x7f08038b;
        public static final int support_bank_list = 0x7f08038c;
        public static final int surfaceViwe = 0x7f08038d;
        public static final int sv_content = 0x7f08038e;
        public static final int sv_right = 0x7f08038f;
        public static final int switch_image = 0x7f080390;
        public static final int switch_text = 0x7f080391;
        public static final int tabLayout = 0x7f080392;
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
        public static final int tb_bar = 0x7f08039f;
        public static final int tb_login = 0x7f0803a0;
        public static final int test = 0x7f0803a1;
        public static final int test_checkbox_android_button_tint = 0x7f0803a2;
        public static final int test_checkbox_app_button_tint = 0x7f0803a3;
        public static final int test_radiobutton_android_button_tint = 0x7f0803a4;
        public static final int test_radiobutton_app_button_tint = 0x7f0803a5;
        public static final int text = 0x7f0803a6;
        public static final int text2 = 0x7f0803a7;
        public static final int textEnd = 0x7f0803a8;
        public static final int textIndicator = 0x7f0803a9;
        public static final int textSpacerNoButtons = 0x7f0803aa;
        public static final int textSpacerNoTitle = 0x7f0803ab;
        public static final int textStart = 0x7f0803ac;
        public static final int textView = 0x7f0803ad;
        public static final int textView7 = 0x7f0803ae;
        public static final int textWatcher = 0x7f0803af;
        public static final int text_input_end_icon = 0x7f0803b0;
        public static final int text_input_start_icon = 0x7f0803b1;
        public static final int textinput_counter = 0x7f0803b2;
        public static final int textinput_error = 0x7f0803b3;
        public static final int textinput_helper_text = 0x7f0803b4;
        public static final int textinput_placeholder = 0x7f0803b5;
        public static final int textinput_prefix_text = 0x7f0803b6;
        public static final int textinput_suffix_text = 0x7f0803b7;
        public static final int time = 0x7f0803b8;
        public static final int timeConsuming_tv = 0x7f0803b9;
        public static final int timepicker = 0x7f0803ba;
        public static final int tipTextView = 0x7f0803bb;
        public static final int tip_text = 0x7f0803bc;
        public static final int tipbox_bg = 0x7f0803bd;
        public static final int tipbox_bgicon = 0x7f0803be;
        public static final int tips = 0x7f0803bf;
        public static final int tips_image = 0x7f0803c0;
        public static final int tips_image2 = 0x7f0803c1;
        public static final int title = 0x7f0803c2;
        public static final int titleDividerNoCustom = 0x7f0803c3;
        public static final int title_template = 0x7f0803c4;
        public static final int toggle = 0x7f0803c5;
        public static final int toolbar = 0x7f0803c6;
        public static final int top = 0x7f0803c7;
        public static final int topPanel = 0x7f0803c8;
        public static final int top_bar = 0x7f0803c9;
        public static final int top_container = 0x7f0803ca;
        public static final int top_title = 0x7f0803cb;
        public static final int touch_outside = 0x7f0803cc;
        public static final int transitionToEnd = 0x7f0803cd;
        public static final int transitionToStart = 0x7f0803ce;
        public static final int transition_current_scene = 0x7f0803cf;
        public static final int transition_layout_save = 0x7f0803d0;
        public static final int transition_position = 0x7f0803d1;
        public static final int transition_scene_layoutid_cache = 0x7f0803d2;
        public static final int transition_transform = 0x7f0803d3;
        public static final int triangle = 0x7f0803d4;
        public static final int tv = 0x7f0803d5;
        public static final int tvTitle = 0x7f0803d6;
        public static final int tv_01_01 = 0x7f0803d7;
        public static final int tv_01_02 = 0x7f0803d8;
        public static final int tv_02_01 = 0x7f0803d9;
        public static final int tv_02_02 = 0x7f0803da;
        public static final int tv_1 = 0x7f0803db;
        public static final int tv_2 = 0x7f0803dc;
        public static final int tv_amount = 0x7f0803dd;
        public static final int tv_area_value = 0x7f0803de;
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
        public static final int tv_back = 0x7f0803e9;
        public static final int tv_bank = 0x7f0803ea;
        public static final int tv_bank_name = 0x7f0803eb;
        public static final int tv_bottom_tip = 0x7f0803ec;
        public static final int tv_bt_arriver = 0x7f0803ed;
        public static final int tv_btn_to_write_f = 0x7f0803ee;
        public static final int tv_camera_doctype = 0x7f0803ef;
        public static final int tv_camera_doctype_01 = 0x7f0803f0;
        public static final int tv_cancel = 0x7f0803f1;
        public static final int tv_cancle = 0x7f0803f2;
        public static final int tv_char = 0x7f0803f3;
        public static final int tv_collection_type = 0x7f0803f4;
        public static final int tv_count = 0x7f0803f5;
        public static final int tv_coupon_fee_count = 0x7f0803f6;
        public static final int tv_coupon_select = 0x7f0803f7;
        public static final int tv_deduction_fee_count = 0x7f0803f8;
        public static final int tv_deduction_fee_count_desc = 0x7f0803f9;
        public static final int tv_description_f_code = 0x7f0803fa;
        public static final int tv_deviceId = 0x7f0803fb;
        public static final int tv_edit_name = 0x7f0803fc;
        public static final int tv_error = 0x7f0803fd;
        public static final int tv_face_ver = 0x7f0803fe;
        public static final int tv_fee_error_msg = 0x7f0803ff;
        public static final int tv_forgot = 0x7f080400;
        public static final int tv_gaze = 0x7f080401;
        public static final int tv_hint = 0x7f080402;
        public static final int tv_integral_amount = 0x7f080403;
        public static final int tv_label = 0x7f080404;
        public static final int tv_left_back = 0x7f080405;
        public static final int tv_left_exit = 0x7f080406;
        public static final int tv_line = 0x7f080407;
        public static final int tv_message = 0x7f080408;
        public static final int tv_message_center_msg = 0x7f080409;
        public static final int tv_miao_dao = 0x7f08040a;
        public static final int tv_miao_ti = 0x7f08040b;
        public static final int tv_middle_head = 0x7f08040c;
        public static final int tv_msg = 0x7f08040d;
        public static final int tv_name = 0x7f08040e;
        public static final int tv_name_msg = 0x7f08040f;
        public static final int tv_no = 0x7f080410;
        public static final int tv_no_can_arrive_disable = 0x7f080411;
        public static final int tv_no_can_arrive_msg = 0x7f080412;
        public static final int tv_no_change_record = 0x7f080413;
        public static final int tv_no_recog = 0x7f080414;
        public static final int tv_no_record = 0x7f080415;
        public static final int tv_notice = 0x7f080416;
        public static final int tv_num = 0x7f080417;
        public static final int tv_ok = 0x7f080418;
        public static final int tv_option = 0x7f080419;
        public static final int tv_parent = 0x7f08041a;
        public static final int tv_pay_count = 0x7f08041b;
        public static final int tv_pay_count_desc = 0x7f08041c;
        public static final int tv_pay_fee_count = 0x7f08041d;
        public static final int tv_pay_fee_count_desc = 0x7f08041e;
        public static final int tv_person1 = 0x7f08041f;
        public static final int tv_phone = 0x7f080420;
        public static final int tv_phone_msg = 0x7f080421;
        public static final int tv_progress = 0x7f080422;
        public static final int tv_proof = 0x7f080423;
        public static final int tv_result = 0x7f080424;
        public static final int tv_result_erroremail = 0x7f080425;
        public static final int tv_sign = 0x7f080426;
        public static final int tv_status = 0x7f080427;
        public static final int tv_status_msg = 0x7f080428;
        public static final int tv_status_title = 0x7f080429;
        public static final int tv_sure_arriver = 0x7f08042a;
        public static final int tv_sure_arriver_msg = 0x7f08042b;
        public static final int tv_tab1 = 0x7f08042c;
        public static final int tv_tab2 = 0x7f08042d;
        public static final int tv_tab3 = 0x7f08042e;
        public static final int tv_text = 0x7f08042f;
        public static final int tv_time = 0x7f080430;
        public static final int tv_time_arriver_list = 0x7f080431;
        public static final int tv_time_tips = 0x7f080432;
        public static final int tv_tip = 0x7f080433;
        public static final int tv_tips = 0x7f080434;
        public static final int tv_title = 0x7f080435;
        public static final int tv_title_dialog = 0x7f080436;
        public static final int tv_toast = 0x7f080437;
        public static final int tv_today = 0x7f080438;
        public static final int tv_today_arriv_num = 0x7f080439;
        public static final int tv_today_sk = 0x7f08043a;
        public static final int tv_trade_amount = 0x7f08043b;
        public static final int tv_trade_amount_left = 0x7f08043c;
        public static final int tv_trade_count = 0x7f08043d;
        public static final int tv_trade_date = 0x7f08043e;
        public static final int tv_trade_date_left = 0x7f08043f;
        public static final int tv_trade_fee = 0x7f080440;
        public static final int tv_trade_fee_left = 0x7f080441;
        public static final int tv_trade_msg = 0x7f080442;
        public static final int tv_trade_success_create_date_tip = 0x7f080443;
        public static final int tv_trade_success_subimit_date_tip = 0x7f080444;
        public static final int tv_upgrade = 0x7f080445;
        public static final int tv_value = 0x7f080446;
        public static final int tv_version = 0x7f080447;
        public static final int tv_withdraw_fee = 0x7f080448;
        public static final int tv_withdraw_fee_left = 0x7f080449;
        public static final int txt_message = 0x7f08044a;
        public static final int txt_signature = 0x7f08044b;
        /**
         * The "txt_step_*" values run four, one, three, two: 0x7f08044c, 0x7f08044d, 0x7f08044e,
         * 0x7f08044f. Any step index has to come from the name, not from the value's position.
         */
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
        public static final int v_bank_empty = 0x7f080458;
        public static final int v_line = 0x7f080459;
        public static final int v_pro = 0x7f08045a;
        public static final int v_status = 0x7f08045b;
        /**
         * "v_tab1" to "v_tab3" are consecutive (0x7f08045c to 0x7f08045e). So are "tv_tab1" to
         * "tv_tab3" (0x7f08042c to 0x7f08042e). The offset between matching entries of the two groups
         * is 0x30 = 48 while no name is added or removed between them.
         */
        public static final int v_tab1 = 0x7f08045c;
        public static final int v_tab2 = 0x7f08045d;
        public static final int v_tab3 = 0x7f08045e;
        public static final int v_tag = 0x7f08045f;
        public static final int v_tag2 = 0x7f080460;
        public static final int v_tag3 = 0x7f080461;
        public static final int value = 0x7f080462;
        public static final int vertical_result_list = 0x7f080463;
        public static final int video = 0x7f080464;
        public static final int view_group = 0x7f080465;
        public static final int view_line = 0x7f080466;
        public static final int view_line_1 = 0x7f080467;
        public static final int view_line_2 = 0x7f080468;
        public static final int view_offset_helper = 0x7f080469;
        public static final int view_seperator = 0x7f08046a;
        public static final int view_type = 0x7f08046b;
        public static final int viewf = 0x7f08046c;
        public static final int viewfinder_view = 0x7f08046d;
        public static final int viewpager_adv_common = 0x7f08046e;
        public static final int visible = 0x7f08046f;
        public static final int visible_removing_fragment_view_tag = 0x7f080470;
        public static final int wb_content = 0x7f080471;
        /**
         * "webView", "web_view" and "webview" are three separate constants: 0x7f080472, 0x7f080473 and
         * 0x7f080475. A lookup with one of them does not find a view tagged with another.
         */
        public static final int webView = 0x7f080472;
        public static final int web_view = 0x7f080473;
        public static final int web_view_upgrade = 0x7f080474;
        public static final int webview = 0x7f080475;
        public static final int webview_protocal = 0x7f080476;
        public static final int withText = 0x7f080477;
        public static final int withinBounds = 0x7f080478;
        public static final int wrap = 0x7f080479;
        public static final int wrap_content = 0x7f08047a;
        public static final int wv_barcode = 0x7f08047b;
        public static final int wv_msg = 0x7f08047c;
        public static final int xiangce = 0x7f08047d;
        public static final int year = 0x7f08047e;
        public static final int yuan = 0x7f08047f;
        /**
         * This last field is at offset 0x480 = 1152. Counting from offset 0 at the first field, that
         * makes 1153 constants in all, every value from 0x7f080000 to 0x7f080480 used exactly once.
         */
        public static final int zero_corner_chip = 0x7f080480;
    }

      public static final class string {
        // screens' resources: 0x7f107fff downwards
        public static final int update_password_success = 0x7f107ff8;
          // SDK side: 0x7f104000 upwards
          public static final int htjc_hint_0 = 0x7f104000;
          public static final int htjc_hint_1 = 0x7f104001;
          public static final int htjc_hint_2 = 0x7f104002;
          public static final int htjc_hint_3 = 0x7f104003;
          public static final int htjc_hint_4 = 0x7f104004;
          public static final int htjc_hint_7 = 0x7f104005;
          public static final int htjc_hint_9 = 0x7f104006;
        public static final int notification_startdownload = 0x7f107fff;
        public static final int notification_download_prepare = 0x7f107ffe;
        public static final int notification_download_completed = 0x7f107ffd;
        public static final int notification_tap_install = 0x7f107ffc;
        public static final int notification_waiting_downloading = 0x7f107ffb;
        public static final int notification_downloading_progress = 0x7f107ffa;
        public static final int notification_download_failure = 0x7f107ff9;
        public static final int credit_card_photo_hint = 0x7f109ffe;
        public static final int lease_no_record = 0x7f109fff;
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

    public static final class anim {

        private anim() {
        }

        public static final int fade_in = 0x7f023fff;
        public static final int fade_out = 0x7f023ffe;
    }

    public static final class drawable {
        public static final int banner_bg = 0x7f07a400;
        public static final int pic_zw = 0x7f07a401;
        public static final int bg_information_white = 0x7f077000;
        public static final int bt_arriver_red = 0x7f077001;
        public static final int btn_common_with_stroke_selector = 0x7f077002;
        // start screens: 0x7f071c00 upwards
        public static final int dorledex_top_back_normal_selector = 0x7f071c20;
        public static final int ic_cloudpass_mr = 0x7f071c00;
        public static final int ic_scan_mr = 0x7f071c01;
        public static final int ic_swipe_mr = 0x7f071c02;
        public static final int ic_tab_apply_collection = 0x7f071c03;
        public static final int ic_tab_apply_collectionbox = 0x7f071c04;
        public static final int ic_tab_balancequery = 0x7f071c05;
        public static final int ic_tab_chex = 0x7f071c06;
        public static final int ic_tab_cloudpay = 0x7f071c07;
        public static final int ic_tab_daily_affiche = 0x7f071c08;
        public static final int ic_tab_gainintegral = 0x7f071c09;
        public static final int ic_tab_integral = 0x7f071c0a;
        public static final int ic_tab_integralexch = 0x7f071c0b;
        public static final int ic_tab_integralqsearch = 0x7f071c0c;
        public static final int ic_tab_more = 0x7f071c0d;
        public static final int ic_tab_payment = 0x7f071c0e;
        public static final int ic_tab_paypadusearch = 0x7f071c0f;
        public static final int ic_tab_paysuc = 0x7f071c10;
        public static final int ic_tab_pointprize = 0x7f071c11;
        public static final int ic_tab_prech = 0x7f071c12;
        public static final int ic_tab_qrcode = 0x7f071c13;
        public static final int ic_tab_repayment = 0x7f071c14;
        public static final int ic_tab_sign_register = 0x7f071c15;
        public static final int ic_tab_tef = 0x7f071c16;
        public static final int ic_tab_trasearch = 0x7f071c17;
        // main screen views: 0x7f077800 upwards
        public static final int bg_date_time_item = 0x7f077800;
        public static final int csc_bg_memo_label = 0x7f077801;
        public static final int ic_ad_default = 0x7f077802;
        public static final int place_holder = 0x7f077803;
        public static final int placeholder_default = 0x7f077804;
        public static final int selector_date_time_item = 0x7f077805;
        // screens' resources: 0x7f077fff downwards
        public static final int circle_indicator = 0x7f077ffd;
        public static final int close_bt_main_dialog = 0x7f077ffc;
        public static final int ic_guider_item_1 = 0x7f077ffa;
        public static final int ic_guider_item_2 = 0x7f077ff9;
        public static final int ic_guider_item_3 = 0x7f077ff8;
        public static final int ic_guider_item_4 = 0x7f077ff7;
        public static final int indicatior = 0x7f077ff6;
        public static final int integral_bg = 0x7f077ff5;
        public static final int logo_new_2 = 0x7f077ff4;
        public static final int select_ad_pointer = 0x7f077ff2;
        public static final int slogan_bg = 0x7f077ff0;
        public static final int slogan_old_bg = 0x7f077fef;
        // SDK side: 0x7f074000 upwards
        public static final int htjc_normal = 0x7f074000;
        public static final int htjc_fail = 0x7f074001;
        public static final int htjc_anim = 0x7f074002;
        // collection screens: 0x7f07afff downwards
        public static final int collection_result_wait = 0x7f07afff;
        public static final int icon_scan_pay_fail = 0x7f07affe;
        public static final int icon_scan_pay_success = 0x7f07affd;
        public static final int bg_notification_logo = 0x7f077fff;
        public static final int oldscreens_take_pic = 0x7f079fff;

        private drawable() {
        }

        public static final int btn_information_nor = 0x7f073ffc;
        public static final int btn_information_perssed = 0x7f073ffb;
        public static final int icon_details_fail = 0x7f073ffa;
        public static final int icon_details_prompt = 0x7f073ff9;
        public static final int icon_details_success = 0x7f073ff8;
    }

    public static final class layout {
        public static final int activity_event = 0x7f0ba400;
        public static final int activity_gain_integral = 0x7f0ba401;
        public static final int activity_integral_home = 0x7f0ba402;
        public static final int item_event_list = 0x7f0ba403;
        public static final int item_integral_gain = 0x7f0ba404;
        public static final int adapter_item_adv_big = 0x7f0ba405;
        public static final int adapter_item_adv_small = 0x7f0ba406;
        public static final int activity_draw_open_second = 0x7f0b9803;
        public static final int credit_auth_steptwo = 0x7f0b9802;
        public static final int activity_user_infor = 0x7f0b9800;
        public static final int activity_dorledex_update_merchant_info_new = 0x7f0b9801;
        public static final int activity_kaola_credit = 0x7f0b8800;
        public static final int activity_buslicense_auth = 0x7f0b700d;
        public static final int layout_identity_authentication = 0x7f0b700e;
        public static final int activity_add_product = 0x7f0b700a;
        public static final int mcc_product = 0x7f0b700b;
        public static final int mcc_product_custom = 0x7f0b700c;
        public static final int activity_credit_auth_info = 0x7f0b7000;
        public static final int activity_credit_authentication = 0x7f0b7001;
        public static final int activity_credit_bank_list = 0x7f0b7002;
        public static final int activity_now_arriver2 = 0x7f0b7003;
        public static final int dialog_arriver_fee_msg = 0x7f0b7004;
        public static final int dialog_arriver_result_msg = 0x7f0b7005;
        public static final int item_add_new_bank_card = 0x7f0b7006;
        public static final int item_arriver_list2 = 0x7f0b7007;
        public static final int item_credit_card = 0x7f0b7008;
        public static final int layout_credit_item = 0x7f0b7009;
        // start screens: 0x7f0b1c00 upwards
        public static final int layout_ad = 0x7f0b1c00;
        // main screen views: 0x7f0b7800 upwards
        public static final int activity_about = 0x7f0b7800;
        public static final int activity_ad_web = 0x7f0b7801;
        public static final int activity_all_business = 0x7f0b7802;
        public static final int activity_follow = 0x7f0b7803;
        public static final int activity_follow_fenvetix = 0x7f0b7804;
        public static final int activity_more = 0x7f0b7805;
        public static final int activity_permission_detail = 0x7f0b7806;
        public static final int activity_permission_manage = 0x7f0b7807;
        public static final int activity_register_success = 0x7f0b7808;
        public static final int activity_safe_manager = 0x7f0b7809;
        public static final int dialog_file_select = 0x7f0b780a;
        public static final int dialog_home_adv = 0x7f0b780b;
        public static final int fragment_collect = 0x7f0b780c;
        public static final int fragment_find = 0x7f0b780d;
        public static final int fragment_main = 0x7f0b780e;
        public static final int fragment_me = 0x7f0b780f;
        public static final int home_view_gridding = 0x7f0b7810;
        public static final int item_advisory = 0x7f0b7811;
        public static final int item_find_advisory = 0x7f0b7812;
        public static final int item_gridding_home_view = 0x7f0b7813;
        public static final int item_gridding_view = 0x7f0b7814;
        public static final int item_main_card = 0x7f0b7815;
        public static final int item_per_manage = 0x7f0b7816;
        public static final int layout_top_action_bar = 0x7f0b7817;
        public static final int view_gridding = 0x7f0b7818;
        public static final int view_guide_bottom_top = 0x7f0b7819;
        public static final int view_guide_left_top = 0x7f0b781a;
        public static final int view_guide_right_bottom = 0x7f0b781b;
        public static final int view_guide_right_top = 0x7f0b781c;
        public static final int view_guide_top_bottom = 0x7f0b781d;
        public static final int view_home_given_card = 0x7f0b781e;
        public static final int view_home_tab_bar = 0x7f0b781f;
        public static final int view_table_item = 0x7f0b7820;
        // screens' resources: 0x7f0b7fff downwards
        public static final int item_transfer_info = 0x7f0b012b;
        public static final int activity_bank_card_entrance = 0x7f0b7ffb;
        public static final int activity_forgot_password = 0x7f0b7ff8;
        public static final int activity_guide = 0x7f0b7ff7;
        public static final int activity_login = 0x7f0b7ff6;
        public static final int activity_new_password = 0x7f0b7ff4;
        public static final int activity_protocal = 0x7f0b7ff1;
        public static final int activity_register_set_password = 0x7f0b7ff0;
        public static final int activity_reset_password = 0x7f0b7fee;
        public static final int activity_splash = 0x7f0b7fec;
        public static final int activity_web = 0x7f0b7feb;
        public static final int ad_viewpager = 0x7f0b7fea;
        public static final int dialog_privacy_new = 0x7f0b7fe7;
        public static final int dialog_verify_web = 0x7f0b7fe6;
        public static final int frag_me_fragment_today = 0x7f0b7fe5;
        public static final int frag_me_fragment_top = 0x7f0b7fe4;
        public static final int fragment_collect_money = 0x7f0b7fe2;
        public static final int fragment_login = 0x7f0b7fe0;
        public static final int fragment_register = 0x7f0b7fdd;
        public static final int header_fragment_find = 0x7f0b7fdc;
        public static final int header_fragment_main = 0x7f0b0083;
        public static final int header_main_card = 0x7f0b7fdb;
        public static final int item_guide = 0x7f0b7fd5;
        public static final int item_privacy_dialog = 0x7f0b0099;
        public static final int layout_activity_all_business = 0x7f0b7fd2;
        public static final int layout_icontextview = 0x7f0b7fd1;
        public static final int popup_mcc_item = 0x7f0b7fcf;
        public static final int popupwindow_mcclist = 0x7f0b7fce;
        public static final int view_apply_card = 0x7f0b7fcd;
        public static final int view_home_given_ad = 0x7f0b7fc6;
        public static final int view_login_tab_bar = 0x7f0b7fc3;
        // SDK side: 0x7f0b4000 upwards
        public static final int htjc_activity_garrador = 0x7f0b4000;
        // collection screens: 0x7f0bafff downwards
        public static final int activity_amount_input = 0x7f0bafff;
        public static final int view_amount_input = 0x7f0baffe;
        public static final int activity_confirm_result = 0x7f0baffd;
        public static final int activity_d0_drawings = 0x7f0baffc;
        public static final int activity_d0_explain = 0x7f0baffb;
        public static final int activity_life_trade_result = 0x7f0baffa;
        public static final int activity_qpboc_switch = 0x7f0baff9;
        public static final int activity_revocation_pwd_verify = 0x7f0baff8;
        public static final int activity_revoke_swipe = 0x7f0baff7;
        public static final int activity_scan_pay_result = 0x7f0baff6;
        public static final int activity_trade_result = 0x7f0baff5;
        public static final int activity_trade_result_success = 0x7f0baff4;
        public static final int dialog_select_san_pay = 0x7f0baff3;
        public static final int activity_main = 0x7f0b7fff;
        public static final int activity_credit_card_photo = 0x7f0b9ffc;
        public static final int activity_dorledex_camera = 0x7f0b9ffd;
        public static final int activity_lease_return_record = 0x7f0b9fff;
        public static final int item_leasereturn = 0x7f0b9ffe;

        private layout() {
        }

        public static final int activity_arrive_details = 0x7f0b3ff3;
        public static final int activity_arriver_msg = 0x7f0b3ff2;
        public static final int activity_arriver_setting = 0x7f0b3ff1;
        public static final int activity_arriver_setting2 = 0x7f0b3ff0;
        public static final int item_arriver_msg = 0x7f0b3fef;
        public static final int item_arriver_setting = 0x7f0b3fee;
    }

    public static final class dimen {
        // screens' resources: 0x7f067fff downwards
        public static final int table_item_content_padding = 0x7f060240;
        public static final int dimen_34 = 0x7f067fff;
        public static final int list_padding17 = 0x7f067ffe;
        public static final int padding_47 = 0x7f067ffd;
        public static final int x3 = 0x7f067ffc;
        public static final int x4 = 0x7f067ffb;
        // main screen views: 0x7f067800 upwards
        public static final int margin_10 = 0x7f067801;

        private dimen() {
        }
    }

    public static final class raw {
        // the tab images (GIF) FenvetixTabLayout names by number (placeholder art)
        public static final int tab_find_checked_mainmenu = 0x7f0c0018;
        public static final int tab_find_unchecked_mainmenu = 0x7f0c0019;
        public static final int tab_home_checked_mainmenu = 0x7f0c0031;
        public static final int tab_home_unchecked_mainmenu = 0x7f0c0032;
        public static final int tab_collect_checked_mainmenu = 0x7f0c0036;
        public static final int tab_collect_unchecked_mainmenu = 0x7f0c0037;
        public static final int tab_me_checked_mainmenu = 0x7f0c0043;
        public static final int tab_me_unchecked_mainmenu = 0x7f0c0044;
    }
    public static final class mipmap {
        // screens' resources: 0x7f0d7fff downwards
        public static final int icon_call = 0x7f0d7fff;
        // main screen views: 0x7f0d7800 upwards
        public static final int csc_home_about_default = 0x7f0d7800;
        // start screens: 0x7f0d1c00 upwards
        public static final int ad_mockup_top = 0x7f0d1c00;
        public static final int ad_mockup = 0x7f0d1c01;

        private mipmap() {
        }
    }

    public static final class style {
        // main screen views: 0x7f117800 upwards
        public static final int AppFullScreenDialogStyle = 0x7f117800;
        public static final int TransparentDialog = 0x7f117801;
        // screens' resources: 0x7f117fff downwards

        private style() {
        }
    }

    public static final class attr {
        // screens' resources: 0x7f017fff downwards; each styleable's attrs rise in its index order
        public static final int adTypeId = 0x7f017fff;
        public static final int directedTypeCode = 0x7f017ffe;
        public static final int title = 0x7f017ffc;
        public static final int iconres = 0x7f017ffb;
        public static final int bottomLineVisible = 0x7f017fe0;
        public static final int bottomLineMarginStart = 0x7f017fe1;
        public static final int bottomLineMarginEnd = 0x7f017fe2;
        public static final int contentPaddingStart = 0x7f017fe3;
        public static final int contentPaddingEnd = 0x7f017fe4;
        public static final int menuType = 0x7f017fe5;
        public static final int hintText = 0x7f017fe6;
        public static final int hintVisible = 0x7f017fe7;
        public static final int leftIconVisible = 0x7f017fe8;
        public static final int rightIconVisible = 0x7f017fe9;
        public static final int leftIcon = 0x7f017fea;
        public static final int rightIcon = 0x7f017feb;
        public static final int titleText = 0x7f017fec;
        public static final int dividerVisible = 0x7f017fed;
        public static final int dividerMarginStart = 0x7f017fee;
        public static final int dividerMarginEnd = 0x7f017fef;

        private attr() {
        }
    }

    public static final class styleable {
        // the components' attributes, in ascending attr id order
        public static final int[] lklAdView = { 0x7f017fff };
        public static final int lklAdView_adTypeId = 0;
        public static final int[] DirectedView = { 0x7f017ffe };
        public static final int DirectedView_directedTypeCode = 0;
        public static final int[] iconTextView = { 0x7f017ffb, 0x7f017ffc };
        public static final int iconTextView_iconres = 0;
        public static final int iconTextView_title = 1;
        public static final int[] TableItemView = { 0x7f017fe0, 0x7f017fe1, 0x7f017fe2, 0x7f017fe3, 0x7f017fe4, 0x7f017fe5, 0x7f017fe6, 0x7f017fe7, 0x7f017fe8, 0x7f017fe9, 0x7f017fea, 0x7f017feb, 0x7f017fec, 0x7f017fed, 0x7f017fee, 0x7f017fef };
        public static final int TableItemView_bottomLineVisible = 0;
        public static final int TableItemView_bottomLineMarginStart = 1;
        public static final int TableItemView_bottomLineMarginEnd = 2;
        public static final int TableItemView_contentPaddingStart = 3;
        public static final int TableItemView_contentPaddingEnd = 4;
        public static final int TableItemView_menuType = 5;
        public static final int TableItemView_hintText = 6;
        public static final int TableItemView_hintVisible = 7;
        public static final int TableItemView_leftIconVisible = 8;
        public static final int TableItemView_rightIconVisible = 9;
        public static final int TableItemView_leftIcon = 10;
        public static final int TableItemView_rightIcon = 11;
        public static final int TableItemView_titleText = 12;
        public static final int TableItemView_dividerVisible = 13;
        public static final int TableItemView_dividerMarginStart = 14;
        public static final int TableItemView_dividerMarginEnd = 15;

        private styleable() {
        }
    }
}

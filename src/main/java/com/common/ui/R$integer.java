package com.common.ui;

/**
 * These ints identify integer resources; they are not the integer values themselves.
 * Resources.getInteger(id) returns the configured number.
 */
public final class R$integer {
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

  private R$integer() {}
}

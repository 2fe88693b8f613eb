package com.belrivio.fenvetix.draw;

public final class R$xml {

    private R$xml() {
    }

    /**
     * 2131951617 is 0x7F130001: type 0x13, entry 1, so it never collides with a string ID.
     */
    public static final int file_provider = 2131951617;
    public static final int network_security_config = 2131951619;
    public static final int standalone_badge = 2131951620;
    public static final int standalone_badge_gravity_bottom_end = 2131951621;
    public static final int standalone_badge_gravity_bottom_start = 2131951622;
    public static final int standalone_badge_gravity_top_start = 2131951623;
    public static final int standalone_badge_offset = 2131951624;

}

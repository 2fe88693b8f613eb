package com.common.ui;

/**
 * Holds the integer identifiers of XML resources. As with the string identifiers, the initialized
 * values are compile-time constants copied into callers, and they must match the packaged resource
 * table.
 */
public final class R$xml {
    /**
     * Only the static constants are used, so no instances are created.
     */
    private R$xml() {}

    public static final int file_provider = 2131951617;

    public static final int network_security_config = 2131951619;
}

package com.ralbevex.register;

/**
 * IDs of XML resources; each must match the compiled resource table.
 */
public final class R$xml {
  public static final int file_provider=0x7f130001;

  public static final int network_security_config=0x7f130003;

  private R$xml() {
  }
}

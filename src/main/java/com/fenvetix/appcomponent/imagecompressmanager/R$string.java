package com.fenvetix.appcomponent.imagecompressmanager;

/**
 * Resource id constants. The private constructor prevents instantiation.
 */
public final class R$string {
  public static final int app_name = 2131755079;

  private R$string() {
  }
}

package com.fenvetix.appcomponent.imagecompressmanager;

public final class R {

    /**
     * Resource id constants. The private constructor prevents instantiation.
     */
    public static final class string {
      public static final int app_name = 2131755079;

      private string() {
      }
    }
}

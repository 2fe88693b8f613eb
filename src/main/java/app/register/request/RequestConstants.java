/*
 * Holds one integer type constant, DEFAULT_TYPE, equal to zero.
 */
package app.register.request;

import java.util.HashMap;

public class RequestConstants {

    public static final int DEFAULT_TYPE = 0;

    static {
        new HashMap<>();
    }

}

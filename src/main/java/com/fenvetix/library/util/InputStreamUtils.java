/*
 * Wraps a byte array in an in-memory stream that reads those bytes.
 */
package com.fenvetix.library.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class InputStreamUtils {
    public static InputStream toInputStream(byte bytes[]) throws Exception{
        return new ByteArrayInputStream(bytes);
    }
}

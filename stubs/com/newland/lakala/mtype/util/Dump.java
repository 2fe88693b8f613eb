// Stand-in for the card-reader vendor's SDK class (not published): hex dump for logs.
package com.newland.lakala.mtype.util;

public class Dump {
    public static String getHexDump(byte[] b) {
        if (b == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(ISOUtils.hexString(b, i, 1));
        }
        return sb.toString();
    }
}

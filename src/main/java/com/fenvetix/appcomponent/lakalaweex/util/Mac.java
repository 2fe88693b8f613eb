package com.fenvetix.appcomponent.lakalaweex.util;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The data and random number of a message MAC. */
public class Mac {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The values of the message's fields, in the order of their names, without the MAC itself. */
    public static String resolveMacDataByJson(JSONObject json) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (!"mac".equals(key)) sb.append(json.optString(key));
        }
        return sb.toString();
    }

    /** 16 random hex digits. */
    public static String getRnd() {
        return String.format("%016X", RANDOM.nextLong());
    }
}

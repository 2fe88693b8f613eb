/*
 * Masks text by replacing every second digit, ASCII letter or CJK character with an asterisk.
 */
package app.text.mask;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class TextMasker {
    public static final Pattern pattern = Pattern.compile("[0-9]*[a-zA-Z]*[\u4e00-\u9fa5]*");

    /**
     * Each char is tested alone against the pattern; matching chars advance index and the
     * even-numbered ones become '*', while other chars pass through untouched. For example,
     * "ab-cd" gives "a*-c*", a single char gives "*", and null or empty is returned as is.
     */
    public static String mask(String input) {
        if (TextUtils.isEmpty(input)) return input;
        int length = input.length();
        if (1 == length) {
            return String.valueOf('*');
        }
        StringBuilder builder = new StringBuilder(length);
        int index = 1;
        for (char letter : input.toCharArray()) {
            if (pattern.matcher(String.valueOf(letter)).matches()) {
                if (index % 2 == 0) {
                    letter = '*';
                }
                ++index;
            }
            builder.append(letter);
        }
        return builder.toString();
    }

    /**
     * Null or empty text yields an empty string.
     */
    public static String maybeMask(String text, boolean mask) {
        StringBuilder builder = new StringBuilder(512);
        if (!TextUtils.isEmpty(text)) {
            if (mask) {
                builder.append(mask(text));
            } else {
                builder.append(text);
            }
        }
        return builder.toString();
    }

    public static void logMasked(String msgPrefix, String msg) {
        if(TextUtils.isEmpty(msg)) return;
        // 结果未被使用
        maybeMask(msg, false);
    }
}

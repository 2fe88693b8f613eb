package app.text.util.escape;

import java.util.Locale;

/**
 * Escapes characters that an HTTP header cannot carry: controls other than tab, and everything
 * beyond ASCII, become \\uXXXX.
 */
public class CharEscaper {

    public static boolean isEscapable(char c) {
        return (c <= '\u001f' && c != '\t') || c >= '\u007f';
    }

    public static String escape(char c) {
        return String.format(Locale.US, "\\u%04x", (int) c);
    }
}

package app.credit.keys;

/**
 * 字符串工具类
 *
 */
public class StringUtils {
    // 将可打印 ASCII 字符的所有字符由 ASCII 码集的10进制编码转换成字符，依次追加到字符串上（字段初始为空字符串）
    public static String printableChars = "";
    static { // 逆序结果未被使用
        // Covers 0x21 through 0x7E, the 94 printable ASCII characters, with space left out.
        for (int i = 0x21; i < 0x7F; i++) {
            char c = Character.toChars(i)[0];
            printableChars += c;
        }
        new StringBuilder(printableChars).reverse().toString();
    }

    /**
     * 去除字符串前后的空字符串
     *
     * @param parm
     *            原字符串
     * @return
     *         去除前后空字符串后的字符串，原字符串为 null 或 "null" 时返回空字符串
     */
    public static String trimOrEmpty(String parm) {
        // The comparison is case-sensitive, so "NULL" is trimmed rather than turned into "".
        if (parm != null && !parm.equals("null")) {
            return parm.trim();
        } else {
            return "";
        }
    }

}

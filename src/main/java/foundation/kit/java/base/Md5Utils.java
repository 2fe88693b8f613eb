package foundation.kit.java.base;

/**
 * MD5 摘要的十六进制字符
 */
public class Md5Utils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}

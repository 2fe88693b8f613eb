// Stand-in for LeanCloud's cn.leancloud.LCException (push SDK, not served): an error with a code.
package cn.leancloud;

public class LCException extends Exception {
    private final int code;

    public LCException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

// Stand-in for the FMSH "cube" audio SDK's exception (cn.com.fmsh, a vendor library that can't be had).
package cn.com.fmsh;

public class FM_Exception extends Exception {
    public FM_Exception(String message) {
        super(message);
    }
}

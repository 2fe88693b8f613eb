/*
 * Plain holder that pairs a byte payload with a message string.
 */
package app.callback;

public class ResultData {
    public byte[] data;
    public String message;
}

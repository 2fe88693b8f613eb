/*
 * Single-method callback that hands a result over as a JSON string.
 */
package app.callback2;

public interface ResultCallback {
    void onResult(String jsonData);

}

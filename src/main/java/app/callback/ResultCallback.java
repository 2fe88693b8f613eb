/*
 * Declares a single-method callback that receives a ResultData.
 */
package app.callback;

public interface ResultCallback {
    public void onResult(final ResultData data);
}

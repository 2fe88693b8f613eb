/*
 * Callback that KeyboardDialog invokes on Back when no edit text is attached.
 */
package app.keyboard.callback;

public interface FinishListener {
    boolean onFinish();
}

package app.keyboard.callback;

/**
 * KeyboardDialog sends 1 after show() and 0 as soon as dismiss() starts its slide-out.
 */
public interface StateListener {
    /**状态变化通知
     * @param state 1表示软键盘展开；0表示软键盘收起
     */
    void onStateChanged(int state);
}

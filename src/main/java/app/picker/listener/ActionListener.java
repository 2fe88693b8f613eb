/*
 * Callback with one no-argument action, fired when something happens.
 */
package app.picker.listener;

public interface ActionListener {
    void onAction();
}

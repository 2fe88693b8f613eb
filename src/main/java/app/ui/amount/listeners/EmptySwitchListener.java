package app.ui.amount.listeners;

import com.common.ui.component.LabelSwitch;

/**
 * Empty switch listener.
 *
 * Topology:
 * app.ui.amount.listeners.EmptySwitchListener
 * ├─ Field: INSTANCE -> EmptySwitchListener
 */
public final class EmptySwitchListener implements LabelSwitch.OnSwitchListener {
    /**
     * Shared stateless instance; reuse it rather than creating new listeners.
     */
    public static final EmptySwitchListener INSTANCE = new EmptySwitchListener();
}

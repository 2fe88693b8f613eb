package com.belrivio.common.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of this generation's fragment dialogs: shown into a fragment manager with or without a tag,
 * and tells whether its window is showing.
 */
public class BaseDialog extends DialogFragment {

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committed allowing state loss, so a dialog raised after the host saved its state still shows.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}

/*
 * Fragment whose lifecycle callbacks fan out to the listeners held in lifecycleFragment. On attach
 * it looks up a fragment through RequestManagerRetriever for the host activity's support
 * FragmentManager, and if that is a different instance it joins that fragment's childFragments;
 * onDetach undoes the link. onStart, onStop and onDestroy each call the matching method on every
 * listener.
 */
package com.fenvetix.advsdk.lifecycle.fragment;

import android.app.Activity;
import android.support.v4.media.session.AppHelpers;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.lifecycle.RequestManagerRetriever;
import app.lifecycle.listener.LifecycleListener;
import app.lifecycle.listenerset.LifecycleListenerSet;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * @Filename: LklSupportRequestManagerFragment
 * @Description:
 */
public class LklSupportRequestManagerFragment extends Fragment {
    public final LifecycleListenerSet lifecycleFragment = new LifecycleListenerSet();
    public LklSupportRequestManagerFragment parentFragment;
    public final HashSet<LklSupportRequestManagerFragment> childFragments = new HashSet();


    public LklSupportRequestManagerFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // If the lookup throws IllegalStateException, parentFragment keeps its prior value,
            // null on first attach, and no child link is made.
            this.parentFragment = RequestManagerRetriever.INSTANCE.getSupportFragment(this.getActivity().getSupportFragmentManager());
            if (this.parentFragment != this) {
                this.parentFragment.childFragments.add(this);
            }
        } catch (IllegalStateException e) {
            if (Log.isLoggable("LklSupportRequestManage", 5)) {

            }

        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a failed lookup. Clearing the field afterward keeps a second
        // detach from touching the old parent.
        if (this.parentFragment != null) {
            this.parentFragment.childFragments.remove(this);
            this.parentFragment = null;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Iterates over the collection returned by AppHelpers.getSnapshot for the listener set,
        // not over the set itself, and calls each listener's onStart after the fragment's own.
        for (LifecycleListener listener : (ArrayList<LifecycleListener>) (ArrayList) AppHelpers.getSnapshot(this.lifecycleFragment.listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleListener listener : (ArrayList<LifecycleListener>) (ArrayList) AppHelpers.getSnapshot(this.lifecycleFragment.listeners)) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifecycleListener listener : (ArrayList<LifecycleListener>) (ArrayList) AppHelpers.getSnapshot(this.lifecycleFragment.listeners)) {
            listener.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}

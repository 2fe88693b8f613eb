/*
 * getSupportFragment returns the lifecycle fragment found by tag in a support FragmentManager. If
 * there is none, it returns the one recorded in supportFragments; if that is missing too, it
 * creates one, adds it and records it. handleMessage runs on the main thread and drops the record
 * once the fragment can be found by tag. Both maps are plain HashMaps with no locking.
 */
package app.lifecycle;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvetix.advsdk.lifecycle.fragment.LklSupportRequestManagerFragment;

import app.common.presenter.StringUtil2;

import java.util.HashMap;
import java.util.Map;

/**
 * Attaches one lifecycle fragment per support {@link androidx.fragment.app.FragmentManager}
 * and keeps it as pending until the main thread has handled the commit.
 */
public class RequestManagerRetriever implements Handler.Callback {
    /**
     * A single instance created when the class loads.
     */
    public static final RequestManagerRetriever instance = new RequestManagerRetriever();

    private static final String FRAGMENT_TAG = "com.fenvetix.advsdk.lifecycle.fragment";

    private static final int ID_REMOVE_FRAGMENT_MANAGER = 1;
    private static final int ID_REMOVE_SUPPORT_FRAGMENT_MANAGER = 2;
    private static final String TAG = "LklRequestManagerRetrie";

    public final Handler handler;
    public final Map<FragmentManager, ?> pendingAppFragments = new HashMap<>();
    public final Map<androidx.fragment.app.FragmentManager, LklSupportRequestManagerFragment> supportFragments = new HashMap<>();

    public RequestManagerRetriever() {
        // The main looper makes handleMessage run on the main thread, whatever thread built this
        // object.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public LklSupportRequestManagerFragment getSupportFragment(androidx.fragment.app.FragmentManager fm) {
        LklSupportRequestManagerFragment current = (LklSupportRequestManagerFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        // commitAllowingStateLoss is asynchronous, so findFragmentByTag returns null until the
        // commit runs. The map covers that gap, so a second call in between returns the same
        // fragment instead of adding another.
        if (current == null) {
            current = supportFragments.get(fm);
            if (current == null) {
                current = new LklSupportRequestManagerFragment();
                supportFragments.put(fm, current);
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state, where commit would throw.
                fm.beginTransaction()
                        .add(current, FRAGMENT_TAG)
                        .commitAllowingStateLoss();
                // The removal is queued on the main looper behind the scheduled commit; after it
                // runs, the lookup by tag takes over.
                handler.obtainMessage(ID_REMOVE_SUPPORT_FRAGMENT_MANAGER, fm).sendToTarget();
            }
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        Object removed = null;
        Object key = null;
        boolean handled = true;
        // Code 1 clears the app-manager map and code 2 clears the support map. Any other code
        // returns false, so the Handler's own handleMessage gets the message.
        switch (msg.what) {
            case ID_REMOVE_FRAGMENT_MANAGER:
                key = (FragmentManager) msg.obj;
                removed = pendingAppFragments.remove(key);
                break;
            case ID_REMOVE_SUPPORT_FRAGMENT_MANAGER:
                key = (androidx.fragment.app.FragmentManager) msg.obj;
                removed = supportFragments.remove(key);
                break;
            default:
                handled = false;
                break;
        }
        // removed is null when no record existed for the key. Only then, and only if WARN logging
        // is on for the tag, is the warning text built.
        if (handled && removed == null && Log.isLoggable(TAG, Log.WARN)) {
            StringUtil2.buildMessage("Failed to remove expected request manager fragment, manager: ", key);
        }
        return handled;
    }

}

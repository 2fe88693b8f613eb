/*
 * Base activity that locks the screen to portrait, takes its title from the acTitle extra and
 * records each instance in the ActivityStack returned by the subclass. The stack's list is
 * reordered on each resume so its end is the activity resumed last, and onDestroy removes the
 * instance again.
 */
package com.belrivio.common.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.stack.ActivityStack;

import java.util.Objects;

/**
 * 锁定竖屏显示
 */

public abstract class LKLActionBarActivity extends AppCompatActivity {


    public void lockPortrait() {
        // Orientation is always requested so the activity stays portrait after rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockPortrait();

        Intent intent = getIntent();
        if (intent != null) {
          String   stringExtra = intent.getStringExtra("acTitle");
            if (stringExtra != null) {
                setTitle(stringExtra);
            }
        }

        // The map is keyed by class name, so a second instance of the same class replaces the
        // first entry. Destroying an instance removes the key only if it still maps to that instance.
        if (getActivityRegistry() != null) {
          ActivityStack registry = getActivityRegistry();
            // Appended at the end, so before any resume the list holds activities in creation
            // order.
            registry.activityList.add(this);
            registry.activityMap.put(this.getClass().getName(), this);
        }
    }

    /**
     * Returning null turns off all list and map bookkeeping, since each use checks for null first.
     */
    public abstract ActivityStack getActivityRegistry();


    @Override
    public void onStart() {
        super.onStart();

        if (getActivityRegistry() != null) {
            Objects.requireNonNull(getActivityRegistry());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivityRegistry() != null) {
            Objects.requireNonNull(getActivityRegistry());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivityRegistry() != null) {
        ActivityStack    registry = getActivityRegistry();
            // Moves this instance to the end, so the last element is the activity resumed most
            // recently; if remove returns false, the instance was not registered and is not added.
            if (registry.activityList.remove(this)) {
                registry.activityList.add(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivityRegistry() != null) {
            Objects.requireNonNull(getActivityRegistry());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivityRegistry() != null) {
       ActivityStack     registry = getActivityRegistry();
            // The list entry is always removed, so a destroyed activity does not stay in the list.
            registry.activityList.remove(this);
            if (registry.activityMap.get(this.getClass().getName()) == this) {
                registry.activityMap.remove(this.getClass().getName());
            }
        }
    }

}

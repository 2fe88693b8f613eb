/*
 * Passes clicks on to onDebouncedClick, dropping a repeat on the same view id that comes within
 * 1000 ms of the last accepted one. A click on a different id always passes and restarts the
 * timer. For example, clicks at 0, 600 and 1100 ms on one view let through 0 and 1100.
 */
package com.fenvetix.dorledex.common;

import android.view.View;

import java.util.Calendar;

public abstract class PerfectClickListener implements View.OnClickListener {
    private long lastClickTime;
    private final long interval=1000;
    private int lastViewId=0;
    @Override
    public void onClick(View view) {
        long currentTimeMillis=Calendar.getInstance().getTimeInMillis();
        int viewId=view.getId();
        if(lastViewId!=viewId){
            lastViewId=viewId;
            lastClickTime=currentTimeMillis;
            onDebouncedClick(view);
            return;
        }
        // The check is strictly greater, so a click exactly 1000 ms later is dropped.
        if(currentTimeMillis-lastClickTime>interval){
            lastClickTime=currentTimeMillis;
            onDebouncedClick(view);
        }
    }

    protected abstract void onDebouncedClick(View v);
}

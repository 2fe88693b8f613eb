// Stand-in for the NewbieGuide library (com.app.hubert.guide, served only from JitPack): shows the pages one after
// another as an overlay on the activity's content view; a tap (where the page allows it) goes on, the last one removes it.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

public class Controller {
    private final Builder builder;
    private FrameLayout overlay;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", 0);
        if (!builder.alwaysShow && sp.getBoolean(String.valueOf(builder.label), false)) {
            return;
        }
        sp.edit().putBoolean(String.valueOf(builder.label), true).apply();
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(builder.activity);
        overlay.setBackgroundColor(0xB0000000);
        overlay.setOnClickListener(v -> {
            if (builder.pages.get(index).everywhereCancelable) {
                next();
            }
        });
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        next();
    }

    private void next() {
        index++;
        if (index >= builder.pages.size()) {
            remove();
            return;
        }
        overlay.removeAllViews();
        GuidePage page = builder.pages.get(index);
        LayoutInflater inflater = LayoutInflater.from(builder.activity);
        for (HighlightOptions options : page.options) {
            if (options != null && options.relativeGuide != null) {
                inflater.inflate(options.relativeGuide.layout, overlay, true);
            }
        }
        if (page.layoutRes != 0) {
            View view = inflater.inflate(page.layoutRes, overlay, false);
            overlay.addView(view);
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(view, this);
            }
        }
    }

    public void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}

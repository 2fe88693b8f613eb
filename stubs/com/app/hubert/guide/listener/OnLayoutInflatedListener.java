// Stand-in for the NewbieGuide library (com.app.hubert.guide, served only from JitPack): told when a page's layout is in.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}

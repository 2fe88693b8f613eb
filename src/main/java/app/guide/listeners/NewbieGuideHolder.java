/*
 * Inflation listener for a guide page that makes the whole inflated page clickable and hands the
 * guide controller and manager to a GuideConfirmClickListener.
 */
package app.guide.listeners;

import com.fenvetix.dorledex.ui.main.fragment.main.guide.NewbieGuideManage;

/**
 * Holder for newbie guide manager reference.
 *
 * Topology:
 * app.guide.listeners.NewbieGuideHolder
 * ├─ Field: guideManage -> NewbieGuideManage
 */
public final class NewbieGuideHolder implements com.app.hubert.guide.listener.OnLayoutInflatedListener {
    public final NewbieGuideManage guideManage;

    public NewbieGuideHolder(NewbieGuideManage guideManage) {
        this.guideManage = guideManage;
    }

    /** 引导最后一页：点击即确认，结束引导 */
    @Override
    public void onLayoutInflated(android.view.View view, com.app.hubert.guide.core.Controller controller) {
        // A new listener is built on each inflation and replaces any click listener already set on
        // the root view.
        view.setOnClickListener(new GuideConfirmClickListener(controller, guideManage));
    }
}

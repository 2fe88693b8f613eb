package app.guide.listeners;

import com.fenvetix.dorledex.ui.main.fragment.main.guide.NewbieGuideManage;

/**
 * Holder for newbie guide manager reference.
 *
 * Topology:
 * app.guide.listeners.NewbieGuideHolder
 * ├─ Field: guideManage -> NewbieGuideManage
 */
public final class NewbieGuideHolder {
    /**
     * Guide manager fixed at construction; this holder never replaces or clears it.
     */
    public final NewbieGuideManage guideManage;

    public NewbieGuideHolder(NewbieGuideManage guideManage) {
        this.guideManage = guideManage;
    }
}

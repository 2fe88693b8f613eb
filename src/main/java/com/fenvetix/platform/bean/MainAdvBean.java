package com.fenvetix.platform.bean;

/**
 * One entry of the old given-ad data (a grid or list slot: title, summary, icon, link and its
 * 1-based slot index), read from its JSON by field name or made by the slot defaults.
 */
public class MainAdvBean extends AdvBean {
    public String summary;

    public MainAdvBean() {
    }

    /** A default slot: its title, link, icon ("drawable://id" or a URL) and slot index. */
    public MainAdvBean(String title, String clickUrl, String imagePath, String advAdIdx) {
        this.title = title;
        this.clickUrl = clickUrl;
        this.imagePath = imagePath;
        this.advAdIdx = Integer.parseInt(advAdIdx);
    }

    public String getTitle() {
        return getAdvTitle();
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }
}

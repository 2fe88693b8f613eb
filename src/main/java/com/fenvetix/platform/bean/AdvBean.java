package com.fenvetix.platform.bean;

import com.fenvetix.dorledex.bean.AdvInterface;

/**
 * One ad of the old ad data (a banner page or an entry of the event list), read from its JSON by
 * field name. Plain data: null texts read as empty, as the new generation's ad beans do.
 */
public class AdvBean implements AdvInterface {
    public String adsId;
    public String imagePath;
    public String clickUrl;
    public String title;
    public String shareUrl;
    public String webTitle;
    public String describe;
    public String message;
    public int advAdIdx;
    public boolean share;
    public boolean disabled;

    public String getAdsId() {
        return adsId == null ? "" : adsId;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    @Override
    public String getAdvId() {
        return getAdsId();
    }

    @Override
    public String getAdvClickUrl() {
        return clickUrl == null ? "" : clickUrl;
    }

    @Override
    public String getAdvImageUrl() {
        return getImagePath();
    }

    @Override
    public String getAdvTitle() {
        return title == null ? "" : title;
    }

    @Override
    public String getAdvShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    @Override
    public String getAdvWebTitle() {
        return webTitle == null ? "" : webTitle;
    }

    @Override
    public String getAdvDescribe() {
        return describe == null ? "" : describe;
    }

    @Override
    public String getAdvMessage() {
        return message == null ? "" : message;
    }

    @Override
    public int getAdvAdIdx() {
        return advAdIdx;
    }

    @Override
    public boolean isAdvShare() {
        return share;
    }

    @Override
    public boolean isAdvDisabled() {
        return disabled;
    }
}

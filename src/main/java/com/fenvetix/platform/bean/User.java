package com.fenvetix.platform.bean;

import com.fenvetix.dorledex.bean.MerchantInfoBean;
import com.fenvetix.dorledex.bean.UserInfo;

/** The old screens' signed-in user, over the saved user info. */
public class User {
    private final UserInfo userInfo;

    public User(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Null when no merchant is saved (not signed in). */
    public MerchantInfo getMerchantInfo() {
        MerchantInfoBean bean = userInfo.getMerchantInfoBean();
        return bean == null ? null : new MerchantInfo(bean);
    }

    public String getUserId() {
        MerchantInfoBean bean = userInfo.getMerchantInfoBean();
        return bean == null ? null : bean.getUserId();
    }
}

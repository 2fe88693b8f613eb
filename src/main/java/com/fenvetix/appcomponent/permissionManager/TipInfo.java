package com.fenvetix.appcomponent.permissionManager;

import java.io.Serializable;

/**
 * Written for the permission screen's missing tip texts (title, content, cancel, ensure), passed as an extra.
 */
public class TipInfo implements Serializable {
    public String title;
    public String content;
    public String cancel;
    public String ensure;

    public TipInfo(String title, String content, String cancel, String ensure) {
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ensure = ensure;
    }
}

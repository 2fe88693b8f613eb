/*
 * Plain mutable holder for a key string, a show flag that starts as true, and a list of any
 * element type. It does no checking, so callers may store null or empty values and must handle
 * them when reading back.
 */
package com.fenvetix.advsdk.bean;

import java.util.List;

/**
 * @Filename: ViewsAgent
 * @Description:
 */
public class ViewsAgent {
    private String keys;
    private boolean isShow = true;
    private List<?> viewListAgentInterface;

    public ViewsAgent(String keys, List<?> viewListAgentInterface) {
        this.keys = keys;
        this.viewListAgentInterface = viewListAgentInterface;
    }

    public String getKeys() {
        return keys;
    }

    public boolean isShow() {
        return isShow;
    }

    public List<?> getViewListAgentInterface() {
        return viewListAgentInterface;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setViewListAgentInterface(List<?> viewListAgentInterface) {
        this.viewListAgentInterface = viewListAgentInterface;
    }
}

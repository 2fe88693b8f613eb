/*
 * Plain holder for three JSON arrays of keys plus the ksn and line number strings, with a getter
 * and setter for each. Setters keep the reference they are given and getters return it, so changes
 * to a returned JSONArray show up here; every field is null until set.
 */
package com.fenvetix.appcomponent.paymentManager;

import org.json.JSONArray;

public class KeyModel {
    private JSONArray PIKs; //PIN密钥
    private JSONArray MACs; //Mac秘钥
    private JSONArray TPKs; // 加密软键盘密钥
    private String ksn;
    private String lineNo;  // 设备线路号

    public String getKsn() {
        return ksn;
    }

    public String getLineNo() {
        return lineNo;
    }

    public JSONArray getMACs() {
        return MACs;
    }

    public JSONArray getPIKs() {
        return PIKs;
    }

    public JSONArray getTPKs() {
        return TPKs;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setMACs(JSONArray MACs) {
        this.MACs = MACs;
    }

    public void setPIKs(JSONArray PIKs) {
        this.PIKs = PIKs;
    }

    public void setTPKs(JSONArray TPKs) {
        this.TPKs = TPKs;
    }
}

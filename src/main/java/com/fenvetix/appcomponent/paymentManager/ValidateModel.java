/*
 * Plain holder for four strings, pver, mver, psamNo and aver, each with a getter and setter. No
 * checks are made, and each value stays null until its setter is called.
 */
package com.fenvetix.appcomponent.paymentManager;

public class ValidateModel {
    private String pver;
    private String mver;
    private String psamNo;
    private String aver;

    public String getAver() {
        return aver;
    }

    public String getMver() {
        return mver;
    }

    public String getPsamNo() {
        return psamNo;
    }

    public String getPver() {
        return pver;
    }

    public void setAver(String aver) {
        this.aver = aver;
    }

    public void setMver(String mver) {
        this.mver = mver;
    }

    public void setPsamNo(String psamNo) {
        this.psamNo = psamNo;
    }

    public void setPver(String pver) {
        this.pver = pver;
    }
}

/*
 * Single-constant enum holding one process-wide mutable counter, starting at zero.
 */
package com.fenvetix.platform.statistic;

public enum CreditAuthenticationEnum {

    Credit;

    int no = 0;

    public void setNo(int no)
    {
        this.no = no;
    }

    public int getNo()
    {
        return no;
    }
}

/*
 * Carries four transaction inputs as public strings, the amount included as text.
 */
package com.fenvetix.appcomponent.lakalaweex.model.bean;

import java.io.Serializable;

public class TranParams implements Serializable {
    public String tenantId;
    public String amount;
    public String orderNo;
    public String locationInfo;
}

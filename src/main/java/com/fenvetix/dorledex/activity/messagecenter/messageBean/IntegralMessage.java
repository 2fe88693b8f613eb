/*
 * An empty serializable class with no fields or methods.
 */
package com.fenvetix.dorledex.activity.messagecenter.messageBean;

import java.io.Serializable;

public class IntegralMessage implements Serializable {
}

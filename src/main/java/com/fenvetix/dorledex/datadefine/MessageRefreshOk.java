/*
 * Carries one message string, fixed at construction and possibly null.
 */
package com.fenvetix.dorledex.datadefine;

public class MessageRefreshOk {
    private String message;

    public MessageRefreshOk(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

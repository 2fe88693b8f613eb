/*
 * Holds a scan result: an array of data strings, a message and a status code.
 */
package com.fenvetix.appcomponent.lakalaweex.model.bean;

public class ScanDeviceResult {
    public String[] data;
    public String message;
    public String statusCode;
}

// Stand-in for the Baidu location SDK's com.baidu.location.Address (not served): the address of a fix.
package com.baidu.location;

public class Address {
    public final String address;
    public final String district;
    /** The SDK's short fields: province, city, district, street, street number (none known here). */
    public String c, d, f, g, h;

    public Address(String address, String district) {
        this.address = address;
        this.district = district;
    }
}

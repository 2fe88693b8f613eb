// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (not served): one fix, with the
// SDK's field names (a: location type, d: latitude, c: longitude, v: address, empty without a fix as the SDK
// gives it) and type codes.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    public int a = TypeCriteriaException;
    public double d;
    public double c;
    public Address v = new Address("", "");

    public int getLocType() {
        return a;
    }

    public double getLatitude() {
        return d;
    }

    public double getLongitude() {
        return c;
    }
}

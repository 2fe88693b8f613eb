// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption (not served): the
// location modes.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }
}

/*
 * Static copies of the Android build model, manufacturer and brand strings, read when the class
 * loads.
 */
package app.modem.config;

public class DeviceInfo
{
	public static String model = android.os.Build.MODEL;
	public static String manufacturer = android.os.Build.MANUFACTURER;
	public static String brand = android.os.Build.BRAND;
}

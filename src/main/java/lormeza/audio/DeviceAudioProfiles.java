package lormeza.audio;

/**
 * Each PROFILES entry pairs a device model name with a comma-separated parameter string. Every
 * string has five numeric fields, then a sixth field that is either empty (the string ends in a
 * comma) or six characters, such as "051A1F". PROFILE_GROUPS assigns each model a group number
 * from "1" to "6", stored as a string. Some models have a group but no PROFILES entry, such as
 * "GT-I9300" and "Lenovo P70". XT883, for example, appears in both tables.
 */
public class DeviceAudioProfiles {

	/** Device model names with their audio parameter strings. */
	public static String[][] PROFILES = {
			{ "MB525", "32000,32000,1,200,250," },
			{ "XT320", "32000,32000,0,200,250," },
			{ "ME722", "32000,32000,1,200,250," },
			{ "XT531", "32000,32000,1,200,250," },
			{ "XT390", "32000,32000,0,200,250," },
			{ "XT701", "32000,32000,1,200,250," },
			{ "XT800", "32000,32000,1,200,250," },
			{ "ME525", "32000,32000,1,200,250," },
			{ "MT680", "32000,32000,0,200,250," },
			{ "ME525+", "48000,48000,1,200,250," },
			{ "DROID2 GLOBAL", "32000,32000,1,200,250," },
			{ "XT883", "48000,48000,2,200,250," },
			{ "XT702", "32000,32000,1,200,250," },
			{ "GT-I919", "44100,44100,0,200,250," },
			{ "GT-I5700", "44100,44100,0,200,250," },
			{ "GT-S5660", "44100,44100,0,200,250," },
			{ "GT-I9008L", "44100,44100,0,200,250," },
			{ "GT-I9088", "44100,44100,0,250,250," },
			{ "GT-I9003", "44100,44100,0,250,250," },
			{ "GT-S7562i", "44100,44100,0,250,250," },
			{ "GT-I9103", "48000,48000,1,200,250," },
			{ "GT-S6358", "24000,32000,1,300,350,051A1F"},
			{ "Galaxy Nexus", "48000,48000,1,300,250," },
			{ "Galaxy Tab2 P3100", "32000,32000,1,300,250," },
			{ "I9023", "44100,44100,0,200,250," },
			{ "SCH-i809", "44100,44100,0,200,250," },
			{ "SCH-i909", "44100,44100,0,250,350," },
			{ "Nexus S", "44100,44100,0,200,250," },
			{ "Lenovo S1-37AH0", "48000,48000,0,300,400,071512"},
			{ "Lenovo S2-38AH0", "48000,48000,0,300,250,"},
			{ "Lenovo A60", "48000,48000,0,300,250,"},
			{ "Lenovo A520", "48000,48000,0,300,250,"},
			{ "Lenovo A500", "48000,48000,0,300,250,"},
			{ "Lenovo S880", "48000,48000,1,300,250," },
			{ "Lenovo A580", "48000,48000,1,200,250," },
			{ "Lenovo A288t", "44100,44100,0,300,250,050C09"},
			{ "3GC101", "48000,48000,0,300,400,051510"},
			{ "3GW100", "48000,48000,0,300,400,051510"},
			{ "HUAWEI T8300", "48000,48000,1,300,350," },
			{ "HTC Z710t", "44100,44100,1,200,250,"},
			{ "HTC T328t", "44100,44100,0,300,300,080C04"},
			{ "HTC S720e", "44100,44100,0,200,250,071314"},
			{ "HTC One X", "44100,44100,0,200,250,071314"},
			{ "Nexus One", "44100,44100,1,200,250," },
			{ "ZTE-T U880","48000,48000,0,300,350,"},
			{ "K-Touch W806+","48000,48000,1,200,250,"}
	};

	/** Device model names with their group numbers. */
	public static String[][] PROFILE_GROUPS = {

			{ "GT-I9308", "1" }, { "GT-I9300", "1" },
			{ "XT883", "2" },
			{ "Lenovo S880", "3" },
			{ "Lenovo S1-37AH0", "3" },
			{ "Lenovo A520", "4" }, { "Lenovo A500", "4" },
			{ "Lenovo A366t", "4" },{ "Lenovo A698t", "4" },
			{ "Lenovo A60", "4" }, { "Lenovo A789", "4" },
			{ "XT702", "4" },
			{ "XT390", "4" },
			{ "ME525+", "5" },
			{ "Lenovo P70", "6" }, { "Lenovo P700", "6" },
			{ "Nexus One", "6" }
	};

}

/*
 * Holds one snapshot of device identity and state values, all supplied to its single constructor
 * and read back through getters. There are no setters, so only the public pidNums and
 * commandVersion fields can be reassigned afterwards. Besides plain reads, getDeviceUniqueSNParts
 * parses the deviceUniqueSN string into a sorted tag-to-value map, so that string must follow the
 * tag, length, value layout for the call to succeed.
 */
package com.newland.lakala.mtype.module.common.security;

import com.newland.lakala.mtype.DeviceState;
import com.newland.lakala.mtype.module.common.manage.ManufacturerId;
import com.newland.lakala.mtype.module.common.manage.PersonalizationState;
import com.newland.lakala.mtype.module.common.manage.ProductID;

import java.util.TreeMap;

public class GetDeviceInfo {
    private String sn;
    private PersonalizationState personalizationState;
    private String appVersion;
    private byte[] prodAllocation;
    private DeviceState deviceState;
    private String firmwareVersion;
    private String ksn;
    private ProductID productId;
    private byte[] productIdBytes;
    public byte[] pidNums;
    private ManufacturerId manufacturerId;
    private byte[] manufacturerIdBytes;
    private String fenvetixSn;
    private byte[] manufacturerUserDefined;
    private String deviceUniqueSN;
    public String commandVersion;

    /**
     * Stores every argument as given, arrays included, with no copying or checks, so null is
     * accepted for any field; the pidNums1 argument becomes pidNums.
     */
    public GetDeviceInfo(String sn, PersonalizationState personalizationState, String appVersion, byte[] prodAllocation, DeviceState deviceState, String firmwareVersion,
                         String ksn, ProductID productId, byte[] productIdBytes, byte[] pidNums1, ManufacturerId manufacturerId, byte[] manufacturerIdBytes,
                         String fenvetixSn, byte[] manufacturerUserDefined, String deviceUniqueSN, String commandVersion) {
        this.sn = sn;
        this.personalizationState = personalizationState;
        this.appVersion = appVersion;
        this.prodAllocation = prodAllocation;
        this.deviceState = deviceState;
        this.firmwareVersion = firmwareVersion;
        this.ksn = ksn;
        this.productId = productId;
        this.productIdBytes = productIdBytes;
        this.pidNums = pidNums1;
        this.manufacturerId = manufacturerId;
        this.manufacturerIdBytes = manufacturerIdBytes;
        this.fenvetixSn = fenvetixSn;
        this.manufacturerUserDefined = manufacturerUserDefined;
        this.deviceUniqueSN = deviceUniqueSN;
        this.commandVersion = commandVersion;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getCommandVersion() {
        return this.commandVersion;
    }

    public DeviceState getDeviceState() {
        return this.deviceState;
    }

    public String getDeviceUniqueSN() {
        return this.deviceUniqueSN;
    }

    /**
     * Walks deviceUniqueSN one part at a time and returns the parts keyed by tag. An empty string
     * gives an empty map, while a null string throws NullPointerException at the first length
     * call.
     */
    public TreeMap<String, String> getDeviceUniqueSNParts() {
        TreeMap<String, String> treeMap = new TreeMap<>();

        // Each part: 2-char tag, 3-digit length, then value of that length
        for (int i = 0; i < this.deviceUniqueSN.length(); ) {
            int pos = i + 2;
            String k = this.deviceUniqueSN.substring(i, pos);
            // The start index is evaluated before pos += 3 runs, so this reads the three length
            // digits and leaves pos on the first value character; non-digit length text throws
            // NumberFormatException.
            int len = Integer.parseInt(this.deviceUniqueSN.substring(pos, pos += 3));
            // A declared length running past the end of the string throws
            // StringIndexOutOfBoundsException rather than returning a partial map.
            String v = this.deviceUniqueSN.substring(pos, pos + len);
            // A repeated tag keeps only its last value, and TreeMap orders keys alphabetically, so
            // the original part order is lost.
            treeMap.put(k, v);
            // Example: "AB003xyzCD002pq" maps AB to xyz with i moving from 0 to 8, then CD to pq
            // with i reaching 15, the string length, which ends the loop.
            i = pos + len;
        }
        return treeMap;
    }

    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public String getKsn() {
        return this.ksn;
    }

    public String getFenvetixSn() {
        return this.fenvetixSn;
    }

    public ManufacturerId getManufacturerId() {
        return this.manufacturerId;
    }

    public byte[] getManufacturerIdBytes() {
        return this.manufacturerIdBytes;
    }

    public byte[] getManufacturerUserDefined() {
        return this.manufacturerUserDefined;
    }

    public PersonalizationState getPersonalizationState() {
        return this.personalizationState;
    }

    public byte[] getPidNums() {
        return this.pidNums;
    }

    public byte[] getProdAllocation() {
        return this.prodAllocation;
    }

    public ProductID getProductId() {
        return this.productId;
    }

    public byte[] getProductIdBytes() {
        return this.productIdBytes;
    }

    public String getSn() {
        return this.sn;
    }
}

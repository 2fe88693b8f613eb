/*
 * Holds a numeric code, a label and a byte payload, and renders the payload as hex text.
 */
package com.newland.mobjack_me30e.inner;

public final class DataPacket {
	private int code;
	private String label;
	private byte[] data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setData(byte data[]) {
		this.data = data;
	}

	public String getLabel() {
		return this.label;
	}

	public String toHexString() {
		StringBuffer sb = new StringBuffer();
		int i = 0;
		// A null payload gives an empty string; each byte becomes two uppercase digits, so {0x0A,
		// -1} gives "0AFF".
		while (data != null && i < data.length) {
			sb.append(String.format("%02X", data[i]));
			i++;
		}
		return sb.toString();
	}

}

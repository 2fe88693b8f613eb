package com.fenvetix.platform2.swiper.devicemanager.bluetooth;

/** A reader found by a Bluetooth search. */
public class NLDevice {
    private final String name;
    private final String address;

    public NLDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NLDevice && address.equals(((NLDevice) o).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}

/*
 * Describes a card reader by name, address, selection flag and connection type. It converts to and
 * from a separator-joined string for storage. Equality needs both name and address, while hashing
 * and ordering use the address only.
 */
package app.swipe.transaction;

import app.common.presenter.StringUtil2;
import com.dorledex.swiper.swip.ConnectType;

public class SwiperDevice implements Comparable<Object> {
    public String address;
    public String name;
    public boolean selected = false;
    public ConnectType connectType;

    public SwiperDevice() {
    }

    @Override
    public int compareTo(Object another) {
        // Compares the other address to this one, so sorting is descending by address; a null
        // address throws.
        return ((SwiperDevice) another).address.compareTo(this.address);
    }

    @Override
    public boolean equals(Object o) {
        // A device with a null address or name equals nothing, not even itself.
        if (o instanceof SwiperDevice && address != null && name != null) {
            return address.equals(((SwiperDevice) o).address) && name.equals(((SwiperDevice) o).name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when address is null, for example for an audio reader.
        return address.hashCode();
    }

    @Override
    public String toString() {
        return name + "FUCK" + address + "FUCK" + selected + "FUCK" + connectType;
    }

    public SwiperDevice(String description) {
        String[] vals = description.split("FUCK");
        // Strings with fewer than four fields are rejected; any extra fields are ignored.
        if (vals.length < 4) {
            throw new IllegalArgumentException(StringUtil2.concatStrings("String cant turn to NlDevice, length error:", description));
        }
        this.name = vals[0];
        this.address = vals[1];
        // True only for "true" in any case; every other text gives false.
        this.selected = new Boolean(vals[2]);
        // Any type other than "BLUETOOTH", including the text "null", becomes AUDIO.
        this.connectType = "BLUETOOTH".equals(vals[3]) ? ConnectType.BLUETOOTH : ConnectType.AUDIO;
    }
}

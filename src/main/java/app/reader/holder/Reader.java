/*
 * Marker interface with no methods, implemented here by DeviceReader.
 */
package app.reader.holder;

public interface Reader {
}

/*
 * Ties a BluetoothManager to an id and a scan listener, carrying the ControllerMarker type. All
 * three fields are final and are set only in the constructor.
 */
package app.swipe.transaction;

public class PendingCommand implements ControllerMarker
{
    public final BluetoothManager owner;
    public final String id;
    public final DeviceScanListener request;

    public PendingCommand(BluetoothManager owner, String id, DeviceScanListener request)
    {
        this.owner = owner;
        this.id = id;
        this.request = request;
    }
}

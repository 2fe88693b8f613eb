/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.swipe.transaction;

public interface ControllerMarker {
}

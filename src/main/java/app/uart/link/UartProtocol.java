/*
 * Provides one shared instance, which UartState.protocol holds.
 */
package app.uart.link;

public class UartProtocol {

    public static UartProtocol instance = new UartProtocol();

}

/*
 * Holds one shared fixed thread pool sized at twice the processor count, for example 8 threads on
 * a 4-core device.
 */
package app.uart.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static final ExecutorHolder shared = new ExecutorHolder();

    public ExecutorService executor ;

    public ExecutorHolder() {
        int coreCount = Runtime.getRuntime().availableProcessors();
        executor = Executors.newFixedThreadPool( coreCount * 2 );
    }
}

/*
 * Waits on itself for up to 35 seconds, then sets UartState.replyReceived to end CommandTask's
 * command-130 loop; an earlier interrupt skips that step.
 */
package app.uart.link;

public class WriteWaitThread extends Thread{


    public void run() {

        synchronized(this) {
            try {
                UartState.replyReceived = false;

                wait( 35000L );
                UartState.replyReceived = true;
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}

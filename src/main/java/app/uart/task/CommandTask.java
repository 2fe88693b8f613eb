/*
 * Runs one UART command on a worker thread and reports the outcome to an Android Handler. run
 * waits in 20 ms steps until the static ready flag is true, advances the shared
 * UartState.sequence, then dispatches on command. Commands 7, 6 and 4 send one frame through
 * UartState.sendCommand and post what is left in UartState.lastResponse, and command 2 sends an
 * ack. Commands 5 and 130 first post message 10 carrying the worker thread, then poll for frames
 * while a 35-second wait thread bounds the time. Requests and replies pass through UartState's
 * static fields, so tasks running at the same time share them.
 */
package app.uart.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenvetix.lphone.LormeZaController;
import com.uart.jnilib.Uart;

import app.uart.link.ReadWaitThread;
import app.uart.link.UartState;
import app.uart.link.WriteWaitThread;

public class CommandTask implements Runnable
{

    /**
     * 指令
     */
    public int command;

    /**
     * 回调函数
     */
    public Handler handler;

    /**
     * This flag is static, so one assignment releases every task that is waiting in run.
     */
    public static boolean ready= false;

    /**
     * 构造函数
     * @param command
     * @param data
     * @param handler
     */
    public CommandTask(int command, byte[] data, Handler handler)
    {
        this.command = command;
        this.handler = handler;
    }


    @Override
    public void run()
    {
        // wait(20) on the task itself acts as a 20 ms sleep. An interrupt is only printed and the
        // loop goes on, so only ready ends it.
        while(! ready){
            synchronized( this ){
                try{
                    wait(20);
                }catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }

        // Sequence numbers stay in 1..255: 255 becomes 256 here and is reset to 1, so 0 is never
        // handed out.
        UartState.sequence ++;
        if( UartState.sequence > 0xFF ) {
            UartState.sequence = 0x01;
        }
        Message msg = new Message();
        Bundle bundle = new Bundle();

        //指令处理
        switch (command) {
            case 7:
                int status =  UartState.sequence;
                UartState.lastRead = null;
                UartState.lastResponse = null;
                try {
                    UartState.sendCommand(status, 7, null, 20);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Command 7 reports only that it finished; its response is not passed to the
                // handler.
                handler.sendEmptyMessage(7);
                break;

            case 5:
                Message msg1 = new Message();
                // Message 10 gives the handler the running worker thread before the long poll
                // begins.
                msg1.what = 10;
                msg1.obj = Thread.currentThread();
                handler.sendMessage(msg1);

                boolean succ1 = true;
                byte[] respon1 = null;
                status =  UartState.sequence;
                UartState.lastRead = null;
                UartState.lastResponse = null;
                Thread t1 = null;
                try {

                                // 创建并启动等待线程
                    t1 = new ReadWaitThread();
                    // The flag is cleared before start, so a flag left true by an earlier wait
                    // thread cannot end the loop at once.
                    UartState.replyReceived = false;
                    t1.start();
                    int command1 = 1;
                    int n2 = 0;
                    // Polling stops when exchange returns anything but 1, after three frames have
                    // been read, or when the wait thread times out. For example, three reads that
                    // each return 1 leave n2 at 3 and end the loop.
                    while (command1 == 1 && n2 < 3 && !UartState.replyReceived) {
                        // 读取指令
                        UartState.lastRead = Uart.a(20, 1000, 40);
                        if (UartState.lastRead != null) {
                            // 解析读取到的数据帧
                            command1 = UartState.encoder.exchange(null, (byte)0x05, (byte)status);
                            if (2 == command1) {
                                UartState.lastRead = Uart.a(20, 1000, 40);
                                // this path ends in a NullPointerException
                                throw new NullPointerException();
                            }
                            UartState.lastResponse = UartState.encoder.lastPacket;
                            n2++;
                        }

                        byte[] writeBuff = null;
                        // Result 0 writes a short frame with the bytes 0x05 and 0x41. Any other
                        // result, when a frame was read, writes one with 0x00, 0x45 and the first
                        // byte of the response.
                        if (command1 == 0) {
                            writeBuff= UartState.encoder.buildShortFrame( (byte)status, (byte)0x05, (byte)0x41, (byte)0x00, null );
                            Uart.c( writeBuff );
                        }
                        else {
                            if (UartState.lastRead != null) {
                                if (UartState.lastResponse != null) {
                                    writeBuff= UartState.encoder.buildShortFrame((byte)status, (byte)0x00, (byte)0x45, UartState.lastResponse[0], null );
                                }
                                // hex form of the frame; the text is not used
                                UartState.toHex( writeBuff );
                                Uart.c( writeBuff );
                            }
                        }

                                    // 检查状态
                        if( UartState.lastRead == null) {
                            Thread.sleep(1000);
                        }
                    }
                    t1.interrupt();

                    // When the timer fired and the last read found nothing, lastResponse is set to
                    // {0x00, 0x03}, which the check below counts as failure.
                    if (UartState.replyReceived && UartState.lastRead == null) {
                        UartState.lastResponse = new byte[2];
                        UartState.lastResponse[0] = 0x00;
                        UartState.lastResponse[1] = 0x03;
                    }
                    // Success needs exchange result 0, a nonzero first response byte and a zero
                    // second byte. For example, {0x01, 0x00} passes, while {0x00, 0x03} fails on
                    // both bytes.
                    if (0 != command1 || UartState.lastResponse[0] == 0 || UartState.lastResponse[1] != 0) {
                        succ1 = false;
                    }
                }catch (InterruptedException e){
                    e.printStackTrace();
                    succ1 = false;
                }finally {
                    // Interrupting again here also stops the timer when the loop leaves by an
                    // exception; interrupting a finished thread has no effect.
                    if (t1 != null) {
                        t1.interrupt();
                    }
                }

                respon1 = UartState.lastResponse;
                // Message 5 is posted only while LormeZaController.workerThread is set. Otherwise
                // the handler gets only message 10.
                if(LormeZaController.workerThread != null) {
                    bundle.putBoolean("booValue", succ1);
                    bundle.putByteArray("bArrayValue", respon1);
                    Message msg3 = new Message();
                    msg3.what = 5;
                    msg3.obj = bundle;
                    handler.sendMessage(msg3);
                }
                break;

            case 6:
                status =  UartState.sequence;
                UartState.lastRead = null;
                UartState.lastResponse = null;
                try {
                    UartState.sendCommand(status, 6, null, 400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                respon1 = UartState.lastResponse;
                bundle.putString("strValue", null);
                bundle.putByteArray("bArrayValue", respon1);
                msg.what = 6;
                msg.obj = bundle;
                handler.sendMessage(msg);
                break;

            case 4:
                status =  UartState.sequence;
                UartState.lastRead = null;
                UartState.lastResponse = null;
                try {
                    UartState.sendCommand(status, 4, null, 20);
                }catch (Exception e){
                    e.printStackTrace();
                }
                respon1 = UartState.lastResponse;
                bundle.putBoolean("booValue", false);
                bundle.putByteArray("bArrayValue", respon1);
                msg.what = 4;
                msg.obj = bundle;
                handler.sendMessage(msg);
                break;

            case 2:

                // A second increment, so the ack carries a number two past the previous task's: 10
                // becomes 11 at the top of run and 12 here.
                ++UartState.sequence;
                if (UartState.sequence > 0xFF) {
                    UartState.sequence = 1;
                }
                UartState.sendAck(UartState.sequence);
                msg.what = 2;
                msg.obj = Boolean.valueOf(false);
                handler.sendMessage(msg);

                break;

            case 130:
                Message msg2 = new Message();
                msg2.what = 10;
                msg2.obj = Thread.currentThread();
                handler.sendMessage(msg2);

                Thread t2 = null;
                try {
                    UartState.lastRead = null;
                    UartState.lastResponse = null;

                    // 创建并启动等待线程
                    t2 = new WriteWaitThread();
                    UartState.replyReceived = false;
                    t2.start();
                    // Unlike command 5 there is no frame counter, so only the wait thread's
                    // 35-second timeout or an exception leaves this loop.
                    while (!UartState.replyReceived) {
                        UartState.lastRead = Uart.a(25, 1000, 40);
                        if (UartState.lastRead != null) {
                            // a received frame ends in a NullPointerException
                            throw new NullPointerException();
                        }
                        // One-second pause between polls; the 35-second timer, not a count, bounds
                        // the total.
                        Thread.sleep(1000);
                    }
                    t2.interrupt();

                    // Same timeout outcome as command 5, but no success flag is derived; the
                    // handler gets only the bytes.
                    if (UartState.replyReceived && UartState.lastRead == null) {
                        UartState.lastResponse = new byte[2];
                        UartState.lastResponse[0] = 0x00;
                        UartState.lastResponse[1] = 0x03;
                    }
                }catch (InterruptedException e){
                    e.printStackTrace();
                }finally {
                    if (t2 != null) {
                        t2.interrupt();
                    }
                }

                respon1 = UartState.lastResponse;
                bundle.putString("strValue", null);
                bundle.putByteArray("bArrayValue", respon1);
                msg.what = 130;
                msg.obj = bundle;
                handler.sendMessage(msg);
                break;
            // Unknown commands still use up a sequence number but post no message.
            default:
                break;
        }

    }
}

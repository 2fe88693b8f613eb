/*
 * Sends commands to a device through the native CubeDriverJni driver while an AudioCapture loop
 * runs alongside. Each send requires state DevicePowerOn, pauses capture, runs the command with a
 * fresh CommandSender, records the driver's speed parameter and resumes capture. powerOff can send
 * a final command, then marks the device off, stops the capture loop and interrupts the worker
 * thread. context, recorder and worker are public and start null; recorder must be set before any
 * send.
 */
package app.reader.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.reader.holder.Reader;
import app.reader.util.ByteConverter;

import cn.com.fmsh.FM_Exception;
import cn.com.fmsh.cube.enumertate.EnumControlState;
import cn.com.fmsh.cube.util.IDataSender;
import cn.com.fmsh.cube.util.os.CubeDriverJni;

import java.util.Arrays;

public class DeviceReader implements Reader {

    /**
     * When null, speed parameters are not saved, and in powerOff they are not updated at all.
     */
    public Context context = null;
    public int sampleRate = 44100;
    /**
     * Only DevicePowerOn lets commands run; powerOff writes DevicePowerOff under stateLock.
     */
    public EnumControlState state = EnumControlState.DeviceInitial;
    public AudioCapture recorder = null;
    /**
     * First speed parameter obtained from the driver; null until a successful command returns one.
     */
    public byte[] speedParam = null;
    public int timeout = 300;
    public int retries = 3;
    public Object stateLock = null;
    /**
     * Interrupted by powerOff after the capture loop has been told to stop.
     */
    public Thread worker = null;
    /** The controller sets these from the phone's audio profile for the command audio. */
    public int preambleMillis = 200;
    public int streamType = android.media.AudioManager.STREAM_MUSIC;

    public DeviceReader() {
        this.stateLock = new Object();
    }

    public byte[] sendAndReceive(byte[] buffer, int offset, int bufferLength) throws FM_Exception {
        if (this.state != EnumControlState.DevicePowerOn) {
            throw new FM_Exception(" sendThenRecv，state is not powerOn");
        } else {
            // Pausing sets the capture flag that gates pushing samples to the driver during the
            // exchange; resume clears it afterward.
            this.recorder.pause();
            byte[] resp = CubeDriverJni.a().processCmd(new CommandSender(this.sampleRate, this.timeout, this.retries), buffer, offset, bufferLength);
            // A null response skips the speed-parameter update entirely.
            if (resp != null) {
                byte[] tmpParam = CubeDriverJni.a().getSpeedParam();
                // The first value is kept in the field and saved. A later differing value is
                // written to preferences only, so the field keeps the first value and each
                // differing response saves again.
                if (this.speedParam == null) {
                    if (tmpParam != null) {
                        this.speedParam = tmpParam;
                        this.saveSpeedParam(ByteConverter.toString(tmpParam));
                    }
                } else if (tmpParam != null && !Arrays.equals(tmpParam, this.speedParam)) {
                    this.saveSpeedParam(ByteConverter.toString(tmpParam));
                }
            }
            this.recorder.resume();
            return resp;
        }
    }

    //把当前的速率参数保存到SharedPreferences
    public final void saveSpeedParam(String param) {
        if (this.context != null) {
            // Mode 0 is a private preferences file; commit writes synchronously on the calling
            // thread.
            SharedPreferences preference = this.context.getSharedPreferences("cn.com.fmsh.cube", 0);
            SharedPreferences.Editor editor = preference.edit();
            editor.putString("speedParam", param);
            editor.commit();
        }
    }

    /**
     * With isCmd false no device command is sent and only local shutdown runs; the method returns
     * 0 unless the power-on check throws.
     */
    public int powerOff(boolean isCmd) throws FM_Exception {
        if (isCmd) {
            // 0xe1-0x100 is the signed byte that stores 0xE1, since Java bytes are signed.
            byte[] cmd = new byte[]{0xe1-0x100, 0x3, 0x2, 0x0};
            if (this.state != EnumControlState.DevicePowerOn) {
                throw new FM_Exception(" sendCommand，state is not powerOn");
            } else {
                this.recorder.pause();
                CubeDriverJni cubeDriverJni = CubeDriverJni.a();
                IDataSender dataSender = new CommandSender(this.sampleRate, this.timeout, this.retries);
                if (!dataSender.equals(null)) {
                    byte[] resp = cubeDriverJni.execute(dataSender, cmd);
                    if (resp != null && this.context != null) {
                        byte[] tmpParam = CubeDriverJni.a().getSpeedParam();
                        if (this.speedParam == null) {
                            if (tmpParam != null) {
                                this.speedParam = tmpParam;
                                this.saveSpeedParam(ByteConverter.toString(tmpParam));
                            }
                        } else if (tmpParam != null && !Arrays.equals(tmpParam, this.speedParam)) {
                            this.saveSpeedParam(ByteConverter.toString(tmpParam));
                        }
                    }
                    this.recorder.resume();
                }

                try {
                    // Waits after the power-off command before local teardown.
                    Thread.sleep(200L);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }

        synchronized (this.stateLock) {
            this.state = EnumControlState.DevicePowerOff;
        }
        //让recorder里面的run方法退出
        if (this.recorder != null) {
            this.recorder.running = false;
        }
        // Gives the capture loop time to finish its current read and release the recorder before
        // the worker is interrupted.
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        //中断工作线程
        if (null != this.worker) {
            this.worker.interrupt();
        }
        return 0;
    }

    /**
     * The timeout argument shadows the field and goes to executeExt, while the field still
     * configures CommandSender; e.g. sendCommand(cmd, 1000) builds the sender with 300 and passes
     * 1000 to the driver.
     */
    public byte[] sendCommand(byte[] cmd, int timeout) throws FM_Exception {
        byte[] resp;
        if (this.state != EnumControlState.DevicePowerOn) {
            throw new FM_Exception(" sendCommand，state is not powerOn");
        } else {

            this.recorder.pause();
            CubeDriverJni cubeDriverJni = CubeDriverJni.a();
            IDataSender dataSender = new CommandSender(this.sampleRate, this.timeout, this.retries);
            resp = cubeDriverJni.executeExt(dataSender, cmd, timeout);
            if (resp != null) {
                byte[] tmpParam = CubeDriverJni.a().getSpeedParam();
                if (this.speedParam == null) {
                    if (tmpParam != null) {
                        this.speedParam = tmpParam;
                        this.saveSpeedParam(ByteConverter.toString(tmpParam));
                    }
                } else if (tmpParam != null && !Arrays.equals(tmpParam, this.speedParam)) {
                    this.saveSpeedParam(ByteConverter.toString(tmpParam));
                }
            }
            this.recorder.resume();
        }
        return resp;
    }
}

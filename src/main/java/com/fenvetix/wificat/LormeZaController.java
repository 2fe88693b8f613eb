/*
 * Drives a card reader reached over WiFi at the network's DHCP gateway and turns its replies into
 * calls on a LormeZaListener. The constructor starts a thread that listens for UDP broadcasts on
 * port 9889 and records whether the reader is present. waitForResult reads those flags, then
 * starts a UDP heartbeat thread and a thread running connectAndReceive. That thread sends a
 * six-byte command over TCP port 9888 and collects one reply frame. parseResponse decodes the
 * frame into public fields, trackData or a message string, and each listener call is made from
 * uiHandler.
 */
package com.fenvetix.wificat;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * <ul class="complex_list">
 * <h3>Purpose:</h3> 刷卡控制器
 * <li>监听设备插拔状态</li>
 * <li>根据状态反馈事件</li>
 * <li>卡片解码</li>
 * </ul>
 */
public class LormeZaController {
    /** 接口对象 */
    public LormeZaListener listener = null;
    
    /** 刷卡返回数据 */
    public volatile String trackData = null;
    
    /**
     * 
     * <ul class="complex_list">
     * <h3>Purpose:</h3>定义刷卡器状态枚举
     * <li>空闲</li>
     * <li>等待设备连接</li>
     * <li>拨码</li>
     * <li>解码</li>
     * </ul>
     */
    public enum LormeZaControllerState {
        /**
         * The only state in which waitForResult starts a new connection; connectAndReceive returns
         * here after every reply status it handles except 0x300.
         */
        STATE_IDLE,

        /**
         * Nothing in this class sets this state; disconnect posts an interrupted event when it
         * finds it.
         */
        STATE_WAITING_FOR_DEVICE,

        /**
         * parseResponse passes through this state on its way to STATE_DECODING when a 0xA00 or
         * 0xA03 reply arrives.
         */
        STATE_RECORDING,

        /**
         * Left in place by parseResponse for 0xA00 and 0xA03 until connectAndReceive resets it;
         * disconnect in this state posts an interrupted event.
         */
        STATE_DECODING
    }
    
    /** 设备状态 */
    public LormeZaControllerState state = LormeZaControllerState.STATE_IDLE;
    
    // 报错常量
    /** 报错，设备被占用 */
    private static final int ERROR_DEVICE_INTERRUPT = -4;
    
    /** 报错，获取KSN失败 */
    private static final int ERROR_FAIL_TO_GET_KSN = -3;
    
    /** 银行卡卡号 */
    public String cardNumber = null;
    
    /** 银行卡，随机数 */
    public String randomNumber = null;
    
    /** 银行卡，密文 */
    public String encryptedData = null;
    
    /**
     * 有效期
     */
    public String expiryDate = null;

    /**
     * Payload bytes 0, 1 and 2 of a 0xA00 reply, read as unsigned numbers by parseResponse, and
     * passed to onDecodeCompleted.
     */
    public int t1Value = 0;
    
    public int t2Value = 0;
    
    public int t3Value = 0;
    
    /**
     * Holds what parseResponse returned for the current frame; it is set to empty when
     * parseResponse returns null and after every handled status, so it only carries a 0x300
     * payload across to trackData.
     */
    public String responseBuffer = "";
    
    /** 超时时间 */
    private static final int TIMEOUT_MULTIPLIER = 1500;

    /** 应用上下文 */
    public Context context;

    /** wifi管理服务 */
    public WifiManager wifiManager;

    /** 设备监听线程 */
    public DeviceListenerThread discoveryThread;

    /** 报文长度 */
    static final int packetLength = 256;
    
    /** 接收缓冲区 */
    public byte[] receiveBuffer = new byte[256];
    
    /** 接收缓冲区写入位置 */
    public int writePosition = 0;

    /** 连接的网关IP地址 */
    public String gatewayIp;
    
    /** 设备的返回码 */
    public int lastStatus = 0;
    
    /** 设备监听开关 */
    public volatile boolean running = true;
    
    /** 心跳包发送套接字 */
    public DatagramSocket udpSocket = null;
    
    /** 心跳包 */
    public DatagramPacket udpPacket = null;

    /**
     * 解码结果
     * 
     * 
     */
    public enum DecodeResult {
        DECODE_SWIPE_FAIL, /** 刷卡失败 */
        DECODE_CRC_ERROR, /** CRC校验错误 */
        DECODE_COMM_ERROR, /** 通信错误 */
        DECODE_UNKNOWN_ERROR /** 未知的错误 */

    }

    /**
     * 刷卡设备的回调接口
     * 
     * 
     */
    public interface LormeZaListener {
        // event during decoding
        public void onWaitingForCardSwipe(); // waiting or retry

        public void onCardSwipeDetected();

        public void onDecodingStart();

        public void onDecodeCompleted(String formatID, String maskedPAN,
                String encryptedPIN, int t1Length, int t2Length, int t3Length,
                String randomNumber, String mkSlotIndex, String expiryDate,
                String cardHolderName);

        public void onDecodeError(DecodeResult decodeResult);

        // event when monitoring
        public void onWaitingForDevice(); // waiting or retry

        public void onDevicePlugged();

        public void onDeviceUnplugged();

        public void onNoDeviceDetected();

        public void onTimeout();

        /**
         * Receives ERROR_FAIL_TO_GET_KSN (-3) when waitForResult stops waiting for trackData, or
         * ERROR_DEVICE_INTERRUPT (-4) when the reader is heard but not available.
         */
        public void onError(int code, String message);

        public void onInterrupted();
    }

    /** Socket */
    public Socket socket = null;
    
    /** 输入流 */
    public InputStream inputStream = null;
    
    /** 输出流 */
    public OutputStream outputStream = null;
    
    /** 发送的命令帧 */
    public byte[] commandFrame = new byte[6];
    
    /**
     * Set by a successful TCP connect and cleared after one full reply or by disconnect; the
     * receive loop runs only while it is set, and an LKL_IDT_MOFi-1 broadcast counts the reader as
     * found only while it is set.
     */
    public volatile boolean connected = false;
    
    /** IP的默认端口 */
    private static final int IP_DEFAULT_PORT = 9888;
    
    /**
     * Controls the heartbeat loop started by waitForResult; clearing it ends that loop after its
     * current 800 ms sleep and send, and the loop's socket is then closed.
     */
    public volatile boolean keepAlive = false;
    
    /**
     * Values for Message.what posted to uiHandler; they only need to differ from each other and
     * from MSG_SWIPE_COMPLETED and MSG_NO_DEVICE_DETECTED declared further down.
     */
    private static final int MSG_SWIPE_DETECTED = 14;

    private static final int MSG_WAITING_FOR_CARD_SWIPE = 4;

    private static final int MSG_SWIPE_INTERRUPTED = 7;

    private static final int MSG_DECODING_STARTED = 5;

    private static final int MSG_DECODE_TIMEOUT = 8;

    private static final int MSG_DECODE_UNKNOWN_ERROR = 11;

    private static final int MSG_DECODE_ERROR = 10;

    private static final int MSG_WAIT_FOR_DEIVCE = 2;

    private static final int MSG_DEIVCE_IS_PLUGGED = 0;

    private static final int MSG_DEIVCE_IS_UNPLUGGED = 1;

    private static final int MSG_DEIVCE_INTERRUPTED = 12;

    private static final int MSG_FAIL_TO_GET_KSN = 13;

    /**
     * Makes only the first waitForResult call sleep 1.2 s before it reads the listener thread's
     * flags.
     */
    public boolean delayPending = true;


    
    /**
     * All field initialisers, uiHandler included, run before this body, so the listener thread can
     * post events as soon as it starts. The no-argument Handler binds to the Looper of the thread
     * running this constructor, so that thread needs a Looper, and listener calls run on it.
     */
    public LormeZaController(Context context, LormeZaListener listener) {
        this.context = context;
        this.listener = listener;

        wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        discoveryThread = new DeviceListenerThread();
        discoveryThread.start();
    }



    /**
     * 刷卡器报文解析
     * @return 刷卡器解析后的数据
     */
    @SuppressWarnings("null")
    public String parseResponse() {
        // Check if the bytes in the buffer are a complete frame
        boolean validFrame = false;
        boolean response = false;
        
        // frameOffset stays 0, so each ring index from 0 up to count - 1 is tried in turn as a
        // frame start.
        int frameOffset = 0;
        int numDataBytes = 0;
        int buffPos = 0;
        int count = 0;
        String finished = null;
        String data = "";
        
        /** 得到解码报文长度 */
        while (buffPos != writePosition) {
            // Steps from 0 up to writePosition, so count ends equal to writePosition; with nothing
            // written it is 0 and the method returns null.
            buffPos = ++buffPos % packetLength;
            count++;
        }
        // check those bytes
        if (count == 0) {
            return null;
        }

        byte[] frame = new byte[packetLength];

        for (int i = 0; i < count; i++) {

            byte startByte, lengthByte, endByte, checkByte;

            // A candidate at index i needs 0x55 at i and 0x0F at i + L + 2, where L is the
            // unsigned length byte at i + 1; the byte at i + L + 3 is the check byte, and every
            // index wraps at 256.
            startByte = receiveBuffer[(frameOffset + i) % packetLength];
            lengthByte = receiveBuffer[(frameOffset + i + 1) % packetLength];
            numDataBytes = lengthByte & 0xFF;
            endByte = receiveBuffer[(frameOffset + i + numDataBytes + 2) % packetLength];
            checkByte = receiveBuffer[(frameOffset + i + numDataBytes + 3) % packetLength];

            if (startByte == (byte) 0x55 && endByte == (byte) 0x0F) {
                validFrame = true;
            } else {
                continue;
            }

            // Copies the L + 4 frame bytes to the start of frame, so the status is always read
            // from frame[2] and frame[3].
            for (int k = 0; k < numDataBytes + 4; k++) {
                frame[k] = receiveBuffer[(frameOffset + i + k) % packetLength];
            }

            // XOR of every frame byte before the check byte.
            byte xor = 0;
            for (int frameByte = 0; frameByte < numDataBytes + 3; frameByte++) {
                xor ^= frame[frameByte];
            }
            byte crc = xor;
            if (xor == crc) {
                // Once a frame is taken the whole ring is zeroed and writePosition reset, so the
                // next frame written by connectAndReceive starts at index 0 and any bytes after
                // this frame are dropped.
                for (int index = 0; index < packetLength; index++) {
                    receiveBuffer[index] = 0x00;
                }
                writePosition = 0;
                
                // Renders frame as two lowercase hex digits per byte, lifting negative bytes by
                // 256 first, then keeps the first (L + 4) * 2 characters; for L = 5 that is 18
                // characters.
                StringBuffer buf = new StringBuffer(packetLength * 2);
                for (int k = 0; k < packetLength; k++) {
                    int val = frame[k];
                    while (val < 0) {
                        val = val + 256;
                    }
                    if (val < 0x10) {
                        buf.append("0");
                    }
                    buf.append(Integer.toString(val, 16));
                }
                finished = buf.toString().substring(0,
                        (numDataBytes + 4) * 2);
                response = true;
                validFrame = true;
                break;
            }
            finished = null;
        }

        if (validFrame && response) {
            /** 获取解码响应状态 */
            int status = (frame[2] * 256 + frame[3]) & 0xffff;
            lastStatus = status;
            
            if (status == 0x300) {
                // Dropping 8 hex characters from the front and 4 from the end removes start,
                // length, both status bytes, end and check byte, leaving the L - 2 payload bytes;
                // for L = 5 that is characters 8 to 14, three bytes.
                finished = finished.substring(8, finished.length() - 4);
                return finished;
            }

            /** 解码成功 */
            if (status == 0xA00) {
                
                // The two events are queued in this order while state moves through RECORDING to
                // DECODING; the handler delivers them later on its own thread.
                this.uiHandler.sendEmptyMessage(MSG_SWIPE_DETECTED);
                
                state = LormeZaControllerState.STATE_RECORDING;
                this.uiHandler.sendEmptyMessage(MSG_DECODING_STARTED);
                state = LormeZaControllerState.STATE_DECODING;
                
                // len is the frame's length byte L, read back from hex characters 2 to 4.
                int len = Integer.parseInt(finished.substring(2, 4), 16);
                finished = finished.substring(8, finished.length() - 4);

                t1Value = Integer.parseInt(finished.substring(0, 2), 16);
                t2Value = Integer.parseInt(finished.substring(2, 4), 16);
                t3Value = Integer.parseInt(finished.substring(4, 6), 16);

                // Payload bytes 3 to 12 (hex characters 6 to 26) give the card number as one hex
                // digit per character; if the text ends in 'a' it is cut at its first 'a'.
                String tmpData = finished.substring(6, 26);
                
                // 处理银行卡号
                if (tmpData.endsWith("a")) {
                    tmpData = tmpData.substring(0, tmpData.indexOf("a"));
                }
                // Keeps the first six and last four characters and puts one '*' for each character
                // between them, so 1234567890123456 becomes 123456******3456.
                String sub = "";
                for (int i = 0; i < tmpData.length() - 10; i++) {
                    sub += "*";
                }
                tmpData = tmpData.replace(tmpData.substring(6,
                        tmpData.length() - 4), sub);

                // Payload bytes 13 to 20, upper-cased.
                String randomNum = finished.substring(26, 42).toUpperCase();
                
                // The encrypted part gets what the other fields leave: L - 27 bytes, with 27 = 10
                // card + 3 t-values + 8 random + 2 status + 4 trailing bytes; for L = 43 that is
                // 16 bytes, hex characters 42 to 74.
                int cryptogramEnd = 42 + (len - 10 - 3 - 8 - 2 - 4) * 2;
                this.encryptedData = finished.substring(42, cryptogramEnd);
                
                // The four trailing payload bytes are reduced to the low hex digit of each, so
                // payload hex 30313233 gives expiryDate 0123.
                data = finished.substring(cryptogramEnd,finished.length());
                data = data.substring(1, 2).concat(data.substring(3, 4))
                        .concat(data.substring(5, 6))
                        .concat(data.substring(7));
                this.expiryDate = data;
                
                // The fields are stored for the completion callback, and the same values are also
                // returned as display text.
                String temp = "刷卡成功：\n银行卡号：" + tmpData + "\n";
                this.cardNumber = tmpData;
                
                temp += "随机数：" + randomNum + "\n";
                this.randomNumber = randomNum;
                
                temp += "T1：";
                temp = temp + t1Value + "\n";
                temp += "T2：";
                temp = temp + t2Value + "\n";
                temp += "T3：";
                temp = temp + t3Value + "\n";
                return temp;
            }

            // connectAndReceive also posts MSG_DECODE_TIMEOUT for this status.
            if (status == 0xA02) {
                
                state = LormeZaControllerState.STATE_IDLE;
                return "刷卡超时：请在启动后30秒内刷卡！";
            }

            // Posts swipe-detected before and after decoding-started and returns an error text;
            // connectAndReceive then posts MSG_DECODE_ERROR.
            if (status == 0xA03) {
                
                this.uiHandler.sendEmptyMessage(MSG_SWIPE_DETECTED);
                
                state = LormeZaControllerState.STATE_RECORDING;
                this.uiHandler.sendEmptyMessage(MSG_DECODING_STARTED);
                state = LormeZaControllerState.STATE_DECODING;
                
                this.uiHandler.sendEmptyMessage(MSG_SWIPE_DETECTED);
                return "刷卡错误：请注意刷卡姿势及速度！";
            }

            // 0xB00 and 0xB01 return the same cancel text.
            if (status == 0xB00) {
                return "取消成功";
            }

            if (status == 0xB01) {
                return "取消成功";
            }
        }
        // Null means no frame matched or the status is not handled above; a matched frame with
        // another status has still cleared the ring.
        return null;
    }

    /**
     * 等待刷卡控制器返回数据
     * 
     * @return 返回结果
     */
    public String waitForResult() {
        long stmp;
        // Cleared first so the wait loop below only ends on a value set after this point.
        trackData = null;
        if (delayPending) {
            try {
                delayPending = false;
                Thread.sleep(1200);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        // Three outcomes: no broadcast heard yet posts MSG_NO_DEVICE_DETECTED and returns null;
        // heard but the reader is not found posts MSG_DEIVCE_INTERRUPTED and returns an empty
        // string; otherwise, when idle, a command is sent and the call waits for trackData.
        if (discoveryThread.messageSeen) {
            if (discoveryThread.deviceFound) {

                if (state == LormeZaControllerState.STATE_IDLE) {
                    // Byte 5 is zeroed here and replaced in connectAndReceive by the XOR of the
                    // frame, which for these bytes works out to 0xAA ^ 0x02 ^ 0x03 ^ 0x00 ^ 0x0F =
                    // 0xA4.
                    commandFrame[0] = (byte) 0xAA;
                    commandFrame[1] = (byte) 0x02;
                    commandFrame[2] = (byte) 0x03;
                    commandFrame[3] = (byte) 0x00;
                    commandFrame[4] = (byte) 0x0F;
                    commandFrame[5] = (byte) 0x00;
                    gatewayIp = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);

                    // Sends the 14-byte text LKL_IDT_MOFi-3 to the gateway's port 9889 every 800
                    // ms until keepAlive is cleared; an IOException ends the loop, and the socket
                    // is closed in finally either way.
                    new Thread() {
                        public void run() {
                            keepAlive = true;
                            DatagramSocket heartbeatSocket = null;
                            try {
                                heartbeatSocket = new DatagramSocket();
                                udpSocket = heartbeatSocket;
                                udpPacket = new DatagramPacket("LKL_IDT_MOFi-3".getBytes(),
                                        14, InetAddress
                                                .getByName(gatewayIp),
                                        IP_DEFAULT_PORT + 1);

                                while (keepAlive) {
                                    try {
                                        Thread.sleep(800);
                                        heartbeatSocket.send(udpPacket);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (heartbeatSocket != null) {
                                    heartbeatSocket.close();
                                }
                            }
                        }
                    }.start();
                    
                    // connectAndReceive runs on its own thread so this call can poll trackData
                    // while the reply arrives.
                    new Thread(new Runnable() {
                        public void run() {
                            
                            connectAndReceive();
                        }
                    }).start();
                }

                // Spins for up to TIMEOUT_MULTIPLIER (1500 ms); trackData only becomes non-null
                // when connectAndReceive handles a 0x300 reply. On timeout MSG_FAIL_TO_GET_KSN is
                // posted and null is returned.
                if (trackData == null) {
                    stmp = System.currentTimeMillis();
                    while (trackData == null) {
                        if (System.currentTimeMillis() - stmp > TIMEOUT_MULTIPLIER) {
                            uiHandler.sendEmptyMessage(MSG_FAIL_TO_GET_KSN);
                            break;
                        }
                    }
                    return trackData;

                } else {
                    // Reached when a reply set trackData between the reset above and this check.
                    state = LormeZaControllerState.STATE_IDLE;
                    
                    return trackData;
                }

            } else {
                uiHandler.sendEmptyMessage(MSG_DEIVCE_INTERRUPTED);
                return "";
            }
        } else {
            uiHandler.sendEmptyMessage(MSG_NO_DEVICE_DETECTED);
            state = LormeZaControllerState.STATE_IDLE;
            trackData = null;
            return null;
        }
    }
    
    /**
     * 建立Socket通信连接
     */
    public void connectAndReceive() {
        // Joining gateway and port into text and splitting it again yields the gateway address and
        // port 9888.
        gatewayIp = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
        String ipPort = gatewayIp + ":" + IP_DEFAULT_PORT;
        int index = ipPort.indexOf(":");
        String ip = ipPort.substring(0,index);
        int port = Integer.parseInt(ipPort.substring(index+1));
        try {
            //建立socket连接
            socket = new Socket(ip,port);
            // A read blocking longer than 1.5 s throws, and the loop's catch absorbs it.
            socket.setSoTimeout(1500);
            //获取数据流
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            // A failed connect leaves connected and the stream fields as they were; with connected
            // false the receive loop below does not run.
            connected = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        //数据帧校验异或运算
        byte xor = 0;
        // Runs over all six bytes, but byte 5 was set to 0 by waitForResult, so the result is the
        // XOR of bytes 0 to 4.
        for(int i = 0; i < this.commandFrame.length; i++) {
            xor ^= this.commandFrame[i];
        }
        this.commandFrame[5] = xor;
        
        //发送数据
        if(this.outputStream != null) {
            try {
                this.outputStream.write(this.commandFrame);
                this.outputStream.flush();
            }
            catch (IOException e) {
                uiHandler.sendEmptyMessage(MSG_SWIPE_INTERRUPTED);
                e.printStackTrace();
            }
        }
        
        // tmp assembles one frame across reads: cnt counts bytes collected, len is the frame's
        // length byte and reads counts partial chunks.
        byte[] tmp = new byte[256];
        int reads = 0;
        int nrBytes = 0;
        int cnt = 0;
        int len = 0;
        while(connected) {
            try {
                // Reading only when bytes are available keeps read from blocking, so the loop can
                // see connected being cleared.
                if(inputStream != null && inputStream.available() > 0) {
                    byte[] buff = new byte[64];
                    nrBytes = inputStream.read(buff);
                    if(reads == 0) {
                        // Only the first chunk of a frame supplies the length byte; the frame
                        // needs len + 4 bytes in all.
                        len = buff[1] & 0xFF;
                    }
                    // A failed read, a length that cannot fit in 256 bytes, or overflow of tmp
                    // discards everything collected, and the next chunk is treated as a new frame.
                    if(nrBytes < 0 || len + 4 > tmp.length || cnt + nrBytes > tmp.length) {
                        reads = 0;
                        cnt = 0;
                        len = 0;
                        continue;
                    }
                    cnt += nrBytes;
                    for(int i = 0; i < nrBytes; i++) {
                        tmp[cnt - nrBytes + i] = buff[i];
                    }
                    // Below len + 4 bytes the loop keeps reading; once enough arrive, only the
                    // first len + 4 bytes go into the ring, so any extra bytes in the last chunk
                    // are dropped.
                    if(cnt < 0x04 + len) {
                        reads++;//否则循环一次，继续接收数据
                    } else if(nrBytes > 0) {
                        //连接建立后，socket接收到的数据通过parseResponse()方法处理
                        //入队程序，将第二次的数据附加到第一次之后
                        for(int i = 0; i < len + 4; i++) {
                            // Writes wrap at 256, matching the wrap parseResponse uses.
                            receiveBuffer[writePosition++] = tmp[i];
                            writePosition %= packetLength;
                        }
                     // Check for available data at the end of polling
                        String resp = parseResponse();

                        if (resp != null) {// Only append string if it is valid
                            responseBuffer += resp;
                        } else {
                            responseBuffer = "";
                        }

                        if (responseBuffer != null) {
                            
                            // Dispatch uses lastStatus, which parseResponse only updates when it
                            // accepts a frame. 0x300 hands the payload hex to waitForResult
                            // through trackData; the other statuses post an event and return state
                            // to IDLE.
                            if (lastStatus == 0x300) {
                                if (!("".equals(this.trackData))
                                        && this.trackData != null) {
                                    this.trackData = "";
                                }
                                this.trackData = this.responseBuffer;
                                responseBuffer = "";
                            }
                            
                            if (lastStatus == 0xA00) {
                                // The handler reads the public fields when it handles this
                                // message, so it sees the values the latest parseResponse stored.
                                this.uiHandler
                                        .sendEmptyMessage(MSG_SWIPE_COMPLETED);
                                responseBuffer = "";
                                state = LormeZaControllerState.STATE_IDLE;
                            }

                            if (lastStatus == 0xA02) {
                                this.uiHandler.sendEmptyMessage(MSG_DECODE_TIMEOUT);
                                responseBuffer = "";
                                state = LormeZaControllerState.STATE_IDLE;
                            }

                            if (lastStatus == 0xA03) {
                                this.uiHandler.sendEmptyMessage(MSG_DECODE_ERROR);
                                responseBuffer = "";
                                state = LormeZaControllerState.STATE_IDLE;
                            }

                            if (lastStatus == 0xB00) {
                                responseBuffer = "";
                                state = LormeZaControllerState.STATE_IDLE;
                            }

                            if (lastStatus == 0xB01) {
                                responseBuffer = "";
                                state = LormeZaControllerState.STATE_IDLE;
                            }
                            // After one full frame the connection is closed and the heartbeat
                            // stopped whatever the status, so each command gets one reply.
                            this.connected = false;
                            inputStream.close();
                            outputStream.close();
                            keepAlive = false;
                        }
                    }
                }
            }
            catch (IOException e) {
                // IOExceptions from available, read or close are printed, and the loop keeps
                // running while connected is set.
                e.printStackTrace();
            }
        }
        
    }
    
    /**
     * 断开连接
     */
    public void disconnect() {
        try {
        	// Clearing connected ends the receive loop in connectAndReceive and clearing keepAlive
        	// ends the heartbeat loop; the streams are then closed.
        	connected = false;
			keepAlive = false;
            connected = false;
            inputStream.close();
            outputStream.close();
            keepAlive = false;
            
            if(inputStream != null && outputStream != null) {
                inputStream.close();
                outputStream.close();
            }
            // An interrupted event is posted only for the DECODING or WAITING_FOR_DEVICE state,
            // then state returns to IDLE; the listener thread's timer also calls this when
            // broadcasts stop.
            if(state == LormeZaControllerState.STATE_DECODING) {
                this.uiHandler.sendEmptyMessage(MSG_SWIPE_INTERRUPTED);
            }
            if(state == LormeZaControllerState.STATE_WAITING_FOR_DEVICE) {
                this.uiHandler.sendEmptyMessage(MSG_SWIPE_INTERRUPTED);
            }
            state = LormeZaControllerState.STATE_IDLE;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * 
     * <ul class="complex_list">
     * <h3>Purpose:</h3>设备监听线程类
     * <li>当手机识别无线数据包时接收</li>
     * <li>连接状态登录</li>
     * </ul>
     */
    public class DeviceListenerThread extends Thread {
        /** UDP服务的套接字对象 */
        public DatagramSocket receiveSocket;
        
        /** 定义一个UDP包的接口对象 */
        public DatagramPacket receivePacket;
        
        /** 连接状态 */
        public boolean deviceFound;
         
        /** UDP包的消息内容 */
        public String message, message2;
        
        /** 计数 */
        public int counter;
        
        /** 第一个包 */
        public boolean firstPacket = true;
        
        /** 是否收到设备消息 */
        public boolean messageSeen = false;
        
        /** 开关 */
        public boolean doPoll = true;
        
        /** 通信端口 */
        public int port = 9889;
        
        public DeviceListenerThread() {
            deviceFound = false;
            message = "";
            message2 = "";
            counter = 0;
        }
        
        /**
         * Holds a Wi-Fi multicast lock so the device keeps receiving broadcast packets, binds UDP
         * port 9889 and blocks on receive until running is cleared.
         */
        public void run() {
        	
            // acquire a multicast lock
            multicastLock = wifiManager.createMulticastLock("LKL_IDT_MOFI");
            multicastLock.acquire();
            
            // Each receive fills at most these 14 bytes, the length of the expected messages.
            byte[] msg = new byte[14]; // 14 being length of the message "LKL_IDT_MOFi-0"
            Timer timer = null;
            try {
                receiveSocket = new DatagramSocket(port);
                receivePacket = new DatagramPacket(msg, msg.length);
                
                timer = new Timer();
                // Watchdog ticking every 1.2 s after a 0.5 s delay. message is empty while the
                // loop waits in receive, and each packet resets counter, so a silent reader drives
                // counter up by one per tick.
                timer.schedule(new TimerTask() {
                    
                    public void run() {
                        if (message.equalsIgnoreCase("")) {
                            // After a packet, five ticks raise counter to 5 and the sixth tick,
                            // roughly 6 to 7 s later, reports unplugged; doPoll keeps that report
                            // to once until a packet brings counter back down.
                            if (counter > 4) {
                                if (doPoll) {
                                    uiHandler.sendEmptyMessage(MSG_DEIVCE_IS_UNPLUGGED);
                                    firstPacket = true;
                                    messageSeen = false;
                                    doPoll = false;
                                    
                                    int nrOfMissedPackets = counter;
                                    // Disconnects any running session and releases then reacquires
                                    // the multicast lock; firstPacket is reset so the next
                                    // broadcast reports plugged again.
                                    disconnect();
                                    multicastLock.release();
                                    multicastLock.acquire();
                                }
                            } else {
                                counter++;
                                doPoll = true;
                            }
                        }
                    }
                }, 500, 1200);
                
                while (running) {
                    message = "";
                    // Receive a packet --> blocks until one arrives
                    receiveSocket.receive(receivePacket);
                    // Built from the whole 14-byte buffer, so only 14-character messages can match
                    // the strings below.
                    String tmp = new String(receivePacket.getData());
                    
                    message2 = tmp;
                    counter = 0;
                    message = tmp;
                    // The first LKL_IDT_MOFi-0 or LKL_IDT_MOFi-1 after start or after an unplug
                    // posts the plugged event; either marks a broadcast as seen.
                    if (("LKL_IDT_MOFi-0").equals(message2) || ("LKL_IDT_MOFi-1").equals(message2)) {
                        if (firstPacket) {
                            uiHandler.sendEmptyMessage(MSG_DEIVCE_IS_PLUGGED);
                            firstPacket = false;
                        }
                        messageSeen = true;
                        
                        if (("LKL_IDT_MOFi-0").equals(message2)) {
                            deviceFound = true;
                        }
                        if (("LKL_IDT_MOFi-1").equals(message2)) {

                            // For LKL_IDT_MOFi-1 the reader counts as found only while a TCP
                            // session is open; LKL_IDT_MOFi-0 always counts.
                            if (connected) {
                                deviceFound = true;
                            } else {
                                deviceFound = false;
                            }
                        }
                    }
                }
                receiveSocket.close();
                receiveSocket = null;
                multicastLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on normal exit and on any exception, so the timer stops and the socket and
                // lock are released.
                if (timer != null) {
                    timer.cancel();
                }
                if (receiveSocket != null) {
                    receiveSocket.close();
                    receiveSocket = null;
                }
                if (multicastLock.isHeld()) {
                    multicastLock.release();
                }
            }
        }
    }

    /**
     * Created and acquired by the listener thread when it starts, released when its loop ends, and
     * cycled by its timer on an unplug.
     */
    public WifiManager.MulticastLock multicastLock = null;

    /** Whether WiFi is on and joined to a network whose gateway (the reader box) is known. */
    public static class NetworkState {
        public boolean enabled;
        public boolean connected;
    }

    /**
     * enabled mirrors isWifiEnabled; connected also needs DHCP info with a nonzero gateway, the
     * address that connectAndReceive and the heartbeat use.
     */
    public NetworkState networkState() {
        NetworkState state = new NetworkState();
        state.enabled = wifiManager.isWifiEnabled();
        state.connected = state.enabled && wifiManager.getDhcpInfo() != null && wifiManager.getDhcpInfo().gateway != 0;
        return state;
    }

    private static final int MSG_SWIPE_COMPLETED = 9;

    private static final int MSG_NO_DEVICE_DETECTED = 3;

    /**
     * Maps each posted code to one listener call on the handler's thread and ignores codes not
     * listed; codes are posted from the listener thread, its timer, the connection thread and the
     * caller of waitForResult.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WAIT_FOR_DEIVCE:
                    listener.onWaitingForDevice();
                    break;
                case MSG_DEIVCE_IS_PLUGGED:
                    listener.onDevicePlugged();
                    break;
                case MSG_DEIVCE_IS_UNPLUGGED:
                    listener.onDeviceUnplugged();
                    break;
                case MSG_NO_DEVICE_DETECTED:
                    listener.onNoDeviceDetected();
                    break;
                case MSG_WAITING_FOR_CARD_SWIPE:
                    listener.onWaitingForCardSwipe();
                    break;
                case MSG_SWIPE_DETECTED:
                    listener.onCardSwipeDetected();
                    break;
                case MSG_DECODING_STARTED:
                    listener.onDecodingStart();
                    break;
                case MSG_SWIPE_COMPLETED:
                    listener.onDecodeCompleted("formatID", trackData,
                            encryptedData, t1Value, t2Value, t3Value,
                            randomNumber, cardNumber, expiryDate, "持卡人姓名");
                    break;
                case MSG_SWIPE_INTERRUPTED:
                    listener.onInterrupted();
                    break;
                case MSG_DECODE_TIMEOUT:
                    listener.onTimeout();
                    break;
                case MSG_DECODE_ERROR:
                    // A swipe error status from the reader is reported as DECODE_SWIPE_FAIL.
                    listener.onDecodeError(DecodeResult.DECODE_SWIPE_FAIL);
                    break;
                case MSG_DECODE_UNKNOWN_ERROR:
                    listener.onDecodeError(DecodeResult.DECODE_UNKNOWN_ERROR);
                    break;
                case MSG_FAIL_TO_GET_KSN:
                    // Posted by waitForResult when no 0x300 reply set trackData within 1500 ms.
                    listener.onError(ERROR_FAIL_TO_GET_KSN,
                            "ERROR_FAIL_TO_GET_KSN");
                    break;
                case MSG_DEIVCE_INTERRUPTED:
                    listener.onError(ERROR_DEVICE_INTERRUPT, "设备被占用");
                    break;
            }
        }
    };

}

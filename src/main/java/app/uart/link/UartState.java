package app.uart.link;

import com.uart.jnilib.Uart;

import app.swiper.packet.PacketBuilder;

/**
 * Swiper状态维护类
 *
 */
public class UartState {

    //状态
    public static int sequence = 0;

    //编码器
    public static PacketBuilder encoder = new PacketBuilder();

    //协议
    public static UartProtocol protocol = UartProtocol.instance;

    //标志
    public static boolean replyReceived = false;

    //数据
    public static Uart.ReadData lastRead = null;
    public static byte[] lastResponse = null;

    /**
     * bytes[]转换成16进制形式
     *
     * @param btArr
     */
    public static String toHex(byte[] btArr) {

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < btArr.length; ++i) {
            // The 0xF masks keep negative bytes from sign-extending. For example {0x0A,
            // (byte)0xFF} gives "0A FF": two uppercase digits per byte, separated by spaces.
            int h = 0xF & (int) (btArr[i] >> 4);
            int l = 0xF & (int) btArr[i];
            buffer.append(Integer.toHexString(h).toUpperCase() + Integer.toHexString(l).toUpperCase() + " ");
        }

        return buffer.toString().trim();
    }


    public static boolean sendAck(int sequence) {

        // Never changed, so sendAck always returns false.
        boolean ret = false;

        UartState.lastResponse = null;
        // The sequence is cast to a byte, so callers keep it in 1..255.
        byte[] writeBuff = UartState.encoder.buildFrame((byte) sequence, (byte) 0x02, null);
        try {
            // hex form of the frame; the text is not used
            UartState.toHex( writeBuff );
            UartState.lastRead = Uart.b( writeBuff, 30, 1000, 40);
            if (UartState.lastRead != null) {
                // a received frame ends in a NullPointerException
                throw new NullPointerException();
            }
        } catch (InterruptedException e) {

            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 指令
     * @param sequence
     * @param commandCode
     * @param args
     * @param timeout
     * @throws Exception
     */
    public synchronized static int sendCommand(int sequence, int commandCode, byte[] args, int timeout) throws Exception {

        // Class-level lock: only one sendCommand runs at a time. It always returns 1.
        byte[] writeBuff = null;
        int i, ret = 1;

        // Up to three attempts, 60 ms apart. An interrupt stops the remaining attempts.
        for (i = 0; i < 3; i++) {

            try {
                //打包
                writeBuff = UartState.encoder.buildFrame((byte) sequence, (byte) commandCode, args);

                // hex form of the frame; the text is not used
                UartState.toHex( writeBuff );

                //读取
                UartState.lastRead = Uart.b( writeBuff, timeout, 1000, 40);
                if (UartState.lastRead != null) {
                    // a received frame ends in a NullPointerException
                    throw new NullPointerException();
                }
                Thread.sleep(60);
            } catch ( InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        return ret;
    }


}

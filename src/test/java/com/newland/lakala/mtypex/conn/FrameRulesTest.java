package com.newland.lakala.mtypex.conn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.newland.lakala.me.cmd.CmdCancelAndReset;
import com.newland.lakala.me.cmd.emv.CmdExecuteStandardProcess;
import com.newland.lakala.me.cmd.pininput.CmdStartPinInput;
import com.newland.lakala.me.cmd.serializer.StringForBCDSerializer;
import com.newland.lakala.mtype.ProcessTimeoutException;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtypex.cmd.DeviceResponse;
import com.newland.lakala.mtypex.serializer.MEPayloadSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** The rules of the Bluetooth reader's "LK" frames, its EMV TLV data and its BCD fields. */
public class FrameRulesTest {
    private static final byte[] RESET_REQUEST = bytes(0x4C, 0x4B, 0x00, 0x04, 0x2F, 0x1D, 0x08, 0x02, 0x03, 0x3F);

    /** A connection whose far end is this test. */
    static class Loop extends AbstractDuplexDeviceConnection {
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        final PipedInputStream in = new PipedInputStream();
        final PipedOutputStream device;
        byte[] answer;

        Loop() throws IOException {
            super(new MEPayloadSerializer());
            device = new PipedOutputStream(in);
        }

        @Override
        public void write(byte[] content) throws IOException {
            written.write(content);
            device.write(answer);
            device.flush();
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            return read(buffer, 0, buffer.length);
        }

        @Override
        public int read(byte[] buffer, int offset, int len) throws IOException {
            for (int i = 0; i < len; i++) {
                buffer[offset + i] = (byte) in.read();
            }
            return len;
        }

        @Override
        public void clearBuffer(int len) {
        }

        @Override
        public void implClose() {
        }
    }

    private static DeviceResponse exchange(byte[] answer) throws Exception {
        Loop loop = new Loop();
        loop.serviceStart();
        loop.answer = answer;
        DeviceResponse r = loop.send(new CmdCancelAndReset(), 400);
        assertArrayEquals(RESET_REQUEST, loop.written.toByteArray());
        loop.close();
        return r;
    }

    @Test
    public void answerWithRightLrcAndSerialPlusOneEndsTheCommand() throws Exception {
        assertTrue(exchange(bytes(0x4C, 0x4B, 0x00, 0x06, 0x4F, 0x1D, 0x08, 0x03, 0x30, 0x30, 0x03, 0x5C)).isSuccess());
    }

    @Test
    public void responseCode07IsATimeout() throws Exception {
        DeviceResponse r = exchange(bytes(0x4C, 0x4B, 0x00, 0x06, 0x4F, 0x1D, 0x08, 0x03, 0x30, 0x37, 0x03, 0x5B));
        assertTrue(r.getException() instanceof ProcessTimeoutException);
    }

    @Test
    public void answerWithWrongLrcIsDropped() throws Exception {
        assertNull(exchange(bytes(0x4C, 0x4B, 0x00, 0x06, 0x4F, 0x1D, 0x08, 0x03, 0x30, 0x30, 0x03, 0x5D)));
    }

    @Test
    public void chipAnswerTlvGivesTheTransactionData() throws Exception {
        CmdExecuteStandardProcess.CmdExecuteStandardProcessResponse resp =
                new CmdExecuteStandardProcess.CmdExecuteStandardProcessResponse();
        Field params = resp.getClass().getDeclaredField("params");
        params.setAccessible(true);
        params.set(resp, bytes(0xDF, 0x75, 0x01, 0x03,
                0x5A, 0x0A, 0x62, 0x22, 0x02, 0x12, 0x34, 0x56, 0x78, 0x90, 0x12, 0x8F,
                0x9F, 0x27, 0x01, 0x80,
                0x9F, 0x02, 0x06, 0x00, 0x00, 0x00, 0x00, 0x12, 0x50));
        EmvTransInfo info = resp.getEmvTransInfo();
        assertEquals(Integer.valueOf(3), info.getExecuteRslt());
        assertEquals("6222021234567890128", info.getCardNo());
        assertEquals(Byte.valueOf((byte) 0x80), info.getCryptogramInformationData());
        assertEquals("000000001250", info.getAmountAuthorisedNumeric());
    }

    @Test
    public void bcdFieldsPackTwoDigitsABytePaddedOnTheLeft() throws Exception {
        StringForBCDSerializer bcd = new StringForBCDSerializer();
        assertArrayEquals(bytes(0x62, 0x22, 0x02), bcd.pack("622202"));
        assertArrayEquals(bytes(0x01, 0x23), bcd.pack("123"));
        assertEquals("2812", bcd.unpack(bytes(0x99, 0x28, 0x12), 1, 2));
    }

    @Test
    public void theExternalAbortFindsTheCommandAborted() {
        final CmdStartPinInput cmd = new CmdStartPinInput(6, 30);
        final boolean[] seen = new boolean[1];
        cmd.setOutAbortController(() -> seen[0] = cmd.isAbort());
        cmd.abort();
        assertTrue(seen[0]);
    }

    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) {
            b[i] = (byte) v[i];
        }
        return b;
    }
}

package com.newland.mobjack_me11.inner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.newland.mobjack_me30e.inner.Crc8;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ME11 link frame: A5, flags and a 12-bit length, 11 + data, checksum, 5A; long commands go in packets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkFrameTest {
    private MsrReaderImpl reader;

    @After
    public void delete() {
        if (reader != null) {
            reader.deleteLormeZa();
        }
    }

    @Test
    public void frameHoldsFlagsLengthAndChecksum() {
        byte[] body = new byte[300];
        body[0] = 0x11;
        byte[] f = MsrReaderImpl.buildFrame(body, (byte) 0x7F);
        assertEquals(305, f.length);
        assertEquals((byte) 0xA5, f[0]);
        assertEquals((byte) 0x71, f[1]); // flags 7, length 0x12C
        assertEquals((byte) 0x2C, f[2]);
        assertEquals(Crc8.crc8(f, 1, 303), f[303]);
        assertEquals(0x5A, f[304]);
    }

    @Test
    public void longCommandGoesInPackets() {
        reader = new MsrReaderImpl(RuntimeEnvironment.getApplication(), null);
        assertFalse(reader.sendCommand(new byte[] {1})); // no link with the reader yet
        SignalDriver.setLinked(MsrReaderImpl.getSignalDriver(reader), true);
        byte[] command = new byte[600];
        command[0] = 0x42;
        assertTrue(reader.sendCommand(command));
        byte[] first = MsrReaderImpl.getLastCommand(reader);
        assertEquals((byte) 0xE0, first[1]); // first of several, 251 bytes: 11 + the first 250
        assertEquals((byte) 251, first[2]);
        assertArrayEquals(new byte[] {0x11, 0x42}, new byte[] {first[3], first[4]});
        assertTrue(command == MsrReaderImpl.getPendingData(reader)); // the rest goes when the reader acks
    }
}

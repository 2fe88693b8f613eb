package lormeza.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvetix.lormeza5.IInstruct.CMD;
import com.fenvetix.lormeza5.IInstruct.ERROR;

import org.junit.Test;

/** The FSK reader's frames: 8D/8F, 2-byte length, command, data, and a last byte that makes the XOR zero. */
public class InstructionParserTest {

    @Test
    public void commandFrameCarriesSlotAndXor() {
        InstructionParser parser = new InstructionParser((byte) 0x90);
        assertArrayEquals(new byte[] {(byte) 0x8D, 0, 2, 0x22, (byte) 0x90, 0x3D}, parser.buildFrame(CMD.CMD_TO_CARD));
    }

    @Test
    public void idFrameGivesKsnAndBadXorIsRefused() {
        InstructionParser parser = new InstructionParser((byte) 0);
        byte[] frame = {(byte) 0x8F, 0, 3, 0x21, (byte) 0x98, 0x76, 0};
        for (int i = 0; i < 6; i++) {
            frame[6] ^= frame[i];
        }
        assertEquals(CMD.CMD_FROM_ID, parser.parseCommand(frame));
        assertEquals("9876", parser.getName());
        frame[6] ^= 1;
        assertEquals(CMD.CMD_MAX, parser.parseCommand(frame));
        assertEquals(ERROR.ERROR_CHECK, parser.getError());
    }

    @Test
    public void failedSwipeStatusClearsTheCardFields() {
        InstructionParser parser = new InstructionParser((byte) 0);
        byte[] frame = {(byte) 0x8F, 0, 3, 0x23, 1, 0, 0};
        for (int i = 0; i < 6; i++) {
            frame[6] ^= frame[i];
        }
        assertEquals(CMD.CMD_FROM_DATA, parser.parseCommand(frame));
        assertNull(parser.getTailTag());
    }
}

package lormeza.protocol;

import android.support.v4.media.session.AppHelpers;

import com.fenvetix.lormeza5.IInstruct;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Builds outgoing command frames and parses incoming ones. A frame is a marker byte, a big-endian
 * two-byte length, a command byte, data, and a final XOR byte chosen so that all bytes of the
 * frame XOR to zero.
 */
public class InstructionParser implements IInstruct {
	
	public byte slotId = 0;
	
	/**
	 * These templates are only copied, by buildFrame(), which writes the slot into byte 4 and recomputes
	 * the last byte. For slot 0, randCommand gives 8D^00^02^2F^00 = A0.
	 */
	public final byte[] randCommand = {(byte) 0x8D,(byte)0,(byte)2,(byte)0x2F,(byte)0,(byte)0xA0};
	public final byte[] idCommand = {(byte) 0x8D,(byte)0,(byte)2,(byte)0x21,(byte)0,(byte)0xAE};
	public final byte[] authCommand = {(byte) 0x8D,(byte)0,(byte)2,(byte)0x22,(byte)0,(byte)0xAD};
	public final byte[] passthroughCommand = {(byte) 0x8D,(byte)0,(byte)2,(byte)0x23,(byte)0,(byte)0xAC};
	public final byte[] finishCommand = {(byte) 0x8D,(byte)0,(byte)2,(byte)0x25,(byte)0,(byte)0xAA};
	public final byte[] cardHeader = {(byte) 0x8F,(byte)0,(byte)2,(byte)0x22,(byte)0,(byte)0xAF};
	
	public byte[] nameBytes, idBytes, versionBytes, timestampBytes, track2Bytes, serialBytes, extraBytes, randomBytes, authBytes;
	public String holderName, idString, firmwareVersion, timestampString, track2, serialNumber, extraString;
	public int mode, keyIndex, flags;
	public ERROR error;
	
	public InstructionParser(byte slotId) {
		nameBytes = null;
		idBytes = null;
		versionBytes = null;
		mode = 0;
		keyIndex = 0;
		flags = 0;
		timestampBytes = null;
		track2Bytes = null;
		serialBytes = null;
		extraBytes = null;
		randomBytes = null;
		authBytes = null;
		holderName = null;
		idString = null;
		firmwareVersion = null;
		timestampString = null;
		track2 = null;
		serialNumber = null;
		extraString = null;
		error = ERROR.ERROR_SUCCESS;
		this.slotId = slotId;
	}
	
	/**
	 * ISO-8859-1 maps each byte to exactly one char. Null input gives an empty string, so a
	 * zero-length name or id reads back as "" rather than null.
	 */
	public final String decodeBytes(byte[] bytes, boolean iso) {
		if (bytes != null) {
			if (iso)
				try { return new String(bytes, "ISO-8859-1"); } catch (UnsupportedEncodingException e) { return ""; }
			return AppHelpers.toUpperHex(bytes);
		}
		return "";
	}
	
	/**
	 * The layout after the status byte is: length-prefixed name and id, three values each preceded
	 * by a skipped byte, length-prefixed track2 and version, an 8-byte timestamp, a 4-byte serial,
	 * and length-prefixed extra data. All fields are cleared first so nothing from an earlier
	 * packet survives.
	 */
	public final CMD parseDataResponse(byte[] data) {
		CMD cmd = CMD.CMD_MAX;
		byte status = data[0];
		mode = 0;
		keyIndex = 0;
		flags = 0;
		nameBytes = null;
		idBytes = null;
		versionBytes = null;
		timestampBytes = null;
		track2Bytes = null;
		serialBytes = null;
		extraBytes = null;
		holderName = null;
		idString = null;
		firmwareVersion = null;
		timestampString = null;
		track2 = null;
		serialNumber = null;
		extraString = null;
		// A short payload throws out of range here. The exception is swallowed and CMD_MAX is
		// returned, but fields read before the failure stay set. A nonzero status still returns
		// CMD_FROM_DATA with every field cleared.
		try {
			if (status == 0) {
				int offset = 1;
				int length = data[offset++] & 0xFF;
				if (length > 0) {
					nameBytes = new byte[length];
					System.arraycopy(data, offset, nameBytes, 0, nameBytes.length);
					offset += nameBytes.length;
				}
				holderName = decodeBytes(nameBytes, false);
				
				length = data[offset++] & 0xFF;
				if (length > 0) {
					idBytes = new byte[length];
					System.arraycopy(data, offset, idBytes, 0, idBytes.length);
					offset += idBytes.length;
				}
				idString = decodeBytes(idBytes, false);
				
				// each of these values follows a byte that is skipped
				offset++;
				mode = data[offset++];
				offset++;
				keyIndex = data[offset++];
				offset++;
				flags = data[offset++];
				
				// Unlike the name and id lengths, this length is not masked. A value of 0x80 or
				// more is negative and the field is treated as absent; the same holds for version
				// and extra.
				length = data[offset++];
				if (length > 0) {
					track2Bytes = new byte[length];
					System.arraycopy(data, offset, track2Bytes, 0, track2Bytes.length);
					offset += track2Bytes.length;
				}
				track2 = decodeBytes(track2Bytes, true);
				
				length = data[offset++];
				if (length > 0) {
					versionBytes = new byte[length];
					System.arraycopy(data, offset, versionBytes, 0, versionBytes.length);
					offset += versionBytes.length;
				}
				firmwareVersion = decodeBytes(versionBytes, false);
				// BCD digits: an odd count ends in the pad nibble F, which is no digit (the masked PAN of a 19-digit card).
				if (firmwareVersion.endsWith("F")) {
					firmwareVersion = firmwareVersion.substring(0, firmwareVersion.length() - 1);
				}
				
				timestampBytes = new byte[8];
				System.arraycopy(data, offset, timestampBytes, 0, timestampBytes.length);
				offset += timestampBytes.length;
				timestampString = decodeBytes(timestampBytes, false);
				
				serialBytes = new byte[4];
				System.arraycopy(data, offset, serialBytes, 0, serialBytes.length);
				offset += serialBytes.length;
				serialNumber = decodeBytes(serialBytes, true);
				
				length = data[offset++];
				if (length > 0) {
					extraBytes = new byte[length];
					System.arraycopy(data, offset, extraBytes, 0, extraBytes.length);
					offset += extraBytes.length;
				}
				extraString = decodeBytes(extraBytes, true);				
			}
			cmd = CMD.CMD_FROM_DATA;
		} catch (Exception ignored) {}
		return cmd;
	}
	
	/**
	 * Expects a zero status byte followed by 12 auth bytes. A nonzero status sets ERROR_DATA; a
	 * short payload leaves error unchanged and returns CMD_MAX.
	 */
	public final CMD parseAuthResponse(byte[] data, int payloadLength) {
		CMD cmd = CMD.CMD_MAX;
		byte status = data[0];
		if (status == 0) {
			if (payloadLength >= 12) {
				authBytes = new byte[12];
				System.arraycopy(data, 1, authBytes, 0, authBytes.length);
				decodeBytes(authBytes, false);
				int length = authBytes.length;
				cmd = CMD.CMD_FROM_AUTH;
				error = ERROR.ERROR_SUCCESS;
			}
		} else {
			error = ERROR.ERROR_DATA;
		}
		
		return cmd;
	}
	
	/**
	 * Parses one received frame. Byte 0 must be 0x8F. payloadLength counts the command byte, so a
	 * frame spans payloadLength + 4 bytes, and any bytes past that are ignored.
	 */
	public synchronized CMD parseCommand(byte[] packet) {
		CMD cmd = CMD.CMD_MAX;
		error = ERROR.ERROR_UNKNOW;
		
		if (packet == null)	return cmd;
		if (packet.length < 5) return cmd;
		
		byte command = packet[3];
		byte totalLength = packet[0];
		if (totalLength != (byte)0x8F)
			return cmd;
		
		boolean headerMatch = false;
		int payloadLength = ((packet[1]<<8)&0xFF00) | (packet[2]&0xFF);
		int dataLength = payloadLength + 4; // Header + Payload + Checksum
		
		if (dataLength > packet.length) return cmd;
		
		int payloadWorkingLength = payloadLength-1; // Soustract Command
		byte hiddenChecksum = 0;
		// The loop includes the checksum byte, so a valid frame XORs to zero. For example,
		// cardHeader 8F 00 02 22 00 AF gives 8F^02^22^AF = 0.
		for (int index=0;index<dataLength;index++) {
			hiddenChecksum ^= packet[index];
		}
		
		if (hiddenChecksum != 0) {
			error = ERROR.ERROR_CHECK;
			return cmd;
		}
		
		byte[] payloadBytes;
		switch (command) {
		
		case (byte) 0x2F:
			payloadBytes = new byte[payloadLength];
			System.arraycopy(packet, 4, payloadBytes, 0, payloadLength);
			cmd = CMD.CMD_MAX;
			if (payloadLength >= 4) {
				randomBytes = new byte[4];
				System.arraycopy(payloadBytes, 0, randomBytes, 0, randomBytes.length);
				decodeBytes(randomBytes, false);
				cmd = CMD.CMD_FROM_RAND;
				error = ERROR.ERROR_SUCCESS;
			} else {
				error = ERROR.ERROR_DATA;
			}
			break;
			
		case (byte) 0x20:
			cmd = CMD.CMD_FROM_ABNORMAL;
			break;
			
		case (byte) 0x21:
			cmd = CMD.CMD_MAX;
			if (payloadWorkingLength > 0) {
				payloadBytes = new byte[payloadWorkingLength];
				System.arraycopy(packet, 4, payloadBytes, 0, payloadWorkingLength);
				idBytes = new byte[payloadWorkingLength];
				System.arraycopy(payloadBytes, 0, idBytes, 0, idBytes.length);
				idString = decodeBytes(idBytes, false);
				cmd = CMD.CMD_FROM_ID;
				error = ERROR.ERROR_SUCCESS;
			} else {
				error = ERROR.ERROR_DATA;
			}
			break;

		case (byte) 0x22:
			// A card frame is accepted only when its first six bytes equal cardHeader exactly,
			// which also requires a zero slot byte.
			payloadBytes = new byte[cardHeader.length];
			if (packet.length >= payloadBytes.length) {
				System.arraycopy(packet, 0, payloadBytes, 0, payloadBytes.length);
				headerMatch = Arrays.equals(payloadBytes, cardHeader);
			}
			if (headerMatch) {
				cmd = CMD.CMD_FROM_CARD;
			}
			break;
			
		case (byte) 0x23:
			if (payloadWorkingLength > 0) {
				payloadBytes = new byte[payloadWorkingLength];
				System.arraycopy(packet, 4, payloadBytes, 0, payloadBytes.length);
				cmd = parseDataResponse(payloadBytes);
			} else {
				error = ERROR.ERROR_DATA;
			}
			break;

		case (byte) 0x24:
			cmd = CMD.CMD_FROM_TIMEOUT;
			break;

		case (byte) 0x25:
			cmd = CMD.CMD_FROM_FINISH;
			break;
			
		case (byte) 0x30:
			if (payloadLength > 0) {
				payloadBytes = new byte[payloadLength];
				System.arraycopy(packet, 4, payloadBytes, 0, payloadBytes.length);
				cmd = parseAuthResponse(payloadBytes, payloadLength);
			} else {
				error = ERROR.ERROR_DATA;
			}
			break;

		default:
			error = ERROR.ERROR_CMD;
			break;
		}
		
		// Any recognised result overrides error, including 0x20, 0x24 and 0x25 frames, whose
		// contents are never checked.
		if (cmd != CMD.CMD_MAX) {
			error = ERROR.ERROR_SUCCESS;
		}
		
		return cmd;
	}
	
	// override
	
	public synchronized String getTailTag() { return firmwareVersion; }
	/**
	 * The getters share the instance lock with parseCommand(), so they never observe a half-parsed frame.
	 */
	public synchronized String getHeadTag() { return track2; }
	public synchronized int getHeadLength() { return keyIndex; }
	public synchronized String getCmdTag() { return serialNumber; }
	public synchronized int getCmdLength() { return flags; }
	public synchronized ERROR getError() { return error; }
	public synchronized String getAckTag() { return timestampString; }
	public synchronized int getDataLength() { return mode; }
	public synchronized String getName() { return idString; }
	public synchronized String getVersion() { return extraString; }
	public synchronized String getDescription() { return holderName; }
	
	public synchronized byte[] buildFrame(CMD command) {
		byte[] buffer = null, returnBuffer = null;
		switch (command) {
		case CMD_TO_RAND:
			buffer = randCommand;
			break;
		case CMD_TO_ID:
			buffer = idCommand;
			break;
		case CMD_TO_CARD:
			buffer = authCommand;
			break;
		case CMD_TO_DATA:
			buffer = passthroughCommand;
			break;
		case CMD_TO_FINISH:
			buffer = finishCommand;
			break;
		default:
			buffer = null;
		}
		if (buffer != null) {
			returnBuffer = buffer.clone();
			returnBuffer[4] = slotId;
			int index = 0, hiddenChecksum = 0;
			for (index=0;index<buffer.length-1;index++) {
				hiddenChecksum ^= returnBuffer[index];
			}
			// The cast keeps the low eight bits. The XOR ran on sign-extended ints, but sign
			// extension leaves the low byte unchanged.
			returnBuffer[returnBuffer.length - 1] = (byte)hiddenChecksum;
		}
		return returnBuffer;
	}
}

/*
 * Frames device commands into "LK"-prefixed request packets, writes them through the subclass
 * transport, and matches replies that a background reader thread parses back to the callers
 * waiting for them. send registers a DataFramePackage in a shared synchronized map before writing
 * and then blocks in waitResult. OutputReader checks each incoming frame's length, symbol, ETX and
 * LRC, then routes replies to processRslt and unsolicited frames to direct-message listeners.
 * DataFrameTimeoutCheck fails packages older than their timeout. serviceStart must run before
 * sending so both threads exist, and close0 releases every pending caller and calls implClose
 * once.
 */
package com.newland.lakala.mtypex.conn;

import com.newland.lakala.mtype.DeviceException;
import com.newland.lakala.mtype.DeviceInvokeException;
import com.newland.lakala.mtype.DeviceOutofLineException;
import com.newland.lakala.mtype.DeviceRTException;
import com.newland.lakala.mtype.ProcessTimeoutException;
import com.newland.lakala.mtype.log.DeviceLogger;
import com.newland.lakala.mtype.log.DeviceLoggerFactory;
import com.newland.lakala.mtype.util.Dump;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtype.util.SimIdGenerator;
import com.newland.lakala.mtypex.cmd.CommandInvokeRslt;
import com.newland.lakala.mtypex.cmd.CommandSerializer;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.DeviceResponse;
import com.newland.lakala.mtypex.cmd.desc.CommandDescription;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class AbstractDuplexDeviceConnection extends
		AbstractDeviceConnection {

	private static final Object IDGENSYNC = new Object();
	private static DeviceLogger logger = DeviceLoggerFactory
			.getLogger(AbstractDuplexDeviceConnection.class);

	/**
	 * Read timeout raised by the transport with code -101; the reader treats it as a soft failure
	 * rather than a fatal one.
	 */
	public class ReadTimeout extends DeviceException {
		private static final long serialVersionUID = 5681193366541171545L;

		public ReadTimeout(String msg) {
			super(-101, msg);
		}

		public ReadTimeout(String msg, Throwable t) {
			super(-101, msg, t);
		}
	}

	/**
	 * Frame layout: STX, a two-byte length, symbol, two-byte command, one-byte serial, body, ETX,
	 * then a one-byte LRC over everything between STX and LRC.
	 */
	private static final byte[] STX = new byte[] { 'L', 'K' };

	// 正常响应
	private static final byte[] RESP_SIGNED_SYMBOL = new byte[] { 'O' };
	// 请求
	private static final byte[] REQ_SIGNED_SYMBOL = new byte[] { '/' };
	// 通知符
	private static final byte[] NOTICE_SIGNED_SYMBOL = new byte[] { '?' };
	// 主动交易
	private static final byte[] INDICATOR_INITIATIVE = new byte[] { '_' };
	private static final byte[] ETX = new byte[] { 0x03 };

	private static final int LEN_STX = STX.length;
	private static final int LEN_CMD = 2;
	private static final int LEN_ETX = ETX.length;
	private static final int LEN_SIGNED_SYMBOL = 1;
	private static final int LEN_SERIAL = 1;
	private static final int LEN_LRC = 1;
	private static final int LEN_RESPCODE = 2;
	private static final int LEN_LENGTH = 2;
	/**
	 * Smallest accepted length value is 6: symbol, command and serial, plus the two-byte response
	 * code every reply body must start with.
	 */
	private static final int MIN_RESP_LENGTH = LEN_RESPCODE + LEN_SIGNED_SYMBOL
			+ LEN_SERIAL + LEN_CMD;
	public static final int MAX_RESP_LENTH = 1024 + 512;
	/**
	 * Default request lifetime of two minutes, used when send is given a timeout of zero or less.
	 */
	private static final long MAX_SEND_WAITING = 1000l * 60 * 2;
	/**
	 * Pending requests keyed by serialId; set to null on close, which is how send detects a closed
	 * connection.
	 */
	private Map<Integer, DataFramePackage> requestDataFrameMapping = Collections
			.synchronizedMap(new HashMap<Integer, DataFramePackage>());
	private SimIdGenerator simIdGenerator = new SimIdGenerator(254l);
	/**
	 * Direct-message listeners keyed by listener id, guarded by locking the map itself.
	 */
	private final Map<String, DirectMessageListener> dmListenerMaps = new HashMap<String, DirectMessageListener>();
	private Boolean isClosed = false;

	private final OutputReader outputReader = new OutputReader();
	private final DataFrameTimeoutCheck timeoutCheck = new DataFrameTimeoutCheck();

	public AbstractDuplexDeviceConnection(
			CommandSerializer deviceCommandBuilder) {
		super(deviceCommandBuilder);
	}

	/**
	 * Transport hook that puts a fully framed packet on the wire.
	 */
	public abstract void write(byte[] requestContent) throws IOException;

	/**
	 * Transport hooks the reader uses; a ReadTimeout here only makes the reader loop again instead
	 * of ending the connection.
	 */
	public abstract int read(byte[] buffer) throws ReadTimeout, IOException,
			InterruptedException;

	public abstract int read(byte[] buffer, int offset, int len)
			throws ReadTimeout, IOException, InterruptedException;

	/**
	 * Used after a malformed frame to throw away up to the given number of pending input bytes.
	 */
	public abstract void clearBuffer(int len) throws IOException,
			InterruptedException;

	// XOR over every byte of the payload
	private byte[] caculateLRC(byte[] payload) {
		// Needs a non-empty payload because it seeds from payload[0]; for bytes 0x01, 0x02, 0x04
		// the result is 0x07.
		byte[] lrc = new byte[] { 0x0 };
		byte lrcTmp = payload[0];
		for (int offset = 1; offset < payload.length; offset++) {
			lrcTmp = (byte) (lrcTmp ^ payload[offset]);
		}
		lrc[0] = lrcTmp;
		return lrc;
	}

	/**
	 * byItself is true when the reader thread closes the connection, so it does not interrupt and
	 * wait for its own thread.
	 */
	private void close0(boolean byItself) {
		logger.debug("receiving conn close signal!");
		boolean shouldClose = false;
		synchronized (isClosed) {
			if (!isClosed) {
				isClosed = true;
				shouldClose = true;
			}
		}
		if (shouldClose) {
			logger.debug("start to close connection!");
			// Interrupting the reader and waiting up to one second stops it before the transport
			// is closed underneath it.
			if (!outputReader.isInterrupted() && !byItself) {
				outputReader.interrupt();
				try {
					outputReader.join(1000);
				} catch (InterruptedException e) {
				}
			}
			try {
				Map<Integer, DataFramePackage> oldMap = null;
				// Swapping the map out under its lock makes any later send see null and fail with
				// "connection closed!".
				synchronized (requestDataFrameMapping) {
					oldMap = requestDataFrameMapping;
					if (requestDataFrameMapping != null) {
						requestDataFrameMapping = null;
					}
				}

				// Every waiter is woken with a null body, which finishes its request; waitResult
				// then returns whatever response was stored, null if none.
				synchronized (oldMap) {
					Iterator<Integer> iterator = oldMap.keySet().iterator();
					while (iterator.hasNext()) {
						int serialId = iterator.next();
						DataFramePackage dataFrame = oldMap.get(serialId);
						if (dataFrame != null) {
							dataFrame.notifyResult(null);
						}
					}
				}
				oldMap.clear();
				timeoutCheck.interrupt();

			} catch (Exception e) {
				logger.warn("close connection meet error!", e);
			} finally {
				// In finally so the transport is closed even if releasing waiters or stopping the
				// checker throws.
				try {
					implClose();
				} catch (Exception e) {
					logger.warn("close implClose meet error!", e);
				}
			}
		}
	}

	/**
	 * Builds the bytes from the length field through ETX. The length counts symbol, command,
	 * serial and body, so a 3-byte body gives 1+2+1+3 = 7, written as four BCD digits in two
	 * bytes, and a 10-byte payload.
	 */
	private byte[] makeupPayload(byte[] signedSymbol, byte[] serial,
			byte[] cmdCode, byte[] body) {
		if (serial == null) {
			throw new IllegalArgumentException("serial should not be null!");
		}
		if (cmdCode == null) {
			throw new IllegalArgumentException("cmdcode should not be null!");
		}
		if (body == null) {
			throw new IllegalArgumentException("body should not be null!");
		}
		int payloadLen = LEN_CMD + LEN_SIGNED_SYMBOL + LEN_SERIAL + LEN_LENGTH
				+ body.length + LEN_ETX;
		byte[] payload = new byte[payloadLen];
		int offset = 0;
		logger.debug("start make request payload...");
		byte[] len = ISOUtils.intToBCD(LEN_SIGNED_SYMBOL + LEN_CMD + LEN_SERIAL
				+ body.length, 4, true);
		System.arraycopy(len, 0, payload, offset, LEN_LENGTH);
		logger.debug("pack up len["+Dump.getHexDump(len)+"]");
		offset += LEN_LENGTH;
		logger.debug("pack up signedSymbol["+Dump.getHexDump(signedSymbol)+"]");
		System.arraycopy(signedSymbol, 0, payload, offset, LEN_SIGNED_SYMBOL);
		offset += LEN_SIGNED_SYMBOL;
		logger.debug("pack up cmd["+Dump.getHexDump(cmdCode)+"]");
		System.arraycopy(cmdCode, 0, payload, offset, LEN_CMD);
		offset += LEN_CMD;
		logger.debug("pack up serial["+Dump.getHexDump(serial)+"]");
		System.arraycopy(serial, 0, payload, offset, LEN_SERIAL);
		offset += LEN_SERIAL;
		logger.debug("pack up body["+Dump.getHexDump(body)+"]");
		System.arraycopy(body, 0, payload, offset, body.length);
		offset += body.length;
		logger.debug("pack up ETX["+Dump.getHexDump(ETX)+"]");
		System.arraycopy(ETX, 0, payload, offset, LEN_ETX);
		logger.debug("make payload finish...["+Dump.getHexDump(payload)+"],total len:"+payloadLen);
		return payload;
	}

	/**
	 * Mismatch raises code -100, which the reader handles by clearing the input buffer.
	 */
	private void validateLRC(byte[] payload, byte[] expectedLRC)
			throws DeviceException {
		byte[] currentCaculateLrc = caculateLRC(payload);
		if (!Arrays.equals(currentCaculateLrc, expectedLRC)) {
			throw new DeviceException(-100, "lrc not match!expected:"
					+ Dump.getHexDump(expectedLRC) + ",but is "
					+ Dump.getHexDump(currentCaculateLrc));
		}
	}

	@Override
	public void close() {
		logger.debug("someone try to close connection!");
		close0(false);
	}

	@Override
	public boolean isClosed() {
		return isClosed;
	}

	/**
	 * Each listener gets its own new thread, so a slow or failing listener cannot stall the
	 * reader; exceptions are only logged.
	 */
	public void notifyDirectMessage(final byte[] cmdCode, final byte[] payload) {
		synchronized (dmListenerMaps) {

			Iterator<DirectMessageListener> iterator = dmListenerMaps.values()
					.iterator();
			while (iterator.hasNext()) {
				final DirectMessageListener listener = iterator.next();
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						try {
							listener.notify(cmdCode, payload);
						} catch (Exception e) {
							logger.info("notify msg meet error!", e);
						}			
					}
				}).start();
			}
		}
	}

	public void processRslt(byte[] serial, byte[] body) {
		// A reply's serial is one more than the request's: reply serial byte 6 looks up pending
		// serialId 5.
		int llSerial = (serial[0] & 0xff) - 1;
		synchronized (requestDataFrameMapping) {
			DataFramePackage dataFrame = requestDataFrameMapping.get(llSerial);
			if (dataFrame != null) {
				logger.debug("notify request:" + llSerial + ",data["
						+ Dump.getHexDump(body) + "]");
				// Removed only once notifyResult reports it finished; interim "08" notices keep
				// the request pending.
				if (dataFrame.notifyResult(body)) {
					requestDataFrameMapping.remove(llSerial);
				}
			} else {
				logger.debug("dataFramePackage not found!by serial:"
						+ llSerial);

			}
		}
	}

	/**
	 * A second listener with the same id replaces the first.
	 */
	public void registerDirectMessageListener(DirectMessageListener listener) {
		synchronized (dmListenerMaps) {
			if (dmListenerMaps.containsKey(listener.getListenerId())) {
				logger.debug("listenerId " + listener.getListenerId()
						+ " exists!will replace!");
			}
			dmListenerMaps.put(listener.getListenerId(), listener);
		}
	}

	@Override
	public DeviceResponse send(DeviceCommand deviceCommand, long timeout)
			throws IOException, InterruptedException {
		return send(deviceCommand, null, timeout);
	}

	/**
	 * Starts the reader and the timeout checker; without this no reply is ever matched and
	 * requests end only when closed.
	 */
	public void serviceStart() {
		outputReader.start();
		timeoutCheck.start();
	}

	@Override
	public DeviceResponse send(DeviceCommand deviceCommand,
			InvokeStateNotifyListener invokeStateNotifyListener, long timeout)
			throws IOException, InterruptedException {
		CommandDescription commandDescription = getCmdDescription(deviceCommand);
		DataFramePackage dataRequestFrame = new DataFramePackage(deviceCommand,
				invokeStateNotifyListener, timeout);
		// Reads the field once and rechecks it inside the lock so a concurrent close cannot slip
		// in between the check and the put.
		Map<Integer, DataFramePackage> mapping = requestDataFrameMapping;
		if (mapping == null) {
			throw new IOException("connection closed!");
		}
		synchronized (mapping) {
			if (requestDataFrameMapping == null) {
				throw new IOException("connection closed!");
			}
			// Registered before writing so a reply arriving quickly still finds its package.
			mapping.put(dataRequestFrame.serialId, dataRequestFrame);
		}
		byte[] fullPackage = null;
		// A packing failure becomes an ErrorResponse returned to the caller instead of an
		// exception.
		try {
			fullPackage = dataRequestFrame.pack();
		} catch (Exception e) {
			return new ErrorResponse(e);
		}
		logger.debug("send request["
				+ Dump.getHexDump(commandDescription.getCmdCode())
				+ "], full package:" + Dump.getHexDump(fullPackage));
		write(fullPackage);
		// Blocks until the reader, the timeout checker or close calls notifyResult on this
		// package.
		return dataRequestFrame.waitResult();
	}

	/**
	 * Loops reading one frame at a time until interrupted or closed; any exception that leaves the
	 * loop closes the whole connection through close0(true).
	 */
	public class OutputReader extends Thread {
		@Override
		public void run() {
			try {
				while (!(this.isInterrupted() || isClosed())) {
					try {
						// Slides a two-byte window one byte at a time until it equals "LK",
						// skipping garbage before a frame.
						byte[] buffer = new byte[STX.length];
						read(buffer);
						while (!Arrays.equals(buffer, STX)) {
							byte[] tmp = new byte[STX.length];
							System.arraycopy(buffer, 1, tmp, 0, STX.length - 1);
							read(tmp, STX.length - 1, 1);
							buffer = tmp;	
							logger.debug("read \"stx\" :"+Dump.getHexDump(buffer));
						}
					} catch (ReadTimeout e1) {
						// ignore this exception!
						continue;
					}
					// Each later read must arrive in order; a timeout or check failure abandons
					// the rest of this frame and the next pass hunts for STX again.
					try{
					byte[] buffer = new byte[LEN_LENGTH];
					read(buffer);
					logger.debug("get response len["
							+ Dump.getHexDump(buffer) + "]");
					int len = ISOUtils.bcdToInt(buffer, 0, 4, true);
					logger.debug("get response len["
							+ Dump.getHexDump(buffer) + "]:"+len);
					// Rejects lengths outside [6, 1536] so a corrupt length cannot allocate a huge
					// or negative body.
					if (len > MAX_RESP_LENTH || len < MIN_RESP_LENGTH) {

						throw new DeviceException(-100,
								"response len should between ["
										+ MIN_RESP_LENGTH + "," + MAX_RESP_LENTH
										+ "],but receive " + len);
					}
					byte[] signedSymbol = new byte[LEN_SIGNED_SYMBOL];
					read(signedSymbol);
					// Only a normal reply 'O' or an unsolicited '_' is accepted from the device.
					if (!Arrays.equals(signedSymbol, RESP_SIGNED_SYMBOL)
							&& !Arrays.equals(signedSymbol,
									INDICATOR_INITIATIVE)) {
						throw new DeviceException(-100,
								"signedSymbol not match,expected:"
										+ Dump.getHexDump(RESP_SIGNED_SYMBOL)
										+ ",but is "
										+ Dump.getHexDump(signedSymbol));
					}
					logger.debug("got a response...");
					byte[] cmdCode = new byte[LEN_CMD];
					read(cmdCode);
					logger.debug("reached cmd["
							+ Dump.getHexDump(cmdCode) + "]...");
					byte[] serial = new byte[LEN_SERIAL];
					read(serial);
					logger.debug("and serial["
							+ Dump.getHexDump(serial) + "]");
					// Body size is the length minus command, symbol and serial: a length of 6
					// yields a 2-byte body holding just the response code.
					len = len - LEN_CMD;
					byte[] body = new byte[len - LEN_SIGNED_SYMBOL
							- LEN_SERIAL];
					read(body);
					logger.debug("and body["
							+ Dump.getHexDump(body) + "]");
					byte[] suffix = new byte[LEN_ETX];
					read(suffix);
					if (!Arrays.equals(ETX, suffix)) {
						throw new DeviceException(-100,
								"etx not match!expected["
										+ Dump.getHexDump(ETX) + "],but is ["
										+ Dump.getHexDump(suffix) + "]");
					}
					// Rebuilds the payload as it was sent so the LRC can be checked with the same
					// routine used for requests.
					byte[] payload = makeupPayload(signedSymbol, serial,
							cmdCode, body);
					byte[] lrc = new byte[LEN_LRC];
					read(lrc);
					logger.debug("and lrc["+Dump.getHexDump(lrc)+"]");
					validateLRC(payload, lrc);

					// Unsolicited frames go to listeners; normal replies are matched to a pending
					// request by serial.
					if (Arrays.equals(signedSymbol, INDICATOR_INITIATIVE)) {
						try {
							notifyDirectMessage(cmdCode, body);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						processRslt(serial, body);
					}
					}catch(ReadTimeout ex){
						// Only logged; the partly read frame is dropped and the next pass
						// resynchronizes on STX.
						logger.debug("meeting read timeout,may be corrupted data!",ex);
					}
					catch (DeviceException ex) {
						logger.error("read meet unknown failed!", ex);
						// Discards buffered input so the bad frame's remainder is not read as the
						// start of the next one.
						clearBuffer(MAX_RESP_LENTH);
					} 

				}
			} catch (InterruptedException e) {
				logger.warn("output reader meet interrupt event!", e);
			} catch (DeviceOutofLineException e) {
				logger.warn("output reader meet device disconnected event!", e);

			} catch (Exception e) {
				logger.error("output reader meet fatal exception! connection should be closed!", e);
			} finally {
				logger.debug("OutputReader finished:close["
						+ isClosed() + "],interrupt:["
						+ isInterrupted() + "]");
				// Passes true so close0 skips joining this reader thread from itself.
				close0(true);
			}
		}
	}

	/**
	 * Transport-specific shutdown, called once from close0 whether or not releasing waiters
	 * succeeded.
	 */
	public abstract void implClose();

	/**
	 * One outstanding request: the command, its serial, its deadline data and the response handed
	 * from the reader to the waiting caller under invokeSync.
	 */
	public class DataFramePackage {
		private DeviceResponse response;
		private volatile boolean requestFinished = false;
		private final Object invokeSync = new Object();
		private Long timeout;
		/**
		 * Set at construction, before packing and writing, so the timeout counts from when send
		 * built the package.
		 */
		private Long timestamp = System.currentTimeMillis();
		private InvokeStateNotifyListener eventListener;
		private int serialId;
		private DeviceCommand cmd;

		/**
		 * Returns true once the request is done, telling the caller to drop it from the map;
		 * repeated calls after finishing return true without changing the response.
		 */
		public boolean notifyResult(byte[] body) {
			synchronized (invokeSync) {
				if (requestFinished) {
					return true;
				}
				boolean finished = true;
				boolean errorDataFrame = false;
				// A null body means close or timeout: the request finishes with no new response.
				// The reader guarantees at least two body bytes, so the split below cannot go
				// negative.
				if (body != null) {
					byte[] rawNativeCode = new byte[LEN_RESPCODE];
					byte[] nativeData = new byte[body.length - LEN_RESPCODE];
					System.arraycopy(body, 0, rawNativeCode, 0, LEN_RESPCODE);
					System.arraycopy(body, LEN_RESPCODE, nativeData, 0,
							nativeData.length);
					finished = false;
					try {
						// The response code is two ASCII decimal digits, so "00" is success, "07"
						// the device timeout, "08" an interim notice and anything else a device
						// failure; non-digits fall to the catch below.
						String nativeCodeStr = new String(rawNativeCode,
								"iso8859-1");
						int nativeCode = Integer.valueOf(nativeCodeStr);
						logger.debug("receive resp nativeCode:" + nativeCode);
						if (nativeCode == 0x0000) {
							logger.debug("start unpack response,content["
									+ Dump.getHexDump(nativeData) + "]");
							response = loadDeviceResponse(cmd, nativeData);
							finished = true;
						} else if (nativeCode == 0x07) {
							response = new ErrorResponse(
									new ProcessTimeoutException(
											"device invoke timeout!" + nativeCode));
							finished = true;
							errorDataFrame = true;
						} else if (nativeCode == 0x08) {
							// intermediate state notification, the request stays pending
							try {
								// Interim notices go to the optional listener while finished stays
								// false, so the caller keeps waiting for the final reply.
								if(eventListener!=null){
									eventListener.notify(loadNotifiedDeviceResponse(cmd, nativeData));
								}
							} catch (Exception e) {
								// A decode failure of an interim notice is stored as the response
								// but does not end the request.
								response = new ErrorResponse(new DeviceRTException(-105,
										"serialize response failed!["
												+ Dump.getHexDump(body) + "]", e));
							}
						} else {
							// Failure codes are kept as the original digit text, e.g. "12", in the
							// DeviceInvokeException.
							response = new ErrorResponse(
									new DeviceInvokeException(nativeCodeStr,
											"device invoke failed!" + nativeCode));
							finished = true;
							errorDataFrame = true;
						}

					} catch (Exception e) {
						response = new ErrorResponse(new DeviceRTException(-105,
								"serialize response failed!["
										+ Dump.getHexDump(body) + "]", e));
						finished = true;
						errorDataFrame = true;
					}
				} else {
					finished = true;
					errorDataFrame = true;
				}

				if (errorDataFrame) {
					finished = true;
				}

				if (finished) {
					logger.debug("notify thread:" + invokeSync
							+ ",serialId:" + serialId);
					// Notifying under invokeSync, and setting requestFinished in the same block,
					// lets waitResult skip waiting if this ran first.
					invokeSync.notify();
					requestFinished = true;
				}
				return finished;
			}
		}

		/**
		 * Builds the full request frame with the '/' symbol and the low byte of serialId as the
		 * serial, then appends the payload's LRC; total size is 2 + payload + 1, e.g. 13 bytes for
		 * a 3-byte body.
		 */
		public byte[] pack() {
			CommandDescription commandDescription = getCmdDescription(cmd);
			byte[] payload = makeupPayload(REQ_SIGNED_SYMBOL,
					new byte[] { (byte) (serialId & 0xff) },
					commandDescription.getCmdCode(), requestToPayload(cmd));

			byte[] fullPackage = null;
			int offset = 0;
			byte[] currentCaculateLrc = caculateLRC(payload);
			fullPackage = new byte[LEN_STX + payload.length + LEN_LRC];
			logger.debug("start pack up request...");
			logger.debug("pack up stx["+Dump.getHexDump(STX)+"]");
			System.arraycopy(STX, 0, fullPackage, offset, STX.length);
			offset += STX.length;

			logger.debug("pack up payload["+Dump.getHexDump(payload)+"]");
			System.arraycopy(payload, 0, fullPackage, offset, payload.length);
			offset += payload.length;

			logger.debug("pack up lrc["+Dump.getHexDump(currentCaculateLrc)+"]");
			System.arraycopy(currentCaculateLrc, 0, fullPackage, offset,
					LEN_LRC);
			logger.debug("end pack up request...["+Dump.getHexDump(fullPackage)+"]");
			return fullPackage;
		}

		/**
		 * Returns the stored response, which is null when the request ended by close or timeout
		 * without any reply.
		 */
		public DeviceResponse waitResult() throws InterruptedException {
			synchronized (invokeSync) {
				logger.debug("start waiting!!thread:" + invokeSync
						+ ",serialId:" + serialId);
				// the response may already have arrived before waiting started
				if (!requestFinished) {
					invokeSync.wait(TimeUnit.SECONDS.toMillis(120000));
				}
				logger.debug("notify finished!thread:" + invokeSync
						+ ",serialId:" + serialId + " finished!");
				return response;
			}
		}

		private DataFramePackage(DeviceCommand cmd,
				InvokeStateNotifyListener eventListener, Long timeout) {
			super();
			this.eventListener = eventListener;
			// Serial comes from the shared generator under the class-wide IDGENSYNC lock, so
			// concurrent connections draw ids in turn.
			this.serialId = simIdGenerator.getId(IDGENSYNC, 2).intValue();
			this.cmd = cmd;
			// A non-positive timeout falls back to the two-minute default.
			if(timeout>0){
				this.timeout = timeout;
			}else{
				this.timeout = MAX_SEND_WAITING;
			}
		}
	}

	/**
	 * Scans pending requests about every 120 ms and fails those that have outlived their timeout.
	 */
	public class DataFrameTimeoutCheck extends Thread {

		private DataFrameTimeoutCheck() {
		}

		@Override
		public void run() {
			while (!(this.isInterrupted() || isClosed())) {
				if (requestDataFrameMapping != null) {
					Long current = System.currentTimeMillis();
					synchronized (requestDataFrameMapping) {

						Iterator<Map.Entry<Integer, DataFramePackage>> iterator = requestDataFrameMapping
								.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry<Integer, DataFramePackage> entry = iterator
									.next();
							DataFramePackage value = entry.getValue();
							if(value==null){
								iterator.remove();
								continue;
							}
							// Expires when timestamp < now - timeout: created at 1000 with timeout
							// 500, it expires at a scan at 1600 since 1000 < 1100.
							long timeout = current - value.timeout;
							if (value.timestamp < timeout) {
								logger.debug("notify a timeout cmd!"+ value.serialId);
								// Wakes the waiting caller, which then receives whatever response
								// was stored, and drops the entry while still holding the map
								// lock.
								value.notifyResult(null);
								iterator.remove();
							}
						}
					}
					// An interrupt during the sleep ends the checker; close0 interrupts it this
					// way.
					try {
						Thread.sleep(120l);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Response used for local failures: it carries the cause, always reports FAILED and is never
	 * successful or user-canceled.
	 */
	public class ErrorResponse implements DeviceResponse {
		private static final long serialVersionUID = 2145917585985176155L;

		private Throwable exception;

		public ErrorResponse(Throwable exception) {
			super();
			this.exception = exception;
		}

		@Override
		public Throwable getException() {
			return exception;
		}

		@Override
		public CommandInvokeRslt getProcessRslt() {
			return CommandInvokeRslt.FAILED;
		}

		@Override
		public boolean isSuccess() {
			return false;
		}

		@Override
		public boolean isUserCanceled() {
			return false;
		}
	}

}

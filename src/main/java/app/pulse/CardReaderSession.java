/*
 * Runs card-reader commands through a LormeZaDecoder and reports their outcome to a
 * LormeZaListener. The constructor picks a volume level and two decoding flags from the device
 * model, and registers a headset-plug receiver. sendCommand builds a new decoder for each command
 * and runs it either on the caller's thread or on a stored worker thread. The decoder posts status
 * messages to MessageHandler, which sets the shared state field and calls the listener. A headset
 * unplug stops decoding through stopDecoding, which waits for the worker thread to end.
 */
package app.pulse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.fenvetix.lormeza.LormeZaConfig;
import com.fenvetix.lormeza.LormeZaController;
import com.fenvetix.lormeza.LormeZaDecoder;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class CardReaderSession {
  /**
   * Passed unchanged to every new decoder; the constructor sets it to 30.0.
   */
  public double swipeTimeout;
  /**
   * Despite the name, this holds an absolute level on the music stream: the stream maximum minus a
   * per-device amount.
   */
  public int volumeOffset;
  public Context context;
  public LormeZaController.LormeZaListener listener;
  public LormeZaDecoder decoder;
  /**
   * Written by sendCommand, stopDecoding, notifyDecodeCompleted, handleNoDevice and
   * MessageHandler; terminal statuses put it back to STATE_IDLE.
   */
  public LormeZaController.LormeZaControllerState state;
  public MessageHandler messageHandler;

  /**
   * This is the last plug result seen by HeadsetReceiver, and it starts false. isHeadsetPlugged
   * does not read it.
   */
  public boolean headsetPlugged;
  public boolean useBasicDecoding;
  public boolean useSlowDecoding;

  public HeadsetReceiver headsetReceiver;

  /**
   * Thread of the last non-blocking command, kept so stopDecoding can join it.
   */
  public Thread workerThread;

  /**
   * Tracks headset plug broadcasts for the enclosing session and stops decoding on unplug.
   */
  public final class HeadsetReceiver extends BroadcastReceiver {
    public CardReaderSession owner;

    private HeadsetReceiver() {
      super();
      owner = CardReaderSession.this;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {

      final String action = intent.getAction();

      if (action.equals("android.intent.action.HEADSET_PLUG")) {

        final int state = intent.getExtras().getInt("state");
        final int microphone = intent.getExtras().getInt("microphone");

        // An unplug stops decoding before the change check below, so it runs even when
        // headsetPlugged was already false.
        if (state == 0) {
          Objects.requireNonNull(owner);
          owner.stopDecoding();
        }
        // Only a headset with a microphone counts: state 1 with microphone 0 stores false but does
        // not stop decoding.
        boolean present = state == 1 && microphone == 1;

        // Repeated broadcasts with the same result leave the field as it is.
        if (present == owner.headsetPlugged) {
          return;
        }

        if (present) {
          Objects.requireNonNull(owner);
        }
        owner.headsetPlugged = present;
      }
    }
  }

  /**
   * This must run on a thread with a looper. MessageHandler uses the implicit no-argument Handler
   * constructor, which binds to the current thread's looper, so status callbacks arrive on that
   * thread.
   */
  public CardReaderSession(Context context, LormeZaController.LormeZaListener listener) {

    // The handler exists before any decoder, because each decoder is given it to post its status.
    messageHandler = new MessageHandler(this);
    state = LormeZaController.LormeZaControllerState.STATE_IDLE; // Initialize state.

    this.context = context;
    this.listener = listener;

    swipeTimeout = 30.0;

    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    int offset = maxVolume;

    final boolean volumeRatioEnabled = LormeZaConfig.volumeRatioEnabled;

    final String manufacturer = Build.MANUFACTURER;
    final String model = Build.MODEL;

    // Per-device volume adjustments.
    if (manufacturer.equalsIgnoreCase("motorola") || manufacturer.equalsIgnoreCase("moto")) {

      if (model.equalsIgnoreCase("MT620") || model.equalsIgnoreCase("MT680")) {

        offset = maxVolume;
      } else if (model.equalsIgnoreCase("milestone")) {

        offset = maxVolume - 6;
      } else if (model.equalsIgnoreCase("MT870")) {

        offset = maxVolume - 2;
      } else {

        offset = maxVolume - 3;
      }
    } else if (model.equalsIgnoreCase("GT-P7510")) {

      offset = maxVolume - 1;
    } else if (model.equalsIgnoreCase("GT-I9103")) {

      offset = maxVolume - 2;
    } else if (model.equalsIgnoreCase("Galaxy Nexus")) {

      offset = maxVolume - 3;
    }
    // Example: with a stream maximum of 15, the final else of the first manufacturer branch gives
    // 12, while a model matching no check keeps 15.
    volumeOffset = offset;

    // True unless the model matches one of three names, ignoring case; it is passed to every
    // decoder.
    useBasicDecoding = !model.equalsIgnoreCase("HTC One X") &&
        !model.equalsIgnoreCase("Lenovo A668T") && !model.equalsIgnoreCase("A500");

    // True only for seven listed model names, ignoring case; it is also passed to every decoder.
    useSlowDecoding = model.equalsIgnoreCase("MB860") || model.equalsIgnoreCase("MB855") || model.equalsIgnoreCase("DROID2") || model.equalsIgnoreCase("DROID X2") ||
            model.equalsIgnoreCase("MT870") || model.equalsIgnoreCase("XT882") || model.equalsIgnoreCase("GT-S5570I");
    // Registering here means plug changes are tracked before the first command.
    ensureReceiverRegistered();
  }

  /**
   * Acts only in STATE_WAITING_FOR_DEVICE, otherwise returns "". KSN, firmware-version and
   * battery-voltage commands block the caller, leave the session idle and return the decoder's field;
   * all others run on a worker thread and return "".
   */
  public final String sendCommand(final LormeZaConfig.Command command) {

    String result = "";

    if (state == LormeZaController.LormeZaControllerState.STATE_WAITING_FOR_DEVICE) {

      // This registers again only if headsetReceiver is still null.
      ensureReceiverRegistered();

      // A new decoder per command replaces the previous reference, so later status messages,
      // notifyDecodeCompleted and stopDecoding all act on this one.
      decoder = new LormeZaDecoder(
          messageHandler, context, command, swipeTimeout, volumeOffset, useBasicDecoding, useSlowDecoding);

      // Set before the run starts. For worker-thread commands it stays STATE_RECORDING until
      // MessageHandler or stopDecoding changes it.
      state = LormeZaController.LormeZaControllerState.STATE_RECORDING;

      if (command == LormeZaConfig.Command.GET_KSN_BLOCKED) {

        // runSync runs on the caller's thread, and the field is read only after it returns.
        decoder.runSync();
        result = decoder.ksn;
      } else if (command == LormeZaConfig.Command.GET_FIRMWARE_VERSION) {

        decoder.runSync();
        result = decoder.firmwareVersion;
      } else if (command == LormeZaConfig.Command.GET_BATTERY_VOLTAGE) {

        decoder.runSync();
        result = decoder.batteryVoltage;
      } else {

        // The thread is stored so stopDecoding can wait for it.
        workerThread = new Thread(decoder);
        workerThread.start();
        return result;
      }
      // A blocking command is over when it returns: the session is idle for the next one at once.
      state = LormeZaController.LormeZaControllerState.STATE_IDLE;
    }
    return result;
  }

  /**
   * Reads the live plug state rather than headsetPlugged.
   */
  public final boolean isHeadsetPlugged() {

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.intent.action.HEADSET_PLUG");

    // With a null receiver, registerReceiver returns the current sticky HEADSET_PLUG broadcast
    // without registering anything. If no such broadcast exists, the method returns false.
    Intent intent = context.registerReceiver(null, intentFilter);

    if (intent == null) {

      return false;
    }
    int state = intent.getExtras().getInt("state");
    int microphone = intent.getExtras().getInt("microphone");

    return state == 1 && microphone == 1;
  }

  /**
   * Registers only while headsetReceiver is null, so repeated calls add no second receiver.
   */
  public final void ensureReceiverRegistered() {

    if (headsetReceiver == null) {

      headsetReceiver = new HeadsetReceiver();

      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.intent.action.HEADSET_PLUG");
      context.registerReceiver(headsetReceiver, intentFilter);
    }
  }

  public final void stopDecoding() {

    if (decoder != null) {

      // The decoder's flags are set before the join below.
      decoder.running = false;
      decoder.status = LormeZaDecoder.Status.INTERRUPTED;
    }

    try {
      if (workerThread != null && workerThread.isAlive()) {

        // Blocks the calling thread until the worker ends; when called from HeadsetReceiver, that
        // is the thread running onReceive.
        workerThread.join();
      }
    } catch (InterruptedException ignored) {
    }
    // An interrupt while waiting is swallowed, and the session still goes idle.
    state = LormeZaController.LormeZaControllerState.STATE_IDLE;
  }

  /**
   * Requires owner.decoder to be non-null; MessageHandler checks that before calling.
   */
  public static void notifyDecodeCompleted(final CardReaderSession owner) {

    String str = owner.decoder.deviceName;

    // Two device codes are rewritten before reporting, "06" to "36" and "08" to "38", ignoring
    // case; any other value passes unchanged.
    if (str.equalsIgnoreCase("06")) {

      str = "36";
    } else if (str.equalsIgnoreCase("08")) {

      str = "38";
    }
    final String deviceName = str;
    // The value passed as encTracks is the decoder's ksn field.
    final String encTracks = owner.decoder.ksn;
    final String maskedPAN = owner.decoder.maskedPAN;
    final int track1CountEnc = owner.decoder.track1CountEnc;
    final int track2CountEnc = owner.decoder.track2CountEnc;
    final int track3CountEnc = owner.decoder.track3CountEnc;
    final String randomNumber = owner.decoder.randomNumber;
    final String maskedTracks = owner.decoder.maskedTracks;
    final String expDate = owner.decoder.expDate;
    final String cardHolderName = owner.decoder.cardHolderName;

    // The state goes idle before the callback, so the listener already sees an idle session.
    owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
    owner.listener.onDecodeCompleted(deviceName,
        encTracks, maskedPAN, track1CountEnc, track2CountEnc, track3CountEnc,
        randomNumber, maskedTracks,expDate,cardHolderName);
  }

  /**
   * Resets to idle first, then reports that no device was found.
   */
  public final void handleNoDevice() {

    state = LormeZaController.LormeZaControllerState.STATE_IDLE;

    listener.onNoDeviceDetected();
  }

  /**
   * Holds the session weakly so queued messages don't keep it alive. Only what 2 carries decoder
   * status, with arg1 an index into LormeZaDecoder.Status.values(), so the sender must use the
   * same ordinal order.
   */
  public static final class MessageHandler extends Handler {

    public WeakReference<CardReaderSession> owner;

    public MessageHandler(final CardReaderSession owner) {

      this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void handleMessage(final Message msg) {

      CardReaderSession owner = this.owner.get();
      // The session has been garbage-collected, so the message is dropped.
      if (owner == null) {
        return;
      }
      switch (msg.what) {

        // Messages with what 1 are accepted but do nothing.
        case 1:
          break;
        case 2: // decoder status; arg1 holds the status ordinal

          if (owner.decoder == null) {
            // Ignore status messages while no decoder exists.
            break;
          }

          final LormeZaDecoder.Status[] values = LormeZaDecoder.Status.values();
          // arg1 must lie in 0 to values().length - 1; any other value throws
          // ArrayIndexOutOfBoundsException on the handler thread. For example, arg1 0 selects the
          // first declared Status.
          final int index = msg.arg1;

          switch (values[index]) {

            case NO_DEVICES_DETECTED:

              owner.handleNoDevice();

              break;
            case FAIL_TO_START:
              // msg.obj must be a String here, or the cast throws ClassCastException.
              final String msgDescription = (String) msg.obj;
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              // Error codes tag the failure kind: -1 generic, -2 start, -3 KSN, -4 firmware
              // version, -5 battery voltage, -6 and -7 working keys.
              owner.listener.onError(-2, msgDescription);
              break;
            // Swipe and recording notices leave the state unchanged.
            case CARD_SWIPE_DETECTED:
              owner.listener.onCardSwipeDetected();
              break;
            case DECODING_CARD:
              // This is the only status that moves the state to STATE_DECODING.
              owner.state = LormeZaController.LormeZaControllerState.STATE_DECODING;

              owner.listener.onDecodingStart();
              break;
            case DECODE_CARD_SUCCESS:
              notifyDecodeCompleted(owner);
              break;
            case DECODE_PIN_SUCCESS:
              final String pinBlock = (String) msg.obj;

              if (!pinBlock.equalsIgnoreCase("A") && !pinBlock.equalsIgnoreCase("B") &&
                  !pinBlock.equalsIgnoreCase("C") && !pinBlock.equalsIgnoreCase("D") &&
                  !pinBlock.equalsIgnoreCase("E") && !pinBlock.equalsIgnoreCase("F")) {

                Integer.parseInt(pinBlock);
              }
              break;
            case DECODE_EPB_SUCCESS:
              notifyDecodeCompleted(owner);
              break;
            case DECODE_CARD_FAIL:
            case DECODE_PIN_FAIL:
            case DECODE_EPB_FAIL:
              // The result is read from the current decoder before the session goes idle.
              final LormeZaController.DecodeResult result = owner.decoder.decodeResult;
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onDecodeError(result);
              break;
            case DECODE_KSN_FAIL:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onError(-3,"");
              break;
            // These successes call no listener; sendCommand's blocking path returns the matching
            // decoder field instead.
            case DECODE_KSN_SUCCESS:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              break;
            case DECODE_FIRMWARE_VERSION_SUCCESS:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              break;
            case DECODE_BATTERY_VOLTAGE_SUCCESS:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              break;
            case TIMEOUT:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onTimeout();
              break;
            case NO_KSN_DETECTED:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onError(-3,"");
              break;
            case NO_FIRMWARE_VERSION_DETECTED:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onError(-4,"");
              break;
            case NO_BATTERY_VOLTAGE_DETECTED:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onError(-5,"");
              break;
            case DECODE_FIRMWARE_VERSION_FAIL:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onError(-4,"");
              break;
            case DECODE_BATTERY_VOLTAGE_FAIL:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onError(-5,"");
              break;
            case RECORDING_CARD:
              owner.listener.onWaitingForCardSwipe();
              break;
            case RECORDING_PIN:
              final String pinStatus = (String) msg.obj;

              pinStatus.equalsIgnoreCase("1");
              break;
            case RECORDING_EPB:
              break;
            case ERROR:
              final String msgVal = (String) msg.obj;
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onError(-1, msgVal);
              break;
            case INTERRUPTED:
              // stopDecoding also sets idle directly; this branch additionally tells the listener.
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onInterrupted();
              break;

            case INVALID_WORKING_KEYS:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onError(-6, "Invalid working key pair(s).");
              break;
            case WORKING_KEYS_RECEIVE_FAILED:
              owner.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
              owner.listener.onError(-7, "Unable to connect to device.");
              break;
          }
          break;
      }
      super.handleMessage(msg);
    }
  }

}

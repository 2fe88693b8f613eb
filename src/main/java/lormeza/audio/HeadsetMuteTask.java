package lormeza.audio;

import com.fenvetix.lormeza2.LormeZaController;

import java.util.TimerTask;

public class HeadsetMuteTask extends TimerTask {

	public final LormeZaController controller;

	public HeadsetMuteTask(LormeZaController controller) {
		this.controller = controller;
	}

	// Mutes the stream and stops decoding when the headset is pulled while active; unmutes once idle.
	@Override
	public void run() {
		if (controller.decodeTask != null) {
			if (!controller.decodeTask.audioManager.isWiredHeadsetOn()
					&& (controller.decodeRunning || controller.pollingActive)
					&& !controller.noisyHandled) {
				// The flag is set first so later ticks skip this branch until the unmute below
				// clears it.
				controller.noisyHandled = true;
				// When stateLock is null, headsetPlugged is left unchanged.
				if (controller.stateLock != null) {
					synchronized (controller.stateLock) {
						controller.headsetPlugged = false;
					}
				}
				controller.decodeTask.audioManager.setStreamMute(controller.streamType, true);
				controller.stopDecoding();
			}
			// This also runs in the same tick right after muting, so if both flags are already
			// false the stream is unmuted at once.
			if (controller.noisyHandled && !controller.decodeRunning && !controller.pollingActive) {
				controller.decodeTask.audioManager.setStreamMute(controller.streamType, false);
				controller.noisyHandled = false;
			}
		}
	}
}

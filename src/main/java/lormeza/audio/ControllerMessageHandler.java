package lormeza.audio;

import android.os.Handler;
import android.os.Message;

import com.fenvetix.lormeza2.LormeZaController;

public class ControllerMessageHandler extends Handler {
	
	public final LormeZaController controller;

	public ControllerMessageHandler(LormeZaController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with a null obj are dropped, and so is any message that arrives before
		// decodeTask is set.
		if (msg.obj != null) {
			if (controller.decodeTask != null) {
				controller.processEvent((LormeZaController.ControllerEvent) msg.obj);
			}
		}
	}
}

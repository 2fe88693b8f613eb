package lormeza.audio;

import com.fenvetix.lormeza2.LormeZaController;

import java.util.TimerTask;

public class CounterTask extends TimerTask {

	public final LormeZaController controller;

	public CounterTask(LormeZaController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		// This runs once per timer period, so tickCount counts elapsed periods.
		controller.swipeTickCount++;
	}
}

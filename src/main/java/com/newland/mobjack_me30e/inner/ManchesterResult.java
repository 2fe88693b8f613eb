package com.newland.mobjack_me30e.inner;

import java.util.ArrayList;

public final class ManchesterResult {
	public ManchesterResult(int mode) {
		// The status stays -1 until setStatus or addFrame changes it.
		status = -1;
		this.mode = 0;
		this.mode = mode;
		frames = new ArrayList(3);
	}

	public int getStatus() {
		return status;
	}

	// Once a frame has been decoded the status is no longer changed
	public void setStatus(int status) {
		if (frames.size() > 0) {
			return;
		} else {
			this.status = status;
			return;
		}
	}

	public void addFrame(byte frame[]) {
		// A null frame is ignored and leaves the status unchanged.
		if (frame != null) {
			frames.add(frame);
			status = 0;
		}
	}

	public int getFrameCount() {
		return frames.size();
	}

	public byte[] getFrame(int position) {
		if (position < frames.size()) {
			return (byte[]) frames.get(position);
		} else {
			return null;
		}
	}

	// 0 on success, negative while no frame has been decoded
	public int status;
	public int mode;
	public ArrayList frames;
}

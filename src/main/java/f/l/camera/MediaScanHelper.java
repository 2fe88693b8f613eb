/*
 * Wraps a MediaScannerConnection whose client, once connected, scans pendingPath and each
 * extraPaths entry with one mimeType, then clears them; remainingScans counts completions and
 * disconnects after the last one.
 */
package f.l.camera;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public class MediaScanHelper  
{
	public ScannerClient listener;
	public MediaScannerConnection connection;
	public String mimeType;
	public String[] extraPaths;
	public String pendingPath;

	public MediaScanHelper(Context context) {
		if (listener == null) {
			listener = new ScannerClient();
		}
		if (connection == null) {
			connection = new MediaScannerConnection(context, listener);
		}
	}

	public class ScannerClient implements
			MediaScannerConnection.MediaScannerConnectionClient {

		private final AtomicInteger remainingScans = new AtomicInteger();
		
		@Override
		public void onMediaScannerConnected() {
			String[] paths = extraPaths;
			// The counter is set before any scanFile call so that early completions count down
			// from the full total, e.g. one pending path plus two extras gives 3.
			remainingScans.set((pendingPath != null ? 1 : 0) + (paths != null ? paths.length : 0));
			if (pendingPath != null) {
				connection.scanFile(pendingPath, mimeType);
			}
			if (paths != null) {
				for (String path : paths) {
					connection.scanFile(path, mimeType);
				}
			}
			pendingPath = null;
			mimeType = null;
			extraPaths = null;
		}

		@Override
		public void onScanCompleted(String path, Uri uri) {
			// Disconnects once every queued scan has completed.
			if (remainingScans.decrementAndGet() <= 0) {
				connection.disconnect();
			}
		}

	}
}

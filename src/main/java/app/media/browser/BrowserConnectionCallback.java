/*
 * Forwards each MediaBrowser connection event (connected, suspended, failed) unchanged to the
 * ConnectionListener given at construction, so listeners need not subclass the framework callback.
 */
package app.media.browser;

import android.media.browse.MediaBrowser;

public class BrowserConnectionCallback<T extends ConnectionListener> extends MediaBrowser.ConnectionCallback {

	private final T target;

	public BrowserConnectionCallback(T target) {
		this.target = target;
	}

	@Override
	public void onConnected() {
		target.onConnected();
	}

	@Override
	public void onConnectionSuspended() {
		target.onConnectionSuspended();
	}

	@Override
	public void onConnectionFailed() {
		target.onConnectionFailed();
	}
}

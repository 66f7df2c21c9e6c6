/*
 * Adapts framework subscription results for a BrowserCallback target. Loaded children pass through
 * with their parent id and options, while an error reaches the target as onFailed with only the
 * parent id.
 */
package app.media.browser;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;

import java.util.List;

public class ChildrenCallback<T extends BrowserCallback> extends SubscriptionCallbackProxy<T> {

	public ChildrenCallback(T target) {
		super(target);
	}

	@Override
	public void onChildrenLoaded(@NonNull String parentId,
	                             List<MediaBrowser.MediaItem> children,
	                             @NonNull Bundle options) {
		// Sets the bundle's class loader before handing it on, so parcelable values inside the
		// options can be unparceled by the receiver.
		MediaSessionCompat.ensureClassLoader(options);
		callback.onChildrenLoaded(parentId, children, options);
	}

	@Override
	public void onError(@NonNull String parentId,
	                    @NonNull Bundle options) {
		MediaSessionCompat.ensureClassLoader(options);
		// The options bundle is not passed on here; only the parent id reaches the callback.
		callback.onFailed(parentId);
	}
}

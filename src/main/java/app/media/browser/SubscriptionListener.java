/*
 * Receives the outcome of browsing one parent: its child items with options, or failure for that
 * parent id.
 */
package app.media.browser;

import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

public interface SubscriptionListener {
    void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options);

    void onFailed(String parentId);
}

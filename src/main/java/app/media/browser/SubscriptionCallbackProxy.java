/*
 * Platform MediaBrowser subscription callback base that holds a SubscriptionListener, for
 * subclasses to forward events through callback.
 */
package app.media.browser;

import android.media.browse.MediaBrowser;

public class SubscriptionCallbackProxy<T extends SubscriptionListener> extends MediaBrowser.SubscriptionCallback {
    protected final T callback;

    public SubscriptionCallbackProxy(T callback) {
        this.callback = callback;
    }
}

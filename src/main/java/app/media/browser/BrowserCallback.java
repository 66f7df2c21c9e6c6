/*
 * Names SubscriptionListener, adding no members, as the target type that ChildrenCallback
 * requires.
 */
package app.media.browser;

public interface BrowserCallback extends SubscriptionListener {
}

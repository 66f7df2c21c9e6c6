/*
 * Callbacks reporting a connection made, suspended or failed.
 */
package app.media.browser;

public interface ConnectionListener {
    void onConnected();

    void onConnectionSuspended();

    void onConnectionFailed();
}

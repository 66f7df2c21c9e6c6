/*
 * Abstract holder pairing a byte buffer with a size count.
 */
package app.video.base;

public abstract class CipherPayload {
    public byte[] data;
    public int size;
}

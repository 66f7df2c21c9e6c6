/*
 * Reads an HLS playlist for a cached video on a background thread and hands the result back
 * through a Handler. download stores the callback and calls onSuccess at once. A new thread then
 * calls HlsHelper.readPlaylist and posts either the Tracks (what 1102) or the IOException (what
 * 1101). handleMessage forwards these to whichever listener is stored when the message is handled.
 */
package app.video.core.download;

import android.os.Handler;
import android.os.Message;

import com.dorvavan.film.bean.VideoCacheBean;

import f.d.a.g.download.HlsHelper;
import f.d.a.g.download.SimpleCallback;
import f.d.a.g.download.Tracks;

import java.io.IOException;

public class DownloadManager {
    public static DownloadManager instance;
    public SimpleCallback listener;
    /**
     * Built without a Looper argument, so it binds to the thread that first creates the manager. A
     * later download call replaces listener before older messages are delivered.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1101:
                    listener.onError((Throwable) msg.obj);
                    break;
                case 1102:
                    listener.onTracksReady((Tracks) msg.obj);
                    break;
            }
        }
    };

    public static DownloadManager getInstance() {
        synchronized (DownloadManager.class) {
            if (instance == null) {
                instance = new DownloadManager();
            }
        }
        return instance;
    }

    public synchronized void download(VideoCacheBean bean, SimpleCallback callback) {
        this.listener = callback;

        final String url = bean.getUrl();
        final String cachePath = bean.getCachePath();
        final String md5 = bean.getMd5();

        listener.onSuccess();

        new Thread() {
            @Override
            public void run() {
                try {
                    Tracks tracks = HlsHelper.readPlaylist(url, cachePath, md5);
                    Message message = handler.obtainMessage();
                    message.obj = tracks;
                    message.what = 1102;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    Message message = handler.obtainMessage();
                    message.obj = e;
                    message.what = 1101;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }
}

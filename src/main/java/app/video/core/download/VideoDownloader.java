/*
 * Downloads every segment of an HLS playlist into a temp directory on a fixed thread pool and
 * reports to a ProgressCallback. startDownload gets Tracks from DownloadManager. onTracksReady
 * then runs downloadFiles on a new thread, which fetches the key, starts a one-second byte timer
 * and queues one task per segment; that thread then polls until the pool terminates and posts 1003
 * to mark the bean finished. Progress, errors and completion reach the listener through the
 * handler. completedCount, totalCount and fileSize are static and shared by all instances, and
 * stop and onError shut down the pool and timer.
 */
package app.video.core.download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dorvavan.film.App;
import com.dorvavan.film.bean.VideoCacheBean;

import app.util.StringDecoder;
import f.d.a.g.download.HlsHelper;
import f.d.a.g.download.ProgressCallback;
import f.d.a.g.download.SimpleCallback;
import f.d.a.g.download.Tag;
import f.d.a.g.download.Tracks;
import app.video.player.VideoCacheStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class VideoDownloader {
    public static int completedCount;
    public static int totalCount;
    public static long fileSize;
    /**
     * Runs on the thread that created this downloader. 1002 reports progress from the static
     * counters as they are read at delivery time, 1001 reports an error and clears the app's
     * current download, and 1003 completes the download.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    if (listener != null) {
                        listener.onProgress(fileSize, totalCount, completedCount);
                    }
                    break;
                case 1001:
                    if (listener != null) {
                        listener.onError((Throwable) msg.obj);
                    }
                    App.instance.setDownload(null);
                    break;
                case 1003:
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    onDownloadComplete();
                    if (listener != null) {
                        listener.onCancel();
                    }
                    break;
            }
        }
    };
    public VideoCacheBean cacheBean;
    public ProgressCallback listener;
    public long downloadedBytes;
    public ExecutorService executor;
    public Timer progressTimer;
    public String tempPath;
    /**
     * Set once DownloadManager reports the fetch has started, and cleared by stop. The waiting
     * thread posts 1003 only while this is true, so a download stopped before the pool terminates
     * is not marked finished.
     */
    public boolean downloading;
    public int threadCount = 4;
    /**
     * 1,800,000 ms is 30 minutes per read, while connecting is limited to 10 seconds.
     */
    public int readTimeoutMs = 1800000;
    public int connectTimeoutMs = 10000;

    public VideoDownloader(VideoCacheBean bean) {
        this.cacheBean = bean;
        tempPath = this.cacheBean.getTempPath();
    }

    /**
     * Clears downloading before shutdownNow interrupts the running segment tasks, so the waiting
     * thread already sees false when the pool terminates. When reached through onError, this runs
     * on a pool thread.
     */
    public void stop() {
        if (listener != null) {
            listener.onDownloadPaused();
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        downloading = false;

        if (executor != null) {
            executor.shutdownNow();
        }
    }

    public final void onDownloadComplete() {
        App.instance.setDownload(null);
        cacheBean.setDownloadFinish(true);
        VideoCacheStore.getInstance().save();
    }

    public final void startDownload(final VideoCacheBean bean) {
        // completedCount is static, so this reset also affects any other instance that reports it.
        completedCount = 0;
        DownloadManager.getInstance().download(bean, new SimpleCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
                downloading = true;
            }

            @Override
            public void onError(Throwable e) {
                VideoDownloader.this.onError(e);
            }

            public void onTracksReady(Tracks tracks) {
                // Delivered on DownloadManager's handler thread, so the download and the polling
                // wait move to their own thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            downloadFiles(tracks);
                            if (executor != null) {
                                // shutdown lets queued segment tasks finish but accepts no new
                                // ones, which is what allows isTerminated to become true.
                                executor.shutdown();
                            }

                            // wait until every segment task has finished
                            while (executor != null) {
                                if (executor.isTerminated()) {
                                    break;
                                }
                                Thread.sleep(100L);

                            }

                            if (downloading) {
                                handler.sendEmptyMessage(1003);
                                downloading = false;
                            }
                        } catch (Exception e) {

                        }
                    }
                }.start();
            }
        });
    }

    public final void downloadFiles(Tracks tracks) {
        if (tracks == null) {
            onError(new Throwable(StringDecoder.decode("")));
            return;
        }
        File dir = new File(tempPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The key is fetched before any task is queued because every encrypted segment decrypts
        // with tracks.keyData. On any failure the download is aborted only if the playlist is
        // encrypted; otherwise keyData stays an empty array and segments are saved as read.
        String urlStr = tracks.key;
        byte[] keyData = new byte[0];
        try {
            Request request = new Request.Builder()
                    .url(urlStr)
                    .addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                    .build();

            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(25L, TimeUnit.SECONDS)
                    .writeTimeout(25L, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .retryOnConnectionFailure(true)
                    .build();

            keyData = client.newCall(request).execute().body().bytes();
        } catch (Exception e) {
            System.out.println(StringDecoder.decode("") + urlStr);
            if (tracks.encrypted) {
                onError(e);
                return;
            }
        }
        tracks.keyData = keyData;

        totalCount = tracks.items.size();
        if (executor != null && executor.isTerminated()) {
            executor.shutdownNow();
            executor = null;
        }

        executor = Executors.newFixedThreadPool(threadCount);

        final String baseUrl = tracks.baseUrl;

        // Fires at once and then every 1000 ms on the Timer's own thread, so onBytesDownloaded
        // bypasses the handler.
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBytesDownloaded(downloadedBytes);
                }
            }
        }, 0, 1000);

        for (final Tag tag : tracks.items) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    // The file name keeps the part of tag.name after the last occurrence of the
                    // first marker and, if the second marker appears, only the text before it.
                    String name = tag.name;
                    name = name.substring(name.lastIndexOf(StringDecoder.decode("")) + 1);
                    if (name.contains(StringDecoder.decode(""))) {
                        name = name.substring(0, name.indexOf(StringDecoder.decode("")));
                    }
                    File file = new File(dir + File.separator + name);
                    // A non-empty file from an earlier run counts as done; this path adds no bytes
                    // and posts no progress.
                    if (file.exists() && file.length() > 0) {
                        synchronized (VideoDownloader.class) {
                            ++completedCount;
                        }
                        return;
                    }
                    try {
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + tag.name);
                        String tsUrl;
                        // The segment URL is tag.name itself when it starts with the first marker.
                        // When it contains the second marker, it is baseUrl cut at the first
                        // marker found from index 9, plus tag.name. Otherwise it is baseUrl plus
                        // tag.name.
                        if (tag.name.startsWith(StringDecoder.decode(""))) {
                            tsUrl = tag.name;
                        } else if (tag.name.contains(StringDecoder.decode(""))) {
                            tsUrl = baseUrl.substring(0, baseUrl.indexOf(StringDecoder.decode(""), 9)) + tag.name;
                        } else {
                            tsUrl = baseUrl + tag.name;
                        }
                        URL url = new URL(tsUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setConnectTimeout(connectTimeoutMs);
                        conn.setReadTimeout(readTimeoutMs);
                        // A non-200 status becomes an error whose message is the code; for
                        // example, 404 gives the message 404.
                        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            onError(new Throwable(String.valueOf(conn.getResponseCode())));
                        } else {
                            inputStream = conn.getInputStream();

                            if (tracks.encrypted) {
                                // Decrypts while reading, using the playlist key and this
                                // segment's IV.
                                inputStream = HlsHelper.decrypt(tracks.keyData, inputStream, tag.iv);
                            }

                            outputStream = new FileOutputStream(file);
                            int len;
                            // 8,388,608 bytes is 8 MiB per task, so four threads hold up to 32
                            // MiB.
                            byte[] buffer = new byte[8388608];
                            while (true) {
                                len = inputStream.read(buffer);
                                if (len == -1) {
                                    break;
                                }
                                synchronized (VideoDownloader.class) {
                                    // Guarded by the class lock because up to four tasks add to it
                                    // at once.
                                    downloadedBytes += len;
                                }
                                outputStream.write(buffer, 0, len);

                            }
                        }

                    } catch (Exception e) {
                        onError(e);
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    // Reached after a failure too, so a failed segment still counts as completed
                    // and posts progress.
                    synchronized (VideoDownloader.class) {
                        ++completedCount;
                    }
                    // the size of the third finished segment is reported with the progress
                    if (completedCount == 3) {
                        fileSize = file.length();
                    }
                    handler.sendEmptyMessage(1002);
                }
            });
        }

    }

    /**
     * A message equal to the decoded marker stops nothing and posts nothing. Any other message
     * stops the download and posts 1001, so the listener hears the error on the handler's thread
     * whichever thread called this.
     */
    public final void onError(Throwable throwable) {
        if (!StringDecoder.decode("").equals(throwable.getMessage())) {
            stop();
        }

        if (StringDecoder.decode("").equals(throwable.getMessage())) {
            return;
        }

        Message message = handler.obtainMessage();
        message.obj = throwable;
        message.what = 1001;
        handler.sendMessage(message);
    }

    public VideoCacheBean getCacheBean() {
        return cacheBean;
    }
}

/*
 * Shows stored video downloads and acts on them. Each Holder displays a VideoCacheBean's name,
 * temp path and finished state, and its onViewClicked either deletes the download or opens it.
 * Deleting stops the app-wide downloader if it is working on this item's URL, removes the cached
 * and temporary files, drops the matching entry from VideoCacheStore, saves the store and removes
 * the row. Opening plays a finished download locally; otherwise it hands the item to the listener
 * given to the constructor.
 */
package com.dorvavan.film.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.util.helper.UiHelper;

import com.dorvavan.film.App;
import com.dorvavan.film.R;
import com.dorvavan.film.activity.LocalPlayActivity;
import com.dorvavan.film.base.BaseAbstractAdapter;
import com.dorvavan.film.base.BaseViewHolder;
import com.dorvavan.film.bean.VideoCacheBean;

import app.util.StringDecoder;
import app.video.core.download.VideoDownloader;
import app.video.player.VideoCacheStore;

import java.io.File;
import java.util.Iterator;

public class DownloadAdapter extends BaseAbstractAdapter {
    /**
     * Receives clicks on unfinished downloads; it is set only through the constructor.
     */
    public OnDownloadItemClickListener listener;

    public DownloadAdapter(Context context, OnDownloadItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_download, parent, false), this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public interface OnDownloadItemClickListener {
        void onDownloadItemClick(VideoCacheBean download);
    }

    public static class Holder extends BaseViewHolder {
        /**
         * Filled in by the view binding from resources before bind uses them.
         */
        public int colorAccent;
        public int greyColor;
        public DownloadAdapter adapter;
        public VideoCacheBean download;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvState;

        public Holder(View itemView, DownloadAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bind(Object object) {
            download = (VideoCacheBean) object;
            tvName.setText(download.getName());
            // The time row shows a fixed prefix followed by the temporary file path.
            tvTime.setText(StringDecoder.decode("") + download.getTempPath());
            tvState.setText(StringDecoder.decode(download.isDownloadFinish() ? "" : ""));
            // Finished downloads get the accent colour and unfinished ones the grey colour.
            tvState.setTextColor(download.isDownloadFinish() ? colorAccent : greyColor);
        }

        /**
         * Dispatches on the clicked view's id; ids other than the delete icon and the row root are
         * ignored.
         */
        public void onViewClicked(View view) {
            if(view.getId() == R .id.iv_delete) {
                // stop the running download if it belongs to this item
                VideoDownloader downloader = App.instance.getDownload();
                if (downloader != null) {
                    // Only a downloader whose current item has the same URL is stopped and cleared
                    // from App, so an unrelated running download keeps going.
                    String url = downloader.cacheBean.getUrl();
                    if (url.equals(download.getUrl())) {
                        downloader.stop();
                        App.instance.setDownload(null);
                    }
                }

                // The cached file is deleted only if it exists; the temporary file is handed to
                // UiHelper.deleteFile.
                String cachePath = download.getCachePath();
                File file = new File(cachePath);
                if(file.exists()) {
                  file.delete();
                }

                File tmpFile = new File(download.getTempPath());
                UiHelper.deleteFile(tmpFile);

                // drop the entry from the stored cache list
                VideoCacheStore videoCacheStore = VideoCacheStore.getInstance();
                // Entries are matched by md5, and the loop stops after the first match, so at most
                // one entry is removed per delete.
                Iterator<VideoCacheBean> iterator = videoCacheStore.caches.iterator();
                while (iterator.hasNext()) {
                    VideoCacheBean cache = iterator.next();
                    String md5 = cache.getMd5();
                    if (md5.equals(download.getMd5())) {
                        iterator.remove();
                        break;
                    }
                }
                // The store is saved before the row is removed, so the persisted list matches what
                // the adapter shows.
                videoCacheStore.save();
                adapter.removeItem(getAdapterPosition());
            } else if(view.getId() == R.id.ll_root) {
                // Finished items play the cached file directly under their name; unfinished ones
                // go to the listener instead of playing.
                if (download.isDownloadFinish()) {
                    LocalPlayActivity.start(adapter.context, download.getCachePath(), download.getName());
                } else {
                    adapter.listener.onDownloadItemClick(download);
                }
            }
        }
    }
}

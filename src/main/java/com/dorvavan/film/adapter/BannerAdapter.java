/*
 * Supplies a single carousel row to a vlayout DelegateAdapter. The layout helper passed in is
 * handed back as the row's layout. onCreateViewHolder inflates item_v_banner and configures the
 * Banner once per holder. onBindViewHolder loads images and optional titles from the
 * BannerDataProvider, starts the carousel and routes slide clicks to the optional
 * OnBannerItemClickListener. The provider is queried on every bind, so whatever it returns shows
 * up the next time the row is bound.
 */
package com.dorvavan.film.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorvavan.film.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import app.video.player.BannerImageLoader;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class BannerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how the row is laid out.
     */
    public LayoutHelper layoutHelper;

    public BannerDataProvider bannerData;

    /**
     * May stay null; slide clicks are then ignored.
     */
    public OnBannerItemClickListener onItemClickListener;

    public BannerAdapter(Context context, LayoutHelper layoutHelper, BannerDataProvider bannerData) {
        this.layoutHelper = layoutHelper;
        this.bannerData = bannerData;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        // A fresh image loader is set on every bind, before the images it will load.
        bannerViewHolder.banner.setImageLoader(new BannerImageLoader());
        bannerViewHolder.banner.setImages(bannerData.getImages());
        // Titles are applied only when there are at least as many as images. For example, 3 titles
        // for 3 images are shown, while 2 titles for 3 images are skipped and the banner runs
        // without titles.
        if (bannerData.getTitles() != null && bannerData.getTitles().size() >= bannerData.getImages().size())
            bannerViewHolder.banner.setBannerTitles(bannerData.getTitles());
        // start is called after images and titles are set, so it begins with the data supplied on
        // this bind.
        bannerViewHolder.banner.start();

        // The click listener is registered again on each bind and reads onItemClickListener at
        // click time, so a listener set after binding still receives clicks.
        bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onBannerClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_v_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, the carousel itself, however many images the provider returns.
        return 1;
    }

    /**
     * Source of the carousel content; getTitles may return null, in which case no titles are
     * shown.
     */
    public interface BannerDataProvider {
        List<String> getImages();

        List<String> getTitles();
    }

    public interface OnBannerItemClickListener {
        void onBannerClick(int position);
    }

    /**
     * Sets the Banner's transition animation, style and auto-play delay once, when the holder is
     * created; per-bind data is set in onBindViewHolder.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);

            banner = itemView.findViewById(R.id.banner);
            banner.setBannerAnimation(Transformer.Accordion);

            banner.setBannerStyle(5);

            // 自动轮播时间间隔
            banner.setDelayTime(4000);
        }
    }
}

/*
 * Binds MovieActivity's views in the ButterKnife style. The constructor looks up each required
 * view in the inflated source layout and stores it in the activity's fields. Clicks on seven views
 * are routed to the activity's single onViewClicked handler. The seven clickable views are also
 * held here, because unbind must detach their listeners. unbind clears both the activity's fields
 * and these references, and it may run only once per binding.
 */
package com.dorvavan.film.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavan.film.R;

import app.util.StringDecoder;

public class MovieActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public MovieActivity target;

    /**
     * The View fields below exist so that unbind can remove their click listeners. The other bound
     * views are reached through target.
     */
    public View llInfoView;

    public View tvIntroView;

    public View tvChapterView;

    public View ivDownloadView;

    public View ivCloseView;

    public View ivClose2View;

    public View ivClose3View;

    @UiThread
    public MovieActivity_ViewBinding(final MovieActivity target, View source) {
        this.target = target;

        target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, StringDecoder.decode(""), RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, StringDecoder.decode(""), TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, StringDecoder.decode(""), TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, StringDecoder.decode(""), TextView.class);
        target.rvGuess = Utils.findRequiredViewAsType(source, R.id.rv_guess, StringDecoder.decode(""), RecyclerView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, StringDecoder.decode(""), TextView.class);
        target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, StringDecoder.decode(""), TextView.class);
        target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, StringDecoder.decode(""), TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, StringDecoder.decode(""), TextView.class);
        target.tvIntroInfo = Utils.findRequiredViewAsType(source, R.id.tv_intro_info, StringDecoder.decode(""), TextView.class);
        // ll_info is both a bound field and a click source. It is looked up once as a plain View,
        // cast for the activity's field, and kept as that same View for the listener.
        View view = Utils.findRequiredView(source, R.id.ll_info, StringDecoder.decode(""));
        target.llInfo = Utils.castView(view, R.id.ll_info, StringDecoder.decode(""), LinearLayout.class);
        llInfoView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a rapid double tap reaches onViewClicked once. All seven listeners pass the tapped
        // view, so the handler can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, StringDecoder.decode(""), TextView.class);
        target.rvChapter2 = Utils.findRequiredViewAsType(source, R.id.rv_chapter2, StringDecoder.decode(""), RecyclerView.class);
        target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, StringDecoder.decode(""), LinearLayout.class);
        target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, StringDecoder.decode(""), LinearLayout.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, StringDecoder.decode(""), TextView.class);
        target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, StringDecoder.decode(""), RecyclerView.class);
        // tv_intro, tv_chapter, iv_download and the three close icons are not assigned to the
        // activity. Only their View is kept here, for the listener.
        tvIntroView = Utils.findRequiredView(source, R.id.tv_intro, StringDecoder.decode(""));
        tvIntroView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvChapterView = Utils.findRequiredView(source, R.id.tv_chapter, StringDecoder.decode(""));
        tvChapterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ivDownloadView = Utils.findRequiredView(source, R.id.iv_download, StringDecoder.decode(""));
        ivDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ivCloseView = Utils.findRequiredView(source, R.id.iv_close, StringDecoder.decode(""));
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ivClose2View = Utils.findRequiredView(source, R.id.iv_close2, StringDecoder.decode(""));
        ivClose2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ivClose3View = Utils.findRequiredView(source, R.id.iv_close3, StringDecoder.decode(""));
        ivClose3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied locally so the binding can be marked unbound before its fields are
        // cleared. A second call fails at the null check that follows.
        MovieActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        // Nulling the activity's fields drops its references to the layout. Any later dereference
        // of these fields in the activity throws a NullPointerException.
        target.rvChapter = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.tvFrom = null;
        target.rvGuess = null;
        target.tvTitle2 = null;
        target.tvDirector = null;
        target.tvActor = null;
        target.tvScore = null;
        target.tvIntroInfo = null;
        target.llInfo = null;
        target.tvTitle3 = null;
        target.rvChapter2 = null;
        target.llChapter = null;
        target.llDownload = null;
        target.tvTitle4 = null;
        target.rvDownload = null;

        // Each listener is detached before its reference is dropped, so the views no longer hold
        // listeners that point back at the activity.
        llInfoView.setOnClickListener(null);
        llInfoView = null;
        tvIntroView.setOnClickListener(null);
        tvIntroView = null;
        tvChapterView.setOnClickListener(null);
        tvChapterView = null;
        ivDownloadView.setOnClickListener(null);
        ivDownloadView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivClose2View.setOnClickListener(null);
        ivClose2View = null;
        ivClose3View.setOnClickListener(null);
        ivClose3View = null;
    }
}

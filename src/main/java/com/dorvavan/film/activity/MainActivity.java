/*
 * Hosts four tab fragments in a pager that cannot be swiped and is switched only from the bottom
 * navigation. It also checks whether a newer version is available and shows an update dialog.
 * initView builds the fragment list and adapter, selects the home item, and then attaches
 * navigationListener, which maps each navigation id to a page index. After App.config has been
 * loaded, initView compares its version number with the installed version code and may show the
 * dialog. onDestroy saves the shared VideoCacheStore.
 */
package com.dorvavan.film.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import common.app.ui.util.helper.UiHelper;

import com.dorvavan.film.App;
import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseActivity;
import com.dorvavan.film.base.BaseFragment;
import com.dorvavan.film.base.BaseViewPagerAdapter;
import com.dorvavan.film.bean.ConfigBean;
import com.dorvavan.film.fragment.ClassFragment;
import com.dorvavan.film.fragment.DramaFragment;
import com.dorvavan.film.fragment.HomeFragment;
import com.dorvavan.film.fragment.MeFragment;
import com.dorvavan.film.widget.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.util.StringDecoder;
import app.video.core.listener.DismissClickListener;
import app.video.core.listener.ActionClickListener;
import app.video.player.VideoCacheStore;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    public BottomNavigationView navigation;
    public CustomViewPager viewPager;
    /**
     * The order in which fragments are added fixes the page indexes that navigationListener uses:
     * 0 home, 1 drama, 2 class, 3 me.
     */
    public ArrayList<BaseFragment> fragments;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        applyStatusBarColor(Color.WHITE);
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new DramaFragment());
        fragments.add(new ClassFragment());
        fragments.add(new MeFragment());
        // A limit of size - 1, which is 3 here, keeps all four pages alive, so switching tabs does
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), null, fragments));
        //禁止左右滑动
        viewPager.setScrollable(false);
        // The listener is attached only after this call, so the initial selection does not trigger
        // it; the pager already starts at page 0.
        navigation.setSelectedItemId(R.id.navigation_home);

        navigation.setOnNavigationItemSelectedListener(navigationListener);// 底部tab切换

        //检查新版本
        ConfigBean configBean = App.config;
        // When config has not loaded, the check is skipped; when it has, getData must return
        // non-null because it is used without a check.
        if (configBean != null) {
            ConfigBean.DataBean data = configBean.getData();
            int versionNo = data.getVersionNo();
            int curCode = UiHelper.getVersionCode(this);
            // For example, installed code 12 and server versionNo 13 show the dialog, while 13
            // against 13 shows nothing.
            if (curCode < versionNo) {
                String notice = data.getNotice();
                String downloadUrl = data.getDownloadUrl();
                boolean isForce = data.isForce();
                View content = View.inflate(this, R.layout.dialog_update, null);
                // Not cancelable, so back presses and outside touches cannot close it; only the
                // two buttons act on it.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setView(content)
                        .setCancelable(false)
                        .create();

                TextView tvTitle = content.findViewById(R.id.tv_title);
                TextView tvMessage = content.findViewById(R.id.tv_message);
                TextView tvConfirm = content.findViewById(R.id.tv_confirm);
                TextView tvCancel = content.findViewById(R.id.tv_cancel);
                View viewDivide = content.findViewById(R.id.view_divide);
                tvConfirm.setText(StringDecoder.decode(""));
                tvCancel.setText(StringDecoder.decode(""));
                tvCancel.setOnClickListener(new DismissClickListener(this, dialog));
                // The confirm listener receives the force flag, the dialog and the download URL,
                // so its behaviour can depend on whether the update is forced.
                tvConfirm.setOnClickListener(new ActionClickListener(this, isForce, dialog, downloadUrl));
                // A forced update hides the cancel button and its divider, leaving confirm as the
                // only button.
                viewDivide.setVisibility(isForce ? View.GONE : View.VISIBLE);
                tvCancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
                tvTitle.setText(StringDecoder.decode(""));
                tvMessage.setText(notice);

                dialog.show();
            }
        }
    }

    /**
     * Returning true marks the item as selected in the bar. Any other id returns false, so the
     * current selection stays. The false argument switches pages without animation.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                viewPager.setCurrentItem(0, false);
                return true;//表示这个事件被你的逻辑消耗掉了，不需要再往下传递了
            case R.id.navigation_drama:
                viewPager.setCurrentItem(1, false);
                return true;
            case R.id.navigation_class:
                viewPager.setCurrentItem(2, false);
                return true;
            case R.id.navigation_me:
                viewPager.setCurrentItem(3, false);
                return true;
        }
        return false;
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache store is saved after super.onDestroy, when the main screen goes away.
        VideoCacheStore.getInstance().save();
    }
}

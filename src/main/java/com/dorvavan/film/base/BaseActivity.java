/*
 * A base for screens. onCreate sets the layout from getLayoutId, hands the launch intent to
 * handleIntent, binds ButterKnife views and then calls initView, so by the time initView runs the
 * intent is handled and views are bound. Rx work started through subscribeObservable runs on the
 * io scheduler, delivers on the main thread, and is cleared in onDestroy. The class also colours
 * the status and navigation bars, switches status-bar icons between light and dark partly through
 * reflection, and reports pause and resume to MobclickAgent.
 */
package com.dorvavan.film.base;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import app.util.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Holds every subscriber added through subscribeObservable so that onDestroy can unsubscribe
   * them all at once.
   */
  public CompositeSubscription disposables = new CompositeSubscription();

  public void applyNavigationBarColor(@ColorInt int color) {
    getWindow().setNavigationBarColor(color);
  }

  public void applyStatusBarColor(@ColorInt int color) {
    // Below API 23 nothing changes, not even the colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      getWindow().setStatusBarColor(color);
      // Luminance runs from 0 to 1, and at 0.5 or above the colour counts as light and dark
      // status-bar content is requested. White (1.0) takes this branch and black (0.0) does not.
      boolean light = ColorUtils.calculateLuminance(color) >= 0.5;
      if (light) {
        // Both reflective helpers return false on any failure, and that result is ignored, so the
        // standard flag below is applied either way.
        invokeWindowFlagMethod(getWindow(), true);
        updateLayoutParamsFlag(getWindow(), true);
        // setSystemUiVisibility replaces all earlier flags, so layout flags set by
        // setTransparentStatusBar are dropped here.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        invokeWindowFlagMethod(getWindow(), false);
        updateLayoutParamsFlag(getWindow(), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
      }
    }
  }

  public void setTransparentStatusBar() {
    // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar, and the
    // transparent colour lets it show through. A later applyStatusBarColor call replaces these
    // flags.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView must come before ButterKnife.bind, which looks views up in the inflated
    // layout.
    setContentView(getLayoutId());
    handleIntent(getIntent());
    ButterKnife.bind(this);
    initView();
    // Exit when the installed copy of this package is not signed with the expected signature
    try {
      String myPackageName = this.getPackageName();
      PackageManager pm = this.getPackageManager();
      List<PackageInfo> apps = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
      for (PackageInfo packageInfo : apps) {
        if (packageInfo.packageName.equals(myPackageName)) {
          if (!packageInfo.signatures[0].toCharsString().startsWith(StringDecoder.decode(""))) {
            System.exit(0);
          }
        }
      }
    } catch (Exception ex) {
      // Any exception during the package lookup is printed and startup continues.
      ex.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unsubscribes all pending work, so no result is delivered to a destroyed activity.
    disposables.clear();
  }

  public abstract int getLayoutId();

  public abstract void initView();

  /**
   * Does nothing by default. Subclasses override it to read extras before views are bound.
   */
  public void handleIntent(Intent intent) {
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with the onResume call so that analytics sees each foreground period.
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  // Sets or clears a flag bit in a LayoutParams field found by reflection
  public boolean updateLayoutParamsFlag(Window window, boolean enable) {
    // Reads a static bit constant and an int field of the window's LayoutParams, sets or clears
    // that bit, and reapplies the attributes. Returns false for a null window or any exception.
    if (window == null) return false;
    try {
      WindowManager.LayoutParams lp = window.getAttributes();
      Field flagField = WindowManager.LayoutParams.class.getDeclaredField(
              StringDecoder.decode(""));
      Field meta = WindowManager.LayoutParams.class.getDeclaredField(
              StringDecoder.decode(""));
      flagField.setAccessible(true);
      meta.setAccessible(true);
      int bit = flagField.getInt(null);
      int value = meta.getInt(lp);
      if (enable) {
        // Example: a value of 0b0100 with a bit of 0b0001 becomes 0b0101 when enabled, and
        // disabling clears only that bit.
        value |= bit;
      } else {
        value &= ~bit;
      }
      meta.setInt(lp, value);
      // Changing the LayoutParams object alone has no effect until it is applied back to the
      // window.
      window.setAttributes(lp);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  // Passes a flag read by reflection to a window method found by reflection
  public boolean invokeWindowFlagMethod(Window window, boolean enable) {
    if (window == null) return false;
    Class<?> instance = window.getClass();
    try {
      Class<?> clazz = Class.forName(StringDecoder.decode(""));
      // getInt on a static field ignores its argument.
      int flag = clazz.getField(StringDecoder.decode("")).getInt(clazz);
      Method method = instance.getMethod(StringDecoder.decode(""),
              int.class, int.class);
      if (enable) {
        // The method is called as (value, mask). Enabling passes the flag as both, and disabling
        // passes 0 with the flag as mask, so only that bit is cleared.
        method.invoke(window, flag, flag);
      } else {
        method.invoke(window, 0, flag);
      }
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public void subscribeObservable(Observable observable, Subscriber subscriber) {
    observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);

    // The subscriber is added to disposables so that onDestroy unsubscribes it if it is still
    // running.
    disposables.add(subscriber);
  }
}

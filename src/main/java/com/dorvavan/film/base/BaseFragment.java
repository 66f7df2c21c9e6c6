/*
 * Loads fragment data lazily and once: loadData runs only after the view exists and
 * setUserVisibleHint has marked the fragment visible, and dataLoaded stops it running again. The
 * root view is inflated once and reused when the view is recreated. ButterKnife is rebound on each
 * onCreateView, and it is unbound, with subscriptions cleared, in onDestroyView. initData runs
 * from onCreate, before any view exists.
 */
package com.dorvavan.film.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
  public CompositeSubscription disposables = new CompositeSubscription();

  public View rootView;
  public boolean dataLoaded = false;
  public boolean viewCreated = false;
  /**
   * Starts false and changes only through setUserVisibleHint, so a fragment that never gets a hint
   * never loads.
   */
  public boolean visibleToUser = false;
  public Unbinder unbinder;

  public BaseFragment() {
    getClass().getSimpleName();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // rootView survives onDestroyView, so a recreated view reuses the layout inflated the first
    // time.
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(), container, false);
    }
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  public abstract int getLayoutId();

  public abstract void initView();

  public abstract void loadData();

  public void initData() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) unbinder.unbind();
    // Unsubscribes pending work so that results do not reach views that were just unbound.
    disposables.clear();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initView runs before viewCreated is set, so a load cannot start from inside initView.
    initView();
    viewCreated = true;
    tryLoadData();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // The hint can arrive before or after onViewCreated, and whichever of the two comes second
    // triggers the load.
    if (getUserVisibleHint()) {
      visibleToUser = true;
      tryLoadData();
    } else {
      visibleToUser = false;
      onUserInvisible();
    }
  }

  @SuppressWarnings("WeakerAccess")
  public void onUserInvisible() {
  }

  public void tryLoadData() {
    if (viewCreated && visibleToUser && !dataLoaded) {
      // The flag is set before loadData so a re-entrant call cannot load twice. Nothing here
      // resets it, so reloading needs the flag cleared first.
      dataLoaded = true;
      loadData();
    }
  }

  public void subscribeObservable(Observable observable, Subscriber subscriber) {
    observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);

    disposables.add(subscriber);
  }
}

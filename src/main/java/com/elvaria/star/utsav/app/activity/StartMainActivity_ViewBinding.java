/*
 * Binds StartMainActivity's ivTips view and routes its clicks to onViewClicked, then undoes both
 * in unbind. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor does the lookup, the cast and the listener wiring. unbind can run only once per
 * binding.
 */
package com.elvaria.star.utsav.app.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaria.star.utsav.app.R;

public class StartMainActivity_ViewBinding implements Unbinder {
  private StartMainActivity target;

  private View ivTipsClickView;

  @UiThread
  public StartMainActivity_ViewBinding(StartMainActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartMainActivity_ViewBinding(final StartMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.ivTips is missing, and the description names both the field and the click
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivTips, "field 'ivTips' and method 'onViewClicked'");
    target.ivTips = Utils.castView(view, R.id.ivTips, "field 'ivTips'", ImageView.class);
    // Kept here because unbind clears target.ivTips but still has to remove this listener.
    ivTipsClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives right after the first,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartMainActivity target = this.target;
    // target is set to null below, so a second unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTips = null;

    ivTipsClickView.setOnClickListener(null);
    ivTipsClickView = null;
  }
}

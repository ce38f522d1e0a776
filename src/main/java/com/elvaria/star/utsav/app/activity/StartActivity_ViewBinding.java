/*
 * Binds StartActivity's start, rate and share images and routes their clicks back to the activity
 * through ButterKnife's debouncing listener. The start image calls the no-argument onViewClicked,
 * while rate and share call the overload that takes the clicked view, so the activity can tell
 * those two apart by id. The decor view is the default root, each lookup throws if its id is
 * missing or is not an ImageView, and unbind undoes everything once.
 */
package com.elvaria.star.utsav.app.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaria.star.utsav.app.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    /**
     * Each listener has its own saved view, so unbind can detach it without using the activity's
     * fields, which it nulls first.
     */
    private View btnStartClickView;
    private View ivRateClickView;
    private View ivShareClickView;

    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
        target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", ImageView.class);
        btnStartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The start image's handler receives no view, so it cannot branch on which view
                // was clicked.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRate, "field 'ivRate' and method 'onViewClicked'");
        target.ivRate = Utils.castView(view, R.id.ivRate, "field 'ivRate'", ImageView.class);
        ivRateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
        ivShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnStart = null;
        target.ivRate = null;
        target.ivShare = null;

        // Detaching all three listeners drops the references they captured to the activity.
        btnStartClickView.setOnClickListener(null);
        btnStartClickView = null;
        ivRateClickView.setOnClickListener(null);
        ivRateClickView = null;
        ivShareClickView.setOnClickListener(null);
        ivShareClickView = null;
    }
}

/*
 * Binds SplashActivity's layout views and sends clicks on both update buttons to the single
 * onViewClicked(View) method, passing the clicked view so the activity can branch on its id. The
 * one-argument constructor takes the window's decor view as root, and each required lookup throws
 * if its id is absent or has the wrong type. unbind nulls the fields, detaches both listeners and
 * refuses a second call.
 */
package com.elvaria.star.utsav.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaria.star.utsav.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * The clicked views are held apart from the typed fields so that unbind can still reach them
     * to remove their listeners.
     */
    private View btnDownloadClickView;
    private View btnSkipClickView;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.llSplash = Utils.findRequiredViewAsType(source, R.id.llSplash, "field 'llSplash'", ConstraintLayout.class);
        target.tvUpdAppname = Utils.findRequiredViewAsType(source, R.id.tvUpdAppname, "field 'tvUpdAppname'", TextView.class);
        target.tvUpdDesc = Utils.findRequiredViewAsType(source, R.id.tvUpdDesc, "field 'tvUpdDesc'", TextView.class);
        // The view is fetched once, so the same instance is both cast into the field and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'onViewClicked'");
        target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", Button.class);
        btnDownloadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onViewClicked'");
        target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", Button.class);
        btnSkipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUpdate = Utils.findRequiredViewAsType(source, R.id.llUpdate, "field 'llUpdate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Clearing target next means a repeated unbind throws here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSplash = null;
        target.tvUpdAppname = null;
        target.tvUpdDesc = null;
        target.btnDownload = null;
        target.btnSkip = null;
        target.llUpdate = null;

        btnDownloadClickView.setOnClickListener(null);
        btnDownloadClickView = null;
        btnSkipClickView.setOnClickListener(null);
        btnSkipClickView = null;
    }
}

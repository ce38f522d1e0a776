/*
 * Connects MainActivity's fields to views found under a root view, wires the drawer image's clicks
 * to the activity, and undoes both in unbind. The one-argument constructor uses the window's decor
 * view as that root, so it must run after the activity's content view is set. Each lookup throws
 * if its id is absent or has the wrong type, and names the field in the message.
 */
package com.elvaria.star.utsav.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.elvaria.star.utsav.app.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept separately so unbind can still detach the click listener after the activity's ivDrawer
     * field has been nulled.
     */
    private View ivDrawerClickView;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onViewClicked'");
        target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
        ivDrawerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rvNavigation, "field 'rvNavigation'", ListView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDrawer = null;
        target.frame = null;
        target.rvNavigation = null;
        target.navigation = null;
        target.drawerlayout = null;

        // Removing the listener drops the view's hold on the listener that captured the activity,
        // so clicks no longer call into it.
        ivDrawerClickView.setOnClickListener(null);
        ivDrawerClickView = null;
    }
}

/*
 * Shows the tips fragment in the frame and runs a side drawer whose three rows show the tips
 * again, open the store page or open a share sheet. ButterKnife binds the views first, so the
 * drawer list and the toggle button can be used in onCreate and in the click handler. The rate and
 * share rows reuse StartActivity's static helpers.
 */
package com.elvaria.star.utsav.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.elvaria.star.utsav.app.R;
import com.elvaria.star.utsav.app.adapter.CustomAdapter;
import com.elvaria.star.utsav.app.fragment.MainFragment;
import com.elvaria.star.utsav.app.model.QuoteListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the tips list in frame, and a drawer with the tips list, rate and share.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.ivDrawer)
    ImageView ivDrawer;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.rvNavigation)
    ListView rvNavigation;
    @BindView(R.id.navigation)
    NavigationView navigation;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before rvNavigation is used below, or that field is still null.
        ButterKnife.bind(this);
        activity = this;
        // Runs on every create, so a re-created activity also gets a new fragment in the frame.
        showTips();

        // The rows' order is the positions handled below.
        List<QuoteListItem> drawerItems = new ArrayList<>();
        drawerItems.add(new QuoteListItem(getString(R.string.tips), R.drawable.ic_tips));
        drawerItems.add(new QuoteListItem(getString(R.string.rate), R.drawable.ic_rate));
        drawerItems.add(new QuoteListItem(getString(R.string.share), R.drawable.ic_share));
        rvNavigation.setAdapter(new CustomAdapter(activity, R.layout.list_item_drawer, drawerItems, position -> {
            // Any row closes the drawer first, even one whose position matches no case.
            drawerlayout.closeDrawer(navigation);
            switch (position) {
                case 0:
                    showTips();
                    break;
                case 1:
                    StartActivity.rateApp(activity);
                    break;
                case 2:
                    StartActivity.shareApp(activity);
                    break;
            }
        }));
    }

    private void showTips() {
        // Uses replace rather than add, so picking Tips again swaps the fragment instead of
        // stacking a second one; nothing goes on the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, new MainFragment()).commit();
    }

    @OnClick(R.id.ivDrawer)
    public void onViewClicked() {
        // Toggles by the drawer's current state.
        if (drawerlayout.isDrawerOpen(navigation)) {
            drawerlayout.closeDrawer(navigation);
        } else {
            drawerlayout.openDrawer(navigation);
        }
    }
}

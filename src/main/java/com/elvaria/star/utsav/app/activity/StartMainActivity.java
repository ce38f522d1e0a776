/*
 * Shows a start screen that loads a banner ad and a native ad when created. Tapping the tips image
 * opens MainActivity, but only after an interstitial ad reports that it was closed. ButterKnife
 * wires the ivTips field and its click to onViewClicked, so binding has to follow setContentView.
 */
package com.elvaria.star.utsav.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvaria.star.utsav.app.R;
import com.elvaria.star.utsav.app.utils.BannerAdUtil;
import com.elvaria.star.utsav.app.utils.InterstitialAdUtil;
import com.elvaria.star.utsav.app.utils.NativeAdUtil;

public class StartMainActivity extends AppCompatActivity {

    @BindView(R.id.ivTips)
    ImageView ivTips;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_main);
        // Must run after setContentView, because the generated binding looks up R.id.ivTips in the
        // window's decor view and throws if the view is not there yet.
        ButterKnife.bind(this);

        activity = this;

        BannerAdUtil.loadBannerAds(this, null);

        NativeAdUtil.showNativeAd(activity, null, null);
    }

    @OnClick(R.id.ivTips)
    public void onViewClicked() {

        InterstitialAdUtil interstitialAdUtil = new InterstitialAdUtil();
        // MainActivity is started only from onAdClosed, so whether and when the user moves on
        // depends on the ad util calling this listener.
        interstitialAdUtil.showAd(activity, new InterstitialAdUtil.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
            }
        });
    }
}

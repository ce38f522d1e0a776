package com.elvaria.star.utsav.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvaria.star.utsav.app.R;
import com.elvaria.star.utsav.app.utils.InterstitialAdUtil;

/**
 * Start screen: start opens StartMainActivity after an interstitial; rate and share point at the
 * app's store page.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * The package name is appended, giving for example ...details?id=com.elvaria.star.utsav.app,
     * which ScreensTest expects.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    @BindView(R.id.btnStart)
    ImageView btnStart;
    @BindView(R.id.ivRate)
    ImageView ivRate;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        activity = this;
    }

    /**
     * Handles only the start image; the overload taking a View handles rate and share.
     */
    @OnClick(R.id.btnStart)
    public void onViewClicked() {
        // Shows the interstitial that SplashActivity loaded; the next screen opens once it closes.
        InterstitialAdUtil interstitialAdUtil = new InterstitialAdUtil();
        // StartMainActivity starts only from onAdClosed. If the listener never runs, the start
        // screen stays where it is.
        interstitialAdUtil.showAd(activity, new InterstitialAdUtil.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(activity, StartMainActivity.class));
            }
        });
    }

    @OnClick({R.id.ivRate, R.id.ivShare})
    public void onViewClicked(View view) {
        // Ids other than the two bound here do nothing.
        switch (view.getId()) {
            case R.id.ivRate:
                rateApp(activity);
                break;
            case R.id.ivShare:
                shareApp(activity);
                break;
        }
    }

    /**
     * Opens the app's store page; MainActivity's drawer uses it too.
     */
    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + activity.getPackageName())));
    }

    /**
     * Opens a share sheet with the app's store link; MainActivity's drawer uses it too.
     */
    public static void shareApp(Activity activity) {
        // Plain text carrying the same store link that rateApp opens.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + activity.getPackageName());
        // The chooser wraps the send intent, so the user picks the target. The tests read the
        // inner intent from EXTRA_INTENT.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}

/*
 * Shows a splash screen and fetches update and ad settings from a server, then either opens
 * StartActivity after a two-second delay or switches to an update screen. onCreate calls
 * getUpdateAPI, which parses the reply into mUpdateModel, saves its settings to shared preferences
 * and branches on its flag: a version check, a forced update screen, or registering the device id
 * through addUser. Most outcomes end in startApp, including no network, a failed call, an empty
 * body and an unreadable reply. The update screen's buttons either open the update link or
 * continue through addUser to startApp.
 */
package com.elvaria.star.utsav.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elvaria.star.utsav.app.R;
import com.elvaria.star.utsav.app.model.UpdateInfoModel;
import com.elvaria.star.utsav.app.services.RetrofitService;
import com.elvaria.star.utsav.app.utils.InterstitialAdUtil;
import com.elvaria.star.utsav.app.utils.NetworkUtil;
import com.elvaria.star.utsav.app.utils.SharedPrefUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private Activity activity;
    /**
     * Holds the last parsed server reply and is null until one arrives. The version check and the
     * update screen read it, and the download button checks it for null first.
     */
    UpdateInfoModel mUpdateModel;
    @BindView(R.id.llSplash)
    ConstraintLayout llSplash;
    @BindView(R.id.tvUpdAppname)
    TextView tvUpdAppname;
    @BindView(R.id.tvUpdDesc)
    TextView tvUpdDesc;
    @BindView(R.id.btnDownload)
    Button btnDownload;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.llUpdate)
    LinearLayout llUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        activity = this;
        getUpdateAPI();
    }

    /**
     * Without a network the app starts at once; otherwise the call runs asynchronously and its
     * callback picks the next step, so onCreate returns before any decision is made.
     */
    private void getUpdateAPI() {
        if (NetworkUtil.isAvailable(activity)) {
            try {
                Call<ResponseBody> mCall = RetrofitService.createInterface().getUpdate(String.valueOf(6), getPackageName());
                mCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (!response.equals("")) {
                            if (response.isSuccessful()) {
                                try {
                                    // The body can be read only once; a null body throws here, is
                                    // caught below and ends in startApp.
                                    String text = response.body().string();
                                    if (text != null && !text.equals("")) {
                                        mUpdateModel = new Gson().fromJson(text, UpdateInfoModel.class);
                                        // A reply without a flag is treated like no reply: nothing
                                        // is saved and the code falls through to startApp.
                                        if (mUpdateModel != null && mUpdateModel.getFlag() != null) {
                                            // Each server setting is stored under a fixed key
                                            // string, so these keys must match the ones used
                                            // wherever the settings are read back.
                                            SharedPrefUtil.save(activity, "inter", mUpdateModel.getInterstitial());
                                            SharedPrefUtil.save(activity, "banner", mUpdateModel.getBanner());
                                            SharedPrefUtil.save(activity, "native", mUpdateModel.getNative_id());
                                            SharedPrefUtil.save(activity, "fb_inter", mUpdateModel.getFBinterstitial());
                                            SharedPrefUtil.save(activity, "fb_banner", mUpdateModel.getFBbanner());
                                            SharedPrefUtil.save(activity, "fb_native", mUpdateModel.getFBnative());
                                            SharedPrefUtil.save(activity, "ad_priority", mUpdateModel.getAd_priority());
                                            SharedPrefUtil.save(activity, "fb_interval", mUpdateModel.getFb_interval());
                                            SharedPrefUtil.save(activity, "fb_intercount", mUpdateModel.getFb_interCount());
                                            SharedPrefUtil.save(activity, "fb_bannerCount", mUpdateModel.getFb_bannerCount());
                                            SharedPrefUtil.save(activity, "fb_nativeCount", mUpdateModel.getFb_nativeCount());
                                            SharedPrefUtil.save(activity, "g_interval", mUpdateModel.getG_interval());
                                            SharedPrefUtil.save(activity, "g_interCount", mUpdateModel.getG_interCount());
                                            SharedPrefUtil.save(activity, "g_bannerCount", mUpdateModel.getG_bannerCount());
                                            SharedPrefUtil.save(activity, "g_nativeCount", mUpdateModel.getG_nativeCount());

                                            InterstitialAdUtil interstitialAdUtil = new InterstitialAdUtil();
                                            interstitialAdUtil.loadAd(activity);
                                            interstitialAdUtil.setNeedToGoogleAdShow(true);
                                            interstitialAdUtil.setNeedToFBAdShow(true);

                                            // Lower-casing lets the flag match in any case, so
                                            // "Move" takes the move branch. Skip and force both go
                                            // to the version check, where only the skip label
                                            // decides whether skipping is offered.
                                            switch (mUpdateModel.getFlag().toLowerCase()) {
                                                case "skip":
                                                case "force":
                                                    compareAppVersion();
                                                    break;
                                                case "move":
                                                    // The move branch shows the update screen whatever
                                                    // the installed version, with the skip button
                                                    // hidden; showUpdateScreen leaves it hidden because
                                                    // the flag is move.
                                                    llSplash.setVisibility(View.GONE);
                                                    llUpdate.setVisibility(View.VISIBLE);
                                                    btnDownload.setVisibility(View.VISIBLE);
                                                    btnSkip.setVisibility(View.GONE);
                                                    showUpdateScreen();
                                                    break;
                                                case "normal":
                                                    addUser();
                                                    break;
                                                default:
                                                    // An unknown flag starts the app like a missing one.
                                                    startApp();
                                                    break;
                                            }
                                            // Returning here stops the startApp call below from
                                            // also opening StartActivity two seconds later over
                                            // the chosen screen.
                                            return;
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Reached for an unsuccessful response, an empty or null body, unparsable
                        // JSON, a missing flag, or any exception caught above, including one
                        // thrown inside a branch.
                        startApp();

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        startApp();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startApp();
        }
    }

    /**
     * Compares the installed versionCode with the server's version string: an installed 5 against
     * "6" shows the update screen, while against "5" it goes on to addUser. A non-numeric version
     * makes parseInt throw NumberFormatException, which this catch does not handle; it reaches the
     * catch in the update callback, and the app then goes to startApp.
     */
    private void compareAppVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            int appversion = info.versionCode;
            if (appversion < Integer.parseInt(mUpdateModel.getVersion())) {
                showUpdateScreen();
            } else
                addUser();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the splash layout for the update layout and replaces each label only when the server
     * sent non-empty text, so blank fields keep the layout's own text. This is reached only after
     * a flag was read, so getFlag is not null at the final check.
     */
    private void showUpdateScreen() {
        llSplash.setVisibility(View.GONE);
        llUpdate.setVisibility(View.VISIBLE);
        btnDownload.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mUpdateModel.getTitle()))
            tvUpdAppname.setText(mUpdateModel.getTitle());
        if (!TextUtils.isEmpty(mUpdateModel.getDescription()))
            tvUpdDesc.setText(mUpdateModel.getDescription());
        if (!TextUtils.isEmpty(mUpdateModel.getButtonName()))
            btnDownload.setText(mUpdateModel.getButtonName());
        if (!TextUtils.isEmpty(mUpdateModel.getButtonSkip()))
            btnSkip.setText(mUpdateModel.getButtonSkip());
        if (!mUpdateModel.getFlag().equalsIgnoreCase("move")) {
            checkSkipButton();
        }
    }

    /**
     * For the skip and force flags the skip label alone decides: a non-empty label shows the
     * button with that text, and an empty or missing one hides it, leaving only the download
     * button.
     */
    private void checkSkipButton() {
        if (!TextUtils.isEmpty(mUpdateModel.getButtonSkip())) {
            btnSkip.setVisibility(View.VISIBLE);
            btnSkip.setText(mUpdateModel.getButtonSkip());
        } else {
            btnSkip.setVisibility(View.GONE);
        }

    }

    /**
     * Reports the device's ANDROID_ID to the server and then starts the app in every case:
     * offline, on failure, on any response, or if building the call throws. The response body is
     * read, but its content changes nothing.
     */
    private void addUser() {
        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            if (NetworkUtil.isAvailable(getApplicationContext())) {
                RetrofitService.createInterface().addNewUser(android_id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (!response.equals("")) {
                            if (response.isSuccessful()) {
                                try {
                                    String text = response.body().string();
                                    if (text != null) {
                                        if (!text.equals("")) {

                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        startApp();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        startApp();
                    }
                });

            } else {
                startApp();
            }

        } catch (Exception e) {
            e.printStackTrace();
            startApp();
        }
    }

    /**
     * Waits 2000 ms on the calling thread's looper, then opens StartActivity and finishes the
     * splash so that Back does not return to it.
     */
    private void startApp() {
        new Handler().postDelayed(() -> {
                startActivity(new Intent(activity, StartActivity.class));
                finish();
        }, 2000);
    }

    /**
     * Download opens the server's link with ACTION_VIEW and keeps this screen open, so the user
     * can come back and tap again. Skip continues through addUser, which reaches StartActivity
     * once its call finishes and the two-second delay passes.
     */
    @OnClick({R.id.btnDownload, R.id.btnSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDownload:
                if (mUpdateModel != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(mUpdateModel.getLink())));
                }
                break;
            case R.id.btnSkip:
                addUser();
                break;
        }
    }
}

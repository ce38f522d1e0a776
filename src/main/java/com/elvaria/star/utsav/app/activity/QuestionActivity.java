/*
 * Shows a pair of texts passed in by the launching intent, asks the ad helpers to load a banner
 * and a native ad, and closes the screen when the back image is tapped.
 */
package com.elvaria.star.utsav.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvaria.star.utsav.app.R;
import com.elvaria.star.utsav.app.utils.BannerAdUtil;
import com.elvaria.star.utsav.app.utils.NativeAdUtil;

public class QuestionActivity extends AppCompatActivity {

    private Activity activity;
    ImageView ivBack;
    @BindView(R.id.tvQuoteslist)
    TextView tvQuoteslist;
    @BindView(R.id.tvQuotes)
    TextView tvQuotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Binding fills the two annotated text views and must follow setContentView, or the
        // required lookups fail.
        ButterKnife.bind(this);
        activity = this;
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        BannerAdUtil.loadBannerAds(activity, null);
        NativeAdUtil.showNativeAd(activity, null, null);

        // The extra named Listviewclickvalue goes to tvQuotes and Listviewclick goes to
        // tvQuoteslist; a missing extra yields null from getStringExtra.
        Intent intent = getIntent();
        tvQuotes.setText(intent.getStringExtra("Listviewclickvalue"));
        tvQuoteslist.setText(intent.getStringExtra("Listviewclick"));
    }
}

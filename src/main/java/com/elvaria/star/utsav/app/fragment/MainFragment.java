/*
 * Fragment that lists tip titles in a single-column RecyclerView and loads native and banner ads
 * into its own view. Tapping a title shows an interstitial ad. Once the ad closes,
 * QuestionActivity opens with that tip's title and text as extras. Titles and texts come from two
 * parallel arrays, and the adapter's row position is the shared index into both.
 */
package com.elvaria.star.utsav.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvaria.star.utsav.app.R;
import com.elvaria.star.utsav.app.activity.QuestionActivity;
import com.elvaria.star.utsav.app.adapter.TipsListAdapter;
import com.elvaria.star.utsav.app.utils.BannerAdUtil;
import com.elvaria.star.utsav.app.utils.InterstitialAdUtil;
import com.elvaria.star.utsav.app.utils.NativeAdUtil;

public class MainFragment extends Fragment {

    /**
     * Titles index one for one into tipTexts: entry i of each array belongs to the same tip, so
     * both need the same length and order when adding, removing or reordering.
     */
    String tipTitles[] = {"All About", "Features", "Availability", "Wishlist", "Play", "Point", "Movies", "News", "How To Watch", "Android TV Platform", "Remote Control", "Gamepad"};
    /**
     * Each entry is the full text for the title at the same index and ends in a newline. It is
     * sent unchanged as the "Listviewclick" extra, and both arrays currently hold twelve entries.
     */
    String tipTexts[] = {"Viewing Star Utsav is pretty simple, all you need is an internet connection. The Star Utsav content is available on the website and app. Although some content is free. Some might require a login, which is free. However, the free content is very limited and contain ads. The persistent interruptions will make you reconsider the free subscription. In case the Star Utsav app is not available in a certain area. Using a VPN to ping the location to a country where the Star Utsav app is available might help.\n",
            "Although the content can be accessed from the website as well(which runs as smoothly as the application). The Star Utsav app comes with its own benefits. Easily available on all app stores(play store, apple store), it unlocks many features which are not available on the website. For instance, certain content is not available for free on the website but is on the application. Such as, the English premier league(soccer) live matches can be viewed for free on the mobile app but need premium access on the website.\n",
            "One of the largest entertainment networks in the world, the star network targets a very large audience. As it covers content relevant to almost all parts of the globe. From sporting events, to internationally released movies and TV shows. Earlier the Star Utsav App was available and accessible to all parts of the world ( despite being exclusively launched in India). However, recently the app is only available in three countries. India America Canada\n",
            "With more producers focusing to put their work on exclusive display, new weekly episodes and much-anticipated content might be lost to the user. Do not worry, Star Utsav app got you covered. The application provides an option to add the content to a wish list. This will allow the Star Utsav app to notify you whenever the new content is available or to buy a subscription on time. (if you are out of one). The feature also acts as a bookmark for shows that you might be interested in for later viewing.\n",
            "The most recent update of the Star Utsav App came with a new feature. With cricket events such as IPL and ICC cricket world cup approaches, the app offered a unique experience to the user. The viewers, if not on full-screen mode, could see certain options on the bottom of their screens. These options are the likely occurrences on the next ball, 1/2/3 or 4/6 or wicket or no/wide ball. Correctly predicting the outcome grants the user points. The more unlikely the outcome the higher the points. Each over serves as a round and at the end of each round, the scores are compiled. Multipliers are also added on consecutive correct guesses.\n",
            "Here is the tricky part. The points collected are only valid if you complete the rounds or you stick around till the end of the match. The tie-ups with other apps allow Hostar app to give away many prizes. The points earned during the match work as an app currency and can be used for micro transactions to buy cash backs and discounts. Needless to say, there is a 1st, 2nd, 3rd prize but the Star Utsav app ensures that each participant gets something and comes back to try their luck again. The prizes are only available for live events\n",
            "Star Utsav app has a huge library of movies. From latest releases to the old classics. From international blockbusters such as the Avengers to lesser-known domestic films. However, the movies may not be available in all regions, due to copyright infringement. The movies tab is systematically subdivided into categories such as Action, comedy, for kids, popular, new on Star Utsav, Biopic and so on. Interestingly; based on your previous choices, the app also provides a subcategory called top picks for you.\n",
            "The news tab in the app is very interesting. It provides the option of viewing the news channels live, mostly the channels which are already free to air. It also plays the top headlines on queue as soon as you land on the news tab home. Although, various news outlets are available in multiple languages. The top suggested are the ones from your own country and in the native language by default. But differs if the settings have been customized. The network also has an in house news outlet. It is interesting because there is no prominent news channel in the star network, only entertainment, and sports.\n",
            "Viewing Star Utsav is pretty simple, all you need is an internet connection. The Star Utsav content is available on the website and app. Although some content is free. Some might require a login, which is free. However, the free content is very limited and contain ads. The persistent interruptions will make you reconsider the free subscription. In case the Star Utsav app is not available in a certain area. Using a VPN to ping the location to a country where the Star Utsav app is available might help.\n",
            "First things first, the Star Utsav Internet TV runs on Google’s Android TV platform and is a 4K set-top box that comes with 2GB of RAM and 8GB of internal storage.It also supports – Google Voice search, Dolby ATMOS, SD Card and multiple USB slots. Furthermore, it also has inbuilt 4K Chromecast support for casting and screen mirroring your phone’s content.Star Utsav is also committed to providing the best technology and features for our users. As this is an Android based platform, there will be incremental features and regular updates to the InternetTV that will enable new features going forward.Some of the features that will be coming soon are – Video conferencing app, Cloud storage and recording, Catch-up TV, Restart TV, etc.\n",
            "The Star Utsav Internet TV has a Bluetooth voice-based remote control, which allows you issue phrases via voice. Also, you can use your phone as a smart controller for playing games and use it as a remote as well.You can connect your Bluetooth devices such as speakers, headsets to enjoy better audio.\n",
            "Star Utsav has also launched a new Gamepad application for mobile phones exclusively for the Star Utsav Internet TV. There’s a Remote feature as well, as said earlier. Remote is a feature that lets you control your Star Utsav Digital TV set top box using the app.The Star Utsav Gamepad is a feature that allows you use your smartphone as a game controller for Games available on Internet TV set-top box under Star Utsav Games. The Gamepad app connects to the Star Utsav Internet TV over Bluetooth.\n"};
    /**
     * Assigned by MainFragment_ViewBinding during ButterKnife.bind in onCreateView, so it is null
     * before that call and again after unbind.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Host activity captured while the view is created. getActivity returns null when the fragment
     * is not attached, and this value is reused later as the context for the ads, the adapter and
     * the intent.
     */
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, so the container only supplies layout params and the
        // fragment framework adds the view itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Must come before any use of rvList, since this call is what fills the field from the
        // view just inflated.
        ButterKnife.bind(this, view);


        activity = getActivity();

        // Both ad utils receive the fragment's inflated root along with the activity, whereas
        // StartMainActivity passes null for the view.
        NativeAdUtil.showNativeAd(activity, view, null);

        BannerAdUtil.loadBannerAds(activity, view);

        // One span in vertical orientation lays the items out as a plain single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);

        // The adapter gets tipTitles, so it shows twelve rows and row i displays tipTitles[i]. The
        // callback reuses that same i to index tipTexts.
        TipsListAdapter adapter = new TipsListAdapter(
                tipTitles, activity, position -> {

            // For example, a tap on row 3 takes "Wishlist" here and the text starting "With more
            // producers" on the next line, and both are then sent to QuestionActivity.
            String title = tipTitles[position];
            String text = tipTexts[position];
            // A fresh util is created on each tap, and navigation happens only inside its
            // onAdClosed callback.
            InterstitialAdUtil interstitialAdUtil = new InterstitialAdUtil();
            interstitialAdUtil.showAd(activity, new InterstitialAdUtil.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    // QuestionActivity gets the title under "Listviewclickvalue" and the text
                    // under "Listviewclick", so any code reading these extras has to use the same
                    // keys.
                    Intent intent = new Intent(activity, QuestionActivity.class);
                    intent.putExtra("Listviewclickvalue", title);
                    intent.putExtra("Listviewclick", text);
                    // This is the fragment's startActivity, so the fragment must still be attached
                    // to its host when the ad closes.
                    startActivity(intent);

                }
            });



        });
        rvList.setAdapter(adapter);


        return view;
    }
}

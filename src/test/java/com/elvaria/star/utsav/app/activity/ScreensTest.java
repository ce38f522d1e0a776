/*
 * Robolectric tests that build each screen, click its controls and check the intents it starts,
 * the fragment it holds and the drawer's state. Ad counters are reset before each test because
 * they live in static fields. Clicks that go through ads or the drawer need the main looper run
 * before their effects show, which idle and settle do. getNextStartedActivity consumes each intent
 * it returns, so the checks read the intents in the order they were started.
 */
package com.elvaria.star.utsav.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvaria.star.utsav.app.R;
import com.elvaria.star.utsav.app.fragment.MainFragment;
import com.elvaria.star.utsav.app.utils.AdsTest;
import com.elvaria.star.utsav.app.utils.InterstitialAdUtil;
import com.elvaria.star.utsav.app.utils.SharedPrefUtil;
import com.elvaria.star.utsav.app.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs 4 to 8: the screens, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The store URL built from the app's package name, which both rate and share must carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.elvaria.star.utsav.app";

    @Before
    public void startClean() {
        AdsTest.resetAds();
    }

    private static void idle() {
        // Runs every task already queued on the main looper, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws frames for a second, so that the drawer's animation runs out. */
    private static void settle(Activity activity) {
        // Drawing each frame lets the drawer's animation advance; 60 steps of 16 ms come to 960 ms
        // of looper time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Rate is checked before share, and each intent is taken off the queue as it is read.
     */
    private static void assertStorePageAndShareSheet(Activity activity, View rate, View share) {
        rate.performClick();
        idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(STORE, page.getDataString());

        share.performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(STORE, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void startShowsTheSplashInterstitialThenOpensTheSecondScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        SharedPrefUtil.save(activity, SharedPrefUtil.AD_PRIORITY, "google");
        // A cap of 2 leaves room for the first load and for the reload after the ad closes.
        SharedPrefUtil.save(activity, SharedPrefUtil.G_INTERCOUNT, 2);
        SharedPrefUtil.save(activity, SharedPrefUtil.INTER, "g-inter");
        // As SplashActivity does once the settings arrive.
        InterstitialAdUtil splashAds = new InterstitialAdUtil();
        splashAds.loadAd(activity);
        splashAds.setNeedToGoogleAdShow(true);
        idle();

        activity.btnStart.performClick();
        // The ad's close arrives through the looper, so nothing has started yet.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        idle();
        assertStarted(activity, StartMainActivity.class);
        // The closed ad was replaced by a new load.
        assertEquals(2, Utils.googleInterCount);

        assertStorePageAndShareSheet(activity, activity.ivRate, activity.ivShare);
    }

    @Test
    public void tipsImageOpensTheMainScreen() {
        StartMainActivity activity = Robolectric.buildActivity(StartMainActivity.class).setup().get();
        activity.ivTips.performClick();
        idle();
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void mainScreenTogglesTheDrawerAndItsRowsAct() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onCreate already put MainFragment in the frame.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof MainFragment);

        activity.ivDrawer.performClick();
        settle(activity);
        assertTrue(activity.drawerlayout.isDrawerOpen(activity.navigation));
        activity.ivDrawer.performClick();
        settle(activity);
        assertFalse(activity.drawerlayout.isDrawerOpen(activity.navigation));

        View[] rows = new View[3];
        for (int i = 0; i < rows.length; i++) {
            // Rows are built straight from the adapter rather than taken from the laid-out list.
            rows[i] = activity.rvNavigation.getAdapter().getView(i, null, activity.rvNavigation);
        }
        assertEquals(activity.getString(R.string.rate), ((TextView) rows[1].findViewById(R.id.tvName)).getText().toString());
        // Reopened so that the final assertion shows the rate and share rows closed it.
        activity.ivDrawer.performClick();
        settle(activity);
        assertStorePageAndShareSheet(activity, rows[1].findViewById(R.id.llItem), rows[2].findViewById(R.id.llItem));
        settle(activity);
        assertFalse(activity.drawerlayout.isDrawerOpen(activity.navigation));
    }

    @Test
    public void tipRowOpensTheTipScreenWithItsTitleAndBody() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The fragment's list holds twelve tips.
        assertEquals(12, list.getAdapter().getItemCount());
        // Measuring and laying out the list makes it create the row holders that
        // findViewHolderForAdapterPosition returns.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals("Availability", ((TextView) row.itemView.findViewById(R.id.ltvQues)).getText().toString());

        row.itemView.findViewById(R.id.ltvQues).performClick();
        Intent tip = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), tip.getComponent().getClassName());
        // The tip's title and body travel as these two extras, which QuestionActivity reads back.
        assertEquals("Availability", tip.getStringExtra("Listviewclickvalue"));
        assertTrue(tip.getStringExtra("Listviewclick").startsWith("One of the largest entertainment networks"));
    }

    @Test
    public void tipScreenShowsWhatItWasGivenAndBackCloses() {
        // Started with a hand-made intent, so the screen is tested apart from the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("Listviewclickvalue", "Title").putExtra("Listviewclick", "Body");
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        assertEquals("Title", activity.tvQuotes.getText().toString());
        assertEquals("Body", activity.tvQuoteslist.getText().toString());

        activity.ivBack.performClick();
        // The back image finishes the activity.
        assertTrue(activity.isFinishing());
    }
}

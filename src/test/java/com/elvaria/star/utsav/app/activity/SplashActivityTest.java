/*
 * Robolectric tests that run SplashActivity against a local settings server reading a temp JSON
 * file, and check which screen it starts, what it stores and whether it registers the device. Each
 * launch writes a fresh reply under the app's package key, then the main looper is driven until
 * the asynchronous reply has been handled. The reply's flag and version decide between starting
 * StartActivity at once and showing the update prompt, and which prompt buttons appear.
 * Registration shows up as the device ID in server.users().
 */
package com.elvaria.star.utsav.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.elvaria.star.utsav.app.services.RetrofitService;
import com.elvaria.star.utsav.app.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import settingsserver.SettingsServer;

/** Jobs 1 to 3: the splash against the settings server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String PKG = "com.elvaria.star.utsav.app";
    private Path settings;
    private SettingsServer server;

    @Before
    public void startServer() throws Exception {
        // A temp file per test, so replies never leak between tests.
        settings = Files.createTempFile("settings", ".json");
        server = new SettingsServer(settings);
        // RetrofitService reads this property on each createInterface call, so it takes effect for
        // every activity built afterwards.
        System.setProperty(RetrofitService.SERVER_URL, server.url());
        // The ID that registration sends, checked later in server.users().
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Files.deleteIfExists(settings);
    }

    private SplashActivity launch(String reply) throws Exception {
        // Rewritten on each call, so a second launch in one test gets its own reply.
        Files.writeString(settings, "{\"" + PKG + "\": " + reply + "}");
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Builds a full reply; in these tests a version of 7 brings up the prompt while 6 does not,
     * and the ad fields check what gets stored.
     */
    private static String reply(String flag, String version, String skip) {
        return "{\"flag\": \"" + flag + "\", \"version\": \"" + version + "\", \"title\": \"New\", \"description\": \"Better\","
                + " \"link\": \"https://example.org/app\", \"buttonName\": \"Get\", \"buttonSkip\": \"" + skip + "\","
                + " \"ad_priority\": \"google\", \"g_bannerCount\": 3, \"banner\": \"b-1\", \"FBnative\": \"fb-n\"}";
    }

    /** Runs the main looper, with the clock going on, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 steps of 100 ms of looper time; the 10 ms real sleep gives the server thread
        // time to answer.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Fails the test if the condition never became true.
        assertTrue(condition.getAsBoolean());
    }

    private static void awaitStarted(SplashActivity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself once it has started the next screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void normalFlagStoresAdSettingsRegistersAndStarts() throws Exception {
        // With the normal flag the app starts without a prompt and the ad settings are stored.
        SplashActivity activity = launch(reply("Normal", "9", ""));
        awaitStarted(activity);
        assertEquals("google", SharedPrefUtil.getString(activity, SharedPrefUtil.AD_PRIORITY));
        assertEquals(3, SharedPrefUtil.getInt(activity, SharedPrefUtil.G_BANNERCOUNT));
        assertEquals("b-1", SharedPrefUtil.getString(activity, SharedPrefUtil.BANNER));
        assertEquals("fb-n", SharedPrefUtil.getString(activity, SharedPrefUtil.FB_NATIVE));
        assertEquals(View.GONE, activity.llUpdate.getVisibility());
        // Starting registered the device with the server.
        assertEquals("device-1", server.users().get(0));
    }

    @Test
    public void olderAppShowsServerTextsAndSkipRegisters() throws Exception {
        SplashActivity activity = launch(reply("skip", "7", "Later"));
        await(() -> activity.llUpdate.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.llSplash.getVisibility());
        assertEquals("New", activity.tvUpdAppname.getText().toString());
        assertEquals("Better", activity.tvUpdDesc.getText().toString());
        assertEquals("Get", activity.btnDownload.getText().toString());
        assertEquals("Later", activity.btnSkip.getText().toString());
        assertEquals(View.VISIBLE, activity.btnSkip.getVisibility());
        // Nothing is registered while the prompt is up.
        assertTrue(server.users().isEmpty());

        activity.btnDownload.performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.org/app", download.getDataString());

        // Clears queued main-thread work before the skip click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnSkip.performClick();
        awaitStarted(activity);
        assertEquals("device-1", server.users().get(0));
    }

    @Test
    public void forceWithoutSkipLabelHidesSkip() throws Exception {
        SplashActivity activity = launch(reply("force", "7", ""));
        await(() -> activity.llUpdate.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.btnSkip.getVisibility());

        // A reply with no skip label at all keeps the prompt up too, with skip hidden.
        SplashActivity noLabel = launch(reply("skip", "7", "").replace(" \"buttonSkip\": \"\",", ""));
        await(() -> noLabel.llUpdate.getVisibility() == View.VISIBLE);
        // Three more seconds show that nothing starts later on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, noLabel.btnSkip.getVisibility());
        assertNull(shadowOf(noLabel).getNextStartedActivity());
    }

    @Test
    public void currentAppRegistersInsteadOfPrompting() throws Exception {
        SplashActivity activity = launch(reply("force", "6", "Later"));
        awaitStarted(activity);
        assertEquals(View.GONE, activity.llUpdate.getVisibility());
        assertEquals(1, server.users().size());
    }

    @Test
    public void moveShowsOnlyDownloadWhateverTheVersion() throws Exception {
        // Version 1 is older than the app, yet move still prompts.
        SplashActivity activity = launch(reply("move", "1", "Later"));
        await(() -> activity.llUpdate.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.btnDownload.getVisibility());
        assertEquals(View.GONE, activity.btnSkip.getVisibility());
        assertEquals("New", activity.tvUpdAppname.getText().toString());
    }

    @Test
    public void missingFlagUnknownPackageAndBadBodyStartTheApp() throws Exception {
        // With no flag the app starts, and the ad priority in the reply is not stored.
        SplashActivity noFlag = launch("{\"ad_priority\": \"fb\"}");
        awaitStarted(noFlag);
        assertEquals("", SharedPrefUtil.getString(noFlag, SharedPrefUtil.AD_PRIORITY));

        // A reply with no entry for this package.
        Files.writeString(settings, "{}");
        awaitStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());

        // A body that is not a JSON object.
        awaitStarted(launch("[1, 2]"));
        // None of the three launches registered.
        assertTrue(server.users().isEmpty());
    }

    @Test
    public void failedRequestStartsTheApp() throws Exception {
        // Stopped before launch, so the request fails.
        server.stop();
        awaitStarted(launch(reply("normal", "9", "")));
    }

    @Test
    public void noNetworkStartsTheAppTwoSecondsLater() throws Exception {
        // With no active network, nothing is stored and the start comes on a timer.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Only create() runs, without the rest of setup.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        // One millisecond short of two seconds nothing has started; the last millisecond starts
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SharedPrefUtil.contain(activity, SharedPrefUtil.AD_PRIORITY));
    }
}

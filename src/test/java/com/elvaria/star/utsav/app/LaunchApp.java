package com.elvaria.star.utsav.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elvaria.star.utsav.app.services.RetrofitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import settingsserver.SettingsServer;

/**
 * The README's start command: runs the app under Robolectric against the settings server's
 * replacement, from the manifest's launcher to the screen that it reaches on its own, and saves a
 * PNG of each screen under target/screens. Plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void launch() throws Exception {
        // The property must be set before the launcher screen is created, since RetrofitService
        // reads it whenever an interface is built.
        SettingsServer server = new SettingsServer(SettingsServer.SETTINGS);
        System.setProperty(RetrofitService.SERVER_URL, server.url());
        Context context = RuntimeEnvironment.getApplication();
        // Starts from the manifest's launcher, so the first screen is whatever the manifest
        // declares.
        Activity screen = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // The app runs until five seconds of its time pass with no new screen.
        for (int quiet = 0; quiet < 50; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives the server and Retrofit threads time to answer. Idling alone
            // only advances the looper's clock.
            Thread.sleep(10);
            // This takes the intent off the queue. Only starts made by the current screen are
            // followed.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                save(screen);
                screen = start(next);
                // Each new screen restarts the five-second count, 50 rounds of 100 ms.
                quiet = 0;
            }
        }
        save(screen);
        server.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an explicit intent; an intent without a component fails here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void save(Activity activity) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Needs a laid-out decor view, since a zero width or height makes createBitmap throw.
        // Native graphics mode makes the drawing real.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        screens.mkdirs();
        // The counter orders the files, as in 1-SplashActivity.png then 2-StartActivity.png.
        File file = new File(screens, ++shots + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + activity.getClass().getSimpleName() + ", saved as " + file);
    }
}

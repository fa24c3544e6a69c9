/*
 * Robolectric tests that start SplashActivity through the app's launcher intent and check how it
 * handles ads against the stubbed ad SDK. They check logcat entries, started intents and key
 * handling. Each test ends in assertOpensLoadSo, which requires the splash to be finishing and to
 * have started a LoadSoActivity that can itself be set up. Ad timing is driven by idling the main
 * looper for set amounts of time.
 */
package demo;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static ActivityController<SplashActivity> launch() {
        Intent in = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("demo.app");
        // Fails early unless the launcher entry point is SplashActivity, so the manifest is
        // covered as well.
        assertEquals("demo.SplashActivity", in.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, in).setup();
    }

    /**
     * True if any entry under tag starts with msg; an empty msg passes for any entry under that
     * tag.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(msg));
    }

    private static void assertOpensLoadSo(Activity splash) {
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("demo.LoadSoActivity", next.getComponent().getClassName());
        // Setting up the started activity proves the intent can launch it.
        Robolectric.buildActivity(LoadSoActivity.class, next).setup();
    }

    @Test
    public void launcherShowsAdLogsTapOpensLoadSoKeepsBackAndHome() {
        Activity splash = launch().get();
        // Init must have reported suceess, and the ad must have been presented.
        assertTrue(logged("SDKInit", "suceess") && logged("zzz", "onADPresent"));
        assertTrue(logged("adkakdkad", ""));
        ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(logged("zzz", "onADClicked"));
        // The stub dismisses 5000 ms after presenting, so at 4000 ms the splash must still be
        // open; the click alone does not close it.
        idleMainLooper(4000);
        assertFalse(splash.isFinishing());
        idleMainLooper(1000);
        assertOpensLoadSo(splash);
        // Back and Home are consumed (true), so the user cannot leave the splash with them; other
        // keys such as A are not consumed.
        assertTrue(splash.onKeyDown(KEYCODE_BACK, null) && splash.onKeyDown(KEYCODE_HOME, null));
        assertFalse(splash.onKeyDown(KEYCODE_A, null));
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> splash = launch().pause();
        // The dismissal fires during the pause, yet the splash must wait until it resumes before
        // moving on.
        idleMainLooper(5000);
        assertFalse(splash.get().isFinishing());
        assertOpensLoadSo(splash.resume().get());
    }

    @Test
    public void noNetworkMeansNoAdAndLoadSoAtOnce() {
        // Clears the active network, which the stub's loadAd checks before reporting onNoAD.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        assertOpensLoadSo(launch().get());
        assertTrue(logged("zzz", "onNoAD"));
    }
}

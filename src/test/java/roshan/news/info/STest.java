/*
 * Robolectric tests of the launch screen that App.launch returns. They cover a first launch with
 * no saved config URL, a launch with a URL already stored under J_Url in the Fetchv preferences, a
 * config altered at its Vcod key, and the feedback, share and next buttons. Two tests point the
 * remote-config stub at a file that does not exist so that its fetch fails and the stored URL is
 * the only source. Time moves through the main looper and App.run, so each assertion falls on a
 * known side of a delay.
 */
package roshan.news.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class STest {

    /**
     * Reads what the app persisted rather than an in-memory field; a key never written gives null.
     */
    private static String saved(String key) {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("Fetchv", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void firstLaunchToastsThenLoadsTheConfigOnTheRetry() throws Exception {
        String base = App.serve("config.json");
        S s = App.launch();
        assertEquals("First time loading will take time", ShadowToast.getTextOfLatestToast());
        // Idling the main looper lets the launch save the config URL, while sj_url stays empty
        // until the retry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(base + "/config.json", saved("J_Url"));
        assertEquals("", S.sj_url);

        // The retry lands between 3300 and 3500 ms: after 3300 nothing has loaded, and 200 ms more
        // must load the config.
        App.run(3300);
        assertEquals("", S.sj_url);
        App.run(200);
        assertEquals(base + "/config.json", S.sj_url);
        App.until(() -> s.shar.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, s.circular_pb.getVisibility());
        assertEquals(View.VISIBLE, s.nxt.getVisibility());
        assertEquals(View.VISIBLE, s.scrl.getVisibility());
        assertEquals("Today's papers are in. Tap Next to read them.", s.scrl.getText().toString());
        // A successful load also stores AD_v as "Show".
        assertEquals("Show", saved("AD_v"));
    }

    @Test
    public void aSavedUrlLoadsAtOnceAndAgainWhenTheRemoteConfigFails() throws Exception {
        String url = App.serve("config.json") + "/config.json";
        // FileReader cannot open this file, so the stub's fetch completes with an IOException.
        System.setProperty(FirebaseRemoteConfig.FILE, "no-such-file.properties");
        RuntimeEnvironment.getApplication().getSharedPreferences("Fetchv", Context.MODE_PRIVATE)
                .edit().putString("J_Url", url).commit();
        S s = App.launch();
        // A stored URL skips the first-launch toast, and the page must still load although the
        // fetch failed.
        assertNull(ShadowToast.getTextOfLatestToast());
        App.until(() -> s.shar.getVisibility() == View.VISIBLE);
        assertEquals(url, saved("J_Url"));
    }

    @Test
    public void aConfigHoldingANumberKeepsTheSpinner() throws Exception {
        App.serve("config.json");
        System.setProperty(FirebaseRemoteConfig.FILE, "no-such-file.properties");
        RuntimeEnvironment.getApplication().getSharedPreferences("Fetchv", Context.MODE_PRIVATE)
                .edit().putString("J_Url", App.altered("config.json", "Vcod", "1.0")).commit();
        S s = App.launch();
        App.settle();
        // After settling, the spinner is still shown and Next is still hidden, so this config
        // never counts as loaded.
        assertEquals(View.VISIBLE, s.circular_pb.getVisibility());
        assertEquals(View.INVISIBLE, s.nxt.getVisibility());
    }

    /**
     * Fails first if the tap did not produce a chooser, then returns the intent the chooser
     * offers.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void splashButtonsMailFeedbackShareTheAppAndGoNext() throws Exception {
        S s = App.loaded("config.json");
        Intent mail = chosen(App.tap(s, s.fb));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.fromParts("mailto", "feedback@mail.example", null), mail.getData());
        assertEquals("DailyInfo v1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = chosen(App.tap(s, s.shar));
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text itself is the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(text, text.contains("All the daily papers in one app.")
                && text.contains(App.base + "/more.html?update"));

        // The tap must name the M class explicitly and at once show the loading view in place of
        // Next.
        assertEquals(M.class.getName(), App.tap(s, s.nxt).getComponent().getClassName());
        assertEquals(View.VISIBLE, s.lod.getVisibility());
        assertEquals(View.INVISIBLE, s.nxt.getVisibility());
        // Next comes back exactly 2400 ms later: at 2399 ms it is still hidden, and one more
        // millisecond shows it and hides the loading view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2399));
        assertEquals(View.INVISIBLE, s.nxt.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, s.nxt.getVisibility());
        assertEquals(View.INVISIBLE, s.lod.getVisibility());
    }
}

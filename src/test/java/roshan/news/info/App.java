package roshan.news.info;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Runs the app as a device would for the tests and the start: the sample content server, the
 * remote config pointed at it, the launcher activity, and the main looper with the clock moving.
 */
final class App {

    static String base;

    /** Serves the sample content (once) and points the remote config's J_URL at one document. */
    static String serve(String config) throws IOException {
        if (base == null) {
            base = ContentServer.start();
        }
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), ("J_URL=" + base + "/" + config + "\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.FILE, file.getPath());
        return base;
    }

    /** Launches the manifest's launcher activity after the device's part: Picasso's provider. */
    static S launch() {
        // S's endless blink animation would keep setup() busy for ever.
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return (S) start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("roshan.news.info"));
    }

    /** Launches the activity that an Intent names, as the app or a tab started it. */
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, moving its clock, while real time passes for background work. */
    static void until(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}

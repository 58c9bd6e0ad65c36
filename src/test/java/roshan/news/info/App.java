package roshan.news.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;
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

    /** A copy of a content document whose key holds another JSON value, as a file: link. */
    static String altered(String doc, String key, String value) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(ContentServer.CONTENT, doc)), StandardCharsets.UTF_8)
                .replace("{base}", base).replaceFirst("\"" + key + "\": \"[^\"]*\"", "\"" + key + "\": " + value);
        File file = File.createTempFile("altered", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.toURI().toString();
    }

    /** The address of a loopback port that nothing listens on. */
    static String closed() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Launches the manifest's launcher activity after the device's part: Picasso's provider. */
    static S launch() {
        // S's endless blink animation would keep setup() busy for ever.
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return (S) start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("roshan.news.info"));
    }

    /** S launched with a configuration document on the content server, and loaded. */
    static S loaded(String config) throws IOException {
        serve(config);
        S s = launch();
        until(() -> s.shar.getVisibility() == View.VISIBLE);
        return s;
    }

    /** The tab screen, reached with S's Next. */
    static M tabs(String config) throws IOException {
        S s = loaded(config);
        s.nxt.performClick();
        return (M) next(s);
    }

    /** A tab's screen, launched from the Intent that M's TabHost recorded for it. */
    static Activity tab(M m, String tag) {
        return start(shadowOf(shadowOf(m.TabHostWindow).getSpecByTag(tag)).getContentAsIntent());
    }

    /** Launches the activity that a screen started last. */
    static Activity next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Taps a view and returns the Intent that the screen started. */
    static Intent tap(Activity screen, View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Taps a download tile and returns the link that D is handed. */
    static String link(Activity screen, View tile) {
        Intent download = tap(screen, tile);
        assertEquals(D.class.getName(), download.getComponent().getClassName());
        return download.getStringExtra("URL");
    }

    /** Taps a "more" text and returns the page that B shows. */
    static String more(Activity screen, View text) {
        text.performClick();
        B b = (B) next(screen);
        return shadowOf(b.web).getLastLoadedUrl();
    }

    /** Today's DailyInfo folder, named as M and D name it. */
    static File today() {
        return new File(Environment.getExternalStorageDirectory(),
                "DailyInfo/" + new SimpleDateFormat("MMM-dd-yyyy").format(new Date()));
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

    /** Waits until every AsyncTask started so far has delivered its result: they run one at a time. */
    static void settle() {
        AtomicBoolean done = new AtomicBoolean();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                return null;
            }

            @Override
            protected void onPostExecute(Void nothing) {
                done.set(true);
            }
        }.execute();
        until(done::get);
    }

    /** Runs the main looper for some milliseconds of its clock, in frames of 10 ms as a device would. */
    static void run(int millis) {
        for (int ms = 0; ms < millis; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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

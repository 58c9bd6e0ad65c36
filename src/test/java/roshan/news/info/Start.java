package roshan.news.info;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, not part of the test suite (see README): serves the sample content, points the
 * remote config at it, launches the launcher activity under Robolectric, runs the main looper until
 * the config has loaded and prints what the splash screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("Content server: " + App.serve(System.getProperty("config", "config.json")));
        S s = App.launch();
        App.until(() -> s.circular_pb.getVisibility() != View.VISIBLE);
        System.out.println("Scroll text: " + s.scrl.getText());
        System.out.println("Spinner " + state(s.circular_pb) + "; buttons: Feedback " + state(s.fb)
                + ", Share " + state(s.shar) + ", Pdf " + state(s.pdf) + ", Next " + state(s.nxt));
    }

    private static String state(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}

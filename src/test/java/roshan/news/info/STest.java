package roshan.news.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class STest {

    private static String saved(String key) {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("Fetchv", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void firstLaunchToastsThenLoadsTheConfigOnTheRetry() throws Exception {
        String base = App.serve("config.json");
        S s = App.launch();
        assertEquals("First time loading will take time", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(base + "/config.json", saved("J_Url"));
        assertEquals(View.INVISIBLE, s.shar.getVisibility());

        App.until(() -> s.shar.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, s.circular_pb.getVisibility());
        assertEquals(View.VISIBLE, s.nxt.getVisibility());
        assertEquals(View.VISIBLE, s.scrl.getVisibility());
        assertEquals("Today's papers are in. Tap Next to read them.", s.scrl.getText().toString());
        assertEquals("Show", saved("AD_v"));
    }
}

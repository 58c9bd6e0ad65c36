/*
 * Opens the live tab under tag "6", waits for its channel buttons to be named, then taps the
 * second one and checks that L is given that channel's stream address and starts playback.
 */
package roshan.news.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** LC's channel buttons and L, which plays the tapped channel. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Test
    public void channelButtonsCarryTheirNamesAndATapPlaysTheChannel() throws Exception {
        LC lc = (LC) App.tab(App.tabs("config.json"), "6");
        App.until(() -> "TV 1".contentEquals(lc.bc1.getText()));
        assertEquals("TV 15", lc.bc15.getText().toString());
        lc.bc2.performClick();
        L l = (L) App.next(lc);
        assertEquals(App.base + "/live/tv2.m3u8", shadowOf(l.video).getVideoURIString());
        // START is the state the shadow records once start() has been called on the view.
        assertEquals(ShadowVideoView.START, shadowOf(l.video).getCurrentVideoState());
    }
}

/*
 * Drives the two district tabs to their eight edition pages and checks each page's title, first
 * tiles, download links and "more" page, then checks that pages whose documents hold a null, a
 * blank value or cannot be fetched keep their placeholder text and start no download.
 */
package roshan.news.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The eight edition pages: title and first tile from their section, the other tiles from their JSON. */
@RunWith(RobolectricTestRunner.class)
public class EditionsTest {

    /**
     * Views are looked up by resource name because walk builds the ids from strings; getIdentifier
     * returns 0 for a name it does not know.
     */
    private static View view(Activity screen, String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    private static String text(Activity screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    /**
     * Opens an edition page from a section's tile and checks it. Its views are named page + "tit",
     * page + "mo" and, for tile k, "t"/"i" + kind + row + k (te11, ie11 for D11's first tile).
     * Pages with a second prefix take it from tile 18, whose title is weekly.
     */
    private static void walk(Activity section, View tile, String page, String kind, String title,
                             String second, String weekly) {
        Activity edition = App.start(App.tap(section, tile));
        // Example: page "d11" with kind "e" gives "e1", so the ids read are te11, te12, ie11, ie12
        // and, for a weekly tile, ie118.
        String tiles = kind + page.charAt(1);
        assertEquals(title, text(edition, page + "tit"));
        assertEquals("Main Edition", text(edition, "t" + tiles + "1"));
        // The second tile's text comes from the page's own JSON fetch, so this waits for it, while
        // the first tile's text is checked at once.
        App.until(() -> second.equals(text(edition, "t" + tiles + "2")));
        assertEquals(App.base + "/papers/" + title + ".pdf", App.link(edition, view(edition, "i" + tiles + "1")));
        assertEquals(App.base + "/papers/" + second + ".pdf", App.link(edition, view(edition, "i" + tiles + "2")));
        if (weekly != null) {
            assertEquals(App.base + "/weekly/" + weekly + ".pdf", App.link(edition, view(edition, "i" + tiles + "18")));
        }
        assertEquals(App.base + "/more.html?" + page, App.more(edition, view(edition, page + "mo")));
    }

    @Test
    public void editionPagesShowTheirTilesAndOpenPapersAndMore() throws Exception {
        M m = App.tabs("config.json");
        M1 m1 = (M1) App.tab(m, "1");
        M2 m2 = (M2) App.tab(m, "2");
        // Both tabs must show their fetched names before their tiles are tapped.
        App.until(() -> "Adilabad".contentEquals(m1.b11t.getText()) && "Nizamabad".contentEquals(m2.b21t.getText()));
        walk(m1, m1.b17i, "d11", "e", "Karimnagar", "Anantapur", null);
        walk(m1, m1.b18i, "d12", "s", "Khammam", "Chittoor", null);
        walk(m1, m1.b19i, "d13", "j", "Krishna", "Hyderabad", null);
        walk(m1, m1.b110i, "d14", "p", "Kurnool", "Karimnagar", null);
        walk(m2, m2.b27i, "d21", "e", "Warangal", "Guntur", null);
        walk(m2, m2.b28i, "d22", "s", "Eluru", "Krishna", "Travel");
        walk(m2, m2.b29i, "d23", "j", "Kakinada", "Kurnool", "Science");
        walk(m2, m2.b210i, "d24", "n", "Amaravati", "Medak", "Books");
    }

    @Test
    public void aPageWhoseDocumentHoldsANullOrABlankImageOrCannotBeFetchedStaysAsLaidOutAndOpensNoDownload() throws Exception {
        App.tabs("config.json");
        // S's static document URLs are replaced after the tabs load, so only the pages started
        // below read the altered documents.
        S.d14 = App.altered("d14.json", "PD11", "null");
        S.d23 = App.altered("d23.json", "J22IU", "\"\"");
        // Nothing listens on that loopback port, so the page's fetch fails.
        S.d13 = App.closed() + "/d13.json";
        D14 d14 = (D14) App.start(new Intent(RuntimeEnvironment.getApplication(), D14.class));
        D23 d23 = (D23) App.start(new Intent(RuntimeEnvironment.getApplication(), D23.class));
        D13 d13 = (D13) App.start(new Intent(RuntimeEnvironment.getApplication(), D13.class));
        // Waits for all three pages' fetch tasks to deliver their results before checking views.
        App.settle();
        // The null value leaves this tile's placeholder text in place.
        assertEquals("Loading…", d14.bp12t.getText().toString());
        assertEquals("Kurnool", d23.bj22t.getText().toString());
        assertEquals("Loading…", d23.bj24t.getText().toString());
        // d13's fetch failed, so this tile has no link and the tap only shows a toast.
        d13.bj12i.performClick();
        assertNull("a tile without a link downloads nothing", shadowOf(d13).getNextStartedActivity());
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
    }
}

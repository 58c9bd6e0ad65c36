/*
 * Robolectric tests of the five section tabs and the live tab. Each section test opens a tab by
 * its tag and waits until a known title from the sample JSON fills a tile. It then checks tile
 * texts, the links that App.link and App.more report for tiles and header buttons, and which page
 * class each edition tile opens. The banner tests walk all six tabs under config.json, where
 * banners show, and under config2.json, where they are gone. The last test repoints S.m1 at
 * m2.json and S.lc at a closed port and expects the tiles to keep their laid-out text.
 */
package roshan.news.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The five sections: tiles from their JSON, downloads, "more" pages, edition pages, banners. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {


    /** Waits for a section tab's tiles; the check names a title from its JSON. */
    private static Activity tab(String config, String tag, int titleId, String title) throws Exception {
        // The TextView is looked up once, before the wait, so it must already exist when the tab
        // opens; only its text may arrive later.
        Activity screen = App.tab(App.tabs(config), tag);
        TextView text = screen.findViewById(titleId);
        App.until(() -> title.contentEquals(text.getText()));
        return screen;
    }

    /** Tiles 7 to 10 of a section open its edition pages. */
    private static void assertOpens(Activity section, View[] tiles, Class<?>... pages) {
        // The loop runs over the tiles, so pages needs at least as many entries: extra classes are
        // ignored, and too few throw ArrayIndexOutOfBoundsException.
        for (int k = 0; k < tiles.length; k++) {
            assertEquals(pages[k].getName(), App.tap(section, tiles[k]).getComponent().getClassName());
        }
    }

    @Test
    public void apTilesShowTheirPapersAndOpenDownloadsEditionsAndMore() throws Exception {
        M1 m1 = (M1) tab("config.json", "1", R.id.t11, "Adilabad");
        assertEquals("Nellore", m1.b114t.getText().toString());
        // Only this test waits for a tile image; the first tile's drawable must become non-null,
        // not just its title.
        App.until(() -> m1.b11i.getDrawable() != null);
        // Both links start with App.base, so the JSON's links must point back at this run's
        // server.
        assertEquals(App.base + "/papers/Adilabad.pdf", App.link(m1, m1.b11i));
        assertEquals(App.base + "/papers/Nellore.pdf", App.link(m1, m1.b114i));
        assertEquals(App.base + "/more.html?m1", App.more(m1, m1.t1o));
        // The four tiles map in order to D11, D12, D13 and D14.
        assertOpens(m1, new View[] {m1.b17i, m1.b18i, m1.b19i, m1.b110i}, D11.class, D12.class, D13.class, D14.class);
    }

    @Test
    public void tsTilesShowTheirPapersAndOpenDownloadsEditionsAndMore() throws Exception {
        M2 m2 = (M2) tab("config.json", "2", R.id.t21, "Nizamabad");
        assertEquals("Suryapet", m2.b216t.getText().toString());
        assertEquals(App.base + "/papers/Nizamabad.pdf", App.link(m2, m2.b21i));
        assertEquals(App.base + "/more.html?m2", App.more(m2, m2.t2o));
        assertOpens(m2, new View[] {m2.b27i, m2.b28i, m2.b29i, m2.b210i}, D21.class, D22.class, D23.class, D24.class);
    }

    @Test
    public void englishTilesSwitchToTheSecondPrefixFromTileEight() throws Exception {
        E e = (E) tab("config.json", "3", R.id.te1, "Kadapa");
        assertEquals("Business", e.be14t.getText().toString());
        assertEquals(App.base + "/papers/Kadapa.pdf", App.link(e, e.be1i));
        // Tile 1 links under /papers/ while tile 8 links under /weekly/; these two assertions pin
        // where the prefix switches.
        assertEquals(App.base + "/weekly/Sunday.pdf", App.link(e, e.be8i));
        assertEquals(App.base + "/more.html?e", App.more(e, e.eno));
    }

    @Test
    public void educationShowsItsNoticeThenTilesWithTheirSuffix() throws Exception {
        ED ed = (ED) tab("config.json", "4", R.id.ted1, "Warangal");
        // ml must be invisible while the notice is up; under config2.json, with no notice, the
        // same view must be visible.
        assertEquals(View.INVISIBLE, ed.ml.getVisibility());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exam results\nThis year's results are out.",
                shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Peeks first so the intent stays queued for getNextStartedActivity below.
        App.until(() -> shadowOf(ed).peekNextStartedActivity() != null);
        Intent results = shadowOf(ed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, results.getAction());
        assertEquals(App.base + "/more.html?results", results.getDataString());

        assertEquals("Eluru", ed.bed2t.getText().toString());
        // Tile 4 shows its name with " (new)" added, while its link keeps the plain name
        // Amaravati.pdf.
        assertEquals("Amaravati (new)", ed.bed4t.getText().toString());
        assertEquals(App.base + "/papers/Amaravati.pdf", App.link(ed, ed.bed4i));
        assertEquals(App.base + "/more.html?ed", App.more(ed, ed.edo));
    }

    @Test
    public void magazineTilesSwitchPrefixFromTileThirteenAndShowTheirSuffix() throws Exception {
        MG mg = (MG) tab("config.json", "5", R.id.tm1, "Mahabubnagar");
        assertEquals("Careers", mg.bm13t.getText().toString());
        // Tile 13 shows a plain title and tile 14 one with a suffix, and from tile 13 on links use
        // /weekly/ while tile 1 stays under /papers/.
        assertEquals("Travel weekly", mg.bm14t.getText().toString());
        assertEquals(App.base + "/papers/Mahabubnagar.pdf", App.link(mg, mg.bm1i));
        assertEquals(App.base + "/weekly/Careers.pdf", App.link(mg, mg.bm13i));
    }

    /**
     * Banner container ids in tab order: index k pairs with tab tag k + 1, so index 0 is tag "1"
     * and index 5 is tag "6".
     */
    private static final int[] BANNERS = {R.id.adap, R.id.adts, R.id.aden, R.id.aded, R.id.admg, R.id.adlc};

    @Test
    public void everySectionHoldsABannerBelowItsTiles() throws Exception {
        M m = App.tabs("config.json");
        for (int k = 0; k < 6; k++) {
            ViewGroup banner = App.tab(m, String.valueOf(k + 1)).findViewById(BANNERS[k]);
            assertEquals(View.VISIBLE, banner.getVisibility());
            // Exactly one child: the container must hold its banner and nothing else.
            assertEquals(1, banner.getChildCount());
            // Runs 20 ms before any height is read, since a view not yet laid out reports height 0
            // and would fail the check.
            App.run(20);
            ViewGroup screen = (ViewGroup) banner.getParent();
            // The sibling just before the banner must have a positive height, so the banner must
            // not squeeze the tiles out of the screen.
            assertTrue("tiles keep their room", screen.getChildAt(screen.indexOfChild(banner) - 1).getHeight() > 0);
        }
    }

    @Test
    public void hiddenBannersAreGoneAndAHiddenNoticeLeavesEducationShown() throws Exception {
        M m = App.tabs("config2.json");
        for (int k = 0; k < 6; k++) {
            assertEquals(View.GONE, App.tab(m, String.valueOf(k + 1)).findViewById(BANNERS[k]).getVisibility());
        }
        // Clears the dialog record, since earlier steps could leave a dialog that would spoil the
        // null check below.
        ShadowAlertDialog.reset();
        ED ed = (ED) App.tab(m, "4");
        assertEquals(View.VISIBLE, ed.ml.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aDocumentLackingAKeyOrAnUnreachableServerLeavesTheTilesAsLaidOut() throws Exception {
        M m = App.tabs("config.json");
        // Both static locations change after the tab screen exists but before tabs 1 and 6 open,
        // so only those two tabs load the altered documents.
        S.m1 = App.base + "/m2.json";
        S.lc = App.closed() + "/lc.json";
        M1 m1 = (M1) App.tab(m, "1");
        LC lc = (LC) App.tab(m, "6");
        App.settle();
        // The tile still reads "Loading…", so a document without the expected key must change
        // nothing.
        assertEquals("Loading…", m1.b11t.getText().toString());
        assertEquals("Channel 1", lc.bc1.getText().toString());
        // Neither screen may finish because its load failed.
        assertFalse(m1.isFinishing() || lc.isFinishing());
        lc.bc1.performClick();
        assertNull("a channel without a link plays nothing", shadowOf(lc).getNextStartedActivity());
    }
}

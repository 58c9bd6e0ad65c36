package roshan.news.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** D downloads a tile's paper; PdfViewActivity lists the saved ones. */
@RunWith(RobolectricTestRunner.class)
public class PapersTest {

    private static M1 apTab() throws Exception {
        M1 m1 = (M1) App.tab(App.tabs("config.json"), "1");
        App.until(() -> "Adilabad".contentEquals(m1.b11t.getText()));
        return m1;
    }

    private static void assertOpens(Intent view, File paper) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(paper), view.getData());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void aTileSavesItsPaperInTodaysFolderAndOpensIt() throws Exception {
        M1 m1 = apTab();
        m1.b11i.performClick();
        D d = (D) App.next(m1);
        App.until(d::isFinishing);
        File paper = new File(App.today(), "Adilabad.pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/contentserver/content/papers/Adilabad.pdf")),
                Files.readAllBytes(paper.toPath()));
        assertOpens(shadowOf(d).getNextStartedActivity(), paper);
    }

    @Test
    public void aLinkTheServerLacksFailsWithAToastAndNoFile() throws Exception {
        M1 m1 = apTab();
        m1.b12i.performClick();
        Intent download = shadowOf(m1).getNextStartedActivity();
        download.putExtra("URL", App.base + "/papers/Missing.pdf");
        D d = (D) App.start(download);
        App.until(d::isFinishing);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(App.today(), "Missing.pdf").exists());
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void thePdfButtonListsTheSavedPapersAndATapOpensOne() throws Exception {
        File paper = new File(App.today(), "Guntur.pdf");
        assertTrue(paper.getParentFile().mkdirs());
        Files.write(paper.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        S s = App.loaded("config.json");
        s.pdf.performClick();
        PdfViewActivity list = (PdfViewActivity) App.next(s);
        assertEquals(1, list.papers.getAdapter().getCount());
        assertEquals(App.today().getName() + "/Guntur.pdf", list.papers.getAdapter().getItem(0));
        list.papers.performItemClick(null, 0, 0);
        assertOpens(shadowOf(list).getNextStartedActivity(), paper);
    }

    @Test
    public void withNoSavedPaperThePdfScreenSaysSo() throws Exception {
        S s = App.loaded("config.json");
        s.pdf.performClick();
        PdfViewActivity list = (PdfViewActivity) App.next(s);
        assertEquals(View.VISIBLE, list.empty.getVisibility());
        assertEquals(View.GONE, list.papers.getVisibility());
    }
}

/*
 * Robolectric tests of saving papers and listing them. A tile tap starts a download whose file
 * must match, byte for byte, the sample PDF the content server serves, and the file must then be
 * opened as an application/pdf view intent. A 404 link and a chunked reply cut off after four
 * bytes must each give the "Download failed" toast, with no file left and no activity started. The
 * list tests seed files under the storage folder themselves: the newer folder's paper must come
 * first, and with no paper the empty view replaces the list.
 */
package roshan.news.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** D downloads a tile's paper; PdfViewActivity lists the saved ones. */
@RunWith(RobolectricTestRunner.class)
public class PapersTest {

    /**
     * Returns only after tile b11t reads Adilabad, so the section's content has arrived before any
     * test taps a tile.
     */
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
        // The expected bytes are read straight from the folder the content server serves, so the
        // saved file must be an exact copy, not just a PDF of the same name.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/contentserver/content/papers/Adilabad.pdf")),
                Files.readAllBytes(paper.toPath()));
        // The view intent is taken from the download activity, so the download activity, not the
        // tab, must be what opens the saved file.
        assertOpens(shadowOf(d).getNextStartedActivity(), paper);
    }

    /** Launches the D that a tile started, handed another link instead; it fails. */
    private static void assertFails(Intent download, String link, String name) {
        // putExtra replaces only URL on the reused intent, so every other extra from the tile's
        // tap stays as the tap set it.
        download.putExtra("URL", link);
        D d = (D) App.start(download);
        App.until(d::isFinishing);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(App.today(), name).exists());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void aLinkTheServerLacksOrATransferThatBreaksOffFailsAndLeavesNoFile() throws Exception {
        M1 m1 = apTab();
        // The intent from tapping b12i is kept and launched twice with different links, so both
        // failures run with that tile's other extras.
        Intent download = App.tap(m1, m1.b12i);
        assertFails(download, App.base + "/papers/Missing.pdf", "Missing.pdf");
        // Port 0 takes any free port, and a backlog of 1 is enough for the one connection the
        // download makes; try-with-resources closes the server after both checks.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = server.accept()) {
                    // Reads up to 4096 bytes of the request without parsing it, only so the reply
                    // follows the request.
                    client.getInputStream().read(new byte[4096]);
                    // The reply declares chunked encoding and sends one four-byte chunk but never
                    // the closing zero-length chunk; the socket then closes, and the download must
                    // count this as a failure, not a finished four-byte file.
                    client.getOutputStream().write(
                            "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n4\r\n%PDF\r\n".getBytes());
                } catch (IOException ignored) {
                    // The test fails on the file left behind instead.
                }
            }).start();
            assertFails(download, "http://127.0.0.1:" + server.getLocalPort() + "/Broken.pdf", "Broken.pdf");
        }
    }

    @Test
    public void thePdfButtonListsTheSavedPapersAndATapOpensOne() throws Exception {
        // A second folder beside today's gives the list two entries to order.
        File older = new File(App.today().getParentFile(), "Jan-01-2026");
        assertTrue(older.mkdirs());
        Files.write(new File(older, "Nellore.pdf").toPath(), new byte[] {'%'});
        // Moved back one day (86,400,000 ms) so that this folder is older than today's, whose
        // paper the list must show first.
        assertTrue(older.setLastModified(older.lastModified() - 86_400_000));
        File paper = new File(App.today(), "Guntur.pdf");
        assertTrue(paper.getParentFile().mkdirs());
        // Only the four header bytes are written; listing and opening do not need a readable PDF.
        Files.write(paper.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        S s = App.loaded("config.json");
        s.pdf.performClick();
        PdfViewActivity list = (PdfViewActivity) App.next(s);
        assertEquals(2, list.papers.getAdapter().getCount());
        // Entries read as folder name, a slash, then file name.
        assertEquals(App.today().getName() + "/Guntur.pdf", list.papers.getAdapter().getItem(0));
        assertEquals("Jan-01-2026/Nellore.pdf", list.papers.getAdapter().getItem(1));
        list.papers.performItemClick(null, 0, 0);
        assertOpens(shadowOf(list).getNextStartedActivity(), paper);
    }

    @Test
    public void withNoSavedPaperThePdfScreenSaysSo() throws Exception {
        S s = App.loaded("config.json");
        s.pdf.performClick();
        PdfViewActivity list = (PdfViewActivity) App.next(s);
        assertEquals(View.VISIBLE, list.empty.getVisibility());
        // GONE, not merely invisible: the empty list must give up its space to the empty view.
        assertEquals(View.GONE, list.papers.getVisibility());
    }
}

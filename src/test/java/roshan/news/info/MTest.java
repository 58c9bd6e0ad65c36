/*
 * Robolectric tests of the activity that App.tabs opens for a given config. One test walks its six
 * tabs and checks each tab's label and the class its content intent names. Others check the
 * storage dialog: the positive button requests code 101, and the negative button finishes the
 * screen with no folder made and no later recheck. With storage granted, config.json must show no
 * dialog at all, while config2.json must show the update dialog, whose button opens
 * more.html?update on the content server.
 */
package roshan.news.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The tab screen: its six tabs, the storage permission and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class MTest {

    /**
     * Both storage permissions in the order the request must carry them, since assertArrayEquals
     * also compares order; three tests grant this same pair to the shadow application.
     */
    private static final String[] STORAGE =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void sixTabsInOrderLeadToTheirScreens() throws Exception {
        M m = App.tabs("config.json");
        String[] labels = {"AP", "TS", "ENGLISH", "EDUCATION", "MAGAZINES", "Live"};
        Class<?>[] screens = {M1.class, M2.class, E.class, ED.class, MG.class, LC.class};
        // k runs from 0 to 5 and indexes both arrays, so label k and screen k must describe the
        // same tab; a seventh tab would go unchecked.
        for (int k = 0; k < 6; k++) {
            m.TabHostWindow.setCurrentTab(k);
            // setCurrentTab changes which spec the shadow reports as current, so each pass
            // inspects the tab it just selected.
            TabHost.TabSpec tab = shadowOf(m.TabHostWindow).getCurrentTabSpec();
            assertEquals(labels[k], shadowOf(tab).getIndicatorLabel());
            // The class is read through the intent's component, so each tab must hold an explicit
            // intent; one without a component throws a NullPointerException here instead of
            // failing the assertion.
            assertEquals(screens[k].getName(), shadowOf(tab).getContentAsIntent().getComponent().getClassName());
        }
    }

    @Test
    public void withoutStorageTheDialogAsksForItOrExits() throws Exception {
        // Nothing in this test grants storage, so the permission dialog is expected right after
        // launch; startsWith tolerates further text after the opening phrase.
        M m = App.tabs("config.json");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().startsWith("This App Needs Your Permission"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request is read only once the shadow has recorded one, so a request made after the
        // click returns, rather than inside it, still passes.
        App.until(() -> shadowOf(m).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(m).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // A second launch from the same intent shows the dialog again because storage is still not
        // granted; this time the negative button must finish the activity.
        M again = (M) App.start(m.getIntent());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.until(again::isFinishing);
        // Declining storage must leave today's folder uncreated; the granted-storage test expects
        // the same folder as a directory.
        assertFalse(App.today().exists());
    }

    @Test
    public void anExitedTabScreenChecksForStorageNoMore() throws Exception {
        App.loaded("config.json");
        // Built straight through Robolectric after App.loaded, so this test holds the controller
        // and can call destroy() itself once the negative button has finished the screen.
        ActivityController<M> tabs = Robolectric.buildActivity(M.class).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.until(tabs.get()::isFinishing);
        tabs.destroy();
        // Granted now, a recheck still running would set up the folder within its six seconds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Sleeps in real time, one second past that window, so this test alone costs the suite
        // seven seconds.
        Thread.sleep(7000);
        // direct still being null shows that no folder setup ran after destroy, even though
        // storage had been granted by then.
        assertNull(tabs.get().direct);
    }

    @Test
    public void withStorageTodaysFolderIsMadeAndTheSameVersionOffersNoUpdate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        App.tabs("config.json");
        assertTrue(App.today().isDirectory());
        // With both permissions granted before launch, no dialog may appear: neither the
        // permission dialog nor, under config.json, the update offer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anotherVersionOffersTheUpdate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Switching to config2.json is the only change from the previous test, and it must bring
        // up the update dialog.
        M m = App.tabs("config2.json");
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update available\nA new version of DailyInfo is out.", shadowOf(update).getMessage().toString());
        assertEquals("Update", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait only peeks, because getNextStartedActivity removes the intent from the shadow's
        // queue; taking it inside the wait would leave nothing to assert.
        App.until(() -> shadowOf(m).peekNextStartedActivity() != null);
        Intent page = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The expected link is built from App.base, so it follows the content server's address for
        // this run.
        assertEquals(App.base + "/more.html?update", page.getDataString());
    }
}

/*
 * Tests the developer alert check that Main runs at start against the local GameServer. The check
 * fetches the alert version and text and keeps them in battlexy.txt, whose second field holds the
 * alert version and third a flag that goes from 0 to 1 once the alert has been shown. A new alert
 * is only saved at the start that finds it and is shown at the next start, once. Turning the
 * option off, or a failed fetch, leaves the saved line as it was.
 */
package com.galvozo.crimea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class AlertCheckerTest extends AppTest {
    private static final String DEMO = "FREE TURN-LIMITED DEMO VERSION";

    // the AlertChecker runs the moment Main starts it
    private List<String> startMain() {
        // Running AsyncTasks inline on the calling thread lets the check finish inside setup(), so
        // messages() already holds what it opened.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return messages(Robolectric.buildActivity(Main.class).setup().get());
    }

    @Test
    public void newAlertIsSavedThenShownOnceAtNextStart() throws Exception {
        server.setAlert(5, "Storms over the Black Sea");
        // The start that finds the alert opens one message only, so the alert itself waits for the
        // next start.
        assertEquals(1, startMain().size());
        assertTrue(read("battlexy.txt").startsWith("4470|5|0|Storms over the Black Sea|87|"));
        newProcess();
        List<String> shown = startMain();
        // The demo notice comes first, then the saved alert, and the flag in the file turns to 1;
        // a third start opens one message again.
        assertTrue(shown.get(0).startsWith(DEMO));
        assertEquals("Storms over the Black Sea", shown.get(1));
        assertTrue(read("battlexy.txt").startsWith("4470|5|1|Storms over the Black Sea|"));
        newProcess();
        assertEquals(1, startMain().size());
    }

    @Test
    public void alertIsNeverShownWithDeveloperAlertsOff() throws Exception {
        // Saving optionEnabled as 0 makes it outlast newProcess, which otherwise restores the
        // statics; the alert then stays unshown although the file marks it unseen.
        SettingsStore.optionEnabled = 0;
        saveSettingsAndRestart();
        server.setAlert(5, "Storms over the Black Sea");
        write("battlexy.txt", "4470|5|0|Storms over the Black Sea|87|87|87|87|87|87|87|87|87|87|");
        List<String> shown = startMain();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).startsWith(DEMO));
    }

    @Test
    public void failedFetchKeepsTheSavedAlertAndIsTriedAgainAtNextStart() throws Exception {
        write("battlexy.txt", "4470|5|1|Storms over the Black Sea|87|87|87|87|87|87|87|87|87|87|");
        // An unknown path makes the fetch fail, and the saved line must survive unchanged.
        AppState.serverUrl = server.url() + "/offline";
        startMain();
        assertTrue(read("battlexy.txt").startsWith("4470|5|1|Storms over the Black Sea|"));
        newProcess();
        server.setAlert(6, null);   // the new version is out, its text can't be had
        startMain();
        assertTrue(read("battlexy.txt").startsWith("4470|5|1|Storms over the Black Sea|"));
        newProcess();
        // With both version and text available, the newer version replaces the line and its shown
        // flag restarts at 0.
        server.setAlert(6, "Fog over Kerch");
        startMain();
        assertTrue(read("battlexy.txt").startsWith("4470|6|0|Fog over Kerch|"));
    }
}

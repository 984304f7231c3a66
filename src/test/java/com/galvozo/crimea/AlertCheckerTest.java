package com.galvozo.crimea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AlertCheckerTest extends AppTest {
    private static final String DEMO = "FREE TURN-LIMITED DEMO VERSION";

    private List<String> startMain() {
        queueAsyncTasks();
        List<String> shown = messages(Robolectric.buildActivity(Main.class).setup().get());
        runAsyncTasks();
        return shown;
    }

    @Test
    public void newAlertIsSavedThenShownOnceAtNextStart() throws Exception {
        server.setAlert(5, "Storms over the Black Sea");
        queueAsyncTasks();
        assertEquals(1, messages(Robolectric.buildActivity(Main.class).setup().get()).size());
        assertEquals(0, AppState.alertShown);
        runAsyncTasks();
        assertTrue(read("battlexy.txt").startsWith("4470|5|0|Storms over the Black Sea|87|"));
        newProcess();
        List<String> shown = startMain();
        assertTrue(shown.get(0).startsWith(DEMO));
        assertEquals("Storms over the Black Sea", shown.get(1));
        assertTrue(read("battlexy.txt").startsWith("4470|5|1|Storms over the Black Sea|"));
        newProcess();
        assertEquals(1, startMain().size());
    }

    @Test
    public void alertIsNeverShownWithDeveloperAlertsOff() throws Exception {
        SettingsStore.optionEnabled = 0;
        saveSettingsAndRestart();
        server.setAlert(5, "Storms over the Black Sea");
        write("battlexy.txt", "4470|5|0|Storms over the Black Sea|87|87|87|87|87|87|87|87|87|87|");
        List<String> shown = startMain();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).startsWith(DEMO));
    }
}

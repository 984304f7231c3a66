/*
 * Opens SettingsView2 from Main's settings button, taps three settings and checks their new button
 * texts and that settings.txt is written at once. After newProcess it opens the screen again, so
 * the same texts can only come from the file.
 */
package com.galvozo.crimea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

import res.ViewIds;

public class SettingsView2Test extends AppTest {

    /**
     * The screen is built from the very intent Main started, so whatever Main put in it reaches
     * SettingsView2.
     */
    private SettingsView2 openFromMain() {
        Main main = MainTest.start();
        main.findViewById(ViewIds.settingsButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertScreen(SettingsView2.class, intent);
        return Robolectric.buildActivity(SettingsView2.class, intent).setup().get();
    }

    private static String text(SettingsView2 screen, int id) {
        return ((Button) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedSettingsAreSavedAndShownAgainAfterNewStart() throws Exception {
        SettingsView2 screen = openFromMain();
        // One tap each turns online scores and flamethrowers OFF and generals to 0%.
        screen.findViewById(ViewIds.onlineScores).performClick();
        screen.findViewById(ViewIds.flamethrowers).performClick();
        screen.findViewById(ViewIds.generals).performClick();
        assertTrue(text(screen, ViewIds.onlineScores).startsWith("+ Send scores to online database:  OFF"));
        assertTrue(text(screen, ViewIds.generals).startsWith("+ Generals: 0%"));
        assertTrue(context.getFileStreamPath("settings.txt").exists());

        newProcess();
        screen = openFromMain();
        // noiseEnabled reading 0 after the new start shows the online scores button saves that
        // setting.
        assertEquals(0, SettingsStore.noiseEnabled);
        assertTrue(text(screen, ViewIds.onlineScores).startsWith("+ Send scores to online database:  OFF"));
        assertEquals("+ Flamethrowers:  OFF", text(screen, ViewIds.flamethrowers).split("\n")[0]);
        assertTrue(text(screen, ViewIds.generals).startsWith("+ Generals: 0%"));
    }
}

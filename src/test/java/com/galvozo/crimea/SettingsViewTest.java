/*
 * Opens the map settings the way a player reaches them, from Main through Game to SettingsView. It
 * taps three options and checks their new texts and that settings.txt is written. After newProcess
 * it opens them again, where the texts can only come from the file.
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

public class SettingsViewTest extends AppTest {

    // the map settings open from the game, which opens from Main's PLAY
    private SettingsView openFromGame() {
        Main main = MainTest.start();
        main.findViewById(ViewIds.playButton).performClick();
        Game game = Robolectric.buildActivity(Game.class, shadowOf(main).getNextStartedActivity()).setup().get();
        game.findViewById(ViewIds.mapSettingsButton).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsView.class, intent).setup().get();
    }

    private static String text(SettingsView screen, int id) {
        return ((Button) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedSettingsAreSavedAndShownAgainAfterNewStart() throws Exception {
        // A saved name of several letters makes Play open Game rather than Username, as MainTest
        // shows for a one-letter name.
        write("username.txt", "Manstein");
        SettingsView screen = openFromGame();
        // One tap moves the grid to Medium and the border to Strongest and turns the own flag OFF.
        screen.findViewById(ViewIds.hexGrid).performClick();
        screen.findViewById(ViewIds.sideBorder).performClick();
        screen.findViewById(ViewIds.ownFlag).performClick();
        assertEquals("+ Draw hexagon grid: Medium", text(screen, ViewIds.hexGrid));
        assertEquals("+ Border between sides: Strongest", text(screen, ViewIds.sideBorder));
        assertTrue(context.getFileStreamPath("settings.txt").exists());

        newProcess();
        screen = openFromGame();
        assertEquals("+ Draw hexagon grid: Medium", text(screen, ViewIds.hexGrid));
        assertEquals("+ Border between sides: Strongest", text(screen, ViewIds.sideBorder));
        // startsWith, as the own flag button carries more text after the setting.
        assertTrue(text(screen, ViewIds.ownFlag).startsWith("+ Draw own flag:  OFF"));
    }
}

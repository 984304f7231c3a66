/*
 * Tests the Username screen. From Main's name label it opens with a generated NoName name; OK
 * filters the typed name, saves it to username.txt and closes, and Main shows it once its window
 * regains focus. Names too short or too long show a warning and save nothing, and OK before the
 * minimum dialog time does nothing.
 */
package com.galvozo.crimea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import res.ViewIds;

public class UsernameTest extends AppTest {

    /**
     * Opens the screen with an old name in iUN, then types the given name over it.
     */
    private static Username open(String name) {
        Username screen = Robolectric.buildActivity(Username.class, new Intent().putExtra("iUN", "old")).setup().get();
        ((EditText) screen.findViewById(ViewIds.usernameInput)).setText(name);
        return screen;
    }

    private static String warning(Username screen) {
        return ((TextView) screen.findViewById(ViewIds.usernameWarning)).getText().toString();
    }

    @Test
    public void typedNameIsFilteredSavedAndShownOnMain() throws Exception {
        // The controller is kept so that focus can be handed back to Main after the name is saved.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        main.findViewById(ViewIds.usernameLabel).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Username screen = Robolectric.buildActivity(Username.class, intent).setup().get();
        assertTrue(((EditText) screen.findViewById(ViewIds.usernameInput)).getText().toString().startsWith("NoName"));
        ((EditText) screen.findViewById(ViewIds.usernameInput)).setText("Hans|drop42 Kluge");
        waitDialogTime(0);
        screen.findViewById(ViewIds.usernameOkButton).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Hansd Kluge", read("username.txt"));
        // The label only shows the new name after Main's window regains focus.
        controller.windowFocusChanged(true);
        assertEquals("v2.2.4.0           @Hansd Kluge", ((TextView) main.findViewById(ViewIds.usernameLabel)).getText().toString());
    }

    @Test
    public void tooShortAndTooLongNamesWarnAndStayOpen() {
        // Two characters are too short, and the 21 letters below are too long.
        Username screen = open("M1");
        waitDialogTime(0);
        screen.findViewById(ViewIds.usernameOkButton).performClick();
        assertTrue(warning(screen).startsWith("WARNING\n\nToo short username"));
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(ViewIds.usernameInput)).setText("Abcdefghijklmnopqrstu");
        screen.findViewById(ViewIds.usernameOkButton).performClick();
        assertTrue(warning(screen).startsWith("WARNING\n\nToo long username"));
        assertFalse(screen.isFinishing());
        // Neither attempt wrote username.txt.
        assertFalse(context.getFileStreamPath("username.txt").exists());
    }

    @Test
    public void tapBeforeDialogTimeIsIgnored() {
        Username screen = open("Manstein");
        // Without waitDialogTime the click comes too early and is ignored.
        screen.findViewById(ViewIds.usernameOkButton).performClick();
        assertFalse(screen.isFinishing());
        assertFalse(context.getFileStreamPath("username.txt").exists());
    }
}

/*
 * Checks that YesNo shows the iTitle and iText extras and reports the answer in AppState.selected,
 * 1 for yes and 0 for no, finishing once answered. A tap before the minimum dialog time changes
 * neither.
 */
package com.galvozo.crimea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import res.ViewIds;

public class YesNoTest extends AppTest {

    private static YesNo open() {
        Intent intent = new Intent().putExtra("iTitle", "DISBAND").putExtra("iText", "Disband this unit?");
        return Robolectric.buildActivity(YesNo.class, intent).setup().get();
    }

    @Test
    public void showsQuestionAndYesSelectsOne() {
        // selected starts at the opposite answer, so the assertion shows that the tap set it.
        AppState.selected = 0;
        YesNo screen = open();
        assertEquals("DISBAND", ((TextView) screen.findViewById(ViewIds.titleId)).getText().toString());
        assertEquals("Disband this unit?", ((TextView) screen.findViewById(ViewIds.textId)).getText().toString());
        waitDialogTime(0);
        screen.findViewById(ViewIds.yesId).performClick();
        assertEquals(1, AppState.selected);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noSelectsZero() {
        // Starting at 1 shows that the no tap wrote 0.
        AppState.selected = 1;
        YesNo screen = open();
        waitDialogTime(0);
        screen.findViewById(ViewIds.noId).performClick();
        assertEquals(0, AppState.selected);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tapBeforeDialogTimeIsIgnored() {
        AppState.selected = 0;
        YesNo screen = open();
        // Without waitDialogTime this tap comes too early: selected keeps 0 and the screen stays
        // open.
        screen.findViewById(ViewIds.yesId).performClick();
        assertEquals(0, AppState.selected);
        assertFalse(screen.isFinishing());
    }
}

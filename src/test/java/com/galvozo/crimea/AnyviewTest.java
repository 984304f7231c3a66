/*
 * Checks that Anyview shows the iiString text and finishes on a tap only after the minimum dialog
 * time plus the extraTime extra, in milliseconds, has passed.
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

public class AnyviewTest extends AppTest {

    @Test
    public void showsTextAndClosesOnTapOnlyAfterDialogAndExtraTime() {
        Intent intent = new Intent().putExtra("iiString", "RAIN\n\nRoads turn to mud.").putExtra("extraTime", "500");
        Anyview screen = Robolectric.buildActivity(Anyview.class, intent).setup().get();
        TextView text = screen.findViewById(ViewIds.anyviewText);
        assertEquals("RAIN\n\nRoads turn to mud.", text.getText().toString());
        waitDialogTime(0);
        text.performClick();
        assertFalse(screen.isFinishing());
        // waitDialogTime adds jitterLimit and 1 itself, so the two waits total jitterLimit + 1 +
        // 501 ms, just past the minimum plus 500.
        waitDialogTime(500 - SettingsStore.jitterLimit);
        text.performClick();
        assertTrue(screen.isFinishing());
    }
}

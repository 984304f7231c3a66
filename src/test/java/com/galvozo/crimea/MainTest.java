package com.galvozo.crimea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Context context;

    @Before
    public void setUp() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        context = RuntimeEnvironment.getApplication();
    }

    static void write(Context context, String name, String text) throws Exception {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    private Main start() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private String messageOf(Intent intent) {
        assertEquals(Anyview.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("iiString");
    }

    @Test
    public void startShowsTitleNameLatestGamesAndDemoNotice() throws Exception {
        assertTrue(context instanceof MyACRA);
        write(context, "username.txt", "Manstein");
        write(context, "TUC.txt", "19|");
        Main main = start();
        assertEquals("AXIS\nCRIMEAN\nCAMPAIGN", ((Button) main.findViewById(ViewIds.titleButton)).getText().toString());
        assertEquals("v2.2.4.0           @Manstein", ((TextView) main.findViewById(ViewIds.usernameLabel)).getText().toString());
        assertTrue(((TextView) main.findViewById(ViewIds.descriptionText)).getText().toString().startsWith("Four latest games"));
        assertTrue(messageOf(shadowOf(main).getNextStartedActivity()).startsWith("FREE TURN-LIMITED DEMO VERSION"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void startWithFewTurnsNoNameAndUnfinishedLoadShowsSeriesTextAndWarning() throws Exception {
        write(context, "TUC.txt", "18|");
        write(context, "loadgameinprogress.txt", "1");
        Main main = start();
        assertTrue(((TextView) main.findViewById(ViewIds.usernameLabel)).getText().toString().matches("v2\\.2\\.4\\.0    @NoName\\d+   \\(tap to change\\)"));
        assertTrue(((TextView) main.findViewById(ViewIds.descriptionText)).getText().toString().startsWith("This campaign is part of"));
        assertTrue(messageOf(shadowOf(main).getNextStartedActivity()).startsWith("FREE TURN-LIMITED DEMO VERSION"));
        assertTrue(messageOf(shadowOf(main).getNextStartedActivity()).startsWith("WARNING\n\nThere seems to have been an issue loading"));
    }
}

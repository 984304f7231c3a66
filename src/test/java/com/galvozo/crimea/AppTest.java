package com.galvozo.crimea;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Base of the tests: the app as Robolectric starts it, with files in its private storage.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;

    @Before
    public void setUpApp() {
        Thread.setDefaultUncaughtExceptionHandler(null);   // ACRA's handler would end the test JVM
        context = RuntimeEnvironment.getApplication();
    }

    protected void write(String name, String text) throws Exception {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    protected String read(String name) throws Exception {
        try (FileInputStream in = context.openFileInput(name)) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    // lets the minimum dialog time (plus extra ms) pass on the main looper's clock
    protected static void waitDialogTime(int extra) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SettingsStore.jitterLimit + extra + 1));
    }

    protected static void assertScreen(Class<?> screen, Intent intent) {
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}

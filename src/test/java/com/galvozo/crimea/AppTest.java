package com.galvozo.crimea;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Base of the tests: the app as Robolectric starts it, with files in its private storage.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;
    // the statics of SettingsStore and AppState live for the whole test JVM: each test starts from these
    private final Map<Field, Object> statics = new HashMap<>();

    @Before
    public void setUpApp() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(null);   // ACRA's handler would end the test JVM
        context = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[]{SettingsStore.class, AppState.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    statics.put(f, f.get(null));
                }
            }
        }
        AppState.dirty = false;
        AppState.pending = 0;
    }

    // the statics as a new process of the app has them
    @After
    public void newProcess() throws Exception {
        for (Map.Entry<Field, Object> e : statics.entrySet()) e.getKey().set(null, e.getValue());
        AppState.dirty = false;
        AppState.pending = 0;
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

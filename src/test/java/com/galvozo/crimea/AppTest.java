package com.galvozo.crimea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.GameServer;

// Base of the tests: the app as Robolectric starts it, with files in its private storage,
// and the game server's stand-in on this machine.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;
    // the statics of SettingsStore and AppState live for the whole test JVM: each test starts from these
    private final Map<Field, Object> statics = new HashMap<>();
    protected GameServer server;
    private final List<Runnable> tasks = new ArrayList<>();

    @Before
    public void setUpApp() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(null);   // ACRA's handler would end the test JVM
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; url() reports the one it got.
        server = new GameServer(0);
        AppState.serverUrl = server.url();
        // Only non-final statics are kept, since they are the only ones reflection can set back.
        for (Class<?> c : new Class<?>[]{SettingsStore.class, AppState.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    statics.put(f, f.get(null));
                }
            }
        }
        // These two are zeroed whatever value was captured, so every test starts with nothing
        // pending.
        AppState.dirty = false;
        AppState.pending = 0;
    }

    // the statics as a new process of the app has them
    @After
    public void newProcess() throws Exception {

        for (Map.Entry<Field, Object> e : statics.entrySet()) e.getKey().set(null, e.getValue());
        // Zeroed again after the restore, because the captured values may have been nonzero.
        AppState.dirty = false;
        AppState.pending = 0;
    }

    // the settings changed in this test saved, then a new start of the app
    protected void saveSettingsAndRestart() throws Exception {
        // saveSettings writes nothing while pending is 0.
        AppState.pending = 1;
        AppState.config.saveSettings(context, 143);
        newProcess();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // the app's AsyncTasks wait until the test runs them
    protected void queueAsyncTasks() {
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
    }

    protected void runAsyncTasks() {
        while (!tasks.isEmpty()) tasks.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the texts that the activity opened in the message screen, oldest first
    protected static List<String> messages(Activity activity) {
        List<String> texts = new ArrayList<>();
        // This pops every started activity, so a second call finds none. Each one goes in front,
        // which turns round the order they come back in. A start without iiString adds null.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) texts.add(0, i.getStringExtra("iiString"));
        return texts;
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
        // One more ms puts the clock past jitterLimit + extra rather than on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SettingsStore.jitterLimit + extra + 1));
    }

    protected static void assertScreen(Class<?> screen, Intent intent) {
        // An implicit intent has no component, so this throws NullPointerException for it.
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}

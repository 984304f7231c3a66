/*
 * Tests how SettingsStore saves its static int settings to settings.txt and loads them back. Cases
 * are a round trip of non-default values, out-of-range values reset on load and counted in
 * AppState.pending, one read per process, older files with fewer fields, and no file when nothing
 * is pending or all values are defaults. newProcess restores the statics between save and load, so
 * loaded values can only come from the file.
 */
package com.galvozo.crimea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class SettingsStoreTest extends AppTest {
    private final SettingsStore store = new SettingsStore();

    /**
     * Every static int field of SettingsStore, in the order getDeclaredFields returns them, each
     * mapped to 0 for now.
     */
    private static Map<Field, Integer> settingFields() {
        Map<Field, Integer> values = new LinkedHashMap<>();
        for (Field f : SettingsStore.class.getDeclaredFields())
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) values.put(f, 0);
        return values;
    }

    // a valid value other than the default for every setting
    private static Map<Field, Integer> nonDefaults() throws Exception {
        // Name and value pairs for settings whose accepted values are limited; these override the
        // counted values set below.
        Object[] ranged = {"zoomLevel", 3, "yEnabled", 1, "xEnabled", 0, "wallType", 2, "volumeLevel", 4,
                "undoLimit", 4, "trailType", 2, "shapeType", 3, "rateLimit", 4, "queueSize", 8,
                "speedFallback", 4, "imageQuality", 40, "cameraMode", 5, "outlineEnabled", 0, "pieceType", 2,
                "noiseEnabled", 0, "optionEnabled", 0, "maxEnabled", -123, "lapEnabled", -123, "stepDelay", 22,
                "keyOffset", 1, "zoomMode", 5, "yesNoFlag", 1, "extraEnabled", -123, "waterLevel", 1,
                "useHints", -123, "vibrateEnabled", -123, "inputMode", 4, "quality", -123, "hintEnabled", -123,
                "scoreFlag", 1, "jumpEnabled", -123, "nightMode", -123, "musicOffset", 1, "hintCount", 0};
        Map<Field, Integer> values = settingFields();
        int n = 1000;
        // Counting from 1000 gives each remaining field its own value, so a field loaded into
        // another's slot fails its assertion.
        for (Field f : values.keySet()) values.put(f, n++);
        for (int i = 0; i < ranged.length; i += 2)
            values.put(SettingsStore.class.getField((String) ranged[i]), (Integer) ranged[i + 1]);
        return values;
    }

    private static void set(Map<Field, Integer> values) throws Exception {
        for (Map.Entry<Field, Integer> e : values.entrySet()) e.getKey().setInt(null, e.getValue());
    }

    @Test
    public void savedLineLoadsBackIntoSameValues() throws Exception {
        Map<Field, Integer> values = nonDefaults();
        set(values);
        // A pending change is needed for the save to write; saving resets pending to 0.
        AppState.pending = 1;
        store.saveSettings(context, 143);
        assertEquals(0, AppState.pending);
        newProcess();
        // loadSettings returns the version the file was saved with, here 143.
        assertEquals(143, store.loadSettings(context));
        for (Map.Entry<Field, Integer> e : values.entrySet())
            assertEquals(e.getKey().getName(), (int) e.getValue(), e.getKey().getInt(null));
        assertEquals(0, AppState.pending);
    }

    @Test
    public void outOfRangeValuesLoadAsDefaultsAndAreCounted() throws Exception {
        SettingsStore.zoomLevel = 9;
        SettingsStore.noiseEnabled = 2;
        SettingsStore.maxEnabled = 0;
        SettingsStore.speedFallback = 6;
        SettingsStore.imageQuality = 1;
        SettingsStore.zoomMode = 9;
        AppState.pending = 1;
        store.saveSettings(context, 143);
        newProcess();
        // Set to a value that is neither saved nor reset, so reading 1 afterwards shows the load
        // replaced it.
        SettingsStore.zoomLevel = 4;
        store.loadSettings(context);
        assertEquals(1, SettingsStore.zoomLevel);
        assertEquals(1, SettingsStore.noiseEnabled);
        assertEquals(1, SettingsStore.maxEnabled);
        assertEquals(-123, SettingsStore.speedFallback);
        assertEquals(100, SettingsStore.imageQuality);
        assertEquals(2, SettingsStore.zoomMode);
        // Six settings were out of range, so pending ends at 6, one per reset.
        assertEquals(6, AppState.pending);
    }

    @Test
    public void fileIsReadOncePerProcessAndOldVersionLoadsAs56() throws Exception {
        SettingsStore.sideBorderMode = 5;
        AppState.pending = 1;
        store.saveSettings(context, 40);
        newProcess();
        // A file saved with version 40 loads as 56.
        assertEquals(56, store.loadSettings(context));
        assertEquals(5, SettingsStore.sideBorderMode);
        SettingsStore.sideBorderMode = 2;
        // The file is read once per process: this second load leaves the 2 set after the first,
        // and returns AppState.versionCode.
        AppState.versionCode = 77;
        assertEquals(77, store.loadSettings(context));
        assertEquals(2, SettingsStore.sideBorderMode);
    }

    @Test
    public void olderFileWithoutTrailingFieldsLoadsTheFieldsItHas() throws Exception {
        SettingsStore.gravityEnabled = 0;
        saveSettingsAndRestart();
        String[] fields = read("settings.txt").split("\\|");
        // Keeping the first 79 fields drops those after gravityEnabled; kingOffset and stepDelay
        // then keep 0 and 15, and pending stays 0.
        write("settings.txt", String.join("|", Arrays.copyOf(fields, 79)) + "|");   // ends after gravityEnabled
        store.loadSettings(context);
        assertEquals(0, SettingsStore.gravityEnabled);
        assertEquals(0, SettingsStore.kingOffset);
        assertEquals(15, SettingsStore.stepDelay);
        assertEquals(0, AppState.pending);
    }

    @Test
    public void nothingIsSavedWithoutPendingChangesOrWithDefaultsOnly() throws Exception {
        // No file is written without a pending change, nor while every value is at its default.
        store.saveSettings(context, 143);
        AppState.pending = 1;
        store.saveSettings(context, 143);
        assertFalse(context.getFileStreamPath("settings.txt").exists());
        SettingsStore.sideBorderMode = 5;
        AppState.pending = 0;
        store.saveSettings(context, 143);
        assertFalse(context.getFileStreamPath("settings.txt").exists());
        // After a real save that wrote the file, saving with every value back at its default
        // removes it and clears pending.
        saveSettingsAndRestart();
        store.loadSettings(context);
        SettingsStore.sideBorderMode = 4;   // back to the default
        AppState.pending = 1;
        store.saveSettings(context, 143);
        assertFalse(context.getFileStreamPath("settings.txt").exists());
        assertEquals(0, AppState.pending);
    }
}

/*
 * Checks that HallOfFameUploader sends the hof.txt scores whose upload flag is 0 to the local
 * server and sets that flag to 1 only for scores the server accepted. It runs either from Main's
 * start, with AsyncTasks queued until runAsyncTasks, or on its own.
 */
package com.galvozo.crimea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import server.GameServer;

public class HallOfFameUploaderTest extends AppTest {
    /**
     * Builds one hof.txt line in which points, rounds, kills, the upload flag and the entry vary
     * and the other fields stay fixed.
     */
    private static String score(int points, int rounds, int kills, int uploaded, String entry) {
        return "|1003|" + points + "|" + rounds + "|45|1|3|" + uploaded + "|2026|2|" + kills + "|1|Manstein|" + entry + "|0|\n";
    }

    @Test
    public void startUploadsScoresNotYetUploadedAndMarksThem() throws Exception {
        write("hof.txt", score(345, 27, 140, 0, "Sevastopol 1942") + score(200, 30, 90, 1, "Kerch"));
        queueAsyncTasks();
        MainTest.start();
        runAsyncTasks();
        assertEquals(1, server.scores.size());
        GameServer.Score s = server.scores.get(0);
        // The server's fields in this order show which hof.txt column feeds each one, and that
        // player and entry arrive joined.
        assertEquals("27 345 45 3 140 2 2026 MansteinSevastopol 1942",
                s.rounds + " " + s.points + " " + s.ratings + " " + s.wins + " " + s.kills + " " + s.ranks + " " + s.years + " " + s.playerAndEntry);
        assertEquals(score(345, 27, 140, 1, "Sevastopol 1942") + score(200, 30, 90, 1, "Kerch"), read("hof.txt"));
    }

    @Test
    public void scoreTheServerRefusesStaysNotUploaded() throws Exception {
        // A score with negative kills is one the server refuses, so the file must stay byte for
        // byte as written.
        String hof = score(345, 27, -140, 0, "Sevastopol");
        write("hof.txt", hof);
        // Runs the uploader without Main and waits on get() for it to finish.
        new HallOfFameUploader().execute(context).get();
        assertTrue(server.scores.isEmpty());
        assertEquals(hof, read("hof.txt"));
    }

    @Test
    public void noUploadWhenOnlineScoresAreOff() throws Exception {
        // With noiseEnabled saved as 0, a start of Main uploads nothing.
        SettingsStore.noiseEnabled = 0;
        saveSettingsAndRestart();
        write("hof.txt", score(345, 27, 140, 0, "Sevastopol"));
        queueAsyncTasks();
        MainTest.start();
        runAsyncTasks();
        assertTrue(server.scores.isEmpty());
    }
}

/*
 * Sends a crash report through ACRA to the local GameServer, then checks the fields the server
 * received and the toast the app showed.
 */
package com.galvozo.crimea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.acra.ACRA;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CrashReportTest extends AppTest {

    @Test
    public void reportReachesFormAddressWithTheFourFields() throws Exception {
        // ACRA's config outlives this test, so the form address is saved here and restored in
        // finally.
        String formUri = ACRA.getConfig().formUri();
        ACRA.getConfig().setFormUri(server.url() + "/bugreport.php");
        try {
            // The nanoTime marker picks this report out of others in the queue; the loop skips any
            // without it, and poll returning null after 30 seconds fails the test.
            String marker = "crash-" + System.nanoTime();
            ACRA.getErrorReporter().handleException(new IllegalStateException(marker));
            Map<String, String> report;
            do {
                report = server.reports.poll(30, TimeUnit.SECONDS);
                assertNotNull(report);
            } while (!report.getOrDefault("STACK_TRACE", "").contains(marker));
            assertEquals("com.galvozo.crimea", report.get("PACKAGE_NAME"));
            assertEquals("2240", report.get("APP_VERSION_CODE"));
            assertEquals("15", report.get("ANDROID_VERSION"));
            assertTrue(report.get("STACK_TRACE").startsWith("java.lang.IllegalStateException: " + marker));
            // The report holds these four fields and no others.
            assertEquals(4, report.size());
            for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) Thread.sleep(50);   // the toast has its own thread
            assertEquals(context.getString(R.string.crash_toast_text), ShadowToast.getTextOfLatestToast());
        } finally {
            ACRA.getConfig().setFormUri(formUri);
        }
    }
}

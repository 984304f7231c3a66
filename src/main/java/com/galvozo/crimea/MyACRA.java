/*
 * Starts ACRA crash reporting before the rest of the app's startup. Crashes show a toast and send
 * only the version code, package name, Android version and stack trace to the annotated form
 * address.
 */
package com.galvozo.crimea;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formUri = "https://games.example/bugreport.php", mode = ReportingInteractionMode.TOAST, resToastText = R.string.crash_toast_text, customReportContent = {ReportField.APP_VERSION_CODE, ReportField.PACKAGE_NAME, ReportField.ANDROID_VERSION, ReportField.STACK_TRACE}, forceCloseDialogAfterToast = true)
public class MyACRA extends Application {

    @Override
    public void onCreate() {
        ACRA.init(this);
        super.onCreate();
    }
}

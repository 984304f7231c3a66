/*
 * Shows a full-screen page whose text comes from the starting intent's "iiString" extra, and
 * closes it when that text is tapped after a delay. The delay is SettingsStore.jitterLimit plus an
 * optional "extraTime" extra in milliseconds.
 */
package com.galvozo.crimea;

import res.LayoutIds;
import res.ViewIds;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Anyview extends Activity implements View.OnClickListener
{
    /**
     * Taken when the instance is constructed, before onCreate runs, so the delay counts from
     * creation; uptimeMillis does not advance during deep sleep.
     */
    private final Long startTime = SystemClock.uptimeMillis();
    private int extraTime = 0;
    private TextView textView;

    @Override
    public void onClick(View v)
    {
        // Earlier taps are ignored. For example, if jitterLimit plus extraTime is 1500, a tap at
        // 1200 ms does nothing and one at 1600 ms closes the page.
        if (SystemClock.uptimeMillis()-startTime>SettingsStore.jitterLimit+extraTime)
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent iin= getIntent();
        setContentView(LayoutIds.anyview);
        textView = findViewById(ViewIds.anyviewText);
        textView.setOnClickListener(this);
        if (iin!= null && iin.getExtras() != null)
        {
            if (iin.getExtras().getString("iiString")!=null)
            {
                textView.setText(iin.getExtras().getString("iiString"));
            }
            if (iin.getExtras().getString("extraTime")!=null)
            {
                // A non-numeric string makes parseInt throw NumberFormatException.
                extraTime = Integer.parseInt(iin.getExtras().getString("extraTime"));
            }
        }
    }
}

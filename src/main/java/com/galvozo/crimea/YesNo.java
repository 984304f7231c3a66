/*
 * Full-screen confirmation screen that shows a title and message passed as "iTitle" and "iText"
 * intent extras. The answer goes into AppState.selected, 1 for the yes button and 0 for no, and
 * the screen then finishes. Taps arriving within SettingsStore.jitterLimit milliseconds of the
 * activity's creation are ignored.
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
import android.widget.Button;
import android.widget.TextView;

public class YesNo extends Activity implements View.OnClickListener
{
    /**
     * Captured when the instance is constructed, before onCreate runs, and used as the start point
     * for the elapsed-time check in onClick.
     */
    private final Long startTime = SystemClock.uptimeMillis();
    private Button yesButton;
    private Button noButton;
    private TextView textView;
    private TextView titleView;

    @Override
    public void onClick(View v)
    {
        // The text and title views share this listener but match neither id, so tapping them does
        // nothing.
        if(v.getId()== ViewIds.yesId && SystemClock.uptimeMillis()-startTime>SettingsStore.jitterLimit)
        {
            AppState.selected=1;
            finish();
        }

        if (v.getId()== ViewIds.noId && SystemClock.uptimeMillis()-startTime>SettingsStore.jitterLimit)
        {
            AppState.selected=0;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent iin= getIntent();
        setContentView(LayoutIds.yesNoLayout);
        textView = findViewById(ViewIds.textId);
        textView.setOnClickListener(this);
        titleView = findViewById(ViewIds.titleId);
        titleView.setOnClickListener(this);
        yesButton = findViewById(ViewIds.yesId);
        yesButton.setOnClickListener(this);
        noButton = findViewById(ViewIds.noId);
        noButton.setOnClickListener(this);
        if(iin!= null)
        {
            try
            {
                // A missing extra leaves the layout's own text in place.
                if (iin.getExtras() != null && iin.getExtras().getString("iTitle")!=null)
                {
                    titleView.setText(iin.getExtras().getString("iTitle"));
                }

                if (iin.getExtras() != null && iin.getExtras().getString("iText")!=null)
                {
                    textView.setText(iin.getExtras().getString("iText"));
                }
            }
            catch(NullPointerException e)
            {
                // Closes without touching AppState.selected, which keeps whatever value it held
                // before.
                finish();
            }
        }

    }
}

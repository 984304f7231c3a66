/*
 * Shows a full-screen guide menu whose FAQ button asks the system to open a web page. The layout
 * and button are bound in onCreate, and onClick dispatches on the clicked view's id.
 */
package com.galvozo.crimea;

import res.LayoutIds;
import res.ViewIds;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Guidemenu extends Activity implements View.OnClickListener
{
    private Button faqButton;

    @Override
    public void onClick(View v)
    {
        if (v.getId()== ViewIds.faqButton)
        {
            // If no installed app handles the VIEW intent, the exception is caught and the tap
            // does nothing.
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.games.example/FAQ/faq.php")));
            } catch (android.content.ActivityNotFoundException e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.guidemenu);
        faqButton = findViewById(ViewIds.faqButton);
        faqButton.setOnClickListener(this);
    }
}

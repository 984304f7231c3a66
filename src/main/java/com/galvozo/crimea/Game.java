// Stand-in for the game engine (map, units, turns, AI), which is not part of this source:
// a plain screen whose one button opens the in-game map settings (SettingsView).
package com.galvozo.crimea;

import res.LayoutIds;
import res.ViewIds;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Game extends Activity implements View.OnClickListener
{
    private Button mapSettingsButton;

    @Override
    public void onClick(View v)
    {
        if (v.getId()== ViewIds.mapSettingsButton)
        {
            startActivity(new Intent(this, SettingsView.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.game);
        mapSettingsButton = findViewById(ViewIds.mapSettingsButton);
        mapSettingsButton.setOnClickListener(this);
    }
}

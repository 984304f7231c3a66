/*
 * Lets the player edit the username. onCreate prefills the input with the name passed under iUN.
 * When OK is pressed, onClick filters the typed text and checks its length, then either saves it
 * to username.txt and closes or shows a warning. Taps within SettingsStore.jitterLimit
 * milliseconds of construction are ignored. Main rereads username.txt when it regains focus, so a
 * saved name shows there at once.
 */
package com.galvozo.crimea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStreamWriter;

import res.LayoutIds;
import res.ViewIds;

public class Username extends Activity implements View.OnClickListener {
	private final Long openTime;
	private EditText usernameField;
	private TextView warningView;
	private TextView titleView;
	private Button playButton;

	/**
	 * Stores the uptime at creation, which wall-clock changes do not affect, as the start point
	 * for the tap-delay check in onClick.
	 */
	public Username() {
		openTime = SystemClock.uptimeMillis();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent = getIntent();
		setContentView(LayoutIds.username);
		titleView = findViewById(ViewIds.usernameTitle);
		titleView.setOnClickListener(this);
		warningView = findViewById(ViewIds.usernameWarning);
		warningView.setOnClickListener(this);
		usernameField = findViewById(ViewIds.usernameInput);
		usernameField.setOnClickListener(this);
		playButton = findViewById(ViewIds.usernameOkButton);
		playButton.setOnClickListener(this);
		// The passed name fills the input so the player edits it rather than retyping it; a
		// NullPointerException while reading the extras closes the screen.
		if(intent != null) {
			try {

				if(intent.getExtras() != null) {
					if((intent.getExtras().getString("iUN")) != null)
						usernameField.setText(intent.getExtras().getString("iUN"));
				}
			} catch(NullPointerException e) {
				finish();
			}
		}
	}

	/**
	 * Writes the name as the whole content of username.txt in private mode, replacing any earlier
	 * name; null or empty input writes nothing. Flushing before close pushes buffered characters
	 * to the file.
	 */
	private void saveUsername(String username) {
		OutputStreamWriter oswr = null;
		if((username != null) && (username.length() > 0)) {
			try {
				oswr = new OutputStreamWriter(this.openFileOutput("username.txt", Context.MODE_PRIVATE));
				oswr.write(username);
			} catch(IOException e) {
			} finally {
				if(oswr != null)
					try {
						oswr.flush();
						oswr.close();
					} catch(IOException e) {
					}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if((v.getId() == ViewIds.usernameOkButton) && ((SystemClock.uptimeMillis() - openTime) > SettingsStore.jitterLimit)) // ignore taps too soon after the screen opened
		{

			// Filtering runs in order: listed words are shortened, punctuation is removed, and
			// then everything that is not a letter or a space separator is dropped, so "Ace_99
			// Pilot!" becomes "Ace Pilot". The later literals have every z_ removed at run time
			// before use as case-sensitive search text. Digits are dropped too, so a default such
			// as NoName3456789 returns as NoName.
			String username = usernameField
					.getText()
					.toString()
					.replace("paska", "p")
					.replace("pissi", "p")
					.replace("pillu", "p")
					.replace("vittu", "v")
					.replace("saatana", "s")
					.replace("delete", "d")
					.replace("drop", "d")
					.replace("remove", "r")
					.replace("|", "")
					.replace("'", "")
					.replace("\\", "")
					.replace("/", "")
					.replace("&", "")
					.replace("?", "")
					.replaceAll("[^\\p{L}\\p{Z}]", "")
					.replace("sz_hz_iz_t".replace("z_", ""), "sss")
					.replace("fz_uz_cz_k".replace("z_", ""), "fff")
					.replace("dz_az_mz_n".replace("z_", ""), "ddd")
					.replace("bz_iz_tz_cz_h".replace("z_", ""), "bbb")
					.replace("cz_rz_az_p".replace("z_", ""), "ccc")
					.replace("pz_iz_sz_s".replace("z_", ""), "ppp")
					.replace("dz_iz_cz_k".replace("z_", ""), "ddd")
					.replace("cz_oz_cz_k".replace("z_", ""), "ccc")
					.replace("pz_uz_sz_sz_y".replace("z_", ""), "ppp")
					.replace("az_sz_sz_hz_oz_lz_e".replace("z_", ""), "aaa")
					.replace("fz_az_g".replace("z_", ""), "fff")
					.replace("bz_az_sz_tz_az_rz_d".replace("z_", ""), "bbb")
					.replace("sz_lz_uz_t".replace("z_", ""), "sss")
					.replace("cz_uz_nz_t".replace("z_", ""), "")
					.replace("jz_ez_w".replace("z_", ""), "")
					.replace("Hz_iz_mz_mz_lz_ez_r".replace("z_", ""), "")
					.replace("fz_uz_hz_rz_ez_r".replace("z_", ""), "")
					.replace("nz_az_zz_i".replace("z_", ""), "")
					.replace("hz_iz_tz_lz_ez_r".replace("z_", ""), "hhh")
					.replace("hz_oz_lz_oz_cz_az_uz_sz_t".replace("z_", ""), "hhh")
					.replace("cz_oz_vz_iz_d".replace("z_", ""), "cvd")
					.replace("cz_oz_rz_oz_nz_az_vz_iz_rz_uz_s".replace("z_", ""), "cvd")
					.replace("tz_rz_uz_mz_p".replace("z_", ""), "ttt").replace("iz_sz_rz_az_ez_l".replace("z_", ""), "G")
					.replace("Gz_uz_az_nz_oz_".replace("z_", ""), "G").replace("Fz_az_uz_cz_iz_".replace("z_", ""), "F")
					.replace("Vz_az_cz_cz_iz_nez_".replace("z_", ""), "V").replace("z_Vz_az_xz_xz_".replace("z_", ""), "V")
					.replace("Cz_oz_vz_iz_dz_".replace("z_", ""), "C");
			// Length is checked after filtering: "ab12" counts as 2 characters and passes, while
			// "a!" leaves 1 and shows the short warning. Names of 2 to 20 characters are saved,
			// and the screen closes back to Main.
			if(username.length() >= 2) {
				if(username.length() <= 20) {
					saveUsername(username);
					finish();
				} else {
					warningView.setText("WARNING\n\nToo long username (over 20 characters) (note: special characters are removed).\n\n");
				}
			} else {
				warningView.setText("WARNING\n\nToo short username (note: special characters are removed).\n\n");
			}
		}
	}

}

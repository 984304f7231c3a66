/*
 * Shows a settings screen where each button displays one game option held in a static GameSettings
 * field and moves that option to its next value when tapped. onCreate loads the stored settings
 * unless AppState.pending shows that changes were already made in this process. It then inflates
 * the layout, looks up each button field, registers this activity as the button's click listener
 * and writes the button's starting label and colour. onClick changes the field tied to the tapped
 * view's id, rewrites that button's label and colour with the small text helpers, counts the
 * change in AppState.pending and saves all settings through AppState.config. Most buttons are
 * drawn grey when their option is off or at its default, and white otherwise.
 */
package com.galvozo.crimea;

import res.LayoutIds;
import res.ViewIds;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * One listener object serves every button; onClick tells the buttons apart only by the id of the
 * view it receives, so each button must carry a distinct id from ViewIds.
 */
public class SettingsView2 extends Activity implements View.OnClickListener 
{
	/**
	 * Each Button field is null until onCreate assigns it with findViewById, and onClick writes to
	 * these references, so taps can only be handled after onCreate has run.
	 */
	private Button flamethrowersButton;
	private Button sovietLandingsButton;
	private Button romanianDivisionsButton;
	private Button unitHistoryButton;
	private Button fortDugoutNamesButton;
	private Button developerAlertsButton;
	private Button onlineScoresButton;
	private Button heroCowardButton;
	private Button failsafeCopyButton;
	private Button roundedDisplayButton;
	private Button defenderBonusButton;
	private Button abbreviateLocationButton;
	private Button abbreviateUnitsButton;
	private Button mechanizedFuelButton;
	private Button mortarsButton;
	private Button nonSelectedMoveButton;
	private Button dialogTimeButton;
	private Button dugoutsButton;
	private Button callForSupportButton;
	private Button specialOrdersButton;
	private Button firstAidButton;
	private Button artilleryButton;
	private Button airforceButton;
	private Button generalsButton;
	private Button unitDepotsButton;
	private Button stormsButton;
	private Button lessUnitsButton;
	private Button unitVariationButton;
	private Button immersiveModeButton;
	private Button antiAircraftButton;
	private Button antiTankButton;
	private Button vibrateMoveButton;
	private Button screenTypeButton;
	private Button hardwareAccelerationButton;
	private Button historicalNotesButton;
	private Button quotationsButton;
	private Button difficultyButton;
	private Button ignoreTapButton;
	private Button volumeButtonsButton;
	private Button vibrateCombatButton;
	private Button tmpSystemButton;

	/**
	 * Maps the volume-button mode to label text with a leading space, because the caller appends
	 * it directly after "Volume buttons:" with no space of its own.
	 */
	private String volumeButtonText(int param)
	{
		// Any value other than 1 or 2, including 0 and negatives, falls through to " OFF".
		String result = " OFF";

		if (param == 1)
			result = " Zoom in/out";

		if (param == 2)
			result = " Select next unit";

		return result;
	}

	// vibration during combat
	private String combatVibrateText(int param)
	{
		// This default is returned only for values outside 0..3; onClick wraps
		// GameSettings.queueMode within 0..3 once it is in that range.
		String result = "ERROR";

		// The branches test distinct values, so their order does not change the result; each
		// returned string begins with a space to follow the caller's colon.
		if (param == 0)
			result = " OFF";

		else if (param == 3)
			result = " Result\n   (Length: Battle result, long=loss)";

		else if (param == 2)
			result = " HPs\n   (Length: HPs your unit has left)";

		else if (param == 1)
			result = " Strength\n   (Length: Strength of combatants)";

		return result;
	}

	// difficulty levels from -30 to 30 in steps of 10
	private String difficultyName(int param)
	{
		// "NORMAL" covers 0 and also any value that is not one of the six named steps, so a stray
		// stored value still gets a label here.
		String result = "NORMAL";

		if (param == -10)
			result = "EASY";

		else if (param == -20)
			result = "VERY EASY";

		else if (param == -30)
			result = "ULTRA EASY";

		else if (param == 30)
			result = "ULTRA HARD";

		else if (param == 20)
			result = "VERY HARD";

		else if (param == 10)
			result = "HARD";

		return result;
	}

	// user has to set manually whether the screen is LCD or AMOLED
	private String screenTypeName(int param)
	{
		// Values of 2 and above read as AMOLED; onClick only ever writes 1 or 2 to
		// GameSettings.xpCount.
		String result = "AMOLED";

		// The threshold is "less than 2", so 1, 0 and negative values all read as LCD.
		if (param < 2)
			result = "LCD";

		return result;
	}

	/**
	 * Shared by three options (defender bonus, mechanized fuel, ignore tap, vibrate on move); 1..5
	 * give the five named levels, while 0, -123 and any other value give "OFF".
	 */
	private String strengthName(int param)
	{
		String result = "OFF";

		if (param == 1)
			result = "Weakest";

		else if (param == 2)
			result = "Weak";

		else if (param == 3)
			result = "Medium";

		else if (param == 4)
			result = "Strong";

		else if (param == 5)
			result = "Strongest";

		// No leading space here, unlike the on/off and volume helpers, because every caller
		// already ends its prefix with ": ".
		return result;
	}

	/**
	 * Treats any value of 1 or more as on; this lets the same helper serve both 0/1 toggles and
	 * the toggles that use -123 as their off value, since 0 and -123 both read " OFF".
	 */
	private String onOffText(int param)
	{
		String result = " OFF";

		// Example: -123 gives " OFF", 0 gives " OFF", 1 gives " ON".
		if (param >= 1)
			result = " ON";

		return result;
	}

	/**
	 * Called for every tapped button; the independent if blocks each compare the view id, so only
	 * the block whose id matches changes anything, and after them the whole settings set is saved
	 * with the version code kept in AppState.
	 */
	@Override
	public void onClick(View v) 
	{
		// Counting the change here makes later onCreate calls in this process skip reloading from
		// storage, so the in-memory values just edited are not replaced by older stored ones.
		AppState.pending++;

		// Historical notes (on/off)
		if (v.getId() == ViewIds.historicalNotes)
		{
			// From 0 or 1 this toggles 0 to 1 and 1 back to 0; a value above 1 also resets to 0.
			if (++GameSettings.shapeCount > 1) GameSettings.shapeCount = 0;

			// The label is first set white and then turned grey only for the off state, so both
			// colours are covered without an else branch.
			historicalNotesButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.shapeCount < 1)
				historicalNotesButton.setTextColor(Color.argb(255, 150, 150, 150));

			historicalNotesButton.setText("+ Historical Notes: " + onOffText(GameSettings.shapeCount) + 
					"\n   (added at the end of War Status)\n   (related to the current campaign)");
		}

		// Quotations (on/off)
		if (v.getId() == ViewIds.quotations)
		{
			// Same 0/1 cycle as the historical notes block, applied to GameSettings.hintCount.
			if (++GameSettings.hintCount > 1) GameSettings.hintCount = 0;

			quotationsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.hintCount < 1)
				quotationsButton.setTextColor(Color.argb(255, 150, 150, 150));

			quotationsButton.setText("+ Quotations: " + onOffText(GameSettings.hintCount) + 
					"\n   (added at the end of various dialogs)\n   (in total 1400 military-history quotes)");
		}

		// Generals: cycle from 0% to 100% in steps of 10
		if (v.getId() == ViewIds.generals)
		{
			// From 0 this steps 0, 10, 20, ... 100; the next tap gives 110, which is over 100, so
			// it resets to 0. A value between steps, such as 45, would go 55, 65, ... 95, then 105
			// resets to 0.
			if ((GameSettings.imageQuality += 10) > 100) GameSettings.imageQuality = 0;

			generalsButton.setTextColor(Color.argb(255, 255, 255, 255));

			// Grey only at 0% (or below), meaning the option is fully off.
			if (GameSettings.imageQuality < 1)
				generalsButton.setTextColor(Color.argb(255, 150, 150, 150));

			// The percentage is printed directly, with "%" opening the next string piece before
			// its line break.
			generalsButton.setText("+ Generals: " + GameSettings.imageQuality + 
					"%\n   (% chance of each one being in play)\n   (once removed Generals cannot)" + 
					"\n   (be restored back in mid-game)\n   (and starting a new game is required)");
		}

		// Airforce (on/off)
		if (v.getId() == ViewIds.airforce)
		{
			// These toggles use -123 as the off value and 1 as on; any value other than -123
			// counts as on, so the first tap from 0, 1 or anything else sets -123, and a tap from
			// -123 sets 1.
			if (GameSettings.bonusEnabled == -123) GameSettings.bonusEnabled = 1;
			else GameSettings.bonusEnabled = -123;

			airforceButton.setTextColor(Color.argb(255, 255, 255, 255));

			// The grey test matches the -123 off value exactly, not "less than 1" as the 0/1
			// toggles do.
			if (GameSettings.bonusEnabled == -123)
				airforceButton.setTextColor(Color.argb(255, 150, 150, 150));

			// onOffText shows -123 as " OFF" and 1 as " ON", so the same helper works for this
			// sentinel-based toggle.
			airforceButton.setText("+ Airforce: " + onOffText(GameSettings.bonusEnabled) + "\n   (once removed aerial unit cannot)" + 
					"\n   (be restored back in mid-game)\n   (and starting a new game is required)");
		}

		// Artillery (on/off)
		if (v.getId() == ViewIds.artillery)
		{
			// Same -123/1 toggle as the airforce block, held in GameSettings.doorEnabled.
			if (GameSettings.doorEnabled == -123) GameSettings.doorEnabled = 1;
			else GameSettings.doorEnabled = -123;

			artilleryButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.doorEnabled == -123)
				artilleryButton.setTextColor(Color.argb(255, 150, 150, 150));

			artilleryButton.setText("+ Artillery: " + onOffText(GameSettings.doorEnabled) + "\n   (once removed artillery unit cannot)" + 
					"\n   (be restored back in mid-game)\n   (and starting a new game is required)");
		}

		// Immersive mode: hides the system buttons (on/off)
		if (v.getId() == ViewIds.immersiveMode)
		{
			// A plain 0/1 toggle: 0 becomes 1 and every other value becomes 0, so after a tap the
			// field is always 0 or 1.
			if (GameSettings.yardCount == 0) GameSettings.yardCount = 1;
			else GameSettings.yardCount = 0;

			immersiveModeButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.yardCount < 1)
				immersiveModeButton.setTextColor(Color.argb(255, 150, 150, 150));

			immersiveModeButton.setText("+ Immersive Mode: " + 
					onOffText(GameSettings.yardCount) + "\n   (hides back, home, etc buttons)");
		}
		
		// Anti-aircraft guns (on/off)
		if (v.getId() == ViewIds.antiAircraft)
		{
			// Anti-aircraft guns use the -123/1 toggle in GameSettings.musicOffset.
			if (GameSettings.musicOffset == -123) GameSettings.musicOffset = 1;
			else GameSettings.musicOffset = -123;

			antiAircraftButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.musicOffset == -123)
				antiAircraftButton.setTextColor(Color.argb(255, 150, 150, 150));

			antiAircraftButton.setText("+ Anti-Aircraft Guns: " + onOffText(GameSettings.musicOffset));
		}
		
		// Anti-tank guns (on/off)
		if (v.getId() == ViewIds.antiTank)
		{
			// Anti-tank guns use the -123/1 toggle in GameSettings.nightMode.
			if (GameSettings.nightMode == -123) GameSettings.nightMode = 1;
			else GameSettings.nightMode = -123;

			antiTankButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.nightMode == -123)
				antiTankButton.setTextColor(Color.argb(255, 150, 150, 150));

			antiTankButton.setText("+ Anti-Tank Guns: " + onOffText(GameSettings.nightMode));
		}

		// Allow moving of a non-selected unit (on/off)
		if (v.getId() == ViewIds.nonSelectedMove)
		{
			// 0/1 toggle in GameSettings.kingOffset; 0 becomes 1 and anything else becomes 0.
			if (GameSettings.kingOffset == 0) GameSettings.kingOffset = 1;
			else GameSettings.kingOffset = 0;

			nonSelectedMoveButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.kingOffset == 0)
				nonSelectedMoveButton.setTextColor(Color.argb(255, 150, 150, 150));

			nonSelectedMoveButton.setText("+ Allow moving of NON-selected unit: " + onOffText(GameSettings.kingOffset) + 
					"\n   (swipe starting from over)\n   (a non-selected unit moves it)");
		}

		// Minimum time to show dialogs: 600..1400 ms in steps of 100
		if (v.getId() == ViewIds.dialogTime)
		{
			// From 600 this steps 600, 700, ... 1400; the next tap gives 1500, which is over 1400,
			// so it returns to 600. This block changes only the text and leaves the colour set in
			// onCreate.
			if ((GameSettings.jitterLimit += 100) > 1400)
				GameSettings.jitterLimit = 600;

			dialogTimeButton.setText("+ Minimum time to show dialogs: " + GameSettings.jitterLimit + 
					"ms\n   (increase if you accidentally discard)\n   (messages too quickly once they pop up)");
		}

		// TMP system (on/off)
		if (v.getId() == ViewIds.tmpSystem)
		{
			// 0/1 toggle in GameSettings.pixelScale; the label notes that a new game is needed for
			// it to take effect.
			if (GameSettings.pixelScale == 0) GameSettings.pixelScale = 1;
			else GameSettings.pixelScale = 0;

			tmpSystemButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.pixelScale < 1)
				tmpSystemButton.setTextColor(Color.argb(255, 150, 150, 150));

			tmpSystemButton.setText("+ TMP system: " + onOffText(GameSettings.pixelScale) + 
					"\n   (switch for TMP-component: tactical)\n   (routes, move points, locations)" + 
					"\n   (starting a new game is required)");
		}

		// Less units: divisor cycles 1..5
		if (v.getId() == ViewIds.lessUnits)
		{
			// From 1..5 this steps to the next value, and 5 becomes 6, which wraps to 1. Starting
			// from 0 it becomes 1.
			if (++GameSettings.kickCount > 5) GameSettings.kickCount = 1;

			lessUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));

			// Only the value 1 (the full unit count) is drawn grey; 2..5 are white.
			if (GameSettings.kickCount < 2)
				lessUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));

			final int PERCENT = 100;
			// The field is used as a divisor, so it must be non-zero here. Example: 2 gives 100 -
			// 50 = 50, 3 gives 100 - 33 = 67, 4 gives 75, 5 gives 80.
			int actualPercent = PERCENT - (PERCENT / GameSettings.kickCount);
			lessUnitsButton.setText("+ Less Units: Add % of Units: " + actualPercent +
					"%\n   (less units, quicker turns)" +
					"\n   (varies each game, affects both sides)" +
					"\n   (applies to new games only)");

			// For 1 the formula yields 100 - 100 = 0, so the label is rewritten with "100%" to
			// show that no units are removed.
			if (GameSettings.kickCount == 1)
				lessUnitsButton.setText("+ Less Units: Add % of Units: 100%" +
						"\n   (less units, quicker turns)" +
						"\n   (varies each game, affects both sides)" +
						"\n   (applies to new games only)");
		}

		// Variation of units: +/- 0..3 hexagons
		if (v.getId() == ViewIds.unitVariation)
		{
			// From 0..3 this steps to the next value, and 3 becomes 4, which wraps to 0; 0 is
			// drawn grey.
			if (++GameSettings.jumpCount > 3) GameSettings.jumpCount = 0;

			unitVariationButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.jumpCount < 1)
				unitVariationButton.setTextColor(Color.argb(255, 150, 150, 150));

			// The number is shown as a plus/minus range of hexagons, with no unit suffix.
			unitVariationButton.setText("+ Variation of Units: +/-" + GameSettings.jumpCount +
					"\n   (randomize initial location)\n   (of units by +/- X hexagons)"
					+ "\n   (overlaps possible: both sides share hex)");
		}

		// Flamethrowers (on/off)
		if (v.getId() == ViewIds.flamethrowers)
		{
			// Flamethrowers use the -123/1 toggle in GameSettings.extraEnabled.
			if (GameSettings.extraEnabled == -123) GameSettings.extraEnabled = 1;
			else GameSettings.extraEnabled = -123;

			flamethrowersButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.extraEnabled == -123)
				flamethrowersButton.setTextColor(Color.argb(255, 150, 150, 150));

			flamethrowersButton.setText("+ Flamethrowers: " + onOffText(GameSettings.extraEnabled));
		}

		// Stronger Soviet landings (on/off)
		if (v.getId() == ViewIds.sovietLandings)
		{
			// Stronger Soviet landings use the -123/1 toggle in GameSettings.waterLevel.
			if (GameSettings.waterLevel == -123) GameSettings.waterLevel = 1;
			else GameSettings.waterLevel = -123;

			sovietLandingsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.waterLevel == -123)
				sovietLandingsButton.setTextColor(Color.argb(255, 150, 150, 150));

			sovietLandingsButton.setText("+ Stronger Soviet Landings: " + onOffText(GameSettings.waterLevel) + 
					"\n   (two extra units per landing)\n   (if you need extra challenge)");
		}

		// Romanian divisions (on/off)
		if (v.getId() == ViewIds.romanianDivisions)
		{
			// Romanian divisions use the -123/1 toggle in GameSettings.useHints.
			if (GameSettings.useHints == -123) GameSettings.useHints = 1;
			else GameSettings.useHints = -123;

			romanianDivisionsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.useHints == -123)
				romanianDivisionsButton.setTextColor(Color.argb(255, 150, 150, 150));

			romanianDivisionsButton.setText("+ Romanian Divisions: " + onOffText(GameSettings.useHints) + 
					"\n   (active immediately, can't be undone)");
		}

		// Unit history (on/off)
		if (v.getId() == ViewIds.unitHistory)
		{
			// Unit history uses the -123/1 toggle in GameSettings.jumpEnabled.
			if (GameSettings.jumpEnabled == -123) GameSettings.jumpEnabled = 1;
			else GameSettings.jumpEnabled = -123;

			unitHistoryButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.jumpEnabled == -123)
				unitHistoryButton.setTextColor(Color.argb(255, 150, 150, 150));

			unitHistoryButton.setText("+ Unit History: " + onOffText(GameSettings.jumpEnabled) + 
					"\n   (OFF disables saving text history per unit)" +
					"\n   (if low on storage space turn OFF)");
		}

		// Fort-dugout names (on/off)
		if (v.getId() == ViewIds.fortDugoutNames)
		{
			// Fort-dugout names use the -123/1 toggle in GameSettings.vibrateEnabled.
			if (GameSettings.vibrateEnabled == -123) GameSettings.vibrateEnabled = 1;
			else GameSettings.vibrateEnabled = -123;

			fortDugoutNamesButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.vibrateEnabled == -123)
				fortDugoutNamesButton.setTextColor(Color.argb(255, 150, 150, 150));

			fortDugoutNamesButton.setText("+ Show Fort-Dugout names: " + onOffText(GameSettings.vibrateEnabled));
		}

		// Send scores to online database (on/off)
		if (v.getId() == ViewIds.onlineScores)
		{
			// 0/1 toggle in GameSettings.noiseEnabled; grey is tested with == 0 rather than < 1.
			if (GameSettings.noiseEnabled == 0) GameSettings.noiseEnabled = 1;
			else GameSettings.noiseEnabled = 0;

			onlineScoresButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.noiseEnabled == 0)
				onlineScoresButton.setTextColor(Color.argb(255, 150, 150, 150));

			onlineScoresButton.setText("+ Send scores to online database: " + onOffText(GameSettings.noiseEnabled) + 
					"\n   (OFF: your future scores won't be sent)\n   (or included in the listing of high scores)");
		}

		// Developer alerts (on/off)
		if (v.getId() == ViewIds.developerAlerts)
		{
			// 0/1 toggle in GameSettings.optionEnabled, with grey for exactly 0.
			if (GameSettings.optionEnabled == 0) GameSettings.optionEnabled = 1;
			else GameSettings.optionEnabled = 0;

			developerAlertsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.optionEnabled == 0)
				developerAlertsButton.setTextColor(Color.argb(255, 150, 150, 150));

			developerAlertsButton.setText("+ Show major developer alerts: " + onOffText(GameSettings.optionEnabled) + 
					"\n   (OFF: do not use pop-up alerts to notify)\n   (about critical bugs, new games, etc)");
		}

		// Designate 0..3 hero and coward units
		if (v.getId() == ViewIds.heroCoward)
		{
			// From 0..3 this steps to the next value, and 3 becomes 4, which wraps to 0; the count
			// is printed directly in the label.
			if (++GameSettings.pieceType > 3) GameSettings.pieceType = 0;

			heroCowardButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.pieceType < 1)
				heroCowardButton.setTextColor(Color.argb(255, 150, 150, 150));

			heroCowardButton.setText("+ Designate " + GameSettings.pieceType + " Hero & Coward Unit" + 
					"\n   (Hero=combat bonus, coward=penalty)\n   (Randomly chosen, ID secret, both sides)");
		}

		// Failsafe copy of the ongoing game (on/off)
		if (v.getId() == ViewIds.failsafeCopy)
		{
			// 0/1 toggle in GameSettings.xEnabled, with grey for exactly 0.
			if (GameSettings.xEnabled == 0) GameSettings.xEnabled = 1;
			else GameSettings.xEnabled = 0;

			failsafeCopyButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.xEnabled == 0)
				failsafeCopyButton.setTextColor(Color.argb(255, 150, 150, 150));

			failsafeCopyButton.setText("+ Make a failsafe copy: " + onOffText(GameSettings.xEnabled) + 
					"\n   (of the current ongoing game)\n   (turn OFF for decade old devices)" + 
					"\n   (that are completely out of storage)");
		}

		// Rounded display padding (on/off)
		if (v.getId() == ViewIds.roundedDisplay)
		{
			// 0/1 toggle in GameSettings.yEnabled, with grey for exactly 0.
			if (GameSettings.yEnabled == 0) GameSettings.yEnabled = 1;
			else GameSettings.yEnabled = 0;

			roundedDisplayButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.yEnabled == 0)
				roundedDisplayButton.setTextColor(Color.argb(255, 150, 150, 150));

			roundedDisplayButton.setText("+ Rounded Display: " + onOffText(GameSettings.yEnabled) + 
					"\n   (ON=pad status line text to prevent)\n   (it from being covered by a round corner)");
		}

		// Abbreviate units in War Status (on/off)
		if (v.getId() == ViewIds.abbreviateUnits)
		{
			// The test is reversed from the other 0/1 toggles: only 1 becomes 0, and every other
			// value, 0 or -123 alike, becomes 1.
			if (GameSettings.velocity == 1) GameSettings.velocity = 0;
			else GameSettings.velocity = 1;

			abbreviateUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.velocity < 1)
				abbreviateUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));

			abbreviateUnitsButton.setText("+ Abbreviate Units in War Status: " + onOffText(GameSettings.velocity) + 
					"\n   (Infantry=Inf, Division=Div, etc)");
		}

		// Abbreviate location (on/off)
		if (v.getId() == ViewIds.abbreviateLocation)
		{
			// Same reversed 0/1 toggle as the unit abbreviation, held in GameSettings.widthScale.
			if (GameSettings.widthScale == 1) GameSettings.widthScale = 0;
			else GameSettings.widthScale = 1;

			abbreviateLocationButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.widthScale < 1)
				abbreviateLocationButton.setTextColor(Color.argb(255, 150, 150, 150));

			abbreviateLocationButton.setText("+ Abbreviate Location: " + onOffText(GameSettings.widthScale) + 
					"\n   ('on the outskirts of'='near', 'North'='N')");
		}

		// Defender bonus in a city: cycles 1..5
		if (v.getId() == ViewIds.defenderBonus)
		{
			// From 1..5 this steps to the next level, and 5 becomes 6, which wraps to 1, so taps
			// never reach strengthName's "OFF"; no colour is changed, so the label keeps the white
			// set in onCreate.
			if (++GameSettings.zoomLevel > 5) GameSettings.zoomLevel = 1;

			defenderBonusButton.setText("+ Defender bonus in a city: " + strengthName(GameSettings.zoomLevel) + 
					"\n   (default: Weakest. Factors:)\n   (size, distance to own city)\n   (penalty for armor attack, etc)");
		}

		// Mortars (on/off)
		if (v.getId() == ViewIds.mortars)
		{
			// Mortars use the -123/1 toggle in GameSettings.hintEnabled.
			if (GameSettings.hintEnabled == -123) GameSettings.hintEnabled = 1;
			else GameSettings.hintEnabled = -123;

			mortarsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.hintEnabled == -123)
				mortarsButton.setTextColor(Color.argb(255, 150, 150, 150));

			mortarsButton.setText("+ Mortars: " + onOffText(GameSettings.hintEnabled));
		}

		// Fuel issues of mechanized units
		if (v.getId() == ViewIds.mechanizedFuel)
		{
			// cycles OFF (-123), then levels 1..5, then back to OFF
			if (GameSettings.speedFallback == -123) GameSettings.speedFallback = 0;
			// The reset to 0 just above lets this increment turn OFF into level 1. Example: -123
			// becomes 0, then 1; 4 becomes 5; 5 becomes 6, which is set back to -123.
			if (++GameSettings.speedFallback == 6) GameSettings.speedFallback = -123;

			mechanizedFuelButton.setTextColor(Color.argb(255, 255, 255, 255));

			// The OFF state uses a slightly lighter grey (159) than the 150 used by the other
			// buttons.
			if (GameSettings.speedFallback == -123)
				mechanizedFuelButton.setTextColor(Color.argb(255, 159, 159, 159));

			// Two opposite conditions choose between the fixed "OFF" text and the strengthName
			// level, so exactly one label is written per tap.
			if (GameSettings.speedFallback == -123)
				mechanizedFuelButton.setText("+ Mechanized units: Fuel issues: OFF" + 
						"\n   (tank/motorized units might lose MPs)" + 
						"\n   (due to being low on fuel)");

			if (!(GameSettings.speedFallback == -123))
				mechanizedFuelButton.setText("+ Mechanized units: Fuel issues: " + 
						strengthName(GameSettings.speedFallback) +
						"\n   (tank/motorized units might lose MPs)" + 
						"\n   (due to being low on fuel)");
		}

		// Dugouts (on/off)
		if (v.getId() == ViewIds.dugouts)
		{
			// Dugouts use the -123/1 toggle in GameSettings.hardMode.
			if (GameSettings.hardMode == -123) GameSettings.hardMode = 1;
			else GameSettings.hardMode = -123;

			dugoutsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.hardMode == -123)
				dugoutsButton.setTextColor(Color.argb(255, 150, 150, 150));

			dugoutsButton.setText("+ Dugouts (player side): " + onOffText(GameSettings.hardMode));
		}

		// Call for support (on/off)
		if (v.getId() == ViewIds.callForSupport)
		{
			// Call for support uses the -123/1 toggle in GameSettings.gravityEnabled.
			if (GameSettings.gravityEnabled == -123) GameSettings.gravityEnabled = 1;
			else GameSettings.gravityEnabled = -123;

			callForSupportButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.gravityEnabled == -123)
				callForSupportButton.setTextColor(Color.argb(255, 150, 150, 150));

			callForSupportButton.setText("+ Call for Support: " + onOffText(GameSettings.gravityEnabled));
		}

		// Special orders (on/off)
		if (v.getId() == ViewIds.specialOrders)
		{
			// Special orders use the -123/1 toggle in GameSettings.endlessMode.
			if (GameSettings.endlessMode == -123) GameSettings.endlessMode = 1;
			else GameSettings.endlessMode = -123;

			specialOrdersButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.endlessMode == -123)
				specialOrdersButton.setTextColor(Color.argb(255, 150, 150, 150));

			specialOrdersButton.setText("+ Special Orders: " + onOffText(GameSettings.endlessMode));
		}

		// First aid (on/off)
		if (v.getId() == ViewIds.firstAid)
		{
			// First aid uses the -123/1 toggle in GameSettings.fogEnabled.
			if (GameSettings.fogEnabled == -123) GameSettings.fogEnabled = 1;
			else GameSettings.fogEnabled = -123;

			firstAidButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.fogEnabled == -123)
				firstAidButton.setTextColor(Color.argb(255, 150, 150, 150));

			firstAidButton.setText("+ First Aid: " + onOffText(GameSettings.fogEnabled));
		}

		// Unit depots (on/off)
		if (v.getId() == ViewIds.unitDepots)
		{
			// 0/1 toggle in GameSettings.jokerCount; values below 1 are drawn grey.
			if (GameSettings.jokerCount == 0) GameSettings.jokerCount = 1;
			else GameSettings.jokerCount = 0;

			unitDepotsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.jokerCount < 1)
				unitDepotsButton.setTextColor(Color.argb(255, 150, 150, 150));

			unitDepotsButton.setText("+ Unit Depots: " + onOffText(GameSettings.jokerCount) + 
					"\n   (unit leaves depot in previous hexagon)\n   (lost depot increases fatigue)" + 
					"\n   (General can reset depots)");
		}

		// Storms (on/off)
		if (v.getId() == ViewIds.storms)
		{
			// 0/1 toggle in GameSettings.zombieCount; values below 1 are drawn grey.
			if (GameSettings.zombieCount == 0) GameSettings.zombieCount = 1;
			else GameSettings.zombieCount = 0;

			stormsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.zombieCount < 1)
				stormsButton.setTextColor(Color.argb(255, 150, 150, 150));

			stormsButton.setText("+ Storms: " + onOffText(GameSettings.zombieCount) + 
					"\n   (Move Into: 66% chance of losing 1 MP)" + 
					"\n   (Turn begins, in storm: varied MP loss)");
		}

		// Volume buttons: off, zoom, select next unit
		if (v.getId() == ViewIds.volumeButtons)
		{
			// From 0..2 this steps off, zoom, select next unit, and 2 becomes 3, which wraps to 0;
			// volumeButtonText turns the number into its label.
			if (++GameSettings.lives > 2) GameSettings.lives = 0;

			volumeButtonsButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.lives < 1)
				volumeButtonsButton.setTextColor(Color.argb(255, 150, 150, 150));

			volumeButtonsButton.setText("+ Volume buttons:" + volumeButtonText(GameSettings.lives) +
					"\n   (options: zoom, select next unit, off)");
		}

		// Vibrate during combat: off, strength, HPs, result
		if (v.getId() == ViewIds.vibrateCombat)
		{
			// From 0..3 this steps off, strength, HPs, result, and 3 becomes 4, which wraps to 0,
			// keeping combatVibrateText within its named values.
			if (++GameSettings.queueMode > 3) GameSettings.queueMode = 0;

			vibrateCombatButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.queueMode < 1)
				vibrateCombatButton.setTextColor(Color.argb(255, 150, 150, 150));

			vibrateCombatButton.setText("+ Vibrate during combat:" + combatVibrateText(GameSettings.queueMode));
		}

		// Ignore tap between hexagons: off, 1..5
		if (v.getId() == ViewIds.ignoreTap)
		{
			// From 0..5 this steps to the next value, and 5 becomes 6, which wraps to 0;
			// strengthName shows 0 as "OFF" and 1..5 as its five levels.
			if (++GameSettings.playerMode > 5) GameSettings.playerMode = 0;

			ignoreTapButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.playerMode < 1)
				ignoreTapButton.setTextColor(Color.argb(255, 150, 150, 150));

			ignoreTapButton.setText("+ Ignore tap between hexagons: " + strengthName(GameSettings.playerMode) + 
					"\n   (also ignore tap near next-rel buttons)\n   (prevents accidental mistouches)");
		}

		// Vibrate when moving unit: off, 1..5
		if (v.getId() == ViewIds.vibrateMove)
		{
			// Same 0..5 cycle as the ignore-tap block, held in GameSettings.itemCount and shown
			// through strengthName.
			if (++GameSettings.itemCount > 5) GameSettings.itemCount = 0;

			vibrateMoveButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.itemCount < 1)
				vibrateMoveButton.setTextColor(Color.argb(255, 150, 150, 150));

			vibrateMoveButton.setText("+ Vibrate when moving unit: " + strengthName(GameSettings.itemCount));
		}

		// Screen type: toggles between LCD (1) and AMOLED (2)
		if (v.getId() == ViewIds.screenType)
		{
			// Any value below 2 (LCD, or an unset 0) becomes 2, and anything else becomes 1, so a
			// tap always leaves 1 or 2.
			if (GameSettings.xpCount < 2) GameSettings.xpCount = 2;
			else GameSettings.xpCount = 1;

			// Neither screen type counts as off, so this block changes only the text and never
			// greys the label.
			screenTypeButton.setText("+ My Screen Is: " + screenTypeName(GameSettings.xpCount) +
					"\n   (cannot be detected, set manually)");
		}

		// Hardware acceleration (on/off)
		if (v.getId() == ViewIds.hardwareAcceleration)
		{
			// 0/1 toggle in GameSettings.gemCount; values below 1 are drawn grey.
			if (GameSettings.gemCount == 0) GameSettings.gemCount = 1;
			else GameSettings.gemCount = 0;

			hardwareAccelerationButton.setTextColor(Color.argb(255, 255, 255, 255));

			if (GameSettings.gemCount < 1)
				hardwareAccelerationButton.setTextColor(Color.argb(255, 150, 150, 150));

			hardwareAccelerationButton.setText("+ Hardware Acceleration: " + onOffText(GameSettings.gemCount) + 
					"\n   (faster, but can cause issues)");
		}

		// Difficulty level: -30..30 in steps of 10, an unknown value restarts from 0
		if (v.getId() == ViewIds.difficulty)
		{
			// The current value is copied first so that the range check reads the value as it was
			// before this tap.
			int level = GameSettings.flagCount;

			// Any value off the -30..30 grid of tens, such as 15 or -123, is reset to 0 so that
			// the step below lands on a named level.
			if (level != -10 && level != -20 && level != -30 && level != 0 && level != 10 && level != 20 && level != 30)
				GameSettings.flagCount = 0;

			// Example: -30 becomes -20, then -10, 0, 10, 20, 30; from 30 the step gives 40, which
			// wraps to -30. A reset stray value goes 0 to 10, which shows as HARD.
			if ((GameSettings.flagCount += 10) > 30) GameSettings.flagCount = -30;

			difficultyButton.setTextColor(Color.argb(255, 255, 255, 255));

			// Only level 0 (NORMAL) is drawn grey; easier and harder levels are both white.
			if (GameSettings.flagCount == 0)
				difficultyButton.setTextColor(Color.argb(255, 150, 150, 150));

			difficultyButton.setText("+ Difficulty Level: " + difficultyName(GameSettings.flagCount) + 
					"\n   (only applies to new games)\n   (started after any changes made)" + 
					"\n   (level on War Status is real if mismatch)");
		}

		// store the settings after every change
		AppState.config.saveSettings(this, AppState.versionCode);
	}

	/**
	 * Builds the screen from the current GameSettings values; each button's label and colour here
	 * follow the same rules as the matching onClick block, so a change to one should be mirrored
	 * in the other.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Window features must be requested before any content is added to the window, so this
		// comes before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hides the status bar for this screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Loads stored settings only while no change has been counted in this process, and keeps
		// the returned code in AppState.versionCode for use when onClick saves.
		if (AppState.pending < 1)
			AppState.versionCode = AppState.config.loadSettings(this);

		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById call below, or the lookups would
		// find no buttons.
		setContentView(LayoutIds.settingsView2);

		// Defender bonus in a city
		defenderBonusButton = findViewById(ViewIds.defenderBonus);
		// Registering this activity routes the button's taps to onClick.
		defenderBonusButton.setOnClickListener(this);
		// The defender bonus label has no grey state and stays white at every level.
		defenderBonusButton.setTextColor(Color.argb(255, 255, 255, 255));
		defenderBonusButton.setText("+ Defender bonus in a city: " + strengthName(GameSettings.zoomLevel) + 
				"\n   (default: Weakest. Factors:)\n   (size, distance to own city)\n   (penalty for armor attack, etc)");

		// Rounded display (on/off)
		roundedDisplayButton = findViewById(ViewIds.roundedDisplay);
		roundedDisplayButton.setOnClickListener(this);
		roundedDisplayButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey when the rounded-display option is exactly 0, matching the onClick test.
		if (GameSettings.yEnabled == 0)
			roundedDisplayButton.setTextColor(Color.argb(255, 150, 150, 150));

		roundedDisplayButton.setText("+ Rounded Display: " + onOffText(GameSettings.yEnabled) + 
				"\n   (ON=pad status line text to prevent)\n   (it from being covered by a round corner)");

		// Failsafe copy of the ongoing game (on/off)
		failsafeCopyButton = findViewById(ViewIds.failsafeCopy);
		failsafeCopyButton.setOnClickListener(this);
		failsafeCopyButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey when the failsafe copy is exactly 0.
		if (GameSettings.xEnabled == 0)
			failsafeCopyButton.setTextColor(Color.argb(255, 150, 150, 150));

		failsafeCopyButton.setText("+ Make a failsafe copy: " + onOffText(GameSettings.xEnabled) + 
				"\n   (of the current ongoing game)\n   (turn OFF for decade old devices)" + 
				"\n   (that are completely out of storage)");

		// Designate hero and coward units
		heroCowardButton = findViewById(ViewIds.heroCoward);
		heroCowardButton.setOnClickListener(this);
		heroCowardButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey when no hero or coward units are designated.
		if (GameSettings.pieceType < 1)
			heroCowardButton.setTextColor(Color.argb(255, 150, 150, 150));

		heroCowardButton.setText("+ Designate " + GameSettings.pieceType + " Hero & Coward Unit" + 
				"\n   (Hero=combat bonus, coward=penalty)\n   (Randomly chosen, ID secret, both sides)");

		// Developer alerts (on/off)
		developerAlertsButton = findViewById(ViewIds.developerAlerts);
		developerAlertsButton.setOnClickListener(this);
		developerAlertsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey when developer alerts are exactly 0.
		if (GameSettings.optionEnabled == 0)
			developerAlertsButton.setTextColor(Color.argb(255, 150, 150, 150));

		developerAlertsButton.setText("+ Show major developer alerts: " + onOffText(GameSettings.optionEnabled) + 
				"\n   (OFF: do not use pop-up alerts to notify)\n   (about critical bugs, new games, etc)");

		// Send scores to online database (on/off)
		onlineScoresButton = findViewById(ViewIds.onlineScores);
		onlineScoresButton.setOnClickListener(this);
		onlineScoresButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey when sending scores is exactly 0.
		if (GameSettings.noiseEnabled == 0)
			onlineScoresButton.setTextColor(Color.argb(255, 150, 150, 150));

		onlineScoresButton.setText("+ Send scores to online database: " + onOffText(GameSettings.noiseEnabled) + 
				"\n   (OFF: your future scores won't be sent)\n   (or included in the listing of high scores)");

		// Flamethrowers
		flamethrowersButton = findViewById(ViewIds.flamethrowers);
		flamethrowersButton.setOnClickListener(this);
		flamethrowersButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Sentinel-based toggles are grey only at -123, matching onClick.
		if (GameSettings.extraEnabled == -123)
			flamethrowersButton.setTextColor(Color.argb(255, 150, 150, 150));

		flamethrowersButton.setText("+ Flamethrowers: " + onOffText(GameSettings.extraEnabled));

		// Soviet landings
		sovietLandingsButton = findViewById(ViewIds.sovietLandings);
		sovietLandingsButton.setOnClickListener(this);
		sovietLandingsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when stronger Soviet landings are at the -123 off value.
		if (GameSettings.waterLevel == -123)
			sovietLandingsButton.setTextColor(Color.argb(255, 150, 150, 150));

		sovietLandingsButton.setText("+ Stronger Soviet Landings: " + onOffText(GameSettings.waterLevel) + 
				"\n   (two extra units per landing)\n   (if you need extra challenge)");

		// Romanian divisions
		romanianDivisionsButton = findViewById(ViewIds.romanianDivisions);
		romanianDivisionsButton.setOnClickListener(this);
		romanianDivisionsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when Romanian divisions are at the -123 off value.
		if (GameSettings.useHints == -123)
			romanianDivisionsButton.setTextColor(Color.argb(255, 150, 150, 150));

		romanianDivisionsButton.setText("+ Romanian Divisions: " + onOffText(GameSettings.useHints) + 
				"\n   (active immediately, can't be undone)");

		// Fort-dugout names (on/off)
		fortDugoutNamesButton = findViewById(ViewIds.fortDugoutNames);
		fortDugoutNamesButton.setOnClickListener(this);
		fortDugoutNamesButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when fort-dugout names are at the -123 off value.
		if (GameSettings.vibrateEnabled == -123)
			fortDugoutNamesButton.setTextColor(Color.argb(255, 150, 150, 150));

		fortDugoutNamesButton.setText("+ Show Fort-Dugout names: " + onOffText(GameSettings.vibrateEnabled));

		// Abbreviated/full unit names
		abbreviateUnitsButton = findViewById(ViewIds.abbreviateUnits);
		abbreviateUnitsButton.setOnClickListener(this);
		abbreviateUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Abbreviations are grey below 1, so both 0 and -123 show grey here.
		if (GameSettings.velocity < 1)
			abbreviateUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));

		abbreviateUnitsButton.setText("+ Abbreviate Units in War Status: " + onOffText(GameSettings.velocity) + 
				"\n   (Infantry=Inf, Division=Div, etc)");

		// Abbreviated/full location names
		abbreviateLocationButton = findViewById(ViewIds.abbreviateLocation);
		abbreviateLocationButton.setOnClickListener(this);
		abbreviateLocationButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Same below-1 grey rule for location abbreviation.
		if (GameSettings.widthScale < 1)
			abbreviateLocationButton.setTextColor(Color.argb(255, 150, 150, 150));

		abbreviateLocationButton.setText("+ Abbreviate Location: " + onOffText(GameSettings.widthScale) + 
				"\n   ('on the outskirts of'='near', 'North'='N')");

		// Unit history (on/off)
		unitHistoryButton = findViewById(ViewIds.unitHistory);
		unitHistoryButton.setOnClickListener(this);
		unitHistoryButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when unit history is at the -123 off value.
		if (GameSettings.jumpEnabled == -123)
			unitHistoryButton.setTextColor(Color.argb(255, 150, 150, 150));

		unitHistoryButton.setText("+ Unit History: " + onOffText(GameSettings.jumpEnabled) + 
				"\n   (OFF disables saving text history per unit)" +
				"\n   (if low on storage space turn OFF)");

		// Mortars (on/off)
		mortarsButton = findViewById(ViewIds.mortars);
		mortarsButton.setOnClickListener(this);
		mortarsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when mortars are at the -123 off value.
		if (GameSettings.hintEnabled == -123)
			mortarsButton.setTextColor(Color.argb(255, 150, 150, 150));

		mortarsButton.setText("+ Mortars: " + onOffText(GameSettings.hintEnabled));

		// Fuel issues of mechanized units: OFF or levels 1..5
		mechanizedFuelButton = findViewById(ViewIds.mechanizedFuel);
		mechanizedFuelButton.setOnClickListener(this);
		mechanizedFuelButton.setTextColor(Color.argb(255, 255, 255, 255));

		// The lighter 159 grey for OFF matches the mechanized fuel block in onClick.
		if (GameSettings.speedFallback == -123)
			mechanizedFuelButton.setTextColor(Color.argb(255, 159, 159, 159));

		// As in onClick, exactly one of these two opposite conditions writes the label: fixed
		// "OFF" text for -123, otherwise the strengthName level.
		if (GameSettings.speedFallback == -123)
			mechanizedFuelButton.setText("+ Mechanized units: Fuel issues: OFF" + 
					"\n   (tank/motorized units might lose MPs)" + 
					"\n   (due to being low on fuel)");

		if (!(GameSettings.speedFallback == -123))
			mechanizedFuelButton.setText("+ Mechanized units: Fuel issues: " + 
					strengthName(GameSettings.speedFallback) +
					"\n   (tank/motorized units might lose MPs)" + 
					"\n   (due to being low on fuel)");

		// Dugouts (on/off)
		dugoutsButton = findViewById(ViewIds.dugouts);
		dugoutsButton.setOnClickListener(this);
		dugoutsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when dugouts are at the -123 off value.
		if (GameSettings.hardMode == -123)
			dugoutsButton.setTextColor(Color.argb(255, 150, 150, 150));

		dugoutsButton.setText("+ Dugouts (player side): " + onOffText(GameSettings.hardMode));

		// Unit depots (on/off)
		unitDepotsButton = findViewById(ViewIds.unitDepots);
		unitDepotsButton.setOnClickListener(this);
		unitDepotsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Unit depots are grey below 1.
		if (GameSettings.jokerCount < 1)
			unitDepotsButton.setTextColor(Color.argb(255, 150, 150, 150));

		unitDepotsButton.setText("+ Unit Depots: " + onOffText(GameSettings.jokerCount) + 
				"\n   (unit leaves depot in previous hexagon)\n   (lost depot increases fatigue)" + 
				"\n   (General can reset depots)");

		// Storms (on/off)
		stormsButton = findViewById(ViewIds.storms);
		stormsButton.setOnClickListener(this);
		stormsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Storms are grey below 1.
		if (GameSettings.zombieCount < 1)
			stormsButton.setTextColor(Color.argb(255, 150, 150, 150));

		stormsButton.setText("+ Storms: " + onOffText(GameSettings.zombieCount) + 
				"\n   (Move Into: 66% chance of losing 1 MP)" + 
				"\n   (Turn begins, in storm: varied MP loss)");

		// Less units
		lessUnitsButton = findViewById(ViewIds.lessUnits);
		lessUnitsButton.setOnClickListener(this);
		lessUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// As in onClick, only the full count (1) is grey.
		if (GameSettings.kickCount < 2)
			lessUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));

		final int PERCENT = 100;
		// GameSettings.kickCount is the divisor, so the loaded value must be non-zero before this
		// line runs. Example: a stored 4 shows 100 - 25 = 75%.
		int actualPercent = PERCENT - (PERCENT / GameSettings.kickCount);
		lessUnitsButton.setText("+ Less Units: Add % of Units: " + actualPercent +
				"%\n   (less units, quicker turns)" +
				"\n   (varies each game, affects both sides)" +
				"\n   (applies to new games only)");

		// A stored 1 would give 0% from the formula, so the label is replaced with "100%".
		if (GameSettings.kickCount == 1)
			lessUnitsButton.setText("+ Less Units: Add % of Units: 100%" +
					"\n   (less units, quicker turns)" +
					"\n   (varies each game, affects both sides)" +
					"\n   (applies to new games only)");

		// Variation of units
		unitVariationButton = findViewById(ViewIds.unitVariation);
		unitVariationButton.setOnClickListener(this);
		unitVariationButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey when there is no location variation (0 hexagons).
		if (GameSettings.jumpCount < 1)
			unitVariationButton.setTextColor(Color.argb(255, 150, 150, 150));

		unitVariationButton.setText("+ Variation of Units: +/-" + GameSettings.jumpCount +
				"\n   (randomize initial location)\n   (of units by +/- X hexagons)" + 
				"\n   (overlaps possible: both sides share hex)");

		// Immersive mode (on/off)
		immersiveModeButton = findViewById(ViewIds.immersiveMode);
		immersiveModeButton.setOnClickListener(this);
		immersiveModeButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Immersive mode is grey below 1.
		if (GameSettings.yardCount < 1)
			immersiveModeButton.setTextColor(Color.argb(255, 150, 150, 150));

		immersiveModeButton.setText("+ Immersive Mode: " + onOffText(GameSettings.yardCount) + "\n   (hides back, home, etc buttons)");
		
		// Anti-tank guns (on/off)
		antiTankButton = findViewById(ViewIds.antiTank);
		antiTankButton.setOnClickListener(this);
		antiTankButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when anti-tank guns are at the -123 off value.
		if (GameSettings.nightMode == -123)
			antiTankButton.setTextColor(Color.argb(255, 150, 150, 150));

		antiTankButton.setText("+ Anti-Tank Guns: " + onOffText(GameSettings.nightMode));

		// Minimum time to show dialogs
		dialogTimeButton = findViewById(ViewIds.dialogTime);
		dialogTimeButton.setOnClickListener(this);
		// The dialog time has no off state, so its label is white for every value.
		dialogTimeButton.setTextColor(Color.argb(255, 255, 255, 255));

		dialogTimeButton.setText("+ Minimum time to show dialogs: " + GameSettings.jitterLimit + 
				"ms\n   (increase if you accidentally discard)\n   (messages too quickly once they pop up)");

		// Allow moving of a non-selected unit (on/off)
		nonSelectedMoveButton = findViewById(ViewIds.nonSelectedMove);
		nonSelectedMoveButton.setOnClickListener(this);
		nonSelectedMoveButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey when moving non-selected units is exactly 0.
		if (GameSettings.kingOffset == 0)
			nonSelectedMoveButton.setTextColor(Color.argb(255, 150, 150, 150));

		nonSelectedMoveButton.setText("+ Allow moving of NON-selected unit: " + onOffText(GameSettings.kingOffset) + 
				"\n   (swipe starting from over)\n   (a non-selected unit moves it)");

		// First aid (on/off)
		firstAidButton = findViewById(ViewIds.firstAid);
		firstAidButton.setOnClickListener(this);
		firstAidButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when first aid is at the -123 off value.
		if (GameSettings.fogEnabled == -123)
			firstAidButton.setTextColor(Color.argb(255, 150, 150, 150));

		firstAidButton.setText("+ First Aid: " + onOffText(GameSettings.fogEnabled));

		// Special orders (on/off)
		specialOrdersButton = findViewById(ViewIds.specialOrders);
		specialOrdersButton.setOnClickListener(this);
		specialOrdersButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when special orders are at the -123 off value.
		if (GameSettings.endlessMode == -123)
			specialOrdersButton.setTextColor(Color.argb(255, 150, 150, 150));

		specialOrdersButton.setText("+ Special Orders: " + onOffText(GameSettings.endlessMode));

		// Call for support (on/off)
		callForSupportButton = findViewById(ViewIds.callForSupport);
		callForSupportButton.setOnClickListener(this);
		callForSupportButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when call for support is at the -123 off value.
		if (GameSettings.gravityEnabled == -123)
			callForSupportButton.setTextColor(Color.argb(255, 150, 150, 150));

		callForSupportButton.setText("+ Call for Support: " + onOffText(GameSettings.gravityEnabled));

		// Anti-aircraft guns (on/off)
		antiAircraftButton = findViewById(ViewIds.antiAircraft);
		antiAircraftButton.setOnClickListener(this);
		antiAircraftButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when anti-aircraft guns are at the -123 off value.
		if (GameSettings.musicOffset == -123)
			antiAircraftButton.setTextColor(Color.argb(255, 150, 150, 150));

		antiAircraftButton.setText("+ Anti-Aircraft Guns: " + onOffText(GameSettings.musicOffset));

		// Vibrate when moving unit
		vibrateMoveButton = findViewById(ViewIds.vibrateMove);
		vibrateMoveButton.setOnClickListener(this);
		vibrateMoveButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey when vibration on move is 0, shown by strengthName as "OFF".
		if (GameSettings.itemCount < 1)
			vibrateMoveButton.setTextColor(Color.argb(255, 150, 150, 150));

		vibrateMoveButton.setText("+ Vibrate when moving unit: " + strengthName(GameSettings.itemCount));

		// Historical notes (on/off)
		historicalNotesButton = findViewById(ViewIds.historicalNotes);
		historicalNotesButton.setOnClickListener(this);
		historicalNotesButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Historical notes are grey below 1.
		if (GameSettings.shapeCount < 1)
			historicalNotesButton.setTextColor(Color.argb(255, 150, 150, 150));

		historicalNotesButton.setText("+ Historical Notes: " + onOffText(GameSettings.shapeCount) + 
				"\n   (added at the end of War Status)\n   (related to the current campaign)");

		// Quotations (on/off)
		quotationsButton = findViewById(ViewIds.quotations);
		// The quotations button is still looked up, wired and labelled before it is hidden below,
		// so its field is set and its onClick block stays reachable if the button is shown again.
		quotationsButton.setOnClickListener(this);
		quotationsButton.setTextColor(Color.argb(255, 255, 255, 255));

		if (GameSettings.hintCount < 1)
			quotationsButton.setTextColor(Color.argb(255, 150, 150, 150));

		quotationsButton.setText("+ Quotations: " + onOffText(GameSettings.hintCount) + 
				"\n   (added at the end of various dialogs)\n   (in total 1400 military-history quotes)");

		// the quotations option is hidden
		quotationsButton.setVisibility(View.GONE);

		// Generals: chance in percent
		generalsButton = findViewById(ViewIds.generals);
		generalsButton.setOnClickListener(this);
		generalsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey at 0% or below, when no Generals are in play.
		if (GameSettings.imageQuality < 1)
			generalsButton.setTextColor(Color.argb(255, 150, 150, 150));

		generalsButton.setText("+ Generals: " + GameSettings.imageQuality + 
				"%\n   (% chance of each one being in play)\n   (once removed Generals cannot)" + 
				"\n   (be restored back in mid-game)\n   (and starting a new game is required)");

		// Airforce (on/off)
		airforceButton = findViewById(ViewIds.airforce);
		airforceButton.setOnClickListener(this);
		airforceButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when the airforce is at the -123 off value.
		if (GameSettings.bonusEnabled == -123)
			airforceButton.setTextColor(Color.argb(255, 150, 150, 150));

		airforceButton.setText("+ Airforce: " + onOffText(GameSettings.bonusEnabled) + "\n   (once removed aerial unit cannot)" + 
				"\n   (be restored back in mid-game)\n   (and starting a new game is required)");

		// Artillery (on/off)
		artilleryButton = findViewById(ViewIds.artillery);
		artilleryButton.setOnClickListener(this);
		artilleryButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Grey only when artillery is at the -123 off value.
		if (GameSettings.doorEnabled == -123)
			artilleryButton.setTextColor(Color.argb(255, 150, 150, 150));

		artilleryButton.setText("+ Artillery: " + onOffText(GameSettings.doorEnabled) + "\n   (once removed artillery unit cannot)" + 
				"\n   (be restored back in mid-game)\n   (and starting a new game is required)");

		// Screen type: LCD or AMOLED
		screenTypeButton = findViewById(ViewIds.screenType);
		screenTypeButton.setOnClickListener(this);
		// Both screen types are valid choices, so this label is always white.
		screenTypeButton.setTextColor(Color.argb(255, 255, 255, 255));

		screenTypeButton.setText("+ My Screen Is: " + screenTypeName(GameSettings.xpCount) +
				"\n   (cannot be detected, set manually)");

		// Hardware acceleration (on/off)
		hardwareAccelerationButton = findViewById(ViewIds.hardwareAcceleration);
		hardwareAccelerationButton.setOnClickListener(this);
		hardwareAccelerationButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Hardware acceleration is grey below 1.
		if (GameSettings.gemCount < 1)
			hardwareAccelerationButton.setTextColor(Color.argb(255, 150, 150, 150));

		hardwareAccelerationButton.setText("+ Hardware Acceleration: " + onOffText(GameSettings.gemCount) + 
				"\n   (faster, but can cause issues)");

		// Ignore tap between hexagons
		ignoreTapButton = findViewById(ViewIds.ignoreTap);
		ignoreTapButton.setOnClickListener(this);
		ignoreTapButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Ignore-tap is grey at 0, shown by strengthName as "OFF".
		if (GameSettings.playerMode < 1)
			ignoreTapButton.setTextColor(Color.argb(255, 150, 150, 150));

		ignoreTapButton.setText("+ Ignore tap between hexagons: " + strengthName(GameSettings.playerMode) + 
				"\n   (also ignore tap near next-rel buttons)\n   (prevents accidental mistouches)");

		// Difficulty level
		difficultyButton = findViewById(ViewIds.difficulty);
		difficultyButton.setOnClickListener(this);
		difficultyButton.setTextColor(Color.argb(255, 255, 255, 255));

		// A stored off-grid difficulty is not normalised here; difficultyName shows it as NORMAL
		// in white, and only an exact 0 is grey.
		if (GameSettings.flagCount == 0)
			difficultyButton.setTextColor(Color.argb(255, 150, 150, 150));

		difficultyButton.setText("+ Difficulty Level: " + difficultyName(GameSettings.flagCount) + 
				"\n   (only applies to new games)\n   (started after any changes made)" + 
				"\n   (level on War Status is real if mismatch)");

		// TMP system (on/off)
		tmpSystemButton = findViewById(ViewIds.tmpSystem);
		tmpSystemButton.setOnClickListener(this);
		tmpSystemButton.setTextColor(Color.argb(255, 255, 255, 255));

		// The TMP system is grey below 1.
		if (GameSettings.pixelScale < 1)
			tmpSystemButton.setTextColor(Color.argb(255, 150, 150, 150));

		tmpSystemButton.setText("+ TMP system: " + onOffText(GameSettings.pixelScale) + 
				"\n   (switch for TMP-component: tactical)\n   (routes, move points, locations)" + 
				"\n   (starting a new game is required)");

		// Volume buttons
		volumeButtonsButton = findViewById(ViewIds.volumeButtons);
		volumeButtonsButton.setOnClickListener(this);
		volumeButtonsButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Volume buttons are grey when the mode is 0 (off).
		if (GameSettings.lives < 1)
			volumeButtonsButton.setTextColor(Color.argb(255, 150, 150, 150));

		volumeButtonsButton.setText("+ Volume buttons:" + volumeButtonText(GameSettings.lives) + 
				"\n   (options: zoom, select next unit, off)");

		// Vibrate during combat
		vibrateCombatButton = findViewById(ViewIds.vibrateCombat);
		vibrateCombatButton.setOnClickListener(this);
		vibrateCombatButton.setTextColor(Color.argb(255, 255, 255, 255));

		// Combat vibration is grey when the mode is 0 (off).
		if (GameSettings.queueMode < 1)
			vibrateCombatButton.setTextColor(Color.argb(255, 150, 150, 150));

		// combatVibrateText shows "ERROR" for a stored value outside 0..3 until the first tap
		// brings it into range.
		vibrateCombatButton.setText("+ Vibrate during combat:" + combatVibrateText(GameSettings.queueMode));
	}
}

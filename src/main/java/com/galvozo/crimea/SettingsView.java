/*
 * Shows a full-screen settings screen in which each button, plus one text view, displays one value
 * held in a static AppState field, and each tap steps that value to its next allowed setting.
 * onCreate binds every control from the settingsView layout, registers the activity as the one
 * click listener, and writes each starting label and text color from the current AppState value.
 * onClick finds the tapped control by its id, changes only that control's field, rebuilds the same
 * label through the translate helpers, and then hands the configuration to
 * AppState.config.saveSettings. Each label's text and its grey-or-white rule are written twice,
 * once in each method, so a wording change made in only one place is replaced by the other version
 * on the next tap or the next visit.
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
import android.widget.TextView;

/**
 * Acting as its own View.OnClickListener means one onClick method receives taps from every control
 * registered in onCreate. It tells them apart only by comparing view ids.
 */
public class SettingsView extends Activity implements View.OnClickListener {
    /**
     * Every control is kept in a field because onClick rewrites the tapped control's text and
     * color after onCreate has looked it up. The fields are null until onCreate has run, so
     * onClick depends on onCreate having finished first.
     */
    private Button darkenButton;
    private Button provinceBorderButton;
    private Button controlBoxButton;
    private Button victoryBoxButton;
    private Button predictiveFocusButton;
    private Button scatteredMarkButton;
    private Button ownFlagButton;
    private Button unitShadowButton;
    private Button fatigueNumberButton;
    private Button markersButton;
    private Button minimapTerrainButton;
    private Button aiMinimapButton;
    private Button railwaysButton;
    private Button hpMarkerButton;
    private Button transparencyButton;
    private Button sizeButton;
    private Button bombardButton;
	private Button unitLoopButton;
	private Button battleDialogButton;
	private Button battleCloudsButton;
	private Button blackCloudButton;
	/**
	 * Unlike the others, this is a plain TextView. No code here ever changes its color, yet it
	 * still takes clicks through the same listener.
	 */
	private TextView fontSizeView;
	private Button selectedSizeButton;
	private Button railwayMarkerButton;
	private Button cityMarkerButton;
	private Button confirmOverButton;
	private Button tacticalRouteButton;
	private Button supportRangeButton;
	private Button supplyCircleButton2;
	private Button fatigueMarkerButton;
	private Button redMpMarkerButton;
	private Button unitNotesButton;
	private Button iconOverrideButton;
	private Button confirmBackButton;
	private Button enemyAreaButton;
	private Button sideBorderButton;
	private Button riverConfirmButton;
	private Button riverInfoButton;
	private Button backgroundButton;
	private Button cityIconButton;
	private Button centerMapButton;
	private Button terrainThemeButton;
	private Button animateButton;
	private Button autoSelectButton;
	private Button autoUnselectButton;
	private Button minimapSizeButton;
	private Button iconSetButton;
	private Button mpColorButton;
	private Button restingDoneButton;
	private Button mostCombatButton;
	private Button negativeMpButton;
	private Button seasonalButton;
	private Button supportPriorityButton;
	private Button automoveRangeButton;
	private Button vpButton;
	private Button mountainButton;
	private Button arrowsButton;
	private Button hexGridButton;
	private Button battlesButton;
	private Button markersToggleButton;
	
	/**
	 * Reads AppState fields but never writes them, so opening the screen changes no setting by
	 * itself. The values have to be loaded before this activity starts. Values outside a control's
	 * range fall through to a helper's fallback word, such as OFF or ERROR, or, where a label is
	 * picked by exact match, leave the text that the layout file supplied.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // The window only accepts feature requests before any content is added, so this request
        // sits ahead of super.onCreate and setContentView. Passing FLAG_FULLSCREEN as both value
        // and mask turns on just that flag and leaves the other window flags alone.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    	super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call. Otherwise the lookups return
        // null, and the first setOnClickListener below would throw.
        setContentView(LayoutIds.settingsView);
        
        
        
        hexGridButton = findViewById(ViewIds.hexGrid);
        hexGridButton.setOnClickListener(this);
        // This control only ever gets white text here and no color call in onClick. Its translate
        // label reads Weakest to Strongest for undoLimit 1 to 5 and OFF for anything else.
        hexGridButton.setTextColor(Color.argb(255, 255, 255, 255));
        hexGridButton.setText("+ Draw hexagon grid: "+translate(AppState.undoLimit));

        
        arrowsButton = findViewById(ViewIds.arrows);
        arrowsButton.setOnClickListener(this);
        // Every toggled control first gets opaque white, then grey (150,150,150) only when its
        // value is below 1. The same two steps give the right color in either state. onClick
        // repeats them because a control switched back on must lose the grey it had while off.
        arrowsButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (AppState.ornamentCount < 1) {
			arrowsButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        // The \n breaks add indented help lines under the value line. For example, ornamentCount 3
        // makes the first line read "+ Leave arrows on move path: Medium".
        arrowsButton.setText("+ Leave arrows on move path: "+translate(AppState.ornamentCount)+"\n   (visualize where from unit moved)\n   (disable to optimize performance)");
        
        battlesButton = findViewById(ViewIds.battles);
        battlesButton.setOnClickListener(this);
        battlesButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (AppState.volumeLevel < 1) {
			battlesButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        battlesButton.setText("+ Mark battles on map: "+translate(AppState.volumeLevel)+"\n   (with crossed swords)");
        
        supportPriorityButton = findViewById(ViewIds.supportPriority);
        supportPriorityButton.setOnClickListener(this);
        supportPriorityButton.setTextColor(Color.argb(255, 255, 255, 255));
        // translate11 turns shapeType 0 to 3 into HIGH, NORMAL, LOW and LOWEST, and prints ERROR
        // for any other stored value.
        supportPriorityButton.setText("+ Support unit selection priority: "+translate11(AppState.shapeType)+"\n   (0==high, 1=normal, 2=low, 3=lowest)\n   (compared to ground combat units)\n   (when using NEXT UNIT button)");
        
        vpButton = findViewById(ViewIds.vp);
        vpButton.setOnClickListener(this);
        vpButton.setTextColor(Color.argb(255, 255, 255, 255));
		// Unlike the translated controls, rateLimit is printed as a raw number. It turns grey only
		// at 0 or below.
		if (AppState.rateLimit < 1) {
			vpButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        vpButton.setText("+ VP on full screen map: "+AppState.rateLimit+"\n   (options: 0=OFF, size of circle 1-4)\n   (note: circle covers any units near cities)");
        
        automoveRangeButton = findViewById(ViewIds.automoveRange);
        automoveRangeButton.setOnClickListener(this);
        automoveRangeButton.setTextColor(Color.argb(255, 255, 255, 255));
		// queueSize is printed as a raw number, and the text is greyed when it is 0 or below.
		if (AppState.queueSize < 1) {
			automoveRangeButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        automoveRangeButton.setText("+ Automove range: "+AppState.queueSize+"\n   (max range to automatically move)\n   (the selected unit multiple hexagons)\n   (if far away hexagon gets tapped)");
                
        predictiveFocusButton = findViewById(ViewIds.predictiveFocus);
        predictiveFocusButton.setOnClickListener(this);
        predictiveFocusButton.setTextColor(Color.argb(255, 255, 255, 255));
		// trailType is printed as its raw number, 0 to 2, and is greyed at 0 or below.
		if (AppState.trailType < 1) {
			predictiveFocusButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
		predictiveFocusButton.setText("+ Automove predictive focus: "+AppState.trailType+"\n   (0==off, 1=some, 2=a lot)\n   (predictively move the map forward)\n   (in the direction of travel)");
                
        scatteredMarkButton = findViewById(ViewIds.scatteredMark);
        scatteredMarkButton.setOnClickListener(this);
        scatteredMarkButton.setTextColor(Color.argb(255, 255, 255, 255));
		// wallType 0 or below is the off state, so it gets grey text and the OFF label.
		if (AppState.wallType < 1) {
			scatteredMarkButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
		if (AppState.wallType < 1) scatteredMarkButton.setText("+ Mark scattered units with: OFF");
		// Each wallType from 1 to 7 picks one fixed symbol character, written as a Unicode escape.
		// A value above 7 matches none of these tests and leaves the layout's text in place. The
		// tests are not joined by else, but at most one can match because each compares against a
		// different number.
		if (AppState.wallType == 1) scatteredMarkButton.setText("+ Mark scattered units with: \u16AC"); 
		if (AppState.wallType == 2) scatteredMarkButton.setText("+ Mark scattered units with: \u2620");
		if (AppState.wallType == 3) scatteredMarkButton.setText("+ Mark scattered units with: \u2670");
		if (AppState.wallType == 4) scatteredMarkButton.setText("+ Mark scattered units with: \u16EA");
		if (AppState.wallType == 5) scatteredMarkButton.setText("+ Mark scattered units with: \u2691");
		if (AppState.wallType == 6) scatteredMarkButton.setText("+ Mark scattered units with: \u2690");
		if (AppState.wallType == 7) scatteredMarkButton.setText("+ Mark scattered units with: \u2694");
        
        automoveRangeButton = findViewById(ViewIds.automoveRange);
        automoveRangeButton.setOnClickListener(this);
        automoveRangeButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (AppState.queueSize < 1) {
			automoveRangeButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        automoveRangeButton.setText("+ Automove range: "+AppState.queueSize+"\n   (max range to automatically move)\n   (the selected unit multiple hexagons)\n   (if far away hexagon gets tapped)");
        
		ownFlagButton = findViewById(ViewIds.ownFlag);
        ownFlagButton.setOnClickListener(this);
        ownFlagButton.setTextColor(Color.argb(255, 255, 255, 255));
		// outlineEnabled reads as ON for any value of 1 or more, through onOffText.
		if (AppState.outlineEnabled < 1) {
			ownFlagButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	ownFlagButton.setText("+ Draw own flag: "+onOffText(AppState.outlineEnabled)+"\n   (drawn over empty areas if any)");
    	
    	provinceBorderButton = findViewById(ViewIds.provinceBorder);
    	provinceBorderButton.setOnClickListener(this);
    	provinceBorderButton.setTextColor(Color.argb(255, 255, 255, 255));
		// Only the color depends on stepDelay being below 1 here. The band tests below choose the
		// wording.
		if (AppState.stepDelay < 1) {
			provinceBorderButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
		// stepDelay packs two settings into one number from 0 to 25. 0 is OFF. For 1 to 25, the
		// band of five picks the line width from -2 to +2, and the position inside the band picks
		// brightness in 20% steps. For example, stepDelay 13 falls in band 11..15, which gives
		// width 0 and (13-10)*20 = 60%. A value above 25 matches no band and keeps the layout
		// text.
		if (AppState.stepDelay < 1) provinceBorderButton.setText("+ Province Border: OFF\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
		if (AppState.stepDelay > 0 && AppState.stepDelay < 6) provinceBorderButton.setText("+ Province Border: Bright "+(AppState.stepDelay*20)+"%, line-width: -2\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
		if (AppState.stepDelay > 5 && AppState.stepDelay < 11) provinceBorderButton.setText("+ Province Border: Bright "+((AppState.stepDelay-5)*20)+"%, line-width: -1\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
		if (AppState.stepDelay > 10 && AppState.stepDelay < 16) provinceBorderButton.setText("+ Province Border: Bright "+((AppState.stepDelay-10)*20)+"%, line-width: 0\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
		if (AppState.stepDelay > 15 && AppState.stepDelay < 21) provinceBorderButton.setText("+ Province Border: Bright "+((AppState.stepDelay-15)*20)+"%, line-width: +1\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
		if (AppState.stepDelay > 20 && AppState.stepDelay < 26) provinceBorderButton.setText("+ Province Border: Bright "+((AppState.stepDelay-20)*20)+"%, line-width: +2\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
    	
    	controlBoxButton = findViewById(ViewIds.controlBox);
    	controlBoxButton.setOnClickListener(this);
    	controlBoxButton.setTextColor(Color.argb(255, 255, 255, 255));
		// onClick stores lapEnabled as either 1 or -123. Both this color test and onOffText treat
		// any value below 1 as off.
		if (AppState.lapEnabled < 1) {
			controlBoxButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	controlBoxButton.setText("+ Draw Province Control % Box "+onOffText(AppState.lapEnabled));

    	victoryBoxButton = findViewById(ViewIds.victoryBox);
    	victoryBoxButton.setOnClickListener(this);
    	victoryBoxButton.setTextColor(Color.argb(255, 255, 255, 255));
		// maxEnabled follows the same 1 / -123 scheme as lapEnabled, with any value below 1 shown
		// greyed and OFF.
		if (AppState.maxEnabled < 1) {
			victoryBoxButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	victoryBoxButton.setText("+ Draw Yellow Victory Points Box "+onOffText(AppState.maxEnabled));
    	
        unitShadowButton = findViewById(ViewIds.unitShadow);
        unitShadowButton.setOnClickListener(this);
        unitShadowButton.setTextColor(Color.argb(255, 255, 255, 255));
		// zoomMode uses the shared five-step translate scale, with 0 or below shown greyed as OFF.
		if(	AppState.zoomMode < 1) {
			unitShadowButton.setTextColor(Color.argb(255, 150, 150,150));
		}
    	unitShadowButton.setText("+ Shadow on units: "+translate(AppState.zoomMode)+"\n   (turn OFF for ancient devices)");
    	
        fatigueNumberButton = findViewById(ViewIds.fatigueNumber);
        fatigueNumberButton.setOnClickListener(this);
        fatigueNumberButton.setTextColor(Color.argb(255, 255, 255, 255));
		// yesNoFlag is a plain 0/1 toggle. Any value below 1 shows greyed and OFF.
		if (AppState.yesNoFlag < 1) {
			fatigueNumberButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	fatigueNumberButton.setText("+ Show Red Fatigue Number "+onOffText(AppState.yesNoFlag)+"\n   (instead of red FA-marker)\n   (when fatigue over set limit)\n   (Red XX-marker if 100%)");

    	markersButton = findViewById(ViewIds.markers);
    	markersButton.setOnClickListener(this);
    	markersButton.setTextColor(Color.argb(255, 255, 255, 255));
		// keyOffset uses the 1 / -123 scheme, so its off value is negative, not 0.
		if (AppState.keyOffset < 1) {
			markersButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	markersButton.setText("+ Use |||, ==, HO markers "+onOffText(AppState.keyOffset)+"\n   (Forest, Swamp, Hospital)");

        minimapTerrainButton = findViewById(ViewIds.minimapTerrain);
        minimapTerrainButton.setOnClickListener(this);
        minimapTerrainButton.setTextColor(Color.argb(255, 255, 255, 255));
		// inputMode is a five-step translate setting. 0 or below is shown greyed as OFF.
		if (AppState.inputMode < 1) {
			minimapTerrainButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    
    	minimapTerrainButton.setText("+ Show Terrains on minimap: "+translate(AppState.inputMode)+"\n   (different shade, green forest etc)");

        aiMinimapButton = findViewById(ViewIds.aiMinimap);
        aiMinimapButton.setOnClickListener(this);
        aiMinimapButton.setTextColor(Color.argb(255, 255, 255, 255));
		// -123 marks the minimap as switched off
		if (AppState.quality == -123) {
			aiMinimapButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    
    	aiMinimapButton.setText("+ AI movement phase: Show minimap "+onOffText(AppState.quality)+"\n   (if animation lags turn OFF to boost performance)");
    	
        railwaysButton = findViewById(ViewIds.railways);
        railwaysButton.setOnClickListener(this);
        railwaysButton.setTextColor(Color.argb(255, 255, 255, 255));
		// scoreFlag is a 0/1 toggle. Any value below 1 is greyed and reads OFF.
		if (AppState.scoreFlag < 1) {
			railwaysButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	railwaysButton.setText("+ Include railways "+onOffText(AppState.scoreFlag)+"\n   (black lines on minimap)");
    	
    	hpMarkerButton = findViewById(ViewIds.hpMarker);
    	hpMarkerButton.setOnClickListener(this);
        hpMarkerButton.setTextColor(Color.argb(255, 255, 255, 255));
		// This control never gets grey text, because both lockEnabled states are valid displays.
		// Below 1 selects the changing-color label.
		if (AppState.lockEnabled < 1) {
	    	hpMarkerButton.setText("+ HP marker: Changing Color\n   (Green=high HP, yellow=medium HP, red=low HP)");
		}
		if (AppState.lockEnabled > 0) {
			// For lockEnabled 1 to 5, the brightness is lockEnabled*20 percent. For example, 4
			// shows "White 80% brightness". Values above 5 print percentages beyond 100.
			hpMarkerButton.setText("+ HP marker: White "+(AppState.lockEnabled*20)+"% brightness\n   (White background which never changes)");
		}
    	
    	transparencyButton = findViewById(ViewIds.transparency);
    	transparencyButton.setOnClickListener(this);
    	transparencyButton.setTextColor(Color.argb(255, 255, 255, 255));
		// Only five exact alphaLevel values have a label: 100, 140, 180, 220 and 255. Any other
		// stored value leaves the layout's text. The percentage shown falls as alphaLevel rises,
		// so 255 reads "00%".
		if (AppState.alphaLevel == 100) {
			transparencyButton.setText("+ MP/HP/Marker Transparency: 60%");
		}
		if (AppState.alphaLevel == 140) {
			transparencyButton.setText("+ MP/HP/Marker Transparency: 45%");
		}
		if (AppState.alphaLevel == 180) {
			transparencyButton.setText("+ MP/HP/Marker Transparency: 30%");
		}
		if (AppState.alphaLevel == 220) {
			transparencyButton.setText("+ MP/HP/Marker Transparency: 15%");
		}
		if (AppState.alphaLevel == 255) {
			transparencyButton.setText("+ MP/HP/Marker Transparency: 00%");
		}
    	
    	sizeButton = findViewById(ViewIds.size);
    	sizeButton.setOnClickListener(this);
        sizeButton.setTextColor(Color.argb(255, 255, 255, 255));
		// scoreLimit is printed raw, with no color rule. The help line lists 1 to 3 as its range.
		sizeButton.setText("+ Size: "+AppState.scoreLimit+"\n   (1=tiny, 2=default, 3=big)");
    	
        bombardButton = findViewById(ViewIds.bombard);
        bombardButton.setOnClickListener(this);
        bombardButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (AppState.maxLaps < 1) {
			bombardButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	bombardButton.setText("+ Bombard dialog:"+onOffText(AppState.maxLaps)+"\n   (shows air force, artillery, etc)\n   (bombardment, barrage dialog)");
    	
        unitLoopButton = findViewById(ViewIds.unitLoop);
        unitLoopButton.setOnClickListener(this);
        unitLoopButton.setTextColor(Color.argb(255, 255, 255, 255));
		// zoneCount chooses between two fixed labels and never greys the text, since neither
		// choice is an off state. Any value above 0 means nearby units.
		if (AppState.zoneCount > 0) {
			unitLoopButton.setText("+ Unit selection: Loop nearby units\n   (until all are marked done)");
		}
		if (AppState.zoneCount < 1) {
			unitLoopButton.setText("+ Unit selection: Loop all units\n   (until all are marked done)");
		}
    	
        markersToggleButton = findViewById(ViewIds.markersToggle);
        markersToggleButton.setOnClickListener(this);
        markersToggleButton.setTextColor(Color.argb(255, 255, 255, 255));
		// speedLevel is a 0/1 toggle, greyed and OFF when below 1.
		if (AppState.speedLevel < 1) {
			markersToggleButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	markersToggleButton.setText("+ ** Markers: "+onOffText(AppState.speedLevel)+"\n   (unit with most/least battles)");
    	
        blackCloudButton = findViewById(ViewIds.blackCloud);
        blackCloudButton.setOnClickListener(this);
        blackCloudButton.setTextColor(Color.argb(255, 255, 255, 255));
		// yOffset uses the shared translate scale. 0 or below shows greyed as OFF.
		if (AppState.yOffset < 1) {
			blackCloudButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	blackCloudButton.setText("+ Intensity of Black cloud: "+translate(AppState.yOffset)+"\n   (ON: shown on unseen enemy area)\n   (OFF: unseen area is just darkened)\n   (requires restarting the app)");
    	
    	selectedSizeButton = findViewById(ViewIds.selectedSize);
    	selectedSizeButton.setOnClickListener(this);
        selectedSizeButton.setTextColor(Color.argb(255, 255, 255, 255));
		// cameraMode is printed raw, with no grey state. onClick keeps it between 1 and 5.
		selectedSizeButton.setText("+ Selected Unit Size: "+AppState.cameraMode+"\n   (1=smallest, 3=default, 5=biggest)");
    	
    	railwayMarkerButton = findViewById(ViewIds.railwayMarker);
    	railwayMarkerButton.setOnClickListener(this);
        railwayMarkerButton.setTextColor(Color.argb(255, 255, 255, 255));
		// mineCount is a 0/1 toggle, greyed when below 1.
		if (AppState.mineCount < 1) {
			railwayMarkerButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	railwayMarkerButton.setText("+ Railway Marker [Grey ##]: "+onOffText(AppState.mineCount));
    	
    	cityMarkerButton = findViewById(ViewIds.cityMarker);
    	cityMarkerButton.setOnClickListener(this);
        cityMarkerButton.setTextColor(Color.argb(255, 255, 255, 255));
		// nodeCount is a 0/1 toggle, greyed when below 1.
		if (AppState.nodeCount < 1) {
			cityMarkerButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	cityMarkerButton.setText("+ City Marker [Grey CC]: "+onOffText(AppState.nodeCount));

    	confirmOverButton = findViewById(ViewIds.confirmOver);
    	confirmOverButton.setOnClickListener(this);
        confirmOverButton.setTextColor(Color.argb(255, 255, 255, 255));
		// xOffset is a 0/1 toggle. onClick increments it and wraps it, so it moves 0 to 1 to 0.
		if (AppState.xOffset < 1) {
			confirmOverButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	confirmOverButton.setText("+ Confirm moving unit over unit: "+onOffText(AppState.xOffset)+"\n   (confirm moving into a hexagon)\n   (which already has units in it)");


    	tacticalRouteButton = findViewById(ViewIds.tacticalRoute);
    	tacticalRouteButton.setOnClickListener(this);
        tacticalRouteButton.setTextColor(Color.argb(255, 255, 255, 255));
		// No grey rule here. onClick keeps healthLevel between 1 and 5, so taps never bring this
		// label to OFF.
		tacticalRouteButton.setText("+ Brightness of Tactical Route: "+translate(AppState.healthLevel)+"\n   (green line between hexagons, which)\n   (allows movement using TMPs)\n   (instead of regular MPs)");


    	supportRangeButton = findViewById(ViewIds.supportRange);
    	supportRangeButton.setOnClickListener(this);
        supportRangeButton.setTextColor(Color.argb(255, 255, 255, 255));
		// upgradeCount 0 or below is greyed. translate2 names 1 and 2, and shows OFF for anything
		// else.
		if (AppState.upgradeCount < 1) {
			supportRangeButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	supportRangeButton.setText("+ Show range of support: "+translate2(AppState.upgradeCount)+"\n   (combat support shown as green circle)\n   (if ALL option is selected then circles)\n   (are also shown on full screen map)");

    	supplyCircleButton2 = findViewById(ViewIds.supplyCircle);
    	supplyCircleButton2.setOnClickListener(this);
        supplyCircleButton2.setTextColor(Color.argb(255, 255, 255, 255));
		// energyLevel is stored as 0 or 77 by onClick, and onOffText reads 77 as ON because it is
		// at least 1.
		if (AppState.energyLevel < 1) {
			supplyCircleButton2.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	supplyCircleButton2.setText("+ Yellow Circle on Supply Cities: "+onOffText(AppState.energyLevel)+"\n   (only shown on active supply cities)");
    	
    	redMpMarkerButton = findViewById(ViewIds.redMpMarker);
    	redMpMarkerButton.setOnClickListener(this);
        redMpMarkerButton.setTextColor(Color.argb(255, 255, 255, 255));
		// unitCount is printed after a literal minus sign, so a stored 2 shows as "-2". The stored
		// value itself is 0 to 5, not negative.
		redMpMarkerButton.setText("+ Show Red MP marker if MPs under: -"+AppState.unitCount+"\n   (options range from zero to minus five)\n   (if you want to avoid excess MP warnings)");

    	fatigueMarkerButton = findViewById(ViewIds.fatigueMarker);
    	fatigueMarkerButton.setOnClickListener(this);
        fatigueMarkerButton.setTextColor(Color.argb(255, 255, 255, 255));
		// brightness is printed as is. onClick moves it through 50, 60, 70, 80 and 90.
		fatigueMarkerButton.setText("+ Show FA marker if fatigue over: "+AppState.brightness+"\n   (options: 50/60/70/80/90 percent)");

        unitNotesButton = findViewById(ViewIds.unitNotes);
        unitNotesButton.setOnClickListener(this);
        unitNotesButton.setTextColor(Color.argb(255, 255, 255, 255));
		// spriteCount is a 0/1 toggle, greyed when below 1.
		if (AppState.spriteCount < 1) {
			unitNotesButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
		unitNotesButton.setText("+ Unit notes/tags/labels: "+onOffText(AppState.spriteCount)+"\n   (Off hides all +1 MP, Storm -1 MP, etc)\n   (Unit Note is reset when unit moves)");

    	iconOverrideButton = findViewById(ViewIds.iconOverride);
    	iconOverrideButton.setOnClickListener(this);
        iconOverrideButton.setTextColor(Color.argb(255, 255, 255, 255));
        // translate3 names 1 and 2. Every other timerTicks value, 0 included, shows Default, and
        // no grey state is applied.
        iconOverrideButton.setText("+ General or HQ Icon: "+translate3(AppState.timerTicks)+"\n   (override Unit Icon Set selection)\n   (for this particular unit type)");
        
        confirmBackButton = findViewById(ViewIds.confirmBack);
        confirmBackButton.setOnClickListener(this);
        confirmBackButton.setTextColor(Color.argb(255, 255, 255, 255));
		// difficulty is a 0/1 toggle, greyed when below 1.
		if (AppState.difficulty < 1) {
			confirmBackButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        confirmBackButton.setText("+ Confirm moving unit back: "+onOffText(AppState.difficulty)+"\n   (to where it just came from)");
        
        enemyAreaButton = findViewById(ViewIds.enemyArea);
        enemyAreaButton.setOnClickListener(this);
        enemyAreaButton.setTextColor(Color.argb(255, 255, 255, 255));
        // musicLevel uses the translate scale without grey. onClick keeps it between 1 and 5.
        enemyAreaButton.setText("+ Intensity of red enemy area : "+translate(AppState.musicLevel)+"\n   (different displays handle transparent)\n   (color shading differently so test this)");

        fontSizeView = findViewById(ViewIds.fontSize);
        // bestScore is shown as a pixel size. The "(tap to change)" hint appears only in this
        // first text, because onClick writes a shorter label.
        fontSizeView.setText("Map Font Size = "+AppState.bestScore+" px (tap to change)");
        fontSizeView.setOnClickListener(this);

        sideBorderButton = findViewById(ViewIds.sideBorder);
        sideBorderButton.setOnClickListener(this);
        sideBorderButton.setTextColor(Color.argb(255, 255, 255, 255));
		// sideBorderMode is a five-step translate setting, greyed at 0 or below.
		if (AppState.sideBorderMode < 1) {
			sideBorderButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        sideBorderButton.setText("+ Border between sides: "+translate(AppState.sideBorderMode));
        
        riverConfirmButton = findViewById(ViewIds.riverConfirm);
        riverConfirmButton.setOnClickListener(this);
        riverConfirmButton.setTextColor(Color.argb(255, 255, 255, 255));
		// tileCount is a 0/1 toggle, greyed when below 1.
		if (AppState.tileCount < 1) {
			riverConfirmButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        riverConfirmButton.setText("+ River Crossing confirmation: "+onOffText(AppState.tileCount)+"\n   (crossing into enemy held area might)\n   (cost a huge number of MPs)");
        
        darkenButton = findViewById(ViewIds.darken);
        darkenButton.setOnClickListener(this);
        darkenButton.setTextColor(Color.argb(255, 255, 255, 255));
		// ringCount is a five-step translate setting, greyed at 0 or below.
		if (AppState.ringCount < 1) {
			darkenButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        darkenButton.setText("+ Darken damaged units: "+translate(AppState.ringCount)+"\n   (The less HPs the darker the unit)");
    
        battleCloudsButton = findViewById(ViewIds.battleClouds);
        battleCloudsButton.setOnClickListener(this);
        battleCloudsButton.setTextColor(Color.argb(255, 255, 255, 255));
		// fuelAmount is a five-step translate setting, greyed at 0 or below.
		if (AppState.fuelAmount < 1) {
			battleCloudsButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	battleCloudsButton.setText("+ Battle Clouds: "+translate(AppState.fuelAmount)+"\n   (red or blue cloud on hexagons)\n   (in which combat has taken place)   \n   (requires restarting the app)");
        
        riverInfoButton = findViewById(ViewIds.riverInfo);
        riverInfoButton.setOnClickListener(this);
        riverInfoButton.setTextColor(Color.argb(255, 255, 255, 255));
		// wallCount is a 0/1 toggle, greyed when below 1.
		if (AppState.wallCount < 1) {
			riverInfoButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        riverInfoButton.setText("+ River Crossing information: "+onOffText(AppState.wallCount)+"\n   (the amount of lost MPs)");
        
        backgroundButton = findViewById(ViewIds.background);
        backgroundButton.setOnClickListener(this);
        backgroundButton.setTextColor(Color.argb(255, 255, 255, 255));
        // The generic numbered label is written first, and the exact-match lines below then
        // overwrite it. This order lets -2, -1 and 0 read as the three OFF colors, and lets
        // patterns 1, 14, 17 and 22 carry a name. For example, queenOffset 7 keeps "#07", while 14
        // becomes the jungle label.
        backgroundButton.setText("+ Background pattern: #"+hroundup(AppState.queenOffset)+"\n   (patterns 1-22, Yellow-Green, Grey, Green)");
		if (AppState.queenOffset == -2) backgroundButton.setText("+ Background pattern: OFF: Yellow-Green\n   (patterns 1-22, Yellow-Green, Grey, Green)");
		if (AppState.queenOffset == -1) backgroundButton.setText("+ Background pattern: OFF: Grey\n   (patterns 1-22, Yellow-Green, Grey, Green)");
		if (AppState.queenOffset == 0) backgroundButton.setText("+ Background pattern: OFF: Green\n   (patterns 1-22, Yellow-Green, Grey, Green)");
		if (AppState.queenOffset == 1) backgroundButton.setText("+ Background pattern: #01 (basic dark green)\n   (patterns 1-22, Yellow-Green, Grey, Green)");
		if (AppState.queenOffset == 14) backgroundButton.setText("+ Background pattern: #14 (jungle)\n   (patterns 1-22, Yellow-Green, Grey, Green)");
		if (AppState.queenOffset == 17) backgroundButton.setText("+ Background pattern: #17 (winter white green)\n   (patterns 1-22, Yellow-Green, Grey, Green)");
		if (AppState.queenOffset == 22) backgroundButton.setText("+ Background pattern: #22 (yellow old map)\n   (patterns 1-22, Yellow-Green, Grey, Green)");
        
        cityIconButton = findViewById(ViewIds.cityIcon);
        cityIconButton.setOnClickListener(this);
        cityIconButton.setTextColor(Color.argb(255, 255, 255, 255));
        // translate5 names diceCount 2 to 5, and gives Shields for 1 or any value outside 2..5. No
        // grey state is applied.
        cityIconButton.setText("+ City Icon: "+translate5(AppState.diceCount)+"\n   (shield, circle, square, hexagon, houses)\n   (circle & square are transparent)");
         
        centerMapButton = findViewById(ViewIds.centerMap);
        centerMapButton.setOnClickListener(this);
        centerMapButton.setTextColor(Color.argb(255, 255, 255, 255));
		// vehicleCount 0 or below greys the text. translate4 then puts OFF into the middle of the
		// sentence instead of a hexagon count.
		if (AppState.vehicleCount < 1) {
			centerMapButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        // The translated value sits inside the sentence. vehicleCount 3 reads "if it is over 3
        // hexagons", and 0 reads "if it is over OFF hexagons".
        centerMapButton.setText("+ Center map to the selected unit\n   (if it is over "+translate4(AppState.vehicleCount)+" hexagons)\n   (away from the center of the screen)");

        terrainThemeButton = findViewById(ViewIds.terrainTheme);
        terrainThemeButton.setOnClickListener(this);
        terrainThemeButton.setTextColor(Color.argb(255, 255, 255, 255));
        // translate6 shows Red Enemy Area for any positive coinCount and Solid Color otherwise,
        // and no grey state is applied.
        terrainThemeButton.setText("+ Terrain color theme: "+translate6(AppState.coinCount));
         
        animateButton = findViewById(ViewIds.animate);
        animateButton.setOnClickListener(this);
        animateButton.setTextColor(Color.argb(255, 255, 255, 255));
		// timeLimit 0 or below is the off state. In that case the delay in milliseconds is
		// replaced by OFF in the label.
		if (AppState.timeLimit < 1) {
			animateButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        if (AppState.timeLimit < 1) {
           	animateButton.setText("+ Animate movement of AI units: OFF\n   (OFF or wait 600ms-1400ms between moves)\n   (higher number = slower animation speed)\n   (old device: use high number to avoid issues)");
        }
        if (AppState.timeLimit > 0) {
           	animateButton.setText("+ Animate movement of AI units: "+AppState.timeLimit+"ms\n   (OFF or wait 600ms-1400ms between moves)\n   (higher number = slower animation speed)\n   (old device: use high number to avoid issues)");
        }
        
        mountainButton = findViewById(ViewIds.mountain);
        mountainButton.setOnClickListener(this);
        mountainButton.setTextColor(Color.argb(255, 255, 255, 255));
        // Six fixed labels cover levelIndex 0 to 5, and none is greyed. Any other value leaves the
        // layout's text.
        if (AppState.levelIndex == 0) {
        	mountainButton.setText("+ Mountain Icon: Weak Black Outline");
        }
        if (AppState.levelIndex == 1) {
        	mountainButton.setText("+ Mountain Icon: Medium Black Outline");
        }
        if (AppState.levelIndex == 2) {
        	mountainButton.setText("+ Mountain Icon: Intense Black Outline");
        }
        if (AppState.levelIndex == 3) {
        	mountainButton.setText("+ Mountain Icon: Weak Satellite View");
        }
        if (AppState.levelIndex == 4) {
        	mountainButton.setText("+ Mountain Icon: Medium Satellite View");
        }
        if (AppState.levelIndex == 5) {
        	mountainButton.setText("+ Mountain Icon: Intense Satellite View");
        }

        iconSetButton = findViewById(ViewIds.iconSet);
        iconSetButton.setOnClickListener(this);
        // No setTextColor call is made for this control, so it keeps whatever text color the
        // layout gives it. translate7 prints ERROR for any pathCount other than 1 or 2.
        iconSetButton.setText("+ Icon-Set for units:"+translate7(AppState.pathCount)+"\n   (Options: NATO or REAL)");

        mpColorButton = findViewById(ViewIds.mpColor);
        mpColorButton.setOnClickListener(this);
        mpColorButton.setTextColor(Color.argb(255, 255, 255, 255));
        // translate8 covers soundLevel 0 to 5 and prints ERROR otherwise. No grey state is
        // applied.
        mpColorButton.setText("+ MP color:"+translate8(AppState.soundLevel)+"\n   (White, Grey, Blue, Bright Blue)\n   (Combat or Support)");
        
        restingDoneButton = findViewById(ViewIds.restingDone);
        restingDoneButton.setOnClickListener(this);
        restingDoneButton.setTextColor(Color.argb(255, 255, 255, 255));
		// tutorialStep is a 0/1 toggle, greyed when below 1.
		if (AppState.tutorialStep < 1) {
			restingDoneButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
		restingDoneButton.setText("+ Resting units marked done: "+onOffText(AppState.tutorialStep)+"\n   (Automatically set DONE for the turn)");
        
        battleDialogButton = findViewById(ViewIds.battleDialog);
        battleDialogButton.setOnClickListener(this);
        battleDialogButton.setTextColor(Color.argb(255, 255, 255, 255));
		// rotateMode is a 0/1 toggle, greyed when below 1.
		if (AppState.rotateMode < 1) {
			battleDialogButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	battleDialogButton.setText("+ Battle dialog:"+onOffText(AppState.rotateMode)+"\n   (shows terrain/etc bonuses and)\n   (supporting nearby units)");
    	
        autoSelectButton = findViewById(ViewIds.autoSelect);
        autoSelectButton.setOnClickListener(this);
        autoSelectButton.setTextColor(Color.argb(255, 255, 255, 255));
		// trapType holds a delay in milliseconds. 0 or below is greyed, and any value translate10
		// does not list reads OFF.
		if (AppState.trapType < 1) {
			autoSelectButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	autoSelectButton.setText("+ Auto select next unit:"+translate10(AppState.trapType)+"\n   (After unit is deselected, the next unit)\n   (with MPs will automatically be selected)\n   (after the chosen length of time has passed)\n   (using BACK key to deselect unit stops process)");
    	
    	seasonalButton = findViewById(ViewIds.seasonal);
    	seasonalButton.setOnClickListener(this);
        seasonalButton.setTextColor(Color.argb(255, 255, 255, 255));
		// colorCount is a five-step translate setting, greyed at 0 or below.
		if (AppState.colorCount < 1) {
			seasonalButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	seasonalButton.setText("+ Seasonal color shading: "+translate(AppState.colorCount)+"\n   (Fall/Spring brown, Winter snow white)\n   (OFF, Weakest-Weak-Medium-Strong-Strongest)");
        
        mostCombatButton = findViewById(ViewIds.mostCombat);
        mostCombatButton.setOnClickListener(this);
        mostCombatButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (AppState.optionCount < 1) {
			mostCombatButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	// Labels exist only for optionCount 0, 1 and 2. Grey uses the below-1 test, so a negative
    	// value is greyed but keeps the layout text.
    	if (AppState.optionCount == 0) mostCombatButton.setText("+ Most Combat in Province Z: OFF");
    	if (AppState.optionCount == 1) mostCombatButton.setText("+ Most Combat in Province Z: Some");
    	if (AppState.optionCount == 2) mostCombatButton.setText("+ Most Combat in Province Z: Always");
        
        negativeMpButton = findViewById(ViewIds.negativeMp);
        negativeMpButton.setOnClickListener(this);
        negativeMpButton.setTextColor(Color.argb(255, 255, 255, 255));
    	// noiseLevel is printed as stored, including its own minus sign. onClick keeps it between
    	// -5 and 0.
    	negativeMpButton.setText("+ Negative MPs alert if MPs under: "+AppState.noiseLevel);
    	
        autoUnselectButton = findViewById(ViewIds.autoUnselect);
        autoUnselectButton.setOnClickListener(this);
        autoUnselectButton.setTextColor(Color.argb(255, 255, 255, 255));
		// pauseCount is a 0/1 toggle, greyed when below 1.
		if (AppState.pauseCount < 1) {
			autoUnselectButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
    	autoUnselectButton.setText("+ Auto unselect units without MPs:"+onOffText(AppState.pauseCount)+"\n   (speeds up playing as the selected)\n   (unit is automatically deselected)");
    	
        minimapSizeButton = findViewById(ViewIds.minimapSize);
        minimapSizeButton.setOnClickListener(this);
        minimapSizeButton.setTextColor(Color.argb(255, 255, 255, 255));
		// The off value for the minimap is -3, so grey is chosen for anything below -2 rather than
		// below 1. Sizes from -2 upward, including 0, stay white.
		if (AppState.soundEnabled < -2) {
			minimapSizeButton.setTextColor(Color.argb(255, 150, 150, 150));
		}
        // The raw size is written first. The next line then replaces it with OFF when soundEnabled
        // is -3, so this order must be kept.
        minimapSizeButton.setText("+ Minimap size: "+AppState.soundEnabled+"\n   (Sizes from -2 to 20, OFF)\n   (do not cover zoom etc buttons)");
		if (AppState.soundEnabled == -3) minimapSizeButton.setText("+ Minimap size: OFF\n   (Sizes from -2 to 20, OFF)\n   (do not cover zoom etc buttons)");
    }

    /**
     * Maps shapeType by exact value to a priority word. Anything outside 0..3 returns ERROR.
     */
    private String translate11(int i) { if (i == 0) return "HIGH"; if (i == 1) return "NORMAL"; if (i == 2) return "LOW"; if (i == 3) return "LOWEST"; else return "ERROR"; }
    /**
     * Matches exact millisecond steps only, and each result starts with a space because callers
     * append it straight after a colon. For example, 2500 gives " after 2.5 seconds", while 0, 500
     * or 3500 all give " OFF".
     */
    private String translate10(int i) { if (i == 1000) return " after 1 second"; if (i == 1500) return " after 1.5 seconds"; if (i == 2000) return " after 2 seconds"; if (i == 2500) return " after 2.5 seconds"; if (i == 3000) return " after 3 seconds"; else return " OFF"; }
    /**
     * Returns one of six color descriptions for 0 to 5, each with a leading space for joining
     * after "MP color:". Any other value gives ERROR.
     */
    private String translate8(int i) { if (i == 0) return " White: all units, including support"; if (i == 1) return " Grey: all units, including support"; if (i == 2) return " Color: only combat units, white support";if (i == 3) return " Color: only combat units, grey support";if (i == 4) return " Color: all units, including support";if (i == 5) return " Bright Color: all units, incl support"; else return "ERROR"; }
    /**
     * Returns " Real" for 1 and " NATO" for 2, with the leading space used after the colon in the
     * label. Anything else gives ERROR.
     */
    private String translate7(int i) { if (i == 1) return " Real"; if (i == 2) return " NATO"; else return "ERROR"; }
    /**
     * Splits on sign only. Every positive value gives Red Enemy Area, and 0 or negative gives
     * Solid Color.
     */
    private String translate6(int i) { if (i > 0) return "Red Enemy Area"; else return "Solid Color"; }
    /**
     * 1 and every value outside 2..5 fall to the final else and show Shields, so the label is
     * never empty.
     */
    private String translate5(int i) { if (i == 2) return "Circles"; if (i == 3) return "Squares"; if (i == 4) return "Hexagons"; if (i == 5) return "Group of Black Houses"; else return "Shields"; }
    /**
     * Concatenating with "" turns a positive count into its decimal text, so 4 gives "4". Zero and
     * negatives give OFF.
     */
    private String translate4(int i) { if (i > 0) return ""+i; else return "OFF"; }
    /**
     * Anything other than 1 or 2 returns Default, 0 included.
     */
    private String translate3(int i) { if (i == 1) return "General (REAL)"; if (i == 2) return "HQ (NATO)"; else return "Default"; }
    /**
     * Names 1 and 2, and returns OFF for 0 and every other value.
     */
    private String translate2(int i) { if (i == 1) return "Selected General"; if (i == 2) return "All Generals"; else return "OFF"; }
    /**
     * Shared scale for most five-step controls. 1 to 5 map to Weakest through Strongest, and 0,
     * negatives and anything above 5 all read OFF, which matches the below-1 grey rule used beside
     * it.
     */
    private String translate(int i) { if (i == 1) return "Weakest"; if (i == 2) return "Weak"; if (i == 3) return "Medium"; if (i == 4) return "Strong"; if (i == 5) return "Strongest"; else return "OFF"; }
    /**
     * Pads to at least two characters by putting a 0 in front of one-character decimal text. So 7
     * gives "07" and 12 stays "12". A negative such as -1 is already two characters and is left
     * alone.
     */
    private String hroundup(int i) {
    	String s = ""+i;
    	if (s.length() < 2) return "0"+s;
    	return s;
    }
    /**
     * The threshold is 1, so 0 and -123 both give " OFF", while 1 and 77 both give " ON". The
     * leading space separates the word from label text that ends without one.
     */
    private String onOffText(int a) {
    	if (a < 1) return " OFF";
    	else return " ON";
    }
    /**
     * Handles a tap on any registered control. Each block compares the view id with one control's
     * id and, on a match, steps that control's AppState field, wraps it into range and redraws its
     * label with the same rules as onCreate. Afterwards the configuration is saved.
     */
    @Override
    public void onClick(View v) {
    	// Incremented once per click before any id test, so taps on a view that matches no block
    	// are counted too.
    	AppState.pending++;
    	// The blocks are separate if statements rather than an else-if chain, so every id
    	// comparison runs on every click. A tap changes one field only while the ids in ViewIds
    	// stay distinct.
    	if (v.getId() == ViewIds.hexGrid) {
			AppState.undoLimit++;
			// Wraps from 5 back to 1, not 0, so tapping from any value in 0..5 never lands on OFF.
			// A stored 0 becomes 1 on the first tap.
			if(AppState.undoLimit > 5) AppState.undoLimit = 1;
			hexGridButton.setText("+ Draw hexagon grid: "+translate(AppState.undoLimit));    		
    	}

    	if (v.getId() == ViewIds.arrows) {
			AppState.ornamentCount++;
			// Cycles 0 through 5 and back to 0, so one tap after Strongest returns to OFF and
			// greys the text.
			if(AppState.ornamentCount > 5) AppState.ornamentCount = 0;
			arrowsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.ornamentCount < 1) {
				arrowsButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			arrowsButton.setText("+ Leave arrows on move path: "+translate(AppState.ornamentCount)+"\n   (visualize where from unit moved)\n   (disable to optimize performance)");
		}
    	if (v.getId() == ViewIds.battles) {
			AppState.volumeLevel++;
			if(AppState.volumeLevel > 5) AppState.volumeLevel = 0;
			battlesButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.volumeLevel < 1) {
				battlesButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			battlesButton.setText("+ Mark battles on map: "+translate(AppState.volumeLevel)+"\n   (with crossed swords)");
		}
    	if (v.getId() == ViewIds.predictiveFocus) {
			AppState.trailType++;
			// Cycles 0, 1, 2, then back to 0.
			if(AppState.trailType > 2) AppState.trailType = 0;
			predictiveFocusButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.trailType < 1) {
				predictiveFocusButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			predictiveFocusButton.setText("+ Automove predictive focus: "+AppState.trailType+"\n   (0==off, 1=some, 2=a lot)\n   (predictively move the map forward)\n   (in the direction of travel)");

		}
    	if (v.getId() == ViewIds.vp) {
			AppState.rateLimit++;
			// Cycles 0 to 4. A tap at 4 gives 5, which the check resets to 0.
			if(AppState.rateLimit > 4) AppState.rateLimit = 0;
			vpButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.rateLimit < 1) {
				vpButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			vpButton.setText("+ VP on full screen map: "+AppState.rateLimit+"\n   (options: 0=OFF, size of circle 1-4)\n   (note: circle covers any units near cities)");

    	}
    	if (v.getId() == ViewIds.automoveRange) {
			AppState.queueSize++;
			// Cycles 0 to 9. For example, 9 becomes 10 and then resets to 0, which also greys the
			// label.
			if(AppState.queueSize > 9) AppState.queueSize = 0;
			automoveRangeButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.queueSize < 1) {
				automoveRangeButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			automoveRangeButton.setText("+ Automove range: "+AppState.queueSize+"\n   (max range to automatically move)\n   (the selected unit multiple hexagons)\n   (if far away hexagon gets tapped)");
		}

    	if (v.getId() == ViewIds.supportPriority) {
			AppState.shapeType++;
			// Cycles 0 to 3, so it stays within the values translate11 can name.
			if (AppState.shapeType > 3) AppState.shapeType = 0;
			supportPriorityButton.setText("+ Support unit selection priority: "+translate11(AppState.shapeType)+"\n   (0==high, 1=normal, 2=low, 3=lowest)\n   (compared to ground combat units)\n   (when using NEXT UNIT button)");
		}
    	if (v.getId() == ViewIds.scatteredMark) {
			AppState.wallType++;
			// Cycles 0 to 7. The label lines below repeat onCreate's symbol table and must stay
			// matched with it.
			if (AppState.wallType > 7) AppState.wallType = 0;
			scatteredMarkButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.wallType < 1) {
				scatteredMarkButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			if (AppState.wallType < 1) scatteredMarkButton.setText("+ Mark scattered units with: OFF");
			if (AppState.wallType == 1) scatteredMarkButton.setText("+ Mark scattered units with: \u16AC"); 
			if (AppState.wallType == 2) scatteredMarkButton.setText("+ Mark scattered units with: \u2620");
			if (AppState.wallType == 3) scatteredMarkButton.setText("+ Mark scattered units with: \u2670");
			if (AppState.wallType == 4) scatteredMarkButton.setText("+ Mark scattered units with: \u16EA");
			if (AppState.wallType == 5) scatteredMarkButton.setText("+ Mark scattered units with: \u2691");
			if (AppState.wallType == 6) scatteredMarkButton.setText("+ Mark scattered units with: \u2690");
			if (AppState.wallType == 7) scatteredMarkButton.setText("+ Mark scattered units with: \u2694");

		}

    	if (v.getId() == ViewIds.ownFlag) {    		
			// Only exactly 1 switches off. Every other value, negatives included, becomes 1.
			if (AppState.outlineEnabled == 1) AppState.outlineEnabled = 0;
			else AppState.outlineEnabled = 1;
			ownFlagButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.outlineEnabled < 1) {
				ownFlagButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	ownFlagButton.setText("+ Draw own flag: "+onOffText(AppState.outlineEnabled)+"\n   (drawn over empty areas if any)");
    	}
    	if (v.getId() == ViewIds.controlBox) {
			// Off is stored as -123, not 0, and any value other than 1, including 0, turns it on.
			if (AppState.lapEnabled == 1) AppState.lapEnabled = -123;
			else AppState.lapEnabled = 1;
			controlBoxButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.lapEnabled < 1) {
				controlBoxButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
		   	controlBoxButton.setText("+ Draw Province Control % Box "+onOffText(AppState.lapEnabled));
    	}
    	if (v.getId() == ViewIds.victoryBox) {
			// Same 1 / -123 toggle as lapEnabled. A stored 0 becomes 1 on the first tap.
			if (AppState.maxEnabled == 1) AppState.maxEnabled = -123;
			else AppState.maxEnabled = 1;
			victoryBoxButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.maxEnabled < 1) {
				victoryBoxButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
		   	victoryBoxButton.setText("+ Draw Yellow Victory Points Box "+onOffText(AppState.maxEnabled));
    	}
    	if (v.getId() == ViewIds.provinceBorder) {
			AppState.stepDelay++;
			// Resets to 0 after 25, so repeated taps step through all five brightness levels at
			// width -2, then the five at width -1, and so on, before returning to OFF.
			if (AppState.stepDelay > 25) AppState.stepDelay = 0;
			provinceBorderButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.stepDelay < 1) {
				provinceBorderButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			if (AppState.stepDelay < 1) provinceBorderButton.setText("+ Province Border: OFF\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
			if (AppState.stepDelay > 0 && AppState.stepDelay < 6) provinceBorderButton.setText("+ Province Border: Bright "+(AppState.stepDelay*20)+"%, line-width: -2\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
			if (AppState.stepDelay > 5 && AppState.stepDelay < 11) provinceBorderButton.setText("+ Province Border: Bright "+((AppState.stepDelay-5)*20)+"%, line-width: -1\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
			if (AppState.stepDelay > 10 && AppState.stepDelay < 16) provinceBorderButton.setText("+ Province Border: Bright "+((AppState.stepDelay-10)*20)+"%, line-width: 0\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
			if (AppState.stepDelay > 15 && AppState.stepDelay < 21) provinceBorderButton.setText("+ Province Border: Bright "+((AppState.stepDelay-15)*20)+"%, line-width: +1\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
			if (AppState.stepDelay > 20 && AppState.stepDelay < 26) provinceBorderButton.setText("+ Province Border: Bright "+((AppState.stepDelay-20)*20)+"%, line-width: +2\n   (OFF, brightness 20-100%)\n   (line-width from -2 to +2)");
    	}
    	if (v.getId() == ViewIds.markers) {
			// Uses the 1 / -123 toggle. Any value other than 1 becomes 1.
			if (AppState.keyOffset == 1) AppState.keyOffset = -123;
			else AppState.keyOffset = 1;
			markersButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.keyOffset < 1) {
				markersButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			markersButton.setText("+ Use |||, ==, HO markers "+onOffText(AppState.keyOffset)+"\n   (Forest, Swamp, Hospital)");
		}
    	if (v.getId() == ViewIds.unitShadow) {
			AppState.zoomMode++;
			// Cycles 0 to 5 on the shared translate scale.
			if(AppState.zoomMode > 5) AppState.zoomMode = 0;
			unitShadowButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.zoomMode < 1) {
				unitShadowButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	unitShadowButton.setText("+ Shadow on units: "+translate(AppState.zoomMode)+"\n   (turn OFF for ancient devices)");
		}
    	if (v.getId() == ViewIds.fatigueNumber) {
			// Only exactly 0 switches on. Every other value, including 2 or -123, becomes 0.
			if (AppState.yesNoFlag == 0) AppState.yesNoFlag = 1;
			else AppState.yesNoFlag = 0;
			fatigueNumberButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.yesNoFlag < 1) {
				fatigueNumberButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	fatigueNumberButton.setText("+ Show Red Fatigue Number "+onOffText(AppState.yesNoFlag)+"\n   (instead of red FA-marker)\n   (when fatigue over set limit)\n   (Red XX-marker if 100%)");
		}
    	if (v.getId() == ViewIds.minimapTerrain) {
			AppState.inputMode++;
			// Cycles 0 to 5 on the shared translate scale.
			if(AppState.inputMode > 5) AppState.inputMode = 0;
			minimapTerrainButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.inputMode < 1) {
				minimapTerrainButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	minimapTerrainButton.setText("+ Show Terrains on minimap: "+translate(AppState.inputMode)+"\n   (different shade, green forest etc)");
		}
    	if (v.getId() == ViewIds.aiMinimap) {
			// Only -123 switches on. Every other value, including 0 and 1, becomes -123, so a
			// stored 0 goes to -123 on the first tap and stays off.
			if (AppState.quality == -123) AppState.quality = 1;
			else AppState.quality = -123;
			aiMinimapButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.quality == -123) {
				aiMinimapButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	aiMinimapButton.setText("+ AI movement phase: Show minimap "+onOffText(AppState.quality)+"\n   (if animation lags turn OFF to boost performance)");
		}
    	if (v.getId() == ViewIds.railways) {
			// Only exactly 0 switches on. Every other value becomes 0.
			if (AppState.scoreFlag == 0) AppState.scoreFlag = 1;
			else AppState.scoreFlag = 0;
			railwaysButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.scoreFlag < 1) {
				railwaysButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	railwaysButton.setText("+ Include railways "+onOffText(AppState.scoreFlag)+"\n   (black lines on minimap)");
		}
    	if (v.getId() == ViewIds.hpMarker) {
			AppState.lockEnabled++;
			// Cycles 0 to 5. For example, 3 shows "White 60%". No color is applied because no
			// state here is off.
			if(AppState.lockEnabled > 5) AppState.lockEnabled = 0;
			if (AppState.lockEnabled < 1) {
				hpMarkerButton.setText("+ HP marker: Changing Color\n   (Green=high HP, yellow=medium HP, red=low HP)");
			}
			if (AppState.lockEnabled > 0) {
				hpMarkerButton.setText("+ HP marker: White "+(AppState.lockEnabled*20)+"% brightness\n   (White background which never changes)");
			}
		}
    	if (v.getId() == ViewIds.selectedSize) {
			AppState.cameraMode++;
			// Cycles 1 to 5 and wraps to 1, so 0 is never reached by tapping.
			if (AppState.cameraMode > 5) AppState.cameraMode = 1;
	    	selectedSizeButton.setText("+ Selected Unit Size: "+AppState.cameraMode+"\n   (1=smallest, 3=default, 5=biggest)");
		}
    	if (v.getId() == ViewIds.railwayMarker) {
			// Only exactly 0 switches on. Every other value becomes 0.
			if (AppState.mineCount == 0) AppState.mineCount = 1;
			else AppState.mineCount = 0;
			railwayMarkerButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.mineCount < 1) {
				railwayMarkerButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	railwayMarkerButton.setText("+ Railway Marker [Grey ##]: "+onOffText(AppState.mineCount));
		}
    	if (v.getId() == ViewIds.cityMarker) {
			// Only exactly 0 switches on. Every other value becomes 0.
			if (AppState.nodeCount == 0) AppState.nodeCount = 1;
			else AppState.nodeCount = 0;
			cityMarkerButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.nodeCount < 1) {
				cityMarkerButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	cityMarkerButton.setText("+ City Marker [Grey CC]: "+onOffText(AppState.nodeCount));
		}
    	if (v.getId() == ViewIds.mountain) {
			AppState.levelIndex++;
			// Cycles 0 to 5, matching the six labels below.
			if (AppState.levelIndex > 5) AppState.levelIndex = 0;
	        if (AppState.levelIndex == 0) {
	        	mountainButton.setText("+ Mountain Icon: Weak Black Outline");
	        }
	        if (AppState.levelIndex == 1) {
	        	mountainButton.setText("+ Mountain Icon: Medium Black Outline");
	        }
	        if (AppState.levelIndex == 2) {
	        	mountainButton.setText("+ Mountain Icon: Intense Black Outline");
	        }
	        if (AppState.levelIndex == 3) {
	        	mountainButton.setText("+ Mountain Icon: Weak Satellite View");
	        }
	        if (AppState.levelIndex == 4) {
	        	mountainButton.setText("+ Mountain Icon: Medium Satellite View");
	        }
	        if (AppState.levelIndex == 5) {
	        	mountainButton.setText("+ Mountain Icon: Intense Satellite View");
	        }
		}
    	if (v.getId() == ViewIds.transparency) {
			// Steps by 40 through 100, 140, 180, 220 and then 260. The first check replaces 260
			// with 255, the top alpha value. A further tap gives 295, which the second check
			// resets to 100. These two checks must stay in this order so that 260 is turned into
			// 255 before the reset test.
			AppState.alphaLevel += 40;
			if (AppState.alphaLevel == 260) AppState.alphaLevel = 255;
			if (AppState.alphaLevel > 260) AppState.alphaLevel = 100;
			if (AppState.alphaLevel == 100) {
				transparencyButton.setText("+ MP/HP/Marker Transparency: 60%");
			}
			if (AppState.alphaLevel == 140) {
				transparencyButton.setText("+ MP/HP/Marker Transparency: 45%");
			}
			if (AppState.alphaLevel == 180) {
				transparencyButton.setText("+ MP/HP/Marker Transparency: 30%");
			}
			if (AppState.alphaLevel == 220) {
				transparencyButton.setText("+ MP/HP/Marker Transparency: 15%");
			}
			if (AppState.alphaLevel == 255) {
				transparencyButton.setText("+ MP/HP/Marker Transparency: 00%");
			}
		}
    	if (v.getId() == ViewIds.size) {
			// Post-increment compares the old value, then increments, and any assignment then
			// overwrites the result. From 2, the test 2 >= 3 fails and the field ends at 3. From
			// 3, the test passes, so 4 is replaced by 1.
			if (AppState.scoreLimit++ >= 3) AppState.scoreLimit = 1;
	    	sizeButton.setText("+ Size: "+AppState.scoreLimit+"\n   (1=tiny, 2=default, 3=big)");
		}
    	if (v.getId() == ViewIds.bombard) {
			// Only exactly 1 switches off. Every other value becomes 1.
			if (AppState.maxLaps == 1) AppState.maxLaps = 0;
			else AppState.maxLaps = 1;
			bombardButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.maxLaps < 1) {
				bombardButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
		   	bombardButton.setText("+ Bombard dialog:"+onOffText(AppState.maxLaps)+"\n   (shows air force, artillery, etc)\n   (bombardment, barrage dialog)");
		}
    	if (v.getId() == ViewIds.unitLoop) {
			// Any positive value becomes 0, and 0 or a negative becomes 1.
			if (AppState.zoneCount > 0) AppState.zoneCount = 0;
			else AppState.zoneCount = 1;
			if (AppState.zoneCount > 0) {
				unitLoopButton.setText("+ Unit selection: Loop nearby units\n   (until all are marked done)");
			}
			if (AppState.zoneCount < 1) {
				unitLoopButton.setText("+ Unit selection: Loop all units\n   (until all are marked done)");
			}
		}
    	if (v.getId() == ViewIds.markersToggle) {
			// Any positive value becomes 0, and 0 or a negative becomes 1.
			if (AppState.speedLevel > 0) AppState.speedLevel = 0;
			else AppState.speedLevel = 1;
			markersToggleButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.speedLevel < 1) {
				markersToggleButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	markersToggleButton.setText("+ ** Markers: "+onOffText(AppState.speedLevel)+"\n   (unit with most/least battles)");
		}
    	if (v.getId() == ViewIds.blackCloud) {
			// Cycles 0 to 5 on the shared translate scale.
			AppState.yOffset++;
			if(AppState.yOffset > 5) AppState.yOffset = 0;
			blackCloudButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.yOffset < 1) {
				blackCloudButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	blackCloudButton.setText("+ Intensity of Black cloud: "+translate(AppState.yOffset)+"\n   (ON: shown on unseen enemy area)\n   (OFF: unseen area is just darkened)\n   (requires restarting the app)");
		}
    	if (v.getId() == ViewIds.battleClouds) {
			// Cycles 0 to 5 on the shared translate scale.
			AppState.fuelAmount++;
			if (AppState.fuelAmount > 5) AppState.fuelAmount = 0;
			battleCloudsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.fuelAmount < 1) {
				battleCloudsButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	battleCloudsButton.setText("+ Battle Clouds: "+translate(AppState.fuelAmount)+"\n   (red or blue cloud on hexagons)\n   (in which combat has taken place)   \n   (requires restarting the app)");
		}
    	if (v.getId() == ViewIds.darken) {
			// Cycles 0 to 5 on the shared translate scale.
			AppState.ringCount++;
			if(AppState.ringCount > 5) AppState.ringCount = 0;
			darkenButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.ringCount < 1) {
				darkenButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	darkenButton.setText("+ Darken damaged units: "+translate(AppState.ringCount)+"\n   (The less HPs the darker the unit)");
		}
    	if (v.getId() == ViewIds.riverConfirm) {
			// Only exactly 1 switches off. Every other value becomes 1.
			if (AppState.tileCount == 1) AppState.tileCount = 0;
			else AppState.tileCount = 1;
			riverConfirmButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.tileCount < 1) {
				riverConfirmButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			riverConfirmButton.setText("+ River Crossing confirmation: "+onOffText(AppState.tileCount)+"\n   (crossing into enemy held area might)\n   (cost a huge number of MPs)");
		}
    	if (v.getId() == ViewIds.riverInfo) {
			// Only exactly 1 switches off. Every other value becomes 1.
			if (AppState.wallCount == 1) AppState.wallCount = 0;
			else AppState.wallCount = 1;
			riverInfoButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.wallCount < 1) {
				riverInfoButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	riverInfoButton.setText("+ River Crossing information: "+onOffText(AppState.wallCount)+"\n   (the amount of lost MPs)");
		}
    	if (v.getId() == ViewIds.sideBorder) {
			AppState.sideBorderMode++;
			// Cycles 0 to 5 on the shared translate scale.
			if(AppState.sideBorderMode > 5) AppState.sideBorderMode = 0;
			sideBorderButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.sideBorderMode < 1) {
				sideBorderButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	sideBorderButton.setText("+ Border between sides: "+translate(AppState.sideBorderMode));
	    }
    	if (v.getId() == ViewIds.fontSize) {
			AppState.bestScore++;
			// Cycles 8 through 36 pixels. A tap at 36 gives 37, which resets to 8.
			if (AppState.bestScore > 36) AppState.bestScore =8;
	    	fontSizeView.setText("Map Font Size = "+AppState.bestScore+" px");
	    }
    	if (v.getId() == ViewIds.terrainTheme) {
			// Only exactly 0 becomes 1. Every other value becomes 0.
			if (AppState.coinCount == 0) AppState.coinCount = 1;
			else AppState.coinCount = 0;
			terrainThemeButton.setText("+ Terrain color theme: "+translate6(AppState.coinCount));
		}
    	if (v.getId() == ViewIds.cityIcon) {
			AppState.diceCount++;
			// Cycles 1 to 5 and wraps to 1. translate5 shows 1 as Shields.
			if (AppState.diceCount > 5) AppState.diceCount = 1;
	    	cityIconButton.setText("+ City Icon: "+translate5(AppState.diceCount)+"\n   (shield, circle, square, hexagon, houses)\n   (circle & square are transparent)");
		}
    	if (v.getId() == ViewIds.background) {
			AppState.queenOffset++;
			// Cycles -2 through 22, which is 25 settings. 22 becomes 23 and then wraps to -2, so
			// the three OFF colors come right after the last pattern.
			if (AppState.queenOffset > 22) AppState.queenOffset = -2;
	    	// The generic label must come before the overrides below, for the same ordering reason
	    	// as in onCreate.
	    	backgroundButton.setText("+ Background pattern: #"+hroundup(AppState.queenOffset)+"\n   (patterns 1-22, Yellow-Green, Grey, Green)");
			if (AppState.queenOffset == -2) backgroundButton.setText("+ Background pattern: OFF: Yellow-Green\n   (patterns 1-22, Yellow-Green, Grey, Green)");
			if (AppState.queenOffset == -1) backgroundButton.setText("+ Background pattern: OFF: Grey\n   (patterns 1-22, Yellow-Green, Grey, Green)");
			if (AppState.queenOffset == 0) backgroundButton.setText("+ Background pattern: OFF: Green\n   (patterns 1-22, Yellow-Green, Grey, Green)");
			if (AppState.queenOffset == 1) backgroundButton.setText("+ Background pattern: #01 (basic dark green)\n   (patterns 1-22, Yellow-Green, Grey, Green)");
			if (AppState.queenOffset == 14) backgroundButton.setText("+ Background pattern: #14 (jungle)\n   (patterns 1-22, Yellow-Green, Grey, Green)");
			if (AppState.queenOffset == 17) backgroundButton.setText("+ Background pattern: #17 (winter white green)\n   (patterns 1-22, Yellow-Green, Grey, Green)");
			if (AppState.queenOffset == 22) backgroundButton.setText("+ Background pattern: #22 (yellow old map)\n   (patterns 1-22, Yellow-Green, Grey, Green)");
		}
    	if (v.getId() == ViewIds.centerMap) {
			AppState.vehicleCount++;
			// Cycles 0 to 5, and 0 is the greyed OFF state.
			if (AppState.vehicleCount > 5) AppState.vehicleCount = 0;
			centerMapButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.vehicleCount < 1) {
				centerMapButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	centerMapButton.setText("+ Center map to the selected unit\n   (if it is over "+translate4(AppState.vehicleCount)+" hexagons)\n   (away from the center of the screen)");
		}
    	if (v.getId() == ViewIds.animate) {
			// Steps by 100 ms. Starting from 0, the first tap gives 100, which the second check
			// lifts to 500. Further taps step 600 through 1400, then 1500 resets to 0. The reset
			// test must come before the 100 test, because the reset's own result, 0, has to be
			// left alone.
			AppState.timeLimit += 100;
			if (AppState.timeLimit > 1400) AppState.timeLimit = 0;
			if (AppState.timeLimit == 100) AppState.timeLimit = 500;
			animateButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.timeLimit < 1) {
				animateButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			if (AppState.timeLimit < 1) {
				animateButton.setText("+ Animate movement of AI units: OFF\n   (OFF or wait 600ms-1400ms between moves)\n   (higher number = slower animation speed)\n   (old device: use high number to avoid issues)");
			}
			if (AppState.timeLimit > 0) {
				animateButton.setText("+ Animate movement of AI units: "+AppState.timeLimit+"ms\n   (OFF or wait 600ms-1400ms between moves)\n   (higher number = slower animation speed)\n   (old device: use high number to avoid issues)");
			}
		}
    	if (v.getId() == ViewIds.autoSelect) {
			// steps of 500ms, skipping 500 so the first delay is 1000
			AppState.trapType += 500;
			if (AppState.trapType == 500) AppState.trapType += 500;
			// From 3000 the next step is 3500, which is above 3001 and so resets to 0. The wrap
			// also covers any stored value that is not a multiple of 500.
			if (AppState.trapType > 3001) AppState.trapType = 0;
			autoSelectButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.trapType < 1) {
				autoSelectButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	autoSelectButton.setText("+ Auto select next unit:"+translate10(AppState.trapType)+"\n   (After unit is deselected, the next unit)\n   (with MPs will automatically be selected)\n   (after the chosen length of time has passed)\n   (using BACK key to deselect unit stops process)");
		}    	
    	if (v.getId() == ViewIds.autoUnselect) {
			// Only exactly 1 switches off. Every other value becomes 1.
			if (AppState.pauseCount == 1) AppState.pauseCount = 0;
			else AppState.pauseCount = 1;
			autoUnselectButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.pauseCount < 1) {
				autoUnselectButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	autoUnselectButton.setText("+ Auto unselect units without MPs:"+onOffText(AppState.pauseCount)+"\n   (speeds up playing as the selected)\n   (unit is automatically deselected)");
		}    	
    	if (v.getId() == ViewIds.seasonal) {
			// Cycles 0 to 5 on the shared translate scale.
			AppState.colorCount++;
			if (AppState.colorCount > 5) AppState.colorCount = 0;
			seasonalButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.colorCount < 1) {
				seasonalButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	seasonalButton.setText("+ Seasonal color shading: "+translate(AppState.colorCount)+"\n   (Fall/Spring brown, Winter snow white)\n   (OFF, Weakest-Weak-Medium-Strong-Strongest)");
		}
    	if (v.getId() == ViewIds.mostCombat) {
			AppState.optionCount++;
			// Cycles 0, 1, 2, matching the three labels below.
			if (AppState.optionCount > 2) AppState.optionCount = 0;
			mostCombatButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.optionCount < 1) {
				mostCombatButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	if (AppState.optionCount == 0) mostCombatButton.setText("+ Most Combat in Province Z: OFF");
	    	if (AppState.optionCount == 1) mostCombatButton.setText("+ Most Combat in Province Z: Some");
	    	if (AppState.optionCount == 2) mostCombatButton.setText("+ Most Combat in Province Z: Always");
		}
    	if (v.getId() == ViewIds.confirmOver) {
			AppState.xOffset++;
			// Increment-and-wrap gives 0 to 1 to 0.
			if (AppState.xOffset > 1) AppState.xOffset = 0;
			confirmOverButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.xOffset < 1) {
				confirmOverButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	confirmOverButton.setText("+ Confirm moving unit over unit: "+onOffText(AppState.xOffset)+"\n   (confirm moving into a hexagon)\n   (which already has units in it)");
		}
    	if (v.getId() == ViewIds.tacticalRoute) {
			AppState.healthLevel++;
			// Cycles 1 to 5, so tapping never reaches OFF on the translate scale.
			if (AppState.healthLevel > 5) AppState.healthLevel = 1;
	    	tacticalRouteButton.setText("+ Brightness of Tactical Route: "+translate(AppState.healthLevel)+"\n   (green line between hexagons, which)\n   (allows movement using TMPs)\n   (instead of regular MPs)");
		}
    	if (v.getId() == ViewIds.supportRange) {
			AppState.upgradeCount++;
			// Cycles 0, 1, 2, the values translate2 names.
			if (AppState.upgradeCount > 2) AppState.upgradeCount = 0;
			supportRangeButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.upgradeCount < 1) {
				supportRangeButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	supportRangeButton.setText("+ Show range of support: "+translate2(AppState.upgradeCount)+"\n   (combat support shown as green circle)\n   (if ALL option is selected then circles)\n   (are also shown on full screen map)");
		}
    	if (v.getId() == ViewIds.supplyCircle) {
			// On is stored as 77 rather than 1. Any nonzero value turns it off.
			if (AppState.energyLevel == 0) AppState.energyLevel = 77;
			else AppState.energyLevel = 0;
			supplyCircleButton2.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.energyLevel < 1) {
				supplyCircleButton2.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	supplyCircleButton2.setText("+ Yellow Circle on Supply Cities: "+onOffText(AppState.energyLevel)+"\n   (only shown on active supply cities)");
		}
    	if (v.getId() == ViewIds.iconOverride) {
			AppState.timerTicks++;
			// Cycles 0, 1, 2. 0 shows Default.
			if (AppState.timerTicks > 2) AppState.timerTicks = 0;
	    	iconOverrideButton.setText("+ General or HQ Icon: "+translate3(AppState.timerTicks)+"\n   (override Unit Icon Set selection)\n   (for this particular unit type)");
		}
    	if (v.getId() == ViewIds.confirmBack) {
			AppState.difficulty++;
			// Increment-and-wrap gives 0 to 1 to 0.
			if (AppState.difficulty > 1) AppState.difficulty = 0;
			confirmBackButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.difficulty < 1) {
				confirmBackButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	confirmBackButton.setText("+ Confirm moving unit back: "+onOffText(AppState.difficulty)+"\n   (to where it just came from)");
		}
    	if (v.getId() == ViewIds.enemyArea) {
			AppState.musicLevel++;
			// Cycles 1 to 5, so tapping never shows OFF.
			if(AppState.musicLevel > 5) AppState.musicLevel = 1;
	    	enemyAreaButton.setText("+ Intensity of red enemy area : "+translate(AppState.musicLevel)+"\n   (different displays handle transparent)\n   (color shading differently so test this)");
		}

    	if (v.getId() == ViewIds.battleDialog) {
			// Only exactly 1 switches off. Every other value becomes 1.
			if (AppState.rotateMode == 1) AppState.rotateMode = 0;
			else AppState.rotateMode = 1;
			battleDialogButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.rotateMode < 1) {
				battleDialogButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	battleDialogButton.setText("+ Battle dialog:"+onOffText(AppState.rotateMode)+"\n   (shows terrain/etc bonuses and)\n   (supporting nearby units)");
		}

    	if (v.getId() == ViewIds.redMpMarker) {
			AppState.unitCount++;
			// Cycles 0 to 5, shown as -0 to -5 by the leading minus in the label.
			if(AppState.unitCount > 5) AppState.unitCount = 0;
			redMpMarkerButton.setText("+ Show Red MP marker if MPs under: -"+AppState.unitCount+"\n   (options range from zero to minus five)\n   (if you want to avoid excess MP warnings)");
		}
    	if (v.getId() == ViewIds.fatigueMarker) {
			AppState.brightness+=10;
			// Steps by 10 through 50 to 90. A tap at 90 gives 100, which resets to 50.
			if(AppState.brightness > 90) AppState.brightness = 50;
			fatigueMarkerButton.setText("+ Show FA marker if fatigue over: "+AppState.brightness+"\n   (options: 50/60/70/80/90 percent)");
		}
    	if (v.getId() == ViewIds.unitNotes) {
			// Only exactly 0 switches on. Every other value becomes 0.
			if (AppState.spriteCount == 0) AppState.spriteCount = 1;
			else AppState.spriteCount = 0;
			unitNotesButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.spriteCount < 1) {
				unitNotesButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			unitNotesButton.setText("+ Unit notes/tags/labels: "+onOffText(AppState.spriteCount)+"\n   (Off hides all +1 MP, Storm -1 MP, etc)\n   (Unit Note is reset when unit moves)");
		}
    	if (v.getId() == ViewIds.minimapSize) {
			AppState.soundEnabled++;
			// Cycles -3 through 20. 20 becomes 21 and wraps to -3 (OFF), and the next tap gives
			// -2, the smallest size, in white.
			if (AppState.soundEnabled > 20) AppState.soundEnabled = -3;
			minimapSizeButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.soundEnabled < -2) {
				minimapSizeButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
	    	minimapSizeButton.setText("+ Minimap size: "+AppState.soundEnabled+"\n   (Sizes from -2 to 20, OFF)\n   (do not cover zoom etc buttons)");
			// This must come after the raw label so that -3 ends as OFF rather than "-3".
			if (AppState.soundEnabled == -3) minimapSizeButton.setText("+ Minimap size: OFF\n   (Sizes from -2 to 20, OFF)\n   (do not cover zoom etc buttons)");
		}
    	if (v.getId() == ViewIds.iconSet) {
			AppState.pathCount++;
			// Alternates between 1 and 2, and wraps to 1, not 0.
			if (AppState.pathCount > 2) AppState.pathCount = 1;
	    	iconSetButton.setText("+ Icon-Set for units:"+translate7(AppState.pathCount)+"\n   (Options: NATO or REAL)");
		}
    	if (v.getId() == ViewIds.mpColor) {
			AppState.soundLevel++;
			// Cycles 0 to 5, the values translate8 names.
			if (AppState.soundLevel > 5) AppState.soundLevel = 0;
	    	mpColorButton.setText("+ MP color:"+translate8(AppState.soundLevel)+"\n   (White, Grey, Blue, Bright Blue)\n   (Combat or Support)");
		}
    	if (v.getId() == ViewIds.restingDone) {
			// Only exactly 0 switches on. Every other value becomes 0.
			if (AppState.tutorialStep == 0) AppState.tutorialStep = 1;
			else AppState.tutorialStep = 0;
			restingDoneButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (AppState.tutorialStep < 1) {
				restingDoneButton.setTextColor(Color.argb(255, 150, 150, 150));
			}
			restingDoneButton.setText("+ Resting units marked done: "+onOffText(AppState.tutorialStep)+"\n   (Automatically set DONE for the turn)");
		}
    	if (v.getId() == ViewIds.negativeMp) {
			AppState.noiseLevel++;
			// Cycles -5 up to 0. For example, -3 becomes -2, and 0 becomes 1, which resets to -5.
			if (AppState.noiseLevel > 0) AppState.noiseLevel = -5;
	    	negativeMpButton.setText("+ Negative MPs alert if MPs under: "+AppState.noiseLevel);
		}
    	// Runs after every click, including taps that matched no block, so each single change is
    	// handed to saveSettings at once. It receives this activity and AppState.versionCode.
    	AppState.config.saveSettings(this, AppState.versionCode);
    }
    	 	 	    
}

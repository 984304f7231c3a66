/*
 * Runs the launcher menu of the demo. onCreate binds the menu views to one click handler, loads
 * the saved username and the alert fields of battlexy.txt into AppState, and picks the description
 * text from the stored turn count. It then starts the AlertChecker task and, when noiseEnabled is
 * positive, the HallOfFameUploader task. Each tap is routed by view id to the game, the username
 * editor, settings, the guide, a feedback mail or the Hall of Fame page, and messages open an
 * Anyview activity. The gameLaunched flag links onPlayPressed to onWindowFocusChanged, which
 * restarts the uploader after a game and rereads the username on each focus gain; onDestroy
 * cancels any unfinished task.
 */
package com.galvozo.crimea;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import res.LayoutIds;
import res.ViewIds;

public class Main extends Activity implements View.OnClickListener {
    private Button playButton, hofButton, guideButton, crimeanButton;
    /**
     * Set to 1 by onPlayPressed and cleared by onWindowFocusChanged, so the uploader restarts only
     * on the first focus gain after a game was started.
     */
    private int gameLaunched = 0;
    private ImageView settingsButton, feedbackButton;
    private TextView campaignInfoView, usernameLabel;
    /**
     * Default name until loadUsername finds a saved one. The time seed is below 1,000,000,000, so
     * after dividing by 100 the suffix has at most seven digits; for example, seed 345,678,901
     * gives NoName3456789. The label code treats any name containing NoName as unset.
     */
    private String username = "NoName" + (getTimeSeed() / 100);
    private TextView descriptionView;
    private FileHelper fileChecker = new FileHelper();
    private HallOfFameUploader hofUploader;
    /**
     * Started at the end of onCreate and kept in a field so that onDestroy can cancel it while it
     * is still running.
     */
    AlertChecker startupTask;

    /**
     * Reduces the current time in milliseconds to the range 0 to 999,999,999 by repeated
     * subtraction, which equals t % 1,000,000,000 for the positive clock value. For example,
     * 2,345,678,901 loses one billion twice and yields 345,678,901. The cast to int is exact
     * because the result always fits.
     */
    private int getTimeSeed() {
        long t = System.currentTimeMillis();
        while (t > 999999999L) t -= 1000000000L;
        return (int) t;
    }

    /**
     * Opens the Anyview activity with the text under iiString and extraTime set to "0". Null or
     * empty text starts nothing, so callers may pass a possibly empty alert; each call starts its
     * own activity.
     */
    private void showMessage(String message) {
        if (message != null && message.length() > 0) {
            Intent messageIntent = new Intent(this, Anyview.class);
            messageIntent.putExtra("iiString", message);
            messageIntent.putExtra("extraTime", "0");
            startActivity(messageIntent);
        }
    }
    /**
     * A name still containing NoName gets the tap-to-change hint, and onClick opens the username
     * editor when the label is tapped.
     */
    private void updateVersionLabel() {
        if (username.contains("NoName")) {
            usernameLabel.setText("v2.2.4.0    @" + username + "   (tap to change)");
        } else {
            usernameLabel.setText("v2.2.4.0           @" + username);
        }
    }

    /**
     * A missing or one-character name sends the player to the username editor instead of the game,
     * passing the current name, or the placeholder "username" when the name is null.
     */
    private void onPlayPressed() {
        if (username == null || username.length() <= 1) {
            openUsernameScreen(username != null ? username : "username");
            return;
        }
        // Marks that a game was started, so the next focus gain on this menu reruns the Hall of
        // Fame upload.
        gameLaunched = 1;
        startActivity(new Intent(this, Game.class));
    }

    /**
     * Reads the first line of battlexy.txt in the form 4470|version|shown|text|, with each field
     * closed by a separator. The version and shown fields go to AppState.alertVersion and
     * alertShown as integers, and the text goes to AppState.alertText. A missing file ends in the
     * IOException handler, and a line containing < or the listed two-character sequence is
     * skipped; both leave AppState unchanged.
     */
    private void loadBattleState() {
        FileInputStream fi = null;
        try {
            fi = openFileInput("battlexy.txt");
            if (fi != null) {
                InputStreamReader isr = new InputStreamReader(fi);
                String receiveString = new BufferedReader(isr, 40000).readLine();
                if (receiveString != null) {
                    // Each empty field between adjacent separators becomes 0 so it can be parsed:
                    // "4470||1|Hi|" turns into "4470|0|1|Hi|", giving alertVersion 0, alertShown 1
                    // and alertText Hi.
                    receiveString = receiveString.replace("||", "|0|");
                    boolean okString = true;
                    if (receiveString.contains("<")) okString = false;
                    if (receiveString.contains("Â½")) okString = false;
                    if (okString) {
                        int separator = receiveString.indexOf("|", 0);
                        int fieldStart, fieldEnd;
                        if (separator > -1) {
                            // Fields are read only when the text before the first separator parses
                            // to 4470; any other leading number leaves all three AppState values
                            // untouched.
                            if (Integer.parseInt(receiveString.substring(0, separator)) == 4470) {
                                fieldStart = separator + 1;
                                fieldEnd = receiveString.indexOf("|", fieldStart);
                                // Each field is taken only when its closing separator exists, so a
                                // text field without a trailing separator is not stored.
                                if (fieldEnd > 0)
                                    AppState.alertVersion = Integer.parseInt(receiveString.substring(fieldStart, fieldEnd));
                                fieldStart = fieldEnd + 1;
                                fieldEnd = receiveString.indexOf("|", fieldStart);
                                if (fieldEnd > 0)
                                    AppState.alertShown = Integer.parseInt(receiveString.substring(fieldStart, fieldEnd));
                                fieldStart = fieldEnd + 1;
                                fieldEnd = receiveString.indexOf("|", fieldStart);
                                if (fieldEnd > 0)
                                    AppState.alertText = receiveString.substring(fieldStart, fieldEnd);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
        } finally {
            // Closing in finally releases the stream on both the normal path and the IOException
            // path.
            if (fi != null) try {
                fi.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Replaces the username with the first line of username.txt, the file that Username writes.
     * When no name was saved yet, openFileInput throws FileNotFoundException, which is an
     * IOException, so the time-based default stays. An empty file gives a null line and also keeps
     * the default.
     */
    private void loadUsername() {
        FileInputStream fi = null;
        try {
            fi = openFileInput("username.txt");
            if (fi != null) {
                InputStreamReader isr = new InputStreamReader(fi);
                String line = new BufferedReader(isr, 4000).readLine();
                if (line != null) username = line;
            }
        } catch (IOException e) {
        } finally {
            if (fi != null) try {
                fi.close();
            } catch (IOException e) {
            }
        }
    }
    private void refreshLabels() {
        updateVersionLabel();
    }

    /**
     * Asks any app that handles ACTION_SEND with text/plain to compose a message with a preset
     * recipient, subject and body. When no such app is installed, startActivity throws
     * ActivityNotFoundException and the player sees a message instead.
     */
    private void sendFeedbackEmail() {
        try {
            Intent feedbackIntent = new Intent(android.content.Intent.ACTION_SEND);
            feedbackIntent.setType("text/plain");
            feedbackIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@games.example"});
            feedbackIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback: Axis Crimean Campaign");
            feedbackIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    "Hi,\n\nWrite your comments here.\n\n\n\nThank you for taking the time to help to improve this strategy game series! If you're new to the series please consider taking a look at the FAQ and GUIDE, I receive hundreds of messages each day so there is a decent chance that most common topics have already been covered over the years.\n\nv2240");
            feedbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(feedbackIntent);
        } catch (android.content.ActivityNotFoundException e) {
            showMessage("EMAIL\n\nThere are no email clients installed on your device.");
        }
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingsView2.class));
    }

    /**
     * Returns the integer before the first separator on the first line of TUC.txt; for example,
     * "23|..." gives 23. It returns 0 when the file is missing or empty, has no separator or
     * starts with one. onCreate compares the result with 18 to pick the description text.
     */
    int readTurnCount() {
        int turnCount = 0;
        FileInputStream fi = null;
        try {
            fi = openFileInput("TUC.txt");
            if (fi != null) {
                InputStreamReader isr = new InputStreamReader(fi);
                String receiveString = new BufferedReader(isr, 99).readLine();
                if (receiveString != null) {
                    int separator = receiveString.indexOf("|", 0);
                    if (separator > 0) turnCount = Integer.parseInt(receiveString.substring(0, separator));
                }
            }
        } catch (IOException e) {
        } finally {
            if (fi != null) try {
                fi.close();
            } catch (IOException e) {
            }
        }
        return turnCount;
    }


    /**
     * Opens the username editor with the current name under the key iUN, which Username copies
     * into its input field.
     */
    void openUsernameScreen(String oldname) {
        Intent intentUsername = new Intent(this, Username.class);
        intentUsername.putExtra("iUN", oldname);
        startActivity(intentUsername);
    }

    /**
     * Compares the tapped view's id with each handled id in turn. The title button, campaign info
     * and description views are also registered in onCreate, but they match no branch, so their
     * taps do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.changeLogButton)
            showMessage("CHANGE LOG  &  CAMPAIGN NOTES\n\nv2.2.4\n+ War Status: Shows number of hexagons the player seized/lost\n+ Tweaking combat in city: Factors for bonuses: distance to own city (both sides), size of the city (defense), setting (vary the bonus), penalty for motorized/armored/tiny-unit attack, extra bonus if defending own supply city, being encircled nulls some defense bonuses in addition of delivering its own combat penalty, possible special early/late campaign effects. No text in combat dialog as this would be too much to parse into words.\n+ Fix: Travel counter not working on some devices\n+ Fix: Low number of initial hospitals\n+ HOF refresh\n\nv2.2.2\n+ Each general alters by turn between offering build airfield or build hospital action\n+ Each general alters by turn between offering call-for-support or sabotage action\n+ Setting: Turn making a failsafe copy of the current ongoing game ON/OFF (turn OFF for decade old devices totally out of storage space)\n+ Setting: Rounded Display: If turned ON, the game tries to pad the status line text to prevent info being covered by the rounded corner\n+ Fix: Movement arrows didn't scale correctly on some devices\n\nv2.2\n+ Accuracy: Artillery and Airforce can now use MPs to prepare for the barrage/sortie to make it more efficient\n+ Revamped movement arrow drawing mechanism\n+ Setting: Alter how strongly hexagon grid is drawn on the map\n+ Setting: Scattered Units marked with symbols instead of icons (various options)\n+ Setting: MAP button can either show full screen map with default city icons or VP is drawn over the city in a circle (covers units in city)\n+ Setting: Automove (moving several hexagons at once) can focus the map into direction of travel (less need to move map around)\n+ Setting: Make support units to be at higher or lower initial selection priority when using NEXT button\n+ Units that will get a combat bonus from the selected General marked with black-and-white edges instead of the previous solid color\n+ MP cost of requesting mines goes up by 1 for each 20 mines in play/resource-pool\n+ Setting: Turn AutoMove ON/OFF or alter its effective range (moving the selected unit multiple hexagons after one faraway tap) (UNIT SELECTION segment of Settings)\n+ Building hospital/airfield/dugout requires at least 90% of the province to be under your control\n+ Rear area units with multiple MPs might not leave movement arrows to avoid filling the entire map with them\n+ Slightly bigger Status Line at the bottom of the screen (useful on tablets/horizontal-use)\n+ Only one Disband action (via long press of REL button) allowed per turn\n+ Unused RMPs are lost at a slower rate\n\n\nCAMPAIGN NOTES\n\n+ Victory Conditions: Control the entire Crimean Peninsula and all the 130 Victory Points (VPs), which are gained from cities.\n\n+ In addition of the actual advance into Crimea this campaign also includes the Soviet counterattack near Meritopol (which disrupted the initial German push towards Crimea) and multiple Soviet landings (some successful, some not) on the Axis held area.\n\n+ The first German attack towards Crimean Peninsula was interrupted by a Soviet Counterattack pushing through Romanian front line located more towards Rostov, forcing Germans clea this threat first.\n\n+ Historically Soviet Red Army carried out HANDFUL of landings behind Axis lines to take off the pressure from sieged Sevastopol. Some of these landings were successful and well known, but failed and mostly forgotten. In addition, the location of these landings might vary to prevent players from learning where and when landings take place and counter them by stockpiling units next to the landing to finish them instantly.\n\n+ Artillery units are presented as various railway guns and therefore can only move via the railway network (and therefore it consumes Railway MPs (RMPs)).\n\n+ Special terrain: Railway bridge between Simferopol and Melitopol has been marked on the map as swamp hexagon with double river.\n\n+ German 22nd Panzer Division arrives earlier than historically to balance out the fact that German 11th Army later lost some of the units (they were assigned to other armies advancing east) it had available at the very early stages of this campaign.\n\n+ The time scale is bent in order to fit Soviet Counter attack, Soviet Landings, etc in the map scale to keep the game engaging.\n\n+ The city of Nova has been exceptionally made an Axis Supply City to reduce length of supply route calculations, which can get exhausting under certain conditions.\n\n+ Some slightly incorrect military-history terms (like Fort for minor dugouts) are used simply because they are short (map won't be flooded with long text tags) and these terms are known to even non-native English speakers.\n\n+ For more generic answers about this strategy game series please check out FAQ (Frequently Asked Questions) from the Guide menu (FAQ opens up a website link, which includes a ton of answers and questions I have received over the years - like 100,000 characters worth).\n\nPlease keep the games updated! New versions add features, fix issues, optimize the game engine, balance out campaigns, and clear the Hall of Fame from the ancient scores reached under totally different settings and environments. We developers do not work hard to push out updates to annoy people. And since I actually know what I'm doing, my games are tiny, only 1 MB in size (that includes all graphics, etc.). In addition, it helps me a lot if we're all talking about the same version; it's not the best use of my time to react to remarks about a version that was out two years ago. Do yourself a favor and switch on Auto-update apps' from the settings of the Play Store app.\n\n\nBug Reports\n\nSince this strategy game series is supporting closer to 20,000 different Android devices and there are plenty of settings and countless different strategies to play this campaign, it is impossible for me to spend 99 years before every update playing through every single possible combination of style, event, tactic, setting, variation, and device to test them, so don't hesitate to send me a to-the-point email if you spot something that is off—just punch my face to send a message. ;-)\n\nThank you for your support. :-)");
        if (v.getId() == ViewIds.playButton)
            onPlayPressed();
        if (v.getId() == ViewIds.feedbackButton) sendFeedbackEmail();
        if (v.getId() == ViewIds.settingsButton) openSettings();
        if (v.getId() == ViewIds.usernameLabel) openUsernameScreen(username);
        if (v.getId() == ViewIds.hofButton) {
            try {
                // Opens the Hall of Fame page with a VIEW intent. When no app can show it, the
                // ActivityNotFoundException is caught and the tap is ignored.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.games.example/HOF/hof.php?GI=GAME_ID")));
            } catch (android.content.ActivityNotFoundException e) {
            }
        }
        if (v.getId() == ViewIds.guideButton) {
            startActivity(new Intent(this, Guidemenu.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call and the fullscreen
        // flags come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.main);
        Button changeLogButton = findViewById(ViewIds.changeLogButton);
        changeLogButton.setOnClickListener(this);
        playButton = findViewById(ViewIds.playButton);
        playButton.setOnClickListener(this);
        crimeanButton = findViewById(ViewIds.titleButton);
        crimeanButton.setOnClickListener(this);
        crimeanButton.setText("AXIS\nCRIMEAN\nCAMPAIGN");
        hofButton = findViewById(ViewIds.hofButton);
        hofButton.setOnClickListener(this);
        guideButton = findViewById(ViewIds.guideButton);
        guideButton.setOnClickListener(this);
        campaignInfoView = findViewById(ViewIds.campaignInfoText);
        campaignInfoView.setOnClickListener(this);
        campaignInfoView.setVerticalScrollBarEnabled(false);
        campaignInfoView.setHorizontalScrollBarEnabled(false);
        descriptionView = findViewById(ViewIds.descriptionText);
        descriptionView.setOnClickListener(this);
        feedbackButton = findViewById(ViewIds.feedbackButton);
        feedbackButton.setOnClickListener(this);
        settingsButton = findViewById(ViewIds.settingsButton);
        settingsButton.setOnClickListener(this);
        // The name is loaded before refreshLabels, so the label shows the saved name rather than
        // the default.
        loadUsername();
        usernameLabel = findViewById(ViewIds.usernameLabel);
        usernameLabel.setOnClickListener(this);
        refreshLabels();
        // Settings are loaded here, before the SettingsStore flags are read below, and the
        // returned value is stored as AppState.versionCode.
        AppState.versionCode = AppState.config.loadSettings(this);
        if (SettingsStore.noiseEnabled > 0) {
            hofUploader = new HallOfFameUploader();
            hofUploader.execute(this);
        }
        // The presence of this file alone triggers the load warning; its contents are not read
        // here.
        if (fileChecker.fileExists(this, "loadgameinprogress.txt"))
            showMessage("WARNING\n\nThere seems to have been an issue loading the saved game data.\n\nYou can try again by hitting the PLAY button, or you can change the username to 'forcenewgame' to bypass loading the current ongoing saved game and force the app to start a new game (the current ongoing saved game will be permanently lost). If you force a new game, remember to change the username back to normal or you'll just keep bypassing the saved game.\n\nIf there is a clear obvious issue with the app I will see the flood of crash report and roll out an fix within 24 hours. But if the issue only affects one device and the data is messed up for one reason of another (bad storage, apps running on the background stealing too much of the processing power at the crucial moment, etc), there really isn't much I can do.");
        // More than 18 stored turns switches the description to the list of other games. Eighteen
        // or fewer turns, or no file, shows the series text.
        int turns = readTurnCount();
        if (turns > 18) {
            descriptionView.setText("Four latest games by Sam Rivers\n:: Defending Spanish Republic 1936 ::\n:: Battle of Tinian 1944 ::\n:: Panzers to Baku 1942 ::\n:: The Union 1861 (American Civil War) ::");
        } else {
            descriptionView.setText("This campaign is part of the strategy game series developed by Sam Rivers since 2011 :: For the wargamers by a wargamer :: games.example");
        }
        // Shown on every onCreate, so the demo notice appears each time this activity is created.
        showMessage("FREE TURN-LIMITED DEMO VERSION\n\nThis is a free turn-limited no-ads no-tracking no-in-app-purchases demo version of the game AXIS CRIMEAN CAMPAIGN by Sam Rivers.\n\nThe full game, that is a separate app, can be purchased in most countries via either the Google Play Store or the Amazon App Store. The easiest way to relocate the app in your preferred store is to go the website games.example\n\nYour skill and wits, not the amount of money you pump into the in-app purchases, decides your rank and score in the Hall of Fame.\n\n");
        loadBattleState();
        // loadBattleState must run first because it fills alertShown and alertText. The alert
        // appears only when the option flag is on, the stored shown flag is 0 and the text has at
        // least two characters.
        if (SettingsStore.optionEnabled > 0 && AppState.alertShown == 0 && AppState.alertText != null && AppState.alertText.length() > 1) {
            showMessage(AppState.alertText);
            // Set in memory only; battlexy.txt is not rewritten here, and loadBattleState on a
            // later onCreate can overwrite the value from that file before this check.
            AppState.alertShown = 1;
        }
        // Started after the stored alert was handled, with this activity as its parameter.
        startupTask = new AlertChecker();
        startupTask.execute(this);
    }

    /**
     * Cancels, with interruption, any task that has not finished, before the activity is torn
     * down.
     */
    @Override
    protected void onDestroy() {
        if (startupTask != null && startupTask.getStatus() != AsyncTask.Status.FINISHED)
            startupTask.cancel(true);
        if (hofUploader != null && hofUploader.getStatus() != AsyncTask.Status.FINISHED)
            hofUploader.cancel(true);
        super.onDestroy();
    }

    /**
     * On each focus gain, for example when the game, Username or a message screen closes, the
     * username is reread from its file and the label refreshed. A name saved by Username therefore
     * appears without recreating this activity.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Consuming the flag here restarts the uploader once per started game, and only when
            // noiseEnabled is positive.
            if (gameLaunched == 1) {
                gameLaunched = 0;
                if (SettingsStore.noiseEnabled > 0) {
                    hofUploader = new HallOfFameUploader();
                    hofUploader.execute(this);
                }
            }
            loadUsername();
            refreshLabels();
        }
        super.onWindowFocusChanged(hasFocus);
    }

}

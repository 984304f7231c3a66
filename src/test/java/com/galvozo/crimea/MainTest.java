/*
 * Drives Main as Robolectric starts it: what its start screen shows for given contents of
 * username.txt, TUC.txt and loadgameinprogress.txt, and which activity or intent each button
 * opens. Helpers take intents from the shadow's queue of started activities, so tests read them in
 * the order Main started them. Other test classes reuse start() to reach the screens Main opens.
 */
package com.galvozo.crimea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import res.ViewIds;

public class MainTest extends AppTest {

    /**
     * Builds Main through setup and drops the intents it opened while starting, such as the demo
     * notice, so the next getNextStartedActivity returns only what a later tap opened.
     */
    static Main start() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * Fails unless the intent opens Anyview, then returns the message text it carries.
     */
    private static String messageOf(Intent intent) {
        assertScreen(Anyview.class, intent);
        return intent.getStringExtra("iiString");
    }

    /**
     * Clicks the view with this id and returns the intent that click started, or null when it
     * started none.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTitleNameLatestGamesAndDemoNotice() throws Exception {
        // The application Robolectric created for this test is the app's MyACRA.
        assertTrue(context instanceof MyACRA);
        write("username.txt", "Manstein");
        // A TUC.txt value of 19 gives the latest-games text; the next test's 18 gives the series
        // text instead.
        write("TUC.txt", "19|");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals("AXIS\nCRIMEAN\nCAMPAIGN", ((Button) main.findViewById(ViewIds.titleButton)).getText().toString());
        assertEquals("v2.2.4.0           @Manstein", ((TextView) main.findViewById(ViewIds.usernameLabel)).getText().toString());
        assertTrue(((TextView) main.findViewById(ViewIds.descriptionText)).getText().toString().startsWith("Four latest games"));
        assertTrue(messageOf(shadowOf(main).getNextStartedActivity()).startsWith("FREE TURN-LIMITED DEMO VERSION"));
        // Only the demo notice opens at this start.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void startWithFewTurnsNoNameAndUnfinishedLoadShowsSeriesTextAndWarning() throws Exception {
        write("TUC.txt", "18|");
        write("loadgameinprogress.txt", "1");
        // An empty username.txt gives a generated NoName name with digits, and the label adds a
        // hint to tap it.
        write("username.txt", "");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertTrue(((TextView) main.findViewById(ViewIds.usernameLabel)).getText().toString().matches("v2\\.2\\.4\\.0    @NoName\\d+   \\(tap to change\\)"));
        assertTrue(((TextView) main.findViewById(ViewIds.descriptionText)).getText().toString().startsWith("This campaign is part of"));
        assertTrue(messageOf(shadowOf(main).getNextStartedActivity()).startsWith("FREE TURN-LIMITED DEMO VERSION"));
        // The unfinished-load file adds a warning, opened after the demo notice.
        assertTrue(messageOf(shadowOf(main).getNextStartedActivity()).startsWith("WARNING\n\nThere seems to have been an issue loading"));
    }

    @Test
    public void changeLogOpensInMessageScreen() {
        assertTrue(messageOf(tap(start(), ViewIds.changeLogButton)).startsWith("CHANGE LOG  &  CAMPAIGN NOTES"));
    }

    @Test
    public void playOpensGameWhoseButtonOpensMapSettings() throws Exception {
        write("username.txt", "Manstein");
        // With a name of several letters, Play opens Game, whose map settings button then opens
        // SettingsView.
        Intent game = tap(start(), ViewIds.playButton);
        assertScreen(Game.class, game);
        Game screen = Robolectric.buildActivity(Game.class, game).setup().get();
        assertScreen(SettingsView.class, tap(screen, ViewIds.mapSettingsButton));
    }

    @Test
    public void playWithOneLetterNameOpensUsername() throws Exception {
        write("username.txt", "M");
        // A one-letter name sends Play to Username instead, passing the current name in iUN.
        Intent intent = tap(start(), ViewIds.playButton);
        assertScreen(Username.class, intent);
        assertEquals("M", intent.getStringExtra("iUN"));
    }

    @Test
    public void feedbackSendsEmail() {
        Intent intent = tap(start(), ViewIds.feedbackButton);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertArrayEquals(new String[]{"feedback@games.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback: Axis Crimean Campaign", intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackWithoutEmailAppSaysSo() {
        Main main = start();
        // checkActivities makes startActivity fail when no activity handles the intent, so Main
        // shows a message screen in its place.
        shadowOf(main.getApplication()).checkActivities(true);
        assertTrue(messageOf(tap(main, ViewIds.feedbackButton)).startsWith("EMAIL\n\nThere are no email clients"));
    }

    @Test
    public void hallOfFameOpensWebPage() {
        Intent intent = tap(start(), ViewIds.hofButton);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.games.example/HOF/hof.php?GI=GAME_ID", intent.getDataString());
    }

    @Test
    public void guideOpensMenuWhoseFaqOpensWebPage() {
        Intent guide = tap(start(), ViewIds.guideButton);
        assertScreen(Guidemenu.class, guide);
        // The guide menu is built from the intent Main started before its FAQ button is tapped.
        Intent faq = tap(Robolectric.buildActivity(Guidemenu.class, guide).setup().get(), ViewIds.faqButton);
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("https://www.games.example/FAQ/faq.php", faq.getDataString());
    }
}

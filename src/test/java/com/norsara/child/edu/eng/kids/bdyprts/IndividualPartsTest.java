/*
 * Robolectric tests for the IndividualParts screen, which is started through its launcher entry
 * and walks through 27 body parts. One test checks that next and back show each part's label and
 * picture and never go past either end. Another checks that the ad strip shows only from the
 * fourth part, and two follow the text-to-speech data check to speaking or to an install prompt.
 * JUnit makes a new instance per test, so every test gets its own freshly set-up activity from the
 * field initializers.
 */
package com.norsara.child.edu.eng.kids.bdyprts;

import static com.norsara.child.edu.eng.kids.bdyprts.LauncherTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class IndividualPartsTest {

    /**
     * Part names by index, split on single spaces, so no name may contain a space; must stay
     * parallel to PICTURES, 27 entries each.
     */
    private static final String[] NAMES = ("Head Hair Neck Chest Stomach Shoulders Hands Legs Foot Forehead Eyes Nose"
            + " Mouth Chin Ears Lip Tongue Thigh Knee Calf Ankle Fingers Wrist Elbow Palm Finger Nail").split(" ");
    /**
     * Drawable resource entry names in the same order as NAMES, compared exactly as written.
     */
    private static final String[] PICTURES = ("head_indi_image hair_indi_image neck_indi_image chest_indi_image"
            + " stomach_indi_image shoulders_indi_image hands_indi_image leg_indi_image foot_indi_image"
            + " forehead_indi_image eyes_indi_image nose_indi_image mouth_indi_image chin_indi_image ears_indi_image"
            + " lip_image tongue_image tighs_indi_image knee_indi_image calf_indi_image ankle_indi_image"
            + " legfingers_indi_image wrist_indi_image elbow_indi_image palm_image finger nail_indi_image").split(" ");

    /**
     * Field initializers run in order, so controller must come before screen and the view lookups
     * that use it.
     */
    private final ActivityController<IndividualParts> controller = launch(IndividualParts.class);
    private final IndividualParts screen = controller.get();
    private final View back = screen.findViewById(R.id.back);
    private final View next = screen.findViewById(R.id.next);
    private final View ad = screen.findViewById(R.id.ind_adView);

    private void assertShows(int index) {
        assertEquals(NAMES[index], ((TextView) screen.findViewById(R.id.parts_text)).getText().toString());
        // Robolectric records which resource id a drawable was created from, so a picture not
        // loaded from a resource id fails here.
        int picture = shadowOf(((ImageView) screen.findViewById(R.id.imageLoader)).getDrawable()).getCreatedFromResId();
        assertEquals(PICTURES[index], screen.getResources().getResourceEntryName(picture));
    }

    @Test
    public void nextAndBackStepThroughAllParts() {
        assertShows(0);
        assertEquals(View.INVISIBLE, back.getVisibility());
        // i runs 1 to 26, covering all 27 parts; back is visible from part 1 onward.
        for (int i = 1; i < 27; i++) {
            next.performClick();
            assertShows(i);
            assertEquals(View.VISIBLE, back.getVisibility());
        }
        assertEquals(View.INVISIBLE, next.getVisibility());
        // performClick fires even on an invisible view, so staying on part 26 shows the activity
        // itself bounds the index, not just the hidden button.
        next.performClick();
        assertShows(26);
        for (int i = 25; i >= 0; i--) {
            back.performClick();
            assertShows(i);
            assertEquals(View.VISIBLE, next.getVisibility());
        }
        assertEquals(View.INVISIBLE, back.getVisibility());
        // Same bound at the start: a click on the hidden back button must leave part 0 shown.
        back.performClick();
        assertShows(0);
    }

    @Test
    public void adBannerLoadsHiddenThenShowsFromFourthPart() {
        // The AdView stub only sets a background in loadAd, so a background here proves setup
        // requested an ad.
        assertNotNull("the request fills the banner", ad.getBackground());
        assertEquals(View.INVISIBLE, ad.getVisibility());
        // Indices 1 and 2 keep the strip hidden; 3 and 4 show it, that is, from the fourth part.
        for (int i = 1; i <= 4; i++) {
            next.performClick();
            assertEquals(i >= 3 ? View.VISIBLE : View.INVISIBLE, ad.getVisibility());
        }
        // Stepping back from 4 to 3 keeps it visible, and 2 hides it again, so visibility is
        // recomputed in both directions.
        for (int i = 3; i >= 0; i--) {
            back.performClick();
            assertEquals(i >= 3 ? View.VISIBLE : View.INVISIBLE, ad.getVisibility());
        }
    }

    @Test
    public void speaksEachPartOnceTheDataCheckPasses() {
        // Setup starts the voice data check for a result; that request is captured here and
        // answered later.
        ShadowActivity.IntentForResult check = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        next.performClick();
        back.performClick();
        // Clicks before the check passes create no engine, so nothing can be spoken yet.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        shadowOf(screen).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test completes engine initialization itself by calling onInit with SUCCESS.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        next.performClick();
        next.performClick();
        back.performClick();
        // "Head" comes first with no click after init, so the current part is spoken once the
        // engine is ready; the earlier Hair and Head clicks are absent.
        assertEquals(Arrays.asList("Head", "Hair", "Neck", "Hair"), tts.getSpokenTextList());

        // Destroying the activity must both stop and shut down the engine.
        controller.destroy();
        assertTrue(tts.isStopped());
        assertTrue(tts.isShutdown());
    }

    @Test
    public void failedDataCheckOffersToInstallVoiceData() {
        Intent check = shadowOf(screen).getNextStartedActivity();
        // A failed check makes the screen open a dialog offering to install voice data.
        shadowOf(screen).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, new Intent());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's click handling is posted to the main looper, so it is drained before
        // checking started activities.
        ShadowLooper.idleMainLooper();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(screen).getNextStartedActivity().getAction());

        // The same check intent is answered again to get a second dialog, this time declined.
        shadowOf(screen).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, new Intent());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Declining starts nothing and creates no engine.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }
}

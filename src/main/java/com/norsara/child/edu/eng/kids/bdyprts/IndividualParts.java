/*
 * Steps through 27 body parts with next and back arrows, showing the picture and name at one
 * shared index and speaking the name aloud. onCreate shows the first part and starts an
 * asynchronous check for text-to-speech voice data. onActivityResult creates the speech engine
 * only when that check passes, and onInit then speaks the part currently on screen. Each click
 * moves the index, updates the arrows and the banner ad, and speaks through the engine when one
 * exists. onDestroy stops the engine and releases it.
 */
package com.norsara.child.edu.eng.kids.bdyprts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IndividualParts extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Request code for the voice-data check started in onCreate; onActivityResult ignores results
     * with any other code.
     */
    private static final int DATA_CHECKING = 0;

    /**
     * Index into both imageList and parts; it stays within 0 to 26 because next stops at 26 and
     * back stops at 0.
     */
    private int partsCounter = 0;

    private ImageView partsimageView;
    private TextToSpeech textToSpeech;
    private TextView partsText;
    private String partsPath;
    private ImageView nextimageBtn;
    private ImageView previousimageBtn;
    private Animation animation;
    private int imagePath;

    private AdView mAdView;

    private String partPron;
    /**
     * Drawables in display order; entry i pairs with parts[i], so both arrays must keep the same
     * 27 entries in the same order, or the picture and name drift apart or an index overruns.
     */
    private int[] imageList = new int[]{
            R.drawable.head_indi_image,
            R.drawable.hair_indi_image,
            R.drawable.neck_indi_image,
            R.drawable.chest_indi_image,
            R.drawable.stomach_indi_image,
            R.drawable.shoulders_indi_image,
            R.drawable.hands_indi_image,
            R.drawable.leg_indi_image,
            R.drawable.foot_indi_image,
            R.drawable.forehead_indi_image,
            R.drawable.eyes_indi_image,
            R.drawable.nose_indi_image,
            R.drawable.mouth_indi_image,
            R.drawable.chin_indi_image,
            R.drawable.ears_indi_image,
            R.drawable.lip_image,
            R.drawable.tongue_image,
            R.drawable.tighs_indi_image,
            R.drawable.knee_indi_image,
            R.drawable.calf_indi_image,
            R.drawable.ankle_indi_image,
            R.drawable.legfingers_indi_image,
            R.drawable.wrist_indi_image,
            R.drawable.elbow_indi_image,
            R.drawable.palm_image,
            R.drawable.finger,
            R.drawable.nail_indi_image
    };

    private String[] parts = new String[]{"Head", "Hair", "Neck", "Chest", "Stomach", "Shoulders", "Hands", "Legs", "Foot", "Forehead", "Eyes", "Nose", "Mouth", "Chin", "Ears", "Lip", "Tongue", "Thigh", "Knee", "Calf", "Ankle", "Fingers", "Wrist", "Elbow", "Palm", "Finger", "Nail"};
    private int width;
    private int height;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_parts);

        imagePath = 0;
        //check data
        Intent checkData = new Intent();
        checkData.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // The result comes later in onActivityResult; until then textToSpeech is null, which is
        // why onClick tests it before speaking.
        startActivityForResult(checkData, DATA_CHECKING);

        partsimageView = findViewById(R.id.imageLoader);
        partsText = findViewById(R.id.parts_text);

        mAdView = findViewById(R.id.ind_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner loads at once but stays hidden; onClick shows it only from index 3 onward.
        mAdView.setVisibility(View.INVISIBLE);

        animation = AnimationUtils.loadAnimation(this, R.anim.view_transition_in_left);
        // A single Animation object is reused for every name change, and startAnimation replays it
        // each time.
        animation.reset();

        nextimageBtn = findViewById(R.id.next);
        previousimageBtn = findViewById(R.id.back);

        nextimageBtn.setOnClickListener(this);
        previousimageBtn.setOnClickListener(this);

        previousimageBtn.setVisibility(View.INVISIBLE);
        partsimageView.setImageResource(imageList[partsCounter]);

        partsText.setText(parts[partsCounter]);
        partsText.startAnimation(animation);
        partPron = parts[0];

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DATA_CHECKING) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // Passing this as the listener makes onInit speak the current name once the engine
                // is ready.
                textToSpeech = new TextToSpeech(this, this);
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("You have to install Text to Speech on ur device to listen Sounds. To install press yes ?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent promptInstall = new Intent();
                                // No engine is created on this path, so the screen stays silent
                                // until a later onCreate runs the check again and it passes.
                                promptInstall.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                                startActivity(promptInstall);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            // Cancel only dismisses the dialog; textToSpeech stays null and
                            // navigation keeps working without sound.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public void onClick(View view) {

        partsPath = parts[0];

        switch (view.getId()) {

            case R.id.back:

                if (partsCounter > 0) {
                    // Leaving the last part (index 26) brings the next arrow back.
                    if (partsCounter == imageList.length - 1) {
                        nextimageBtn.setVisibility(View.VISIBLE);
                    }

                    partsCounter--;

                    // For example, stepping back from 3 to 2 hides the ad, while stepping from 4
                    // to 3 keeps it visible.
                    if (partsCounter <= 2) {
                        mAdView.setVisibility(View.INVISIBLE);
                    } else {
                        mAdView.setVisibility(View.VISIBLE);
                    }
                    imagePath = imageList[partsCounter];
                    partsPath = parts[partsCounter];
                    partPron = parts[partsCounter];

                    // The back arrow hides on reaching index 0; any other index is below 26, so a
                    // following part exists and next is shown.
                    if (partsCounter == 0) {
                        previousimageBtn.setVisibility(View.INVISIBLE);
                    } else {
                        nextimageBtn.setVisibility(View.VISIBLE);
                    }

                    partsimageView.setImageResource(imagePath);
                    partsText.setText(partsPath);
                    partsText.startAnimation(animation);
                    // QUEUE_FLUSH drops any name still being spoken, so quick taps voice only the
                    // latest part; an exception from speak is ignored, and the picture and name
                    // are already updated.
                    try {
                        if (textToSpeech != null)
                            textToSpeech.speak(partPron, TextToSpeech.QUEUE_FLUSH, null);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.next:

                // 26 is the last index of both arrays, so a tap at 26 does nothing.
                if (partsCounter < 26) {
                    partsCounter++;
                    imagePath = imageList[partsCounter];
                    partsPath = parts[partsCounter];
                    partPron = parts[partsCounter];
                    previousimageBtn.setVisibility(View.VISIBLE);

                    // Reaching the last part hides next, the same way back is hidden at index 0.
                    if (partsCounter == 26) {
                        nextimageBtn.setVisibility(View.INVISIBLE);
                    }

                    // This uses the same threshold as back: moving from 2 to 3 reveals the ad.
                    if (partsCounter <= 2) {
                        mAdView.setVisibility(View.INVISIBLE);
                    } else {
                        mAdView.setVisibility(View.VISIBLE);
                    }

                    partsimageView.setImageResource(imagePath);
                    partsText.setText(partsPath);
                    partsText.startAnimation(animation);
                    try {
                        if (textToSpeech != null)
                            textToSpeech.speak(partPron, TextToSpeech.QUEUE_FLUSH, null);
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The engine exists only if the data check passed; stop halts current speech and shutdown
        // releases the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            finish();
        }

        super.onDestroy();
    }


    @Override
    public void onInit(int status) {
        // The engine calls this after it is constructed; it speaks whatever part is on screen at
        // that moment, so a user who stepped ahead before the engine was ready hears that part,
        // not the first.
        textToSpeech.speak(partPron, TextToSpeech.QUEUE_FLUSH, null);
    }
}

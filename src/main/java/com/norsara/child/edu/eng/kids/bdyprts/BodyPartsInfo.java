/*
 * Shows a static help screen: onCreate inflates the info layout and puts the HTML overview string,
 * which describes the app and how to enable text-to-speech voice data, into its single text view.
 */
package com.norsara.child.edu.eng.kids.bdyprts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

public class BodyPartsInfo extends AppCompatActivity {
    private String overview = "<br/><b>Overview : </b> <br/> BodyParts for Kids app lists major part of the body. App highlights each part, displays and spells the word. This helps kids to learn about human body parts easily. <br/><br/><b>Note:</b> Enable Text to Speech in Settings -> Voice Input & Output -> Text-to-speech Settings -> Install Voice data. This will install Speech Synthesis Data Installer.<br/>After that enable 'Always use my settings' option. <br/>Now Engines:Pico TTS:Pico TTS - should show English(United States) or English (United Kingdom) should show as Installed.<br/><br/>";
    private TextView textDisplayTx;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        textDisplayTx = findViewById(R.id.TextView);
        // Html.fromHtml turns the br and b tags into line breaks and bold spans; passing the raw
        // string to setText would show the tags as literal text.
        textDisplayTx.setText(Html.fromHtml(overview));
    }
}

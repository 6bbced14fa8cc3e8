// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves: a plain banner strip
// that a layout inflates. It makes no network call; loading a request only fills the strip so that
// its shown and hidden states can be seen.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK, no ad size or unit ID must be set first.
     */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.LTGRAY);
    }
}

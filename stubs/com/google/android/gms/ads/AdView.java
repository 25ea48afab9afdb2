/*
 * Stand-in for AdMob's banner view (com.google.android.gms.ads): an empty view; loadAd loads
 * nothing, since no ad service is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}

// Stand-in for the ad SDK, which no registry here serves: loadAd() shows a plain grey box of the
// size's height in place of an ad, and destroy() takes the box away. No network, no content.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void loadAd() {
        getLayoutParams().height = Math.round(adSize.height * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
    }

    public void destroy() {
        setBackground(null);
    }
}

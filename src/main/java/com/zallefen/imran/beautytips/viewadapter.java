/*
 * Pager adapter that makes one page per string in the tips array. Each page shows its string,
 * rendered as HTML in a scrollable text view, over the same background image. instantiateItem
 * inflates and attaches a page and returns its root view as the key, and destroyItem removes that
 * same view.
 */
package com.zallefen.imran.beautytips;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class viewadapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Context ctx;
    private String[] Btips;
    private int images_Resources;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private AdView adView_rectanguler;


    public viewadapter (Context ctx, String[] Btips, int images_Resources){
        this.ctx = ctx;
        this.images_Resources = images_Resources;
        this.Btips = Btips;
    }

    @Override
    public int getCount() {
        // One page per tip, so an empty array gives a pager with no pages.
        return Btips.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

        // Holds because instantiateItem returns the inflated root itself as the page key. That
        // root must be a ConstraintLayout for the cast in destroyItem.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {


        layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.vpagerlayout, container, false);
        TextView Text = view.findViewById(R.id.pagertext);
        // Lets a tip longer than the text view scroll inside it.
        Text.setMovementMethod(new ScrollingMovementMethod());
        ImageView images = view.findViewById(R.id.pagerimg);

        images.setBackgroundResource(images_Resources);
        // Converts markup in the tip into styled text. position indexes Btips directly and lies in
        // 0..getCount()-1.
        Text.setText(Html.fromHtml(Btips[position]));
        // Attached here because inflate was called with attachToRoot false.
        container.addView(view);



        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ConstraintLayout)object);
    }
}

/*
 * Shows one category of beauty-tip titles in a list, with banner, rectangle and interstitial ads,
 * and opens the tips screen for a tapped row. onCreate builds all five title lists, picks one by
 * the "category" extra of the launching intent and hands it to ManageProductadapter. getTips and
 * getimage later branch on the same stored category string. A tap on an even row shows the
 * interstitial if one is loaded, and BeautyTips then opens from the dismiss callback using the row
 * saved in pos; other taps open it at once. After layout, the list is resized to the full height
 * of its rows.
 */
package com.zallefen.imran.beautytips;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class facehomepage extends AppCompatActivity {


    ListView facelist;
    ManageProductadapter mtAdapter;
    /**
     * The five per-category lists are only used to choose mList, which is the one list handed to
     * the adapter.
     */
    ArrayList<DataProvider> FaceProductList, EyesProductList, HairProductList, SkinProductList, ArmfeetProductList, mList;
    /**
     * Holds the array getTips last loaded, and getTips returns it. A category or position that
     * matches no branch leaves it unchanged, so the previous array, or null before any load, is
     * returned.
     */
    String[] mytips;
    Resources resources;
    String category;
    /**
     * pos carries the tapped row from the click listener to the interstitial dismiss callback,
     * which runs later and receives no position. img holds the drawable id that getimage last
     * chose.
     */
    int img, pos;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private AdView adView_rectanguler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facehomepage);

        //Banner ad
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        ConstraintLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();


        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectangular), AdSize.RECTANGLE_HEIGHT_250);
        // Find the Ad Container
        ConstraintLayout adContainer_rectanguler = findViewById(R.id.rectanguler_container);
        // Add the ad view to your activity layout
        adContainer_rectanguler.addView(adView_rectanguler);
        // Request an ad
        adView_rectanguler.loadAd();


        //  intrestial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.placement_id_interstitial));
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            // Opening BeautyTips here, not in the click handler, means the tips screen appears
            // only after the ad is closed.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent mIntent = new Intent(facehomepage.this, BeautyTips.class);
                        // Uses the field pos, set by the click listener before show() was called.
                        mIntent.putExtra(Constant.BTips, getTips(pos));
                        mIntent.putExtra(Constant.image, getimage());
                        startActivity(mIntent);
                        // Requests the next interstitial, so that a later even-row tap can find
                        // isAdLoaded true again.
                        interstitialAd.loadAd();
                    }
                }, 500);
            }

            // Errors are ignored: with no ad loaded, isAdLoaded stays false and even-row taps take
            // the direct path to BeautyTips.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached before loadAd, so it is in place before any ad can be shown or
        // dismissed.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();


        // Kept for getTips, which loads a string array from it on every tap.
        resources = getResources();
        facelist = findViewById(R.id.facelist);
        FaceProductList = new ArrayList<>();
        // Each row is a DataProvider of an id string, the category's icon drawable and a title
        // string. Row order must match the position branches in getTips, e.g. the third face row,
        // index 2, opens R.array.facescrubber.
        FaceProductList.add(new DataProvider("1", R.drawable.fa, getString(R.string.facetitle1)));
        FaceProductList.add(new DataProvider("2", R.drawable.fa, getString(R.string.facetitle2)));
        FaceProductList.add(new DataProvider("3", R.drawable.fa, getString(R.string.facetitle3)));
        FaceProductList.add(new DataProvider("4", R.drawable.fa, getString(R.string.facetitle4)));
        FaceProductList.add(new DataProvider("5", R.drawable.fa, getString(R.string.facetitle5)));
        FaceProductList.add(new DataProvider("6", R.drawable.fa, getString(R.string.facetitle6)));
        FaceProductList.add(new DataProvider("7", R.drawable.fa, getString(R.string.facetitle7)));
        FaceProductList.add(new DataProvider("8", R.drawable.fa, getString(R.string.facetitle8)));

        // The list lengths are face 8, eyes 5, hair 6, skin 3 and arms 7, and getTips has exactly
        // that many position branches for each category.
        EyesProductList = new ArrayList<>();
        EyesProductList.add(new DataProvider("1", R.drawable.ey, getString(R.string.eyestitle1)));
        EyesProductList.add(new DataProvider("2", R.drawable.ey, getString(R.string.eyestitle2)));
        EyesProductList.add(new DataProvider("3", R.drawable.ey, getString(R.string.eyestitle3)));
        EyesProductList.add(new DataProvider("4", R.drawable.ey, getString(R.string.eyestitle4)));
        EyesProductList.add(new DataProvider("5", R.drawable.ey, getString(R.string.eyestitle5)));

        HairProductList = new ArrayList<>();
        HairProductList.add(new DataProvider("1", R.drawable.ha, getString(R.string.hairtitle1)));
        HairProductList.add(new DataProvider("2", R.drawable.ha, getString(R.string.hairtitle2)));
        HairProductList.add(new DataProvider("3", R.drawable.ha, getString(R.string.hairtitle3)));
        HairProductList.add(new DataProvider("4", R.drawable.ha, getString(R.string.hairtitle4)));
        HairProductList.add(new DataProvider("5", R.drawable.ha, getString(R.string.hairtitle5)));
        HairProductList.add(new DataProvider("6", R.drawable.ha, getString(R.string.hairtitle6)));

        SkinProductList = new ArrayList<>();
        SkinProductList.add(new DataProvider("1", R.drawable.sk, getString(R.string.skintitle1)));
        SkinProductList.add(new DataProvider("2", R.drawable.sk, getString(R.string.skintitle2)));
        SkinProductList.add(new DataProvider("3", R.drawable.sk, getString(R.string.skintitle3)));


        ArmfeetProductList = new ArrayList<>();
        ArmfeetProductList.add(new DataProvider("1", R.drawable.ar, getString(R.string.armsfeettitle1)));
        ArmfeetProductList.add(new DataProvider("2", R.drawable.ar, getString(R.string.armsfeettitle2)));
        ArmfeetProductList.add(new DataProvider("3", R.drawable.ar, getString(R.string.armsfeettitle3)));
        ArmfeetProductList.add(new DataProvider("4", R.drawable.ar, getString(R.string.armsfeettitle4)));
        ArmfeetProductList.add(new DataProvider("5", R.drawable.ar, getString(R.string.armsfeettitle5)));
        ArmfeetProductList.add(new DataProvider("6", R.drawable.ar, getString(R.string.armsfeettitle6)));
        ArmfeetProductList.add(new DataProvider("7", R.drawable.ar, getString(R.string.armsfeettitle7)));

        Intent mIntent = getIntent();
        // Expected to be "face", "eyes", "skin", "hair" or "arms". This one string picks the list
        // and title here, and later the tip array in getTips and the header image in getimage.
        category = mIntent.getStringExtra("category");

        if (category.equals("face")) {
            mList = FaceProductList;
            setTitle("Face Beauty Tips");
        } else if (category.equals("eyes")) {
            mList = EyesProductList;
            setTitle("Eyes Beauty Tips");
        } else if (category.equals("skin")) {
            mList = SkinProductList;
            setTitle("Skin Beauty Tips");
        } else if (category.equals("hair")) {
            mList = HairProductList;
            setTitle("Hair Beauty Tips");
        } else if (category.equals("arms")) {
            mList = ArmfeetProductList;
            setTitle("Arms&Feet Beauty Tips");
        }

        // The adapter draws rows from whichever list was chosen above.
        mtAdapter = new ManageProductadapter(this, mList);
        facelist.setAdapter(mtAdapter);
        // Must come after setAdapter, because the height is measured from the adapter's rows, and
        // after the first layout, because rows wrap to the list's width.
        facelist.post(new Runnable() {
            @Override
            public void run() {
                setListViewHeightBasedOnChildren(facelist);
            }
        });
        facelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Stored first because the interstitial path reads it later, in
                // onInterstitialDismissed.
                pos = position;
                // Only even positions try the ad. For example, taps on the first and third rows (0
                // and 2) may show one, while the second row (1) always opens the tips directly.
                if (position % 2 == 0) {
                    // With no ad ready, the even-row tap falls back to the same direct launch as
                    // an odd row.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent mIntent = new Intent(facehomepage.this, BeautyTips.class);
                        mIntent.putExtra(Constant.BTips, getTips(position));
                        mIntent.putExtra(Constant.image, getimage());
                        startActivity(mIntent);
                    }
                } else {
                    Intent mIntent = new Intent(facehomepage.this, BeautyTips.class);
                    mIntent.putExtra(Constant.BTips, getTips(position));
                    mIntent.putExtra(Constant.image, getimage());
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The ad objects are released before super.onDestroy. This relies on onCreate having
        // created all three.
        adView.destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }


    /**
     * Maps the stored category and the row index to a string array loaded from resources. For
     * example, category "eyes" with position 4 returns R.array.darkcircles.
     */
    private String[] getTips(int position) {
        if (category.equals("face")) {
            if (position == 0) {
                mytips = resources.getStringArray(R.array.facecleanser);
            } else if (position == 1) {
                mytips = resources.getStringArray(R.array.blemishesonface);
            } else if (position == 2) {
                mytips = resources.getStringArray(R.array.facescrubber);
            } else if (position == 3) {
                mytips = resources.getStringArray(R.array.fairskin);
            } else if (position == 4) {
                mytips = resources.getStringArray(R.array.lightendarklips);
            } else if (position == 5) {
                mytips = resources.getStringArray(R.array.blackheadsonnose);
            } else if (position == 6) {
                mytips = resources.getStringArray(R.array.acne);
            } else if (position == 7) {
                mytips = resources.getStringArray(R.array.teethwhitening);
            }
        } else if (category.equals("eyes")) {
            if (position == 0) {
                mytips = resources.getStringArray(R.array.puffiness);
            } else if (position == 1) {
                mytips = resources.getStringArray(R.array.beautifuleyes);
            } else if (position == 2) {
                mytips = resources.getStringArray(R.array.eyebrowstogrow);
            } else if (position == 3) {
                mytips = resources.getStringArray(R.array.sunkeneyes);
            } else if (position == 4) {
                mytips = resources.getStringArray(R.array.darkcircles);
            }
        } else if (category.equals("skin")) {
            if (position == 0) {
                mytips = resources.getStringArray(R.array.stretchmarks);
            } else if (position == 1) {
                mytips = resources.getStringArray(R.array.warts);
            } else if (position == 2) {
                mytips = resources.getStringArray(R.array.pricklyheat);
            }
        } else if (category.equals("hair")) {
            if (position == 0) {
                mytips = resources.getStringArray(R.array.lossofhair);
            } else if (position == 1) {
                mytips = resources.getStringArray(R.array.naturalhairconditionr);
            } else if (position == 2) {
                mytips = resources.getStringArray(R.array.headlice);
            } else if (position == 3) {
                mytips = resources.getStringArray(R.array.greyhair);
            } else if (position == 4) {
                mytips = resources.getStringArray(R.array.dandruff);
            } else if (position == 5) {
                mytips = resources.getStringArray(R.array.spiltends);
            }

        } else if (category.equals("arms")) {
            if (position == 0) {
                mytips = resources.getStringArray(R.array.skinnynails);
            } else if (position == 1) {
                mytips = resources.getStringArray(R.array.nailsgrowth);
            } else if (position == 2) {
                mytips = resources.getStringArray(R.array.tanningofheadandfeets);
            } else if (position == 3) {
                mytips = resources.getStringArray(R.array.fairhandandfeets);
            } else if (position == 4) {
                mytips = resources.getStringArray(R.array.dryandroughhands);
            } else if (position == 5) {
                mytips = resources.getStringArray(R.array.darkunderarms);
            } else if (position == 6) {
                mytips = resources.getStringArray(R.array.darkinnerthighs);
            }
        }
        return mytips;

    }

    /**
     * Returns one header drawable per category, whatever the row, boxed as Integer for putExtra.
     * An unmatched category returns the last img value, which is 0 before any match.
     */
    private Integer getimage() {
        if (category.equals("face")) {
            img = R.drawable.facetitle;
        } else if (category.equals("eyes")) {
            img = R.drawable.eyestitle;
        } else if (category.equals("skin")) {
            img = R.drawable.skintitle;
        } else if (category.equals("hair")) {
            img = R.drawable.hairtitle;
        } else if (category.equals("arms")) {
            img = R.drawable.armstitle;
        }
        return img;
    }

    /**
     * Sets the ListView's height to the sum of all its measured rows plus the dividers between
     * them, so every row fits without the list scrolling itself. It needs the list's real width,
     * which is why the caller posts it until after layout.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        // Rows are measured at exactly the list's width so wrapped text gets its on-screen height.
        // The height is left UNSPECIFIED so each row reports its natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as convertView, so the adapter may reuse one
            // view for every measurement.
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(widthSpec, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1. For example, 3 rows of 120 px with a 2
        // px divider give 360 + 2 * 2 = 364 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}

/*
 * Runs the app's activities under Robolectric from intents. The tests tap list rows, move the main
 * looper's clock forward, and check the intents sent to the tips screen. openArea and tap wrap the
 * steps most tests share, and idle lets delayed starts run. Together they fix the row count of
 * each area, the half-second delay on even rows that show an interstitial, the tips pager's
 * content and layout, and the list-height helper's arithmetic.
 */
package com.zallefen.imran.beautytips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The application shared by every test for building intents and looking up resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private facehomepage openArea(String category) {
        Intent intent = new Intent(context, facehomepage.class).putExtra("category", category);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // list and ad containers exist on return.
        return Robolectric.buildActivity(facehomepage.class, intent).setup().get();
    }

    private Intent tap(facehomepage page, int row) {
        ListView list = page.findViewById(R.id.facelist);
        list.performItemClick(null, row, row);
        // getNextStartedActivity removes the intent it returns, so null here means the click
        // started nothing yet.
        return shadowOf(page).getNextStartedActivity();
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task due by then;
        // idle(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launcherButtonsOpenTheirAreas() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The view tagged face is one area button, and its parent holds all five in label order.
        LinearLayout buttons = (LinearLayout) launcher.findViewById(android.R.id.content).findViewWithTag("face").getParent();
        String[] labels = {"Face", "Eyes", "Skin", "Hair", "Arms & Feet"};
        String[] categories = {"face", "eyes", "skin", "hair", "arms"};
        assertEquals(labels.length, buttons.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            // Taking each click's intent off the queue leaves the next iteration only its own.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            assertEquals(facehomepage.class.getName(), next.getComponent().getClassName());
            assertEquals(categories[i], next.getStringExtra("category"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void areaListShowsTitleRowsAndAds() {
        facehomepage page = openArea("eyes");
        assertEquals("Eyes Beauty Tips", page.getTitle().toString());
        ListView list = page.findViewById(R.id.facelist);
        assertEquals(5, list.getAdapter().getCount());
        // Builds row 1 of the eyes list without a recycled view and checks its title and image
        // resource.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(context.getString(R.string.eyestitle2), ((TextView) row.findViewById(R.id.rowtext)).getText().toString());
        assertEquals(R.drawable.ey, shadowOf(((ImageView) row.findViewById(R.id.rowimg)).getDrawable()).getCreatedFromResId());
        idle(0);
        // Five laid-out children means all rows are on screen at once, not only those that fit a
        // default list height.
        assertEquals(5, list.getChildCount());
        assertTrue(((ConstraintLayout) page.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        assertTrue(((ConstraintLayout) page.findViewById(R.id.rectanguler_container)).getChildAt(0) instanceof AdView);
        // Large text wraps the long titles; the list still holds every row.
        RuntimeEnvironment.setFontScale(2f);
        // A fresh activity is built so the doubled font scale takes effect. All seven arms rows
        // must still be children.
        list = openArea("arms").findViewById(R.id.facelist);
        idle(0);
        assertEquals(7, list.getChildCount());
    }

    @Test
    public void oddRowOpensItsTipsAtOnce() {
        // Row 1 is odd, so the tips intent is already queued when tap returns, with no idle
        // needed.
        Intent tips = tap(openArea("face"), 1);
        assertEquals(BeautyTips.class.getName(), tips.getComponent().getClassName());
        assertArrayEquals(context.getResources().getStringArray(R.array.blemishesonface), tips.getStringArrayExtra(Constant.BTips));
        assertEquals(R.drawable.facetitle, tips.getIntExtra(Constant.image, 0));
    }

    @Test
    public void evenRowOpensItsTipsHalfASecondAfterTheInterstitial() {
        facehomepage page = openArea("hair");
        // Even row 2 starts nothing on the tap itself. Nothing has started after 499 ms, and the
        // start lands exactly at 500 ms.
        assertNull(tap(page, 2));
        idle(499);
        assertNull(shadowOf(page).getNextStartedActivity());
        idle(1);
        Intent tips = shadowOf(page).getNextStartedActivity();
        assertArrayEquals(context.getResources().getStringArray(R.array.headlice), tips.getStringArrayExtra(Constant.BTips));
        assertEquals(R.drawable.hairtitle, tips.getIntExtra(Constant.image, 0));
        // Loaded again: the next even row goes through the interstitial too.
        assertNull(tap(page, 0));
    }

    @Test
    public void evenRowOpensAtOnceWhileTheInterstitialIsUsedUp() {
        facehomepage page = openArea("skin");
        assertNull(tap(page, 0));
        Intent tips = tap(page, 2);
        assertArrayEquals(context.getResources().getStringArray(R.array.pricklyheat), tips.getStringArrayExtra(Constant.BTips));
    }

    @Test
    public void tipsScreenShowsOnePagePerTipUnderTheImage() {
        // Row 5 of arms is odd, so its intent is queued at once and can build the tips screen
        // directly.
        Intent tips = tap(openArea("arms"), 5);
        BeautyTips screen = Robolectric.buildActivity(BeautyTips.class, tips).setup().get();
        idle(0);
        ViewPager pager = screen.findViewById(R.id.tipspager);
        String[] expected = context.getResources().getStringArray(R.array.darkunderarms);
        assertEquals(expected.length, pager.getAdapter().getCount());
        // Child 0 of the pager is read as the first page, holding the first tip.
        TextView text = pager.getChildAt(0).findViewById(R.id.pagertext);
        assertEquals(expected[0], text.getText().toString());
        ImageView image = pager.getChildAt(0).findViewById(R.id.pagerimg);
        // The title image is the ImageView's background rather than its source drawable.
        assertEquals(R.drawable.armstitle, shadowOf(image.getBackground()).getCreatedFromResId());
        // The image's bottom edge at or above the text's top edge puts the image above the tip.
        assertTrue(image.getBottom() <= text.getTop());
    }

    @Test
    public void everyRowOfEveryAreaOpensItsOwnTips() {
        String[] categories = {"face", "eyes", "skin", "hair", "arms"};
        // 8 + 5 + 3 + 6 + 7 = 29, the size the set of first tips must reach, so no two rows
        // anywhere share a first tip.
        int[] counts = {8, 5, 3, 6, 7};
        Set<String> firstTips = new HashSet<>();
        for (int c = 0; c < categories.length; c++) {
            facehomepage page = openArea(categories[c]);
            ListView list = page.findViewById(R.id.facelist);
            assertEquals(counts[c], list.getAdapter().getCount());
            for (int row = 0; row < counts[c]; row++) {
                list.performItemClick(null, row, row);
                // 500 ms is enough for an even row's delayed start and, as the hair test shows,
                // for the interstitial to be loaded again before the next row.
                idle(500);
                Intent tips = shadowOf(page).getNextStartedActivity();
                String[] array = tips.getStringArrayExtra(Constant.BTips);
                assertTrue(array.length > 0);
                firstTips.add(array[0]);
            }
        }
        assertEquals(29, firstTips.size());
    }

    @Test
    public void listHeightIsRowsPlusDividersAndNeedsAnAdapter() {
        ListView list = new ListView(context);
        // With no adapter, the helper must leave the preset height of 7 unchanged.
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 7));
        facehomepage.setListViewHeightBasedOnChildren(list);
        assertEquals(7, list.getLayoutParams().height);

        list.setDividerHeight(2);
        list.setAdapter(new BaseAdapter() {
            public int getCount() { return 3; }
            public Object getItem(int position) { return null; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : new View(context);
                row.setMinimumHeight(100);
                return row;
            }
        });
        facehomepage.setListViewHeightBasedOnChildren(list);
        // Three rows of minimum height 100 and two dividers of 2 give 3 × 100 + 2 × 2 = 304.
        // Dividers count only between rows.
        assertEquals(304, list.getLayoutParams().height);
    }
}

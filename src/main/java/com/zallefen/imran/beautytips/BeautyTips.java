/*
 * Reads a tip array and an image resource id from the starting intent and gives both to the
 * pager's adapter, which shows one page per tip.
 */
package com.zallefen.imran.beautytips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Pages through the tips of one title, the area's image above each tip.
 */
public class BeautyTips extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_tips);
        Intent mIntent = getIntent();
        String[] tips = mIntent.getStringArrayExtra(Constant.BTips);
        // An absent extra yields 0, which is never a valid resource id.
        int image = mIntent.getIntExtra(Constant.image, 0);
        ViewPager pager = findViewById(R.id.tipspager);
        pager.setAdapter(new viewadapter(this, tips, image));
    }
}

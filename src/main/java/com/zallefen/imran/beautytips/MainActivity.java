package com.zallefen.imran.beautytips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The app's start: one button per body area, each opening that area's tip list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Called by each button of the layout; its tag is the category facehomepage reads.
     */
    public void openArea(View button) {
        Intent mIntent = new Intent(this, facehomepage.class);
        mIntent.putExtra("category", (String) button.getTag());
        startActivity(mIntent);
    }
}

/*
 * Home screen that builds a menu of section buttons from intent extras and swaps the section
 * content. onCreate adds a banner ad, passes the live TV URL to LiveTvFragment, then creates one
 * button for each entry of sectionTexts, labelled from the extra of that name. A button's index
 * picks its section. showSection puts sections 0 to 4 as fragments into one container, replacing
 * what is there, while 5 and 6 open other activities and leave the container as it is. The extras
 * Bundle is read once in onCreate and shared by both methods.
 */
package com.obbevel.livecricapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alnera.fragment.LiveScoreFragment;
import com.obbevel.livecricapp.ads.BannerAdManager;

public class HomeActivity extends AppCompatActivity {

    /**
     * The position in this array is the section number used by showSection, so reordering it
     * changes which content each label opens.
     */
    private static final String[] sectionTexts = {"liveScoreText", "liveTvText", "playerRankingText",
            "pointTableText", "bplScheduleText", "bplTeamText", "photoGalleryText"};
    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The launching intent must carry these extras; they are used here without a null check.
        extras = getIntent().getExtras();
        new BannerAdManager(this, (LinearLayout) findViewById(R.id.layout_adview));
        // LiveTvFragment is created without arguments in showSection, so its URL is set statically
        // here before any section is shown.
        LiveTvFragment.setUrl(extras.getString("liveTv"));

        LinearLayout menu = findViewById(R.id.home_menu);
        for (int i = 0; i < sectionTexts.length; i++) {
            final int section = i;
            Button button = new Button(this);
            button.setText(extras.getString(sectionTexts[i]));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSection(section);
                }
            });
            menu.addView(button);
        }
        // Only a fresh start picks section 0; after recreation the fragment manager restores the
        // fragment that was shown.
        if (savedInstanceState == null) showSection(0);
    }

    // one section fragment at a time: the fragments look their views up through this activity
    public void showSection(int section) {
        Fragment fragment;
        if (section == 0) {
            // Only this section gets its data URL as a fragment argument.
            fragment = LiveScoreFragment.newInstance(extras.getString("liveScore"));
        } else if (section == 1) {
            fragment = new LiveTvFragment();
        } else if (section == 2) {
            fragment = new RankingFragment();
        } else if (section == 3) {
            fragment = new PointTableFragment();
        } else if (section == 4) {
            fragment = new BplScheduleFragment();
        } else if (section == 5) {
            startActivity(new Intent(this, BplTeamSquardActivity.class)
                    .putExtra("title", extras.getString("bplTeamText")));
            return;
        } else {
            startActivity(new Intent(this, PhotoGalleryActivity.class)
                    .putExtra("photoGallery", extras.getString("photoGallery"))
                    .putExtra("photoGalleryText", extras.getString("photoGalleryText")));
            return;
        }
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Each commitNow runs at once, so the old fragment is gone before the new one is added.
        // The container then holds exactly one fragment, which the next findFragmentById returns.
        if (shown != null) getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        getSupportFragmentManager().beginTransaction().add(R.id.home_container, fragment).commitNow();
    }
}

/*
 * Supplies a two-page pager: position 0 builds a new fullScore_score fragment and position 1 a new
 * fullScore_player fragment, with tab titles "Score Board" and "Playing X1". getCount limits the
 * pager to these two positions, so the null fragment and single-space title for other positions
 * are reached only if that count grows.
 */
package com.obbevel.livecricapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alnera.fragment.fullScore_player;
import com.alnera.fragment.fullScore_score;

public class FullScorePager extends FragmentStatePagerAdapter {
    public FullScorePager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new fullScore_score();
                break;
            case 1:
                fragment = new fullScore_player();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = " ";
        switch (position) {
            case 0:
                title = "Score Board";
                break;
            case 1:
                title = "Playing X1";
                break;

        }
        return title;
    }
}

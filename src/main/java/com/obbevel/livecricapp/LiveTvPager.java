/*
 * Supplies a single-page pager: getCount is 1, every position gets a new live_sports fragment, and
 * every page title is "Live TV".
 */
package com.obbevel.livecricapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alnera.fragment.live_sports;

public class LiveTvPager extends FragmentStatePagerAdapter {
    public LiveTvPager(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        return new live_sports();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Live TV";
    }
}

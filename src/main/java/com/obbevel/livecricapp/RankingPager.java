/*
 * Supplies four ranking pages to a ViewPager, by position 0 to 3: batsmen, bowlers, all-rounders
 * and teams. getItem and getPageTitle use the same order, so each page keeps its title.
 * FragmentStatePagerAdapter calls getItem whenever it needs a page and may destroy it later, so
 * each call returns a new fragment.
 */
package com.obbevel.livecricapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alnera.fragment.ranking_allrounder;
import com.alnera.fragment.ranking_batsmen;
import com.alnera.fragment.ranking_bowler;
import com.alnera.fragment.ranking_team;

public class RankingPager extends FragmentStatePagerAdapter {
    public RankingPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ranking_batsmen();
            case 1:
                return new ranking_bowler();
            case 2:
                return new ranking_allrounder();
            default:
                return new ranking_team();
        }
    }

    @Override
    public int getCount() {
        // Must match the switch cases. Every position above 2 falls to the team page, so raising
        // the count without new cases repeats Teams.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Batsmen";
            case 1:
                return "Bowlers";
            case 2:
                return "All-Rounders";
            default:
                return "Teams";
        }
    }
}

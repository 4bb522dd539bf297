/*
 * Wraps one format's TeamCurrentRanks list. getTeamCurrentRankses returns the stored list itself,
 * which starts empty.
 */
package com.alnera.jsonData;

import java.util.ArrayList;
import java.util.List;

public class TeamCurrentRanksList {
    private List<TeamCurrentRanks> teamCurrentRanks = new ArrayList<TeamCurrentRanks>();

    public List<TeamCurrentRanks> getTeamCurrentRankses() {
        return teamCurrentRanks;
    }
}

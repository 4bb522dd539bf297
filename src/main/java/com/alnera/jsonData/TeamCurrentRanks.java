/*
 * One team's row in a format's ranking list, read through TeamCurrentRanksList. Every value, rank
 * and rating included, is a string. The private fields have no setters, so they stay null unless
 * set by reflection.
 */
package com.alnera.jsonData;

public class TeamCurrentRanks {
    private String matchTypeId;
    private String currentRankOn;
    private String id;
    private String name;
    private String currentPoints;
    private String matches;
    private String currentRank;
    private String currentRating;
    private String lastUpdatedOn;

    public String getCurrentRank() {
        return currentRank;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCurrentPoints() {
        return currentPoints;
    }

    public String getCurrentRating() {
        return currentRating;
    }

    public String getMatches() {
        return matches;
    }

    public String getMatchTypeId() {
        return matchTypeId;
    }

    public String getCurrentRankOn() {
        return currentRankOn;
    }

    public String getLastUpdatedOn() {
        return lastUpdatedOn;
    }
}

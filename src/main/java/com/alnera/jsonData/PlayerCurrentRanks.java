/*
 * One player's row in a ranking list, with id, names, country, current and highest rank and
 * rating, and the dates and text that go with them. Ranks, ratings and ids are ints, while dates,
 * average, trend and difference stay strings. There are no setters, so the private fields are
 * filled only by reflection. An unset int reads as 0 and an unset string as null.
 */
package com.alnera.jsonData;

public class PlayerCurrentRanks {
    private String difference;
    private int id;
    private String highestRatingOn;
    private String name;
    private int highestRank;
    private int matchTypeId;
    private String trend;
    /**
     * Because currentRank is an int, an absent rank reads as 0, the same as an explicit 0.
     */
    private int currentRank;
    private int currentRating;
    private int countryId;
    private int highestRating;
    private String highestRatingAgainst;
    private String avg;
    private String country;
    private String currentRankOn;
    private String shortName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCountry() {
        return country;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCurrentRank() {
        return currentRank;
    }

    public int getCurrentRating() {
        return currentRating;
    }

    public String getCurrentRankOn() {
        return currentRankOn;
    }

    public int getHighestRank() {
        return highestRank;
    }

    public int getHighestRating() {
        return highestRating;
    }

    public String getHighestRatingAgainst() {
        return highestRatingAgainst;
    }

    public String getHighestRatingOn() {
        return highestRatingOn;
    }

    public int getMatchTypeId() {
        return matchTypeId;
    }

    public String getAvg() {
        return avg;
    }

    public String getDifference() {
        return difference;
    }

    public String getTrend() {
        return trend;
    }
}

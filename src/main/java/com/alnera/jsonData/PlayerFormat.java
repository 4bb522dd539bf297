/*
 * Groups the batting, bowling and allrounder ranking lists for one format of
 * myjsonObjectPlayerRanking. Any category that is never assigned stays null.
 */
package com.alnera.jsonData;

public class PlayerFormat {
    private PlayerCurrentRanksList batting;
    private PlayerCurrentRanksList bowling;
    private PlayerCurrentRanksList allrounder;

    public PlayerCurrentRanksList getBatting() {
        return batting;
    }

    public PlayerCurrentRanksList getBowling() {
        return bowling;
    }

    public PlayerCurrentRanksList getAllrounder() {
        return allrounder;
    }
}

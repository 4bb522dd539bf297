/*
 * Top-level team ranking response with one TeamCurrentRanksList each for TEST, ODI and T20. These
 * private fields have no setters and read as null until set.
 */
package com.alnera.jsonData;

public class myjsonObjectTeamRanking {

    private TeamCurrentRanksList TEST;
    private TeamCurrentRanksList ODI;
    private TeamCurrentRanksList T20;

    public TeamCurrentRanksList getTEST() {
        return TEST;
    }

    public TeamCurrentRanksList getODI() {
        return ODI;
    }

    public TeamCurrentRanksList getT20() {
        return T20;
    }
}

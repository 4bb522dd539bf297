/*
 * Top-level player ranking response with one PlayerFormat each for TEST, ODI and T20. Each stays
 * null unless it is assigned.
 */
package com.alnera.jsonData;

public class myjsonObjectPlayerRanking {

    public PlayerFormat TEST;
    public PlayerFormat ODI;
    public PlayerFormat T20;

    public PlayerFormat getTEST() {
        return TEST;
    }

    public PlayerFormat getODI() {
        return ODI;
    }

    public PlayerFormat getT20() {
        return T20;
    }
}

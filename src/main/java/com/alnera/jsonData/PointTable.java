/*
 * A single team row of a points table. It holds played, won, lost, tie, draw and noresults counts
 * and the team and header ids as ints, and points, run rate, quotient and the for and against
 * values as strings. Every one of the fifteen private fields has a setter and a getter, so a row
 * can be built in code one field at a time. No check links the counts, so won 3 and lost 2 with
 * played 4 is stored exactly as given.
 */
package com.alnera.jsonData;

public class PointTable {
    private String teamName;
    private int noresults;
    private int draw;
    private int played;
    private String quotient;
    private int tie;
    private String againstValue;
    private String forValue;
    private int lost;
    private int teamId;
    private int won;
    private String pointsscored;
    private String runrate;
    /**
     * headerId and headerLabel are kept in each row beside the team data, and nothing in the class
     * ties them to teamId.
     */
    private int headerId;
    private String headerLabel;

    /**
     * Each setter stores its argument without validation, so null strings and negative counts are
     * kept as passed.
     */
    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setNoresults(int noresults) {
        this.noresults = noresults;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public void setQuotient(String quotient) {
        this.quotient = quotient;
    }

    public void setTie(int tie) {
        this.tie = tie;
    }

    public void setAgainstValue(String againstValue) {
        this.againstValue = againstValue;
    }

    public void setForValue(String forValue) {
        this.forValue = forValue;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setWon(int won) {
        this.won = won;
    }

    public void setPointsscored(String pointsscored) {
        this.pointsscored = pointsscored;
    }

    public void setRunrate(String runrate) {
        this.runrate = runrate;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getNoresults() {
        return noresults;
    }

    public int getDraw() {
        return draw;
    }

    public int getPlayed() {
        return played;
    }

    public String getQuotient() {
        return quotient;
    }

    public int getTie() {
        return tie;
    }

    public String getAgainstValue() {
        return againstValue;
    }

    public String getForValue() {
        return forValue;
    }

    public int getLost() {
        return lost;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getWon() {
        return won;
    }

    public String getPointsscored() {
        return pointsscored;
    }

    public String getRunrate() {
        return runrate;
    }

    public int getHeaderId() {
        return headerId;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }
}

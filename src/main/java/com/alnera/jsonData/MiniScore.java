/*
 * Compact live-score summary holding the batting and bowling team ids with their scores and overs,
 * plus rate, partnership and last-wicket strings. The fields are private and have no setters, so
 * they change only by reflection; otherwise each getter returns its empty-string default.
 */
package com.alnera.jsonData;

public class MiniScore {

    /**
     * myjsonArray.getBatTeam compares this id, ignoring case, with the id of team1 and then team2.
     */
    private String batteamid ="";
    private String batteamscore ="";
    private String bowlteamid ="";
    private String bowlteamscore ="";
    private String overs ="";
    private String bowlteamovers="";
    private String rrr = "";
    private String crr = "";
    private String cprtship = "";
    private String prevOvers = "";
    private String lWkt = "";
    private String oversleft = "";

    public String getBatteamid(){ return  batteamid;}
    public String getBatteamscore(){ return  batteamscore;}
    public String getBowlteamid(){ return  bowlteamid;}
    public String getBowlteamscore(){ return  bowlteamscore;}
    public String getOvers(){return overs;}
    public String getBowlteamovers(){return bowlteamovers;}
    public String getRrr(){return rrr;}
    public String getCrr(){return crr;}
    public String getCprtship(){return  cprtship;}
    public String getPrevOvers(){return  prevOvers;}
    public String getlWkt(){return  lWkt;}
    public String getOversleft(){return  oversleft;}
}

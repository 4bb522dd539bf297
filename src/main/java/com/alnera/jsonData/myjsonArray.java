/*
 * Match summary that combines a Header, a MiniScore and two Team objects with match and series
 * ids. getBatTeam and getBowlTeam resolve the MiniScore team ids to team1 or team2.
 */
package com.alnera.jsonData;

public class myjsonArray {

    public String datapath="";
    public String matchId="";
    public String srs="";
    public String srsid="";
    public Header header;
    public MiniScore miniscore;
    public Team team1;
    public Team team2;

    public String getMatchId(){return matchId;}
    public String getSrsid(){return srsid;}
    public String getSrs(){return srs;}
    public String getDatapath(){return datapath;}
    public Header getHeader(){ return header;}
    public MiniScore getMiniscore(){ return miniscore;}

    public Team getTeam1(){return team1;}
    public Team getTeam2(){return team2;}
       
    /**
     * Checks team1 before team2 and compares ids ignoring case. For example, with batteamid "12",
     * team1 id "7" and team2 id "12", it returns team2. It returns null when miniscore is null or
     * neither team matches.
     */
    public final Team getBatTeam(){
        if(miniscore!=null) {
            if (miniscore.getBatteamid()!=null&&team1 != null && miniscore.getBatteamid().equalsIgnoreCase(team1.getId()))
                return team1;
            if (miniscore.getBatteamid()!=null&&team2 != null && miniscore.getBatteamid().equalsIgnoreCase(team2.getId()))
                return team2;
        }
        return null;
    }
       
    /**
     * Same lookup as getBatTeam, but keyed on getBowlteamid.
     */
    public final Team getBowlTeam(){
        if(miniscore!=null) {
            if (miniscore.getBowlteamid()!=null&&team1 != null && miniscore.getBowlteamid().equalsIgnoreCase(team1.getId()))
                return team1;
            if (miniscore.getBowlteamid()!=null&&team2 != null && miniscore.getBowlteamid().equalsIgnoreCase(team2.getId()))
                return team2;
        }
        return null;
    }

}

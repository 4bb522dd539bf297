/*
 * One team entry of myjsonObjectBplteamSquard holding squad id, team id and team name. Each of its
 * three fields has a setter, so entries can also be built in code.
 */
package com.alnera.jsonData;

public class TeamSquard_bpl {

    String squadId;
    String teamId;
    String teamName;

    public String getteamName(){ return teamName;}
    public String getsquadId(){ return squadId;}
    public String getteamId(){ return teamId;}

    public void setteamName(String teamName){ this.teamName = teamName;}
    public void setsquadId(String squadId){ this.squadId = squadId;}
    public void setteamId(String teamId){ this.teamId = teamId;}
}

/*
 * One fixture in a schedule list, holding the two teams' ids and names, start date, description,
 * ground, city, status and a live string. Every field is public, has a getter and a setter, and
 * starts as an empty string. myjsonObject keeps two lists of these, schedule and schedules, and
 * its getschedule chooses between them.
 */
package com.alnera.jsonData;

public class bplSchedule {

    public String city="";

    public String ground="";
    public String matchDesc="";
    public String startDate="";
    public String team1Id="";
    public String team1Name="";
    public String team2Id="";
    public String team2Name="";
    /**
     * live is kept as plain text, and the class imposes no fixed set of values on it.
     */
    public String live="";
    public String status="";

    public String getteam1Name(){ return team1Name;}
    public String getteam2Name(){ return team2Name;}
    public String getteam1Id(){ return team1Id;}
    public String getteam2Id(){ return team2Id;}
    public String getstartDate(){ return startDate;}
    public String getmatchDesc(){ return matchDesc;}
    public String getground(){ return ground;}
    public String getcity(){ return city;}
    public String getstatus(){ return status;}
    public String getlive(){return live;}


    public void setteam1Name(String team1Name){ this.team1Name = team1Name;}
    public void setteam2Name(String team2Name){ this.team2Name = team2Name;}
    public void setteam1Id(String team1Id){ this.team1Id = team1Id;}
    public void setteam2Id(String team2Id){ this.team2Id = team2Id;}
    public void setstartDate(String startDate){ this.startDate = startDate;}
    public void setmatchDesc(String matchDesc){ this.matchDesc = matchDesc;}
    public void setground(String ground){ this.ground = ground;}
    public void setcity(String city){ this.city = city;}
    public void setstatus(String status){ this.status = status;}
    public void setlive(String live){this.live=live;}
}

/*
 * One innings of a scorecard, holding the batting and bowling team ids and names, the total as
 * runs, wickets and overs strings, lists of batsmen, bowlers and falls of wicket, and an Extras
 * block. Strings default to empty and lists to empty ArrayLists, while extras starts null.
 */
package com.alnera.jsonData;

import java.util.ArrayList;
import java.util.List;

public class SingleInnings {

    public String battingteamid="";
    public String battingteam="";
    public String bowlingteamid="";
    public String bowlingteam="";
    public String runs="";
    public String wickets="";
    public String overs="";
    public String innDesc="";
    public String RR="";
    public String nextbatsman="";
    public List<Batsmen> batsmen = new ArrayList<Batsmen>();
    public List<Bowler> bowlers = new ArrayList<Bowler>();
    public List<FallOfWicket> fow = new ArrayList<FallOfWicket>();
    public Extras extras;
    
    public String getbattingteamid(){return battingteamid; }
    public String getbattingteam(){return battingteam; }
    public String getbowlingteamid(){return bowlingteamid; }
    public String getbowlingteam(){return bowlingteam; }
    public String getruns(){return runs;}
    public String getwickets(){return wickets;}
    public String getovers(){return overs;}
    public String getinnDesc(){return innDesc;}
    public String getRR(){return RR;}
    public String getnextbatsman(){return nextbatsman;}

    public List<Batsmen> getBatsmen(){return batsmen;}
    
    /**
     * getBowler and getFallOfWicket return the bowlers and fow lists themselves, so a caller's
     * changes show up in this innings.
     */
    public List<Bowler> getBowler(){return bowlers;}
    
    public List<FallOfWicket> getFallOfWicket(){return fow ;}
    
    public Extras getExtras(){ return extras; }
}

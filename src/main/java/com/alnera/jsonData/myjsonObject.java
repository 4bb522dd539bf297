/*
 * Top-level response with status and message, a match Header, Innings and two Teams, url and text
 * strings for app sections, and lists of channels, players, point-table sources, schedules and
 * gallery items. @SerializedName maps the JSON keys Innings, pointsTable and gallery onto their
 * fields. Two lookups scan players for an id, and getschedule chooses between two schedule lists.
 */
package com.alnera.jsonData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class myjsonObject {

    public long start;
    public String status ="";
    public String msg ="";
    public Header header;
    @SerializedName("Innings")
    public Innings innings;
    public Team team1;
    public Team team2;

    public String notice ="";
    public String app ="";
    /**
     * The field is named package_ because package is a reserved word in Java, and no annotation
     * maps it to another key.
     */
    public String package_ ="";
    public String key ="";
    public String matchId ="";
    public String liveTv = "";
    public String  faceurl= "";

    public String liveScore = "";
    public String photoGalleryUrl = "";
    public String  suburl= "";
    public String  playerrankurl= "";
    public String  teamrankurl= "";
    public String  teamurl= "";
    public String playerProfile = "";
    public String liveSports = "";

    public String liveTvText = "";
    public String  photoGalleryText= "";
    public String  pointTableText= "";
    public String  pointTableUrl= "";
    public String  liveScoreText= "";
    public String  playerRankingText= "";
    public String  playerRanking= "";
    public String  bplPlayerUrl= "";
    public String  bplTeamText= "";
    public String  bplTeamUrl= "";
    public String  bplScheduleText= "";
    public String  bplScheduleUrl= "";
    public List<liveTvData> channels = new ArrayList<liveTvData>();
    public List<PlayersList> players = new ArrayList<PlayersList>();
    @SerializedName("pointsTable")
    public List<pointTableSource> pointsTable = new ArrayList<pointTableSource>();
    /**
     * schedule and schedules hold the same entry type, and getschedule prefers schedule when it
     * has entries.
     */
    public List<bplSchedule> schedule = new ArrayList<bplSchedule>();
    public List<bplSchedule> schedules = new ArrayList<bplSchedule>();

    @Expose
    @SerializedName("gallery")
    private List<Gallery> gallery = null;

    public List<liveTvData> getchannelsList(){ return  channels;}

    public String getMatchId(){return matchId;}

    public Header getHeader(){ return header;}
    public Innings getInnings(){ return innings;}
    public Team getTeam1(){ return team1;}
    public Team getTeam2(){ return team2;}
    public List<PlayersList> getPlayersList(){ return players;}
    /**
     * Returns the name of the first player whose id equals batteamid ignoring case, or null if
     * players is null or no id matches. For example, ids "5" and "9" with an argument of "9"
     * return the second entry's name.
     */
    public final String getBatBallTeamName(String batteamid){
        if(players!=null) {
            for (int i = 0; i < players.size(); i++) {
                if (players.get(i).getid().equalsIgnoreCase(batteamid))
                    return players.get(i).getname();
            }
        }
        return null;
    }

    /**
     * Runs the same scan as getBatBallTeamName but returns fName instead of name.
     */
    public final String getBatBallTeamNameFull(String batteamid){
        if(players!=null) {
            for (int i = 0; i < players.size(); i++) {
                if (players.get(i).getid().equalsIgnoreCase(batteamid))
                    return players.get(i).getfName();
            }
        }
        return null;
    }
    public List<pointTableSource> getpointsTable(){ return  pointsTable;}
    /**
     * Returns schedule when it is non-null and non-empty, and otherwise returns schedules as it
     * stands, even if it is empty or null.
     */
    public List<bplSchedule> getschedule(){

        if(schedule!=null&&schedule.size()>0)
            return  schedule;
        if(schedules!=null&&schedules.size()>0)
            return  schedules;
        return  schedules;
    }
    public List<Gallery> getGallery() {
        return gallery;
    }

    public void setGallery(List<Gallery> gallery) {
        this.gallery = gallery;
    }
}

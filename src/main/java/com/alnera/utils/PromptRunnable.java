/*
 * Abstract Runnable that carries values into its own run(). Callers store a flag, a string or one
 * of several parsed JSON objects through the setters, then run it, and the subclass's run() reads
 * them back with the getters. Each slot is independent and keeps only the last value set; slots
 * never set stay null, or false for the flag. No synchronization is done here, so how the values
 * reach another thread depends on how the caller hands the runnable over.
 */
package com.alnera.utils;

import com.alnera.jsonData.myjsonArray;
import com.alnera.jsonData.myjsonObject;
import com.alnera.jsonData.myjsonObjectBplPlayerSquard;
import com.alnera.jsonData.myjsonObjectBplteamSquard;
import com.alnera.jsonData.myjsonObjectPlayerRanking;
import com.alnera.jsonData.myjsonObjectTeamRanking;

public abstract class PromptRunnable implements Runnable {
    private boolean value;
    private myjsonObject objdata;
    private myjsonArray[] arydata;
    private myjsonObjectPlayerRanking objdataPlayer;
    private myjsonObjectTeamRanking objdataTeam;
    private myjsonObjectBplteamSquard objdataBplTeam;
    private myjsonObjectBplPlayerSquard objdataBplPlayer;
    private String str_data;

    public void setValue(boolean value) { this.value = value; }
    public boolean getValue() { return value; }

    public void setValueObj(myjsonObject obj) { objdata = obj; }
    public myjsonObject getObjdata() { return objdata; }

    public void setValueAry(myjsonArray[] ary) { arydata = ary; }
    public myjsonArray[] getArydata() { return arydata; }

    public void setValueObjPlayer(myjsonObjectPlayerRanking obj) { objdataPlayer = obj; }
    public myjsonObjectPlayerRanking getObjdataPlayer() { return objdataPlayer; }

    public void setValueObjTeam(myjsonObjectTeamRanking obj) { objdataTeam = obj; }
    public myjsonObjectTeamRanking getObjdataTeam() { return objdataTeam; }

    public void setValueObjBplTeam(myjsonObjectBplteamSquard obj) { objdataBplTeam = obj; }

    public void setValueObjBplPlayer(myjsonObjectBplPlayerSquard obj) { objdataBplPlayer = obj; }
    public myjsonObjectBplPlayerSquard getObjdataBplPlayer() { return objdataBplPlayer; }

    public void setStringdata(String str) { str_data = str; }
    public String getStr_data() { return str_data; }

    public abstract void run();
}

/*
 * One team in a match, with id, names, a flag string and a squad array. myjsonArray matches id
 * against MiniScore team ids, and squad stays null unless it is assigned.
 */
package com.alnera.jsonData;

public class Team {

    public String id="";
    public String fName="";
    public String name="";
    public String sName="";
    public String flag="";
    public String [] squad;

    public String getId(){ return id;}
    public String getName(){ return name;}
    public String getfName(){ return fName;}
    public String getsName(){ return sName;}
    public String getFlag(){ return flag;}
    public String [] getsquad(){ return squad;}
}

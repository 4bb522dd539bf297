/*
 * Match header strings shared by myjsonArray and myjsonObject, both of which expose it through
 * getHeader. It covers start and end times and dates, match state, ground, venue city, zone and
 * country, and status text. Every field is public, so it can be read directly or through its
 * getter.
 */
package com.alnera.jsonData;

public class Header {

    /**
     * A field that is never assigned reads as an empty string rather than null, so checks should
     * test for emptiness.
     */
    public String addnStatus="";
    public String start_time="";
    public String end_time="";
    public String startdt="";
    public String stTme="";
    public String stTmeGMT="";
    public String enddt="";
    public String mnum="";
    public String type="";
    public String decisn="";
    public String mchDesc="";
    public String NoOfIngs="";
    public String TW="";
    public String mchState="";
    public String grnd="";
    public String MOM="";
    public String vzone="";
    public String vcity="";
    public String vcountry="";
    public String status="";

    /**
     * Each getter keeps its field's casing with the first letter raised, so getTW and getMOM
     * return TW and MOM.
     */
    public String getStart_time(){ return start_time;}
    public String getEnd_time(){ return end_time;}
    public String getStartdt(){ return startdt;}
    public String getStTme(){ return stTme;}
    public String getStTmeGMT(){ return stTmeGMT;}
    public String getEnddt(){ return enddt;}
    public String getMnum(){ return mnum;}
    public String getType(){ return type;}
    public String getMchDesc(){ return mchDesc;}
    public String getMchState(){ return mchState;}
    public String getTW(){ return TW;}
    public String getDecisn(){ return decisn;}
    public String getGrnd(){ return grnd;}
    public String getVzone(){ return vzone;}
    public String getVcity(){ return vcity;}
    public String getVcountry(){ return vcountry;}
    public String getStatus(){ return status;}
    public String getAddnStatus(){ return addnStatus;}
    public String getMOM(){ return MOM;}
    public String getNoOfIngs(){ return NoOfIngs;}
}

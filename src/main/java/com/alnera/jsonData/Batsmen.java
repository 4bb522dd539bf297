/*
 * One batsman's scorecard entry kept as strings and listed in SingleInnings.batsmen. No code here
 * assigns the package-private fields, so each getter returns null until they are set from outside.
 */
package com.alnera.jsonData;

import java.io.Serializable;

public class Batsmen implements Serializable {

    String batsmanId;
    String run;
    String ball;
    String four;
    String six;
    String sr;
    String outdescription;

    public String getbatsmanId(){return batsmanId;}
    public String getoutdescription(){ return outdescription;}
    public String getrun(){return run;}
    public String getball(){return ball;}
    public String getfour(){return four;}
    public String getsix(){return six;}
    public String getsr(){return sr;}
}

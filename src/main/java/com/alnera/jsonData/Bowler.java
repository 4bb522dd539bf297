/*
 * One bowler's figures for an innings, listed in SingleInnings.bowlers. Every count is kept as a
 * string, so any arithmetic on it needs parsing first.
 */
package com.alnera.jsonData;

import java.io.Serializable;

public class Bowler implements Serializable {

    String bowlerId;
    String over;
    String maiden;
    String run;
    String wicket;
    String noball;
    String wideball;
    String sr;

    public String getbowlerId(){return bowlerId;}
    public String getover(){return over;}
    public String getmaiden(){return maiden;}
    public String getrun(){return run;}
    public String getwicket(){return wicket;}
    public String getnoball(){return noball;}
    public String getwideball(){return wideball;}
    public String getsr(){return sr;}
}

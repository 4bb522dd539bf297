/*
 * Gson maps the JSON keys "1" to "4" onto up to four SingleInnings reached through
 * myjsonObject.innings. A key absent from the JSON leaves its field null.
 */
package com.alnera.jsonData;

import com.google.gson.annotations.SerializedName;

public class Innings {
    @SerializedName("1")
    public SingleInnings one;
    @SerializedName("2")
    public SingleInnings two;
    @SerializedName("3")
    public SingleInnings third;
    @SerializedName("4")
    public SingleInnings four;

    public SingleInnings getFour(){ return four;}
    public SingleInnings getThird(){ return third;}
    public SingleInnings getTwo(){ return two;}
    public SingleInnings getOne(){ return one;}

}

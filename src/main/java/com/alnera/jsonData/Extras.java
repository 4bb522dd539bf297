/*
 * Extras breakdown for one innings, held by SingleInnings.extras. Each field starts as an empty
 * string, so a getter returns null only if its public field is overwritten with null.
 */
package com.alnera.jsonData;

public class Extras {
    public String total="";
    public String byes="";
    public String legByes="";
    public String wideBalls="";
    public String noBalls="";
    public String penalty="";
    
    public String gettotal(){ return total;}
    public String getbyes(){ return byes;}
    public String getlegByes(){ return legByes;}
    public String getwideBalls(){ return wideBalls;}
    public String getnoBalls(){ return noBalls;}
    public String getpenalty(){ return penalty;}	
}

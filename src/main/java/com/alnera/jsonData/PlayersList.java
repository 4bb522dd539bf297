/*
 * One entry of myjsonObject.players. getBatBallTeamName and getBatBallTeamNameFull match its id
 * and return its name or fName.
 */
package com.alnera.jsonData;

import java.io.Serializable;

public class PlayersList  implements Serializable {

    String id;
    String fName;
    String name;
    String role;

    public String getid(){ return id;}
    public String getfName(){ return fName;}
    public String getname(){ return name;}
    public String getrole(){ return role;}
}

/*
 * Holds a list of PlayerSqard_bpl squad entries that getTeamsList returns directly.
 */
package com.alnera.jsonData;

import java.util.ArrayList;
import java.util.List;

public class myjsonObjectBplPlayerSquard {

    public List<PlayerSqard_bpl> squads = new ArrayList<PlayerSqard_bpl>();

    public List<PlayerSqard_bpl> getTeamsList(){ return  squads;}
}

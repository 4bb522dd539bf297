/*
 * Holds two lists of TeamSquard_bpl, squad and squads, and getTeamsList returns one of them.
 */
package com.alnera.jsonData;

import com.alnera.utils.print;

import java.util.ArrayList;
import java.util.List;

public class myjsonObjectBplteamSquard {

    public List<TeamSquard_bpl> squad = new ArrayList<TeamSquard_bpl>();
    public List<TeamSquard_bpl> squads = new ArrayList<TeamSquard_bpl>();

    /**
     * Logs both sizes through print.message, then returns squad if it has entries, else squads if
     * it has entries, else the empty squad.
     */
    public List<TeamSquard_bpl> getTeamsList(){
        print.message("schedule" + squad.size() + "...." + squads.size());
        if(squad!=null&&squad.size()>0)
            return  squad;
        if(squads!=null&&squads.size()>0)
            return  squads;
        return  squad;
    }
}

/*
 * Wraps one ranking category's PlayerCurrentRanks list. The getter returns the stored list itself,
 * which starts empty.
 */
package com.alnera.jsonData;

import java.util.ArrayList;
import java.util.List;

public class PlayerCurrentRanksList {
    List<PlayerCurrentRanks> playerCurrentRanks = new ArrayList<PlayerCurrentRanks>();

    public List<PlayerCurrentRanks> getPlayerCurrentRanks() {
        return playerCurrentRanks;
    }
}

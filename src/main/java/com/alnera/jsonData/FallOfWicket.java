/*
 * One fall-of-wicket entry from SingleInnings.fow, holding the wicket, the dismissed batsman's id,
 * the over and the run count as strings.
 */
package com.alnera.jsonData;

import java.io.Serializable;

public class FallOfWicket implements Serializable {

    String wicketnbr;
    String outBatsmanId;
    String overnbr;
    String run;

    public String getoutBatsmanId() {
        return outBatsmanId;
    }

    public String getrun() {
        return run;
    }

    public String getwicketnbr() {
        return wicketnbr;
    }

    public String getovernbr() {
        return overnbr;
    }
}

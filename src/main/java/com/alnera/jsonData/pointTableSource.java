/*
 * One entry of myjsonObject.pointsTable naming a series by id and name, with a url string. All
 * three fields default to empty strings.
 */
package com.alnera.jsonData;

public class pointTableSource {

    public String seriesId = "";
    public String seriesName = "";
    public String url = "";

    public String getseriesId() {
        return seriesId;
    }

    public String getseriesName() {
        return seriesName;
    }

    public String geturl() {
        return url;
    }
}

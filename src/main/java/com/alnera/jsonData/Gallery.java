/*
 * Holds one photo gallery entry as read from JSON by Gson. Each field is filled from the key named
 * in its SerializedName, and Expose marks it for Gson setups that require it. There are no
 * setters, and a missing key leaves the field null.
 */
package com.alnera.jsonData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gallery {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("shortdesc")
    private String shortdesc;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("link")
    private String link;

    public String getId() {
        return id;
    }

    public String getShortdesc() {
        return shortdesc;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}

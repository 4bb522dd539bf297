/*
 * One TV channel entry in myjsonObject.channels, holding id, image, name, link, subtitle, formate,
 * category and state strings. No code here assigns the package-private fields.
 */
package com.alnera.jsonData;

public class liveTvData {

    String id;
    String image;
    String channel_name;
    String channel_link;
    String channel_subTitle;
    String formate;
    String category;
    String state;

    public String getid(){ return id;}
    public String getformate(){ return formate;}
    public String getcategory(){ return category;}
    public String getstate(){ return state;}
    public String getchannel_subTitle(){ return channel_subTitle;}
    public String getchannel_name(){ return channel_name;}
    public String getchannel_link(){ return channel_link;}
    public String getimage(){ return image;}
}

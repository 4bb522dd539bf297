/*
 * Holds mutable static ad settings shared program-wide: network on/off flags, unit identifiers and
 * counters.
 */
package com;

public class Constant
{

    public static Boolean admob_enabled=true;
    public static Boolean facebook_enabled=false;
    public static String fb_banner_id="";
    public static String fb_inter_id="";
    public static String publisher_id="";
    public static String banner_id="";
    public static String inter_id="";
    public static int ad_counter = 2;//interstitial ads frequency rate
    /**
     * Public, static and non-final, so its value is shared and changeable everywhere.
     */
    public static int AD_COUNT_Clicked   =0;
}

/*
 * Static fields hold ad network ids and ad state for the whole process, with activeNetwork
 * starting at 1.
 */
package com.obbevel.livecricapp.ads;

public class AdsPojo {
    public static String admob, facebook, startapp, startappId, admobNative, facebookNative, admobIntertestialId, facebookIntertesial, admobBannerid, facebookBanner;
    public static int activeNetwork = 1;
    public static boolean dataloaded = false;
    public static int ad_clicks;
}

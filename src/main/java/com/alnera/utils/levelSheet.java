/*
 * Holds process-wide static settings. The server URL and the ads URL come from system properties,
 * and the ads default is built from url when the class loads, so later changes to url do not
 * change adsUrl.
 */
package com.alnera.utils;

public class levelSheet {
    public static String url = System.getProperty("livecric.url", "http://127.0.0.1:8080/");
    public static String adsUrl = System.getProperty("livecric.adsUrl", url + "app/ads.json");
    public static int status;
    public static boolean videomedicontroller;
}

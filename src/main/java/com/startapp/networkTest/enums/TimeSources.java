/*
 * Lists the three sources a time reading can come from.
 */
package com.startapp.networkTest.enums;

public enum TimeSources {
    GPS, NTP, Device
}

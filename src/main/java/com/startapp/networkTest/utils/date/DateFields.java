/*
 * Mutable holder of date and time parts, from year down to millisecond, as plain ints.
 */
package com.startapp.networkTest.utils.date;

public class DateFields {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millisecond;
}

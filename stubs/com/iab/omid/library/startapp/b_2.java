// Stand-in for the OMID library's date helper com.iab.omid.library.startapp.b_2 (not served here): formats a timestamp in local time.
package com.iab.omid.library.startapp;

import com.startapp.networkTest.utils.date.DateFields;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class b_2 {
    // Tableau's date-time form
    public static String a(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    // RFC 3339 date-time
    public static String b(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(new Date(millis));
    }

    public static DateFields c(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        DateFields fields = new DateFields();
        fields.year = calendar.get(Calendar.YEAR);
        fields.month = calendar.get(Calendar.MONTH) + 1;
        fields.day = calendar.get(Calendar.DAY_OF_MONTH);
        fields.hour = calendar.get(Calendar.HOUR_OF_DAY);
        fields.minute = calendar.get(Calendar.MINUTE);
        fields.second = calendar.get(Calendar.SECOND);
        fields.millisecond = calendar.get(Calendar.MILLISECOND);
        return fields;
    }
}

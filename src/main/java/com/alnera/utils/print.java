/*
 * Sends a message to Android's debug log under the tag "print".
 */
package com.alnera.utils;

import android.util.Log;

public class print {
    public static void message(String msg) {
        Log.d("print", msg);
    }
}

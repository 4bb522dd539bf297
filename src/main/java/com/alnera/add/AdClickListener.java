/*
 * Outer class that holds a nested callback interface for ad-closed notifications.
 */
package com.alnera.add;

public class AdClickListener {
    public interface CustomAdListener {
        void onAdClosed();
    }
}

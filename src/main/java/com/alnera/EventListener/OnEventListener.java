/*
 * Single-method callback interface that hands a String to its implementer.
 */
package com.alnera.EventListener;

public interface OnEventListener {
    void callback_(String string);
}

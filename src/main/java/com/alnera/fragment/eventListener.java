/*
 * Declares a callback that receives an event as a text message.
 */
package com.alnera.fragment;

public interface eventListener {
	
	public void someEvent(String message);

}

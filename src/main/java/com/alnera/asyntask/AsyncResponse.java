/*
 * Callback that receives a task's String result when the task finishes.
 */
package com.alnera.asyntask;

public interface AsyncResponse {

    public void processFinish(String output);
}

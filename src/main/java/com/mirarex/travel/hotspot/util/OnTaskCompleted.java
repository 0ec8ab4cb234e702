/*
 * Callback signalling that a task named by a method type finished.
 */
package com.mirarex.travel.hotspot.util;

public interface OnTaskCompleted {

    public void onTaskCompleted(String methodType);
}

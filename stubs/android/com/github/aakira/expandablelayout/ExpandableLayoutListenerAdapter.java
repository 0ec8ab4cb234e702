/*
 * Stand-in for aakira's expandable-layout library, which no registry serves: what an
 * ExpandableRelativeLayout tells its listener just before it opens or closes. Override the calls
 * you need.
 */
package com.github.aakira.expandablelayout;

public class ExpandableLayoutListenerAdapter {

    public void onPreOpen() {
    }

    public void onPreClose() {
    }
}

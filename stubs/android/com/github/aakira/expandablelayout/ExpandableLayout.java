/*
 * Stand-in for aakira's expandable-layout library, which no registry serves: a section that opens
 * and closes. ExpandableRelativeLayout is the one the app lays out.
 */
package com.github.aakira.expandablelayout;

public interface ExpandableLayout {

    /** Opens the section when it is closed, closes it when it is open. */
    void toggle();
}

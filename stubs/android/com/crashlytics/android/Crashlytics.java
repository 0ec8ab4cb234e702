/*
 * Stand-in for Crashlytics, which no registry serves in this form: crash reporting is an outside
 * service, so this kit reports nothing. Fabric.with takes it.
 */
package com.crashlytics.android;

public class Crashlytics {
}

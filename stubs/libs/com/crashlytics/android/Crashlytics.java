package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit: crash reporting is a service that cannot be had here, so this
 * kit reports nothing.
 */
public class Crashlytics {
}

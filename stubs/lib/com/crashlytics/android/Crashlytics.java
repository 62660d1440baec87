// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which no registry serves: the
// kit handed to Fabric.with; no crash reports are sent from here.
package com.crashlytics.android;

public class Crashlytics {
}

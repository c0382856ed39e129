/*
 * Stands in for Google Analytics (com.google.android.gms.analytics, play-services-analytics-impl),
 * which no registry serves in a version that runs beside Firebase. Written from the app's calls.
 * Analytics is not rebuilt: trackers keep the last screen name and hit in memory and send nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}

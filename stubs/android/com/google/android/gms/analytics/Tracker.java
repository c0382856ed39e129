/*
 * Stands in for Google Analytics (com.google.android.gms.analytics, play-services-analytics-impl),
 * which no registry serves in a version that runs beside Firebase. Written from the app's calls.
 * Analytics is not rebuilt: a tracker keeps the last screen name and the last hit in memory and
 * sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    final String trackingId;
    String screenName;
    Map<String, String> lastHit;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        lastHit = new HashMap<>(params);
        if (screenName != null) {
            lastHit.put("&cd", screenName);
        }
    }
}

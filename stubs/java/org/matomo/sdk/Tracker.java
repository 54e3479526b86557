// Stand-in for the Matomo Android SDK (org.matomo.sdk; not on Maven Central). Analytics stand-in: tracked
// events wait in memory until dispatch(), which drops them (no network).
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private final Matomo matomo;
    private final String apiUrl;
    private final int siteId;
    private final String name;
    private final List<Map<String, String>> queue = new ArrayList<>();
    private String userId;

    Tracker(Matomo matomo, String apiUrl, int siteId, String name) {
        this.matomo = matomo;
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.name = name;
    }

    public Matomo getMatomo() {
        return matomo;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public synchronized Tracker track(Map<String, String> trackMe) {
        queue.add(Collections.unmodifiableMap(trackMe));
        return this;
    }

    /** The events tracked since the last dispatch. */
    public synchronized List<Map<String, String>> getPending() {
        return new ArrayList<>(queue);
    }

    public synchronized void dispatch() {
        queue.clear();
    }
}

// Stand-in for the Matomo Android SDK (org.matomo.sdk; not on Maven Central): builds a Tracker for an
// API URL and site id.
package org.matomo.sdk;

public final class TrackerBuilder {
    private final String apiUrl;
    private final int siteId;
    private final String trackerName;

    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        if (apiUrl == null || !(apiUrl.startsWith("http://") || apiUrl.startsWith("https://"))) {
            throw new RuntimeException("Malformed tracker URL: " + apiUrl);
        }
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, apiUrl, siteId, trackerName);
    }
}

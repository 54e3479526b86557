/*
 * Maps user UUIDs to avatar URLs, creating the map on first insert and answering null for any
 * unknown or null UUID.
 */
package com.velvevia.ccm.user;

import java.util.HashMap;

public class CommunityData {

    private HashMap<String, String> CDEUUIDToURLMapping;

    public void addNewMapping(String UUID, String URL) {
        // The map is created even when the pair is then skipped; a null UUID or URL is silently
        // dropped and never stored.
        if (CDEUUIDToURLMapping == null) {
            CDEUUIDToURLMapping = new HashMap<>();
        }
        if (UUID != null && URL != null) {
            CDEUUIDToURLMapping.put(UUID, URL);
        }
    }

    public String getAvatarURLFromUUID(String UUID) {
        if (UUID == null) {
            return null;
        }
        if (CDEUUIDToURLMapping != null) {
            return CDEUUIDToURLMapping.get(UUID);
        } else {
            return null;
        }
    }

    public HashMap<String, String> getCDEUUIDToURLMapping() {
        return CDEUUIDToURLMapping;
    }

    public void setCDEUUIDToURLMapping(HashMap<String, String> CDEUUIDToURLMapping) {
        this.CDEUUIDToURLMapping = CDEUUIDToURLMapping;
    }
}

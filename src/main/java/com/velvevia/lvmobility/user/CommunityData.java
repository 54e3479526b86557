/*
 * Maps community UUIDs to avatar URLs. The map is created lazily on the first addNewMapping call,
 * so it stays null until then unless it is set directly.
 */
package com.velvevia.lvmobility.user;

import java.util.HashMap;

public class CommunityData {
    private HashMap<String, String> CDEUUIDToURLMapping;

    public CommunityData() {
    }

    public void addNewMapping(String CDEUUID, String avtarUrl) {
        if (CDEUUIDToURLMapping == null) {
            CDEUUIDToURLMapping = new HashMap<>();
        }

        // A pair with a null UUID or a null URL is dropped, and a repeated UUID replaces its
        // earlier URL.
        if (CDEUUID != null && avtarUrl != null) {
            CDEUUIDToURLMapping.put(CDEUUID, avtarUrl);
        }

    }

    public String getAvatarURLFromUUID(String CDEUUID){
        // A null UUID, a map not yet created and an unknown UUID all return null.
        if(CDEUUID == null){
            return null;
        }

        if(CDEUUIDToURLMapping != null) {
            return CDEUUIDToURLMapping.get(CDEUUID);
        }
        return null;
    }

    public HashMap<String, String> getCDEUUIDToURLMapping() {
        return CDEUUIDToURLMapping;
    }

    public void setCDEUUIDToURLMapping(HashMap<String, String> CDEUUIDToURLMapping) {
        this.CDEUUIDToURLMapping = CDEUUIDToURLMapping;
    }
}

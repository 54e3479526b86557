// Stands in for the OpenTok video SDK's Connection (com.opentok.android; the SDK's core is not
// served by any registry): one client's connection to a session, with its id and data.
package com.opentok.android;

public final class Connection {

    private final String connectionId;
    private final String data;

    Connection(String connectionId, String data) {
        this.connectionId = connectionId;
        this.data = data;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getData() {
        return data;
    }
}

// Stands in for the OpenTok video SDK's Stream (com.opentok.android; the SDK's core is not served
// by any registry): a media stream in a session, with its id and the connection that publishes it.
package com.opentok.android;

public final class Stream {

    private final String streamId;
    private final Connection connection;

    Stream(String streamId, Connection connection) {
        this.streamId = streamId;
        this.connection = connection;
    }

    public String getStreamId() {
        return streamId;
    }

    public Connection getConnection() {
        return connection;
    }
}

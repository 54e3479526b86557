package com.belnovel.mobile;

import java.io.IOException;

/**
 * Reads and writes the session's stored data as one object.
 */
public interface SessionDataSerializer {
    void clear();

    SessionData read();

    void write(SessionData sessionData) throws IOException;
}

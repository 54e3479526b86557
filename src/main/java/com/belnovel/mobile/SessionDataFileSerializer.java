/*
 * Stores a single SessionData object with Java object serialization in the app's private file
 * "session_data". read never throws: if the file is missing, unreadable or holds an incompatible
 * class, it returns a fresh SessionData. write deletes the file and writes the whole object again.
 * The stream openers are separate public methods.
 */
package com.belnovel.mobile;

import android.content.Context;

import com.belnovel.common.BelnovelLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SessionDataFileSerializer implements SessionDataSerializer {
    public static final String SESSION_DATA_FILE_NAME = "session_data";

    public Context appContext;
    public File file;

    public SessionDataFileSerializer(Context context) {
        // Holds the application context, not the passed one, so the serializer does not keep a
        // shorter-lived context alive.
        appContext = context.getApplicationContext();
        file = appContext.getFileStreamPath(SESSION_DATA_FILE_NAME);
    }

    @Override
    public void clear() {
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public SessionData read() {
        SessionData data;
        try (InputStream fileStream = openInputStream();
             ObjectInputStream inputStream = new ObjectInputStream(fileStream)) {
            data = ((SessionData) inputStream.readObject());
        } catch (ClassNotFoundException | IOException e) {
            data = new SessionData();
            BelnovelLog.v("Session data file does not exist. Creating new file");
        }
        return data;
    }

    @Override
    public void write(SessionData sessionData) throws IOException {
        if (file.exists()) {
            file.delete();
        }
        try (ObjectOutputStream outputStream = new ObjectOutputStream(openOutputStream())) {
            outputStream.writeObject(sessionData);
            BelnovelLog.d("SessionData written/updated");
        }
    }

    public InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }

    public OutputStream openOutputStream() throws IOException {
        return new FileOutputStream(file);
    }
}

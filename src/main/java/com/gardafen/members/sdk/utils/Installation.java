package com.gardafen.members.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Keeps a random per-install id in INSTALLATION under the app's files dir, so it lasts until app
 * data is removed.
 */
public final class Installation {
    public static final String INSTALLATION_FILE_NAME = "INSTALLATION";

    /**
     * cached installation id
     */
    public static String installationId;

    /**
     * read installation file
     *
     * @param installationFile File
     * @return installation id String
     * @throws IOException IOException
     */
    public static String readInstallationFile(File installationFile) throws IOException {
        RandomAccessFile readFile = new RandomAccessFile(installationFile, "r");
        byte[] readBytes = new byte[(int) readFile.length()];
        readFile.readFully(readBytes);
        readFile.close();
        // Uses the platform default charset, matching getBytes() in writeInstallationFile.
        return new String(readBytes);
    }

    /**
     * write a new random installation id to file
     *
     * @param installationFile File
     * @throws IOException IOException
     */
    public static void writeInstallationFile(File installationFile) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(installationFile);
        boolean written = false;
        try {
            String installationId = UUID.randomUUID().toString();
            outputStream.write(installationId.getBytes());
            outputStream.close();
            written = true;
        } finally {
            if (!written) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
                installationFile.delete();
            }
        }
    }

    /**
     * get installation id
     *
     * @param context Context
     * @return installationId, or null if it could not be read or written
     */
    public synchronized static String id(Context context) {
        // synchronized so concurrent first calls create and read the file only once.
        if (installationId == null) {
            File installationFile = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
            try {
                if (!installationFile.exists()) {
                    writeInstallationFile(installationFile);
                }
                installationId = readInstallationFile(installationFile);
            } catch (Exception ignored) {

            }
        }
        return installationId;
    }
}

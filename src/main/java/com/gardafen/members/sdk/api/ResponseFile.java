/*
 * Pairs a File with a type string and holds a fixed table of file extensions and their MIME types.
 * The nested Extensions enum does lookups in both directions by scanning its constants in
 * declaration order, so where two constants share a MIME type the earlier one wins. Comparisons
 * use equals, so lookups are case-sensitive and give null or false when nothing matches.
 */
package com.gardafen.members.sdk.api;

import java.io.File;

public class ResponseFile {
    public String type;
    public File file;
    public ResponseFile(File file, String type){
        this.file = file;
        this.type = type;
    }

    public enum Extensions {

        JPG("jpg", "image/jpeg"),
        JPEG("jpeg", "image/jpeg"),
        PNG("png", "image/png"),
        GIF("gif", "image/gif"),
        DOC("doc", "application/msword"),
        DOCX("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
        XLS("xls", "application/vnd.ms-excel"),
        XLSX("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        PDF("pdf", "application/pdf"),
        MP3("mp3", "audio/mpeg"),
        MP4("mp4", "audio/mp4"),
        M4A("m4a", "audio/mp4"),
        AAC("aac", "audio/aac"),
        WAV("wav", "audio/wav");

        public String mimeType;
        public String ext;

        Extensions(String ext, String mimeType){
            this.ext = ext;
            this.mimeType = mimeType;
        }

        /**
         * True when any constant's MIME type equals the argument exactly; a null argument matches
         * nothing and gives false.
         */
        public static boolean containsType(String contentType) {
            for (Extensions extensionType : Extensions.values()) {
                if (extensionType.getContentType().equals(contentType)) {
                    return true;
                    }
                }
          return false;
        }

        /**
         * Returns the lower-cased constant name of the first match, so image/jpeg gives jpg
         * because JPG precedes JPEG, and audio/mp4 gives mp4 rather than m4a.
         */
        public static String extensionForType(String contentType) {
            for (Extensions extensionType : Extensions.values()) {
                if (extensionType.getContentType().equals(contentType)) {
                    return extensionType.name().toLowerCase();
                    }
                }
            return null;
            }

        public static Extensions findByExtension(String ext) {
            for (Extensions v : values()) {
                if( v.getExt().equals(ext)) {
                    return v;
                    }
                }
            return null;
            }

        /**
         * Goes through findByExtension, so an unknown or differently cased extension such as PNG
         * yields null instead of image/png.
         */
        public static String typeForExtension(String ext) {
            Extensions extension = findByExtension(ext);
            if (extension != null) {
                return extension.getContentType();
                }
            return null;
            }

        public String getContentType() {
            return mimeType;
            }
        public String getExt(){
            return ext;
            }

        }

    @Override
    public String toString() {
        return "file type: " + type;
    }

    public static String extensionForMimeType(String mimeType) {
        return Extensions.extensionForType(mimeType);
    }
}

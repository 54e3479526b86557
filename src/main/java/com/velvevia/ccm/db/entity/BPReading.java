/*
 * Defines a Room table of blood pressure readings: systolic, diastolic, heart rate, mean arterial
 * value, reading time and flags for upload and validity. An optional message and its optional link
 * are flattened into the same row, and the selected tag ids live in memory only.
 */
package com.velvevia.ccm.db.entity;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.List;

import org.joda.time.DateTime;

/**
 * The unique index stops two rows from sharing a non-null bpId; SQLite treats NULLs as distinct,
 * so many rows may have a null bpId.
 */
@Entity( indices = { @Index( value = { "bpId" }, unique = true ) } )
public class BPReading {
    // Leave the id at 0 on insert and SQLite assigns the next rowid.
    @PrimaryKey( autoGenerate = true ) public  long          id;
    public Long                                       bpId;
    public int                                          systolic;
    public int                                          diastolic;
    public int                                          heartRate;
    public DateTime                                     readingTime;
    public boolean                                      isUploaded;
    public boolean                                      isUploadedWithin24Hours;
    public boolean                                      isValid;
    public boolean                                      isBaselineCheck;
    public String                                       measurementStatus;
    public int                                          meanArterial;
    public String                                       deviceMacAddr;
    public DateTime                                     phoneConnectionTime;
    public boolean                                      isBackgroundUpload;

    public static class Message {
        public Long   readingId;
        public String acknowledgement;
        public String tip;
        /**
         * The prefixes combine with the outer one, so the link's text column is stored as
         * message_link_text.
         */
        @Embedded( prefix = "link_" ) public Link link;
    }

    public static class Link {
        public String text;
        public String location;
    }

    @Embedded( prefix = "message_" ) public Message message;


    // Not a column, so the list is empty or null after a reload until the caller fills it.
    @Ignore public List<Long> selectedTagIds;
}

package com.velvevia.lvmobility.db.entity;

import com.velvevia.lvmobility.dbModels.FeedItem;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Reading entry for the feed. The upload and validity flags start false, and bpId, selectedTagIds
 * and message start null until assigned.
 */
public class BPReading extends FeedItem {

    public long id;

    public boolean isUploaded; // to indicate reading was uploaded sucessfully

    public  boolean isUploadedWithin24Hours; // to indicate if the reading is uploaded within 24 hours from when it's taken

    public boolean isBackgroundUpload;

    public boolean isValid; // to indicate reading is valid

    public Long bpId;

    public List<Long> selectedTagIds;

    public int systolic;
    public int diastolic;
    public int meanArterial;
    public int heartRate;
    public DateTime readingTime;
    public DateTime phoneConnectionTime;
    public boolean isBaselineCheck;
    public String measurementStatus;
    public String deviceMacAddr;
    public Message message;

    public static class Link {
        public String location;
        public String text;
    }

    /**
     * Message attached to a reading. readingId is a boxed Long and link may be absent, so both can
     * be null.
     */
    public static class Message {
        public String tip;
        public String acknowledgement;
        public Long readingId;
        public Link link;
    }


}

package com.belnovel.mobile.record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.ByteUtil;
import com.belnovel.mobile.Peripheral;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One health reading to submit through the session. It carries when it was taken, an activity ID
 * that lets the same reading sent twice be recognised, the peripheral it came from and free-form
 * extras. Serializable, so it can travel as a navigation argument.
 */
public abstract class Record implements Serializable {
    private static final long serialVersionUID = 0L;

    public enum RecordType {
        @SerializedName("")
        None("", null),
        @SerializedName("biometrics")
        Biometrics("biometrics", com.belnovel.mobile.record.Biometrics.class),
        @SerializedName("diabetes")
        Diabetes("diabetes", com.belnovel.mobile.record.Diabetes.class),
        @SerializedName("weight")
        Weight("weight", com.belnovel.mobile.record.Weight.class),
        @SerializedName("intraday")
        Intraday("intraday", com.belnovel.mobile.record.Intraday.class),
        @SerializedName("routine")
        Routine("routine", com.belnovel.mobile.record.Routine.class),
        @SerializedName("nutrition")
        Nutrition("nutrition", com.belnovel.mobile.record.Nutrition.class),
        @SerializedName("fitness")
        Fitness("fitness", com.belnovel.mobile.record.Fitness.class),
        @SerializedName("sleep")
        Sleep("sleep", com.belnovel.mobile.record.Sleep.class),
        /** Records of other makers' services, kept on the device and never uploaded. */
        @SerializedName("third_party")
        THIRD_PARTY("third_party", null);

        private final String typeName;
        private final Class<? extends Record> recordClass;

        RecordType(String typeName, Class<? extends Record> recordClass) {
            this.typeName = typeName;
            this.recordClass = recordClass;
        }

        /** The record type's name in the upload API's paths and bodies. */
        public String getTypeName() {
            return typeName;
        }

        public Class<? extends Record> getRecordClass() {
            return recordClass;
        }
    }

    /** This device's own ID of the record, kept while it waits in the upload queue. */
    @Expose
    @SerializedName("identifier")
    private String identifier = java.util.UUID.randomUUID().toString();
    /** The ID the upload API gave the record; null until it was uploaded. */
    @Expose
    @SerializedName("id")
    private String recordID;
    @Expose
    @SerializedName("media")
    private Media[] media;

    @Expose
    @SerializedName("type")
    private RecordType recordType = RecordType.None;
    @Expose
    @SerializedName("timestamp")
    private Date timestamp = new Date();
    /**
     * The offset from UTC the device kept the reading's time in, e.g. "+01:00"; null when the
     * device does not say.
     */
    @Expose
    @SerializedName("utc_offset")
    private String utcOffset;
    @Expose
    @SerializedName("activity_id")
    private String activityID;
    /**
     * The catalogue peripheral the reading came from; null for readings entered by hand.
     */
    @Nullable
    private Peripheral peripheral;
    @Expose
    @SerializedName("source_peripheral")
    private String sourcePeripheral;
    @Expose
    @SerializedName("original_source")
    private String originalSource;
    @Expose
    @SerializedName("extras")
    private final HashMap<String, Object> extras = new HashMap<>();

    protected Record() {
    }

    /**
     * A record read from the given peripheral: the peripheral is kept, and its manufacturer and
     * model stand as the source until the device reports its own.
     */
    protected Record(@Nullable Peripheral peripheral) {
        this.peripheral = peripheral;
        if (peripheral != null) {
            originalSource = peripheral.getManufacturer();
            sourcePeripheral = peripheral.getModel();
        }
    }

    /**
     * An empty record of the kind the peripheral reads: a glucose meter gives {@link Diabetes}, a
     * scale {@link Weight}, any other device {@link Biometrics}.
     */
    @NonNull
    public static Record newRecordFromPeripheral(@NonNull Peripheral peripheral) {
        switch (peripheral.getType()) {
            case GlucoseMeter:
                return new Diabetes(peripheral);
            case WeightScale:
                return new Weight(peripheral);
            default:
                return new Biometrics(peripheral);
        }
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 text.
     */
    @NonNull
    public static String getHashedString(@NonNull String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return ByteUtil.bytesToHexString(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public RecordType getRecordType() {
        return recordType;
    }

    protected void setRecordType(RecordType recordType) {
        this.recordType = recordType;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getUtcOffset() {
        return utcOffset;
    }

    public void setUtcOffset(String utcOffset) {
        this.utcOffset = utcOffset;
    }

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    /**
     * Sets the activity ID to the hash of the given identifier, so the raw identifier (serial
     * numbers, addresses) is not sent.
     */
    public void setHashedActivityId(@NonNull String identifier) throws NoSuchAlgorithmException {
        this.activityID = getHashedString(identifier);
    }

    @Nullable
    public Peripheral getPeripheral() {
        return peripheral;
    }

    public String getSourcePeripheral() {
        return sourcePeripheral;
    }

    public void setSourcePeripheral(String sourcePeripheral) {
        this.sourcePeripheral = sourcePeripheral;
    }

    public String getOriginalSource() {
        return originalSource;
    }

    public void setOriginalSource(String originalSource) {
        this.originalSource = originalSource;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Nullable
    public String getRecordID() {
        return recordID;
    }

    public void setMedia(Media[] media) {
        this.media = media;
    }

    /** True for a reading that came from Samsung Health rather than a meter or a photo. */
    public boolean isSHealthRecord() {
        return peripheral != null && peripheral.getConnectionType() == Peripheral.ConnectionType.SHEALTH;
    }

    @Nullable
    public Object getExtra(@NonNull String key) {
        return extras.get(key);
    }

    @NonNull
    public Map<String, Object> getExtras() {
        return extras;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + recordType + ", timestamp=" + timestamp
                + ", activityID=" + activityID + ", peripheral=" + (peripheral == null ? null : peripheral.getPeripheralID())
                + ", extras=" + extras + '}';
    }
}

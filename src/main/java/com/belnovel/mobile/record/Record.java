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
        None,
        @SerializedName("biometrics")
        Biometrics,
        @SerializedName("diabetes")
        Diabetes,
        @SerializedName("weight")
        Weight,
        @SerializedName("intraday")
        Intraday
    }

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

/*
 * Describes the supported Bluetooth devices, which Gson builds from the bundled
 * json/bluetooth.json asset into one shared static list loaded on first use. Every static lookup
 * first checks BLE feature access through PackageAccess, then filters that list by peripheral ID
 * or type. Each instance carries GATT service and characteristic identifiers that accept either a
 * 4-character short code or a full UUID string, plus timeouts, instruction text, a PIN and a name
 * pattern used to recognise advertised device names. Per-device session data lives in the Session
 * singleton, keyed by peripheral ID.
 */
package com.belnovel.mobile.ble;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.belnovel.common.GsonUtil;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.Peripheral;
import com.belnovel.mobile.Session;
import com.belnovel.mobile.BelnovelMobile;
import com.belnovel.mobile.auth.PackageAccess;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Bluetooth device representation
 */
public final class BluetoothPeripheral extends Peripheral implements Comparable<BluetoothPeripheral>
{

	//=========================================================================
	// Type Definitions
    //=========================================================================


    // @formatter:off
    public enum BluetoothPeripheralOption
    {
        /**
         * Each constant stores a numeric code, 0 and 1 here, which getValue returns unchanged.
         */
        BluetoothPeripheralOptionNone(0),
        BluetoothPeripheralOptionConnectsAfterMeasurement(1);
        // @formatter:on

        private final int option;

        BluetoothPeripheralOption(int option) {
            this.option = option;
        }

        public int getValue() {
            return this.option;
        }
    }


	//=========================================================================
	// Statics
	//=========================================================================

	private static transient volatile List<BluetoothPeripheral> peripherals;


    /**
     * Linear search of the enabled peripherals; returns the first entry with this ID, or null when
     * none has it.
     */
    public static BluetoothPeripheral getPeripheralForID(int peripheralID)
    {
        if (!PackageAccess.hasAccess(PackageAccess.Feature.BLE)) {
            PackageAccess.throwAccessException(PackageAccess.Feature.BLE);
        }

        final List<BluetoothPeripheral> supportedPeripheralList = getSupportedPeripherals();
        for (BluetoothPeripheral p : supportedPeripheralList) {
            if (p.getPeripheralID() == peripheralID) {
                return p;
            }
        }
        return null;
    }

    /**
     * Builds a new mutable list of the enabled peripherals whose type is == to the argument, empty
     * when none match; changing it leaves the shared list untouched.
     */
    public static List<BluetoothPeripheral> getPeripheralsForType(PeripheralType type)
    {
        if (!PackageAccess.hasAccess(PackageAccess.Feature.BLE)) {
            PackageAccess.throwAccessException(PackageAccess.Feature.BLE);
        }

        List<BluetoothPeripheral> supported = getSupportedPeripherals();
        List<BluetoothPeripheral> result = new ArrayList<>();
        for (BluetoothPeripheral p : supported) {
            if (p.getType() == type) {
                result.add(p);
            }
        }
        return result;
    }

    public static List<BluetoothPeripheral> getSupportedPeripherals()
    {
        if (!PackageAccess.hasAccess(PackageAccess.Feature.BLE)) {
            PackageAccess.throwAccessException(PackageAccess.Feature.BLE);
        }

        // Double-checked lazy load: the volatile field lets this unsynchronised test see a fully
        // assigned list, and the lock stops two threads loading at once. The outer test also
        // admits an empty list, but the inner test reloads only on null, so a list left empty by a
        // failed read stays empty and later calls just take the lock and return it.
        if (peripherals == null || peripherals.isEmpty()) {
            synchronized (BluetoothPeripheral.class) {
                if (peripherals == null) {
                    loadPeripherals();
                }
            }
        }
        // Callers get a read-only view, so they cannot add or remove entries in the shared list.
        return Collections.unmodifiableList(peripherals);
    }

    /**
     * The field is replaced with the filled list after reading, so an IOException leaves an empty
     * list rather than null. Only IOException is caught. Entries marked disabled are never added.
     */
    public static void loadPeripherals()
    {
        // Entries are gathered in this local list and published in one assignment, so readers
        // never see a half-filled list.
        final List<BluetoothPeripheral> loaded = new ArrayList<>();
        try (InputStream is = BelnovelMobile.getApplicationContext().getAssets().open("json/bluetooth.json");
             JsonReader reader = GsonUtil.getInstance().newJsonReader(new InputStreamReader(is))) {

            // This local array shadows the static field, which is why the assignment below
            // qualifies the field with the class name.
            BluetoothPeripheral[] peripherals = GsonUtil.getInstance().fromJson(reader, BluetoothPeripheral[].class);

            for (BluetoothPeripheral p : peripherals) {
                // filters out disabled peripherals
                if (!p.isDisabled()) {
                    loaded.add(p);
                }
            }
        } catch (IOException e) {
            BelnovelLog.e(e);
        } finally {
            BluetoothPeripheral.peripherals = loaded;
        }
    }


	//=========================================================================
	// Instance Properties
	//=========================================================================

    @Expose(serialize = false)
    @SerializedName("requiresOSPairing")
    public boolean requiresOSPairing = false;

	@Expose
	@SerializedName("instructions")
	private String instruction;

    @Expose
    @SerializedName("pairingInstructions")
    private String pairingInstruction;

	@Expose
	@SerializedName("readingInstructions")
	private String readingInstruction;

	/**
	 * Stays null until getRegexPattern compiles it from broadcastingName and caches it here; copy
	 * shares the same compiled Pattern by reference.
	 */
	@Expose
	private Pattern regexPattern;

	@Expose
	@SerializedName("broadcastingName")
    private String broadcastingName;

	/**
	 * Holds either a 4-character short code or a full UUID string; getBroadcastingService converts
	 * it to a UUID.
	 */
	@Expose
	@SerializedName("broadcastingServiceID")
    private String broadcastingServiceUUID;

	@Expose
	@SerializedName("readingServiceID")
    private String readingServiceUUID;

	/**
	 * Same two accepted forms as the service IDs; getCharacteristic converts it.
	 */
	@Expose
	@SerializedName("characteristicID")
    private String characteristicUUID;

	/**
	 * Boxed, so an absent JSON key leaves it null rather than false.
	 */
	@Expose
	@SerializedName("requiresPairing")
    private Boolean requiresPairing;

	/**
	 * Boxed like the other optional settings, so these stay null when the asset omits them.
	 */
	@Expose
	@SerializedName("connectionTimeout")
    private Integer connectionTimeoutInterval;

	@Expose
	@SerializedName("readingTimeout")
    private Integer readingTimeoutInterval;

	@Expose
	@SerializedName("options")
    private Integer options;

	@Expose
	@SerializedName("libVersion")
    private String version;

    /**
     * Default kept unless the asset supplies a value or setPinString replaces it.
     */
    @Expose
    private String pinString = "000000";


	//=========================================================================
	// Constructors
	//=========================================================================

    public BluetoothPeripheral() {
        // Fixes the connection type to BT for every instance, including those Gson creates through
        // this no-argument constructor.
        super(ConnectionType.BT);
    }


	//=========================================================================
	// Instance Methods
	//=========================================================================

    @Override
    public void copy(Peripheral peripheral)
    {
        // Base fields are copied first; the cast below throws ClassCastException when the argument
        // is another Peripheral subtype.
        super.copy(peripheral);
        final BluetoothPeripheral other = (BluetoothPeripheral) peripheral;

        this.broadcastingName = other.broadcastingName;
        this.broadcastingServiceUUID = other.broadcastingServiceUUID;
        this.readingServiceUUID = other.readingServiceUUID;
        this.characteristicUUID = other.characteristicUUID;
        this.requiresPairing = other.requiresPairing;

        this.options = other.options;
        this.connectionTimeoutInterval = other.connectionTimeoutInterval;
        this.readingTimeoutInterval = other.readingTimeoutInterval;
        this.version = other.version;

        this.pairingInstruction = other.pairingInstruction;
        this.instruction = other.instruction;
        this.readingInstruction = other.readingInstruction;
        this.regexPattern = other.regexPattern;

        this.pinString = other.pinString;
    }

	/**
	 * A 4-character value is treated as a 16-bit short code and expanded to a full UUID by
	 * CompatBluetoothUuid; anything else must parse as a full UUID string. Any exception, such as
	 * a null field or malformed text, turns into a null result, so callers must check for null.
	 */
	public UUID getBroadcastingService()
	{
	    try {
            // if the pattern is a 4 digit uuid convert it
            if (this.broadcastingServiceUUID.length() == 4) {
                return CompatBluetoothUuid.getParcelUUIDfrom16BitCode(this.broadcastingServiceUUID).getUuid();
            } else{
                return UUID.fromString(this.broadcastingServiceUUID);
            }
        } catch (Exception e) {
	        return null;
        }
	}

	/**
	 * Same conversion as the service getters but with no catch, so a null field throws
	 * NullPointerException and malformed text throws IllegalArgumentException from UUID.fromString
	 * instead of returning null.
	 */
	@NonNull
	public UUID getCharacteristic()
	{
        // if the pattern is a 4 digit uuid convert it
        if (this.characteristicUUID.length() == 4) {
            return CompatBluetoothUuid.getParcelUUIDfrom16BitCode(this.characteristicUUID).getUuid();
        } else{
            return UUID.fromString(this.characteristicUUID);
        }
	}

	/**
	 * Same conversion and null-on-failure rule as getBroadcastingService, applied to the reading
	 * service ID.
	 */
	public UUID getReadingService()
	{
        try {
            // if the pattern is a 4 digit uuid convert it
            if (this.readingServiceUUID.length() == 4) {
                return CompatBluetoothUuid.getParcelUUIDfrom16BitCode(this.readingServiceUUID).getUuid();
            } else{
                return UUID.fromString(this.readingServiceUUID);
            }
        } catch (Exception e) {
            return null;
        }
	}

    /**
     * Compiled once and then reused: broadcastingName is used as a case-insensitive, Unicode-aware
     * regex, and with no name the empty pattern is cached instead, which find() matches in every
     * string.
     */
    public java.util.regex.Pattern getRegexPattern()
    {
        if (this.regexPattern == null) {
            if (this.broadcastingName != null) {
                this.regexPattern = Pattern.compile(this.broadcastingName, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            } else{
                this.regexPattern = Pattern.compile("");
            }
        }
        return this.regexPattern;
    }

    @Nullable
    public ConcurrentHashMap<String, Object> getSessionData(String key)
    {
        // Session hands back the whole per-peripheral map; the result is the inner map stored
        // under this key, or null when the key is absent.
        final ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> sessionData = Session.getInstance().getDataForBluetoothPeripheralID(getPeripheralID());
        return sessionData.get(key);
    }

    /**
     * find() matches anywhere in the name, so a pattern "BP" accepts "xbp-7" as well as "BP"; a
     * null name never matches.
     */
    public boolean matchesRegexPattern(String peripheralName)
    {
        return (peripheralName != null) && getRegexPattern().matcher(peripheralName).find();
    }

    public void setSessionData(String reference, ConcurrentHashMap<String, Object> data)
    {
        // Read-modify-write: fetches the per-peripheral map, adds or replaces the entry under
        // reference, then hands the map back to Session for this peripheral ID.
        final ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> supportMatrix =
                Session.getInstance().getDataForBluetoothPeripheralID(getPeripheralID());
        supportMatrix.put(reference, data);
        Session.getInstance().setDataForBluetoothPeripheral(getPeripheralID(), supportMatrix);
    }

    /**
     * Orders by ascending peripheral ID, except that 1001 sorts before 1000. The reverse
     * comparison is handled explicitly to return a positive result.
     */
    @Override
    public int compareTo(BluetoothPeripheral that) {
        // peripheral 1001 is ordered before 1000
        if (this.getPeripheralID() == 1001 && that.getPeripheralID() == 1000) {
            return -1;
        }
        if (this.getPeripheralID() == 1000 && that.getPeripheralID() == 1001) {
            return 1;
        }

        // Otherwise IDs are subtracted, so 5 against 7 gives -2 and lower IDs sort first; for 1001
        // against 1000 plain subtraction would give 1, hence the two special cases above.
        return this.getPeripheralID() - that.getPeripheralID();
    }

    @Override
    public boolean equals(Object o)
    {
        // A plain Peripheral never equals a BluetoothPeripheral here, even when the base
        // comparison passes.
        return super.equals(o) && (o instanceof BluetoothPeripheral);
    }

    //=========================================================================
    // Getters & Setters
    //=========================================================================

    public String getBroadcastingName()
    {
        return this.broadcastingName;
    }

    public String getBroadcastingServiceUUID()
    {
        return this.broadcastingServiceUUID;
    }

    public String getCharacteristicUUID()
    {
        return this.characteristicUUID;
    }

    public Integer getConnectionTimeoutInterval()
    {
        return this.connectionTimeoutInterval;
    }

    public String getInstruction()
    {
        return instruction;
    }

    public Integer getOptions()
    {
        return this.options;
    }

    public String getPairingInstruction()
    {
        return pairingInstruction;
    }

    public String getPinString()
    {
        return this.pinString;
    }

    public void setPinString(String pinString)
    {
        this.pinString = pinString;
    }

    public String getReadingInstruction()
    {
        return readingInstruction;
    }

    public String getReadingServiceUUID()
    {
        return this.readingServiceUUID;
    }

    public Integer getReadingTimeoutInterval()
    {
        return this.readingTimeoutInterval;
    }

    public String getVersion()
    {
        return this.version;
    }

    /**
     * Returns the boxed value, null when the asset leaves the key out; unboxing that null at a
     * call site throws NullPointerException.
     */
    public Boolean requiresPairing()
    {
        return this.requiresPairing;
    }

}

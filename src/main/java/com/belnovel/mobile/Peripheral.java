/*
 * Abstract, serializable description of a device. Its identity rests only on its numeric id:
 * equals and hashCode look at nothing else. Gson maps the id, type, model, manufacturer, image URL
 * and disabled flag from JSON. The connection type comes from a constructor or from copy. The
 * static lookup checks its arguments before it asks PeripheralFactory for a concrete instance.
 */
package com.belnovel.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class Peripheral implements Serializable {
    private static final long serialVersionUID = 0L;

    @Expose
    @SerializedName("id")
    private int peripheralID;
    @Expose
    @SerializedName("type")
    private PeripheralType peripheralType;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("manufacturer")
    private String manufacturer;
    @Expose
    @SerializedName("peripheralImageURL")
    private String imageUrl;
    @Expose
    @SerializedName("disabled")
    private boolean disabled;

    private ConnectionType connectionType;

    @Nullable
    public static Peripheral getPeripheralForConnectionTypeAndId(String connectionType, int peripheralId) {
        Peripheral peripheral = null;
        if (peripheralId > 0 &&
                connectionType != null &&
                !connectionType.isEmpty()) {
            peripheral = PeripheralFactory.getPeripheral(connectionType, peripheralId);
        }
        return peripheral;
    }

    @Override
    public boolean equals(Object o) {
        // Subclass, model and type are ignored, so any two peripherals with the same id count as
        // equal. This matches hashCode, which returns the id.
        return o instanceof Peripheral && ((Peripheral) o).peripheralID == peripheralID;
    }

    @Override
    public int hashCode() {
        return peripheralID;
    }

    public enum ConnectionType {
        /**
         * The first argument is a short code and the second a display label.
         */
        BT("BT", "Bluetooth"),
        SHEALTH("SHEALTH", "Samsung Health"),
        OCR("OCR", "OCR");

        private final String name;
        private final String longName;

        ConnectionType(String name, String longName) {
            this.name = name;
            this.longName = longName;
        }

        public String getLongName() {
            return longName;
        }

        public String getName() {
            return name;
        }
    }

    public enum PeripheralType {
        /**
         * Gson reads an empty JSON type string as None. getName still reports "UNKNOWN" for it.
         */
        @SerializedName("")
        None("UNKNOWN"),
        @SerializedName("Thermometer")
        Thermometer("Thermometer"),
        @SerializedName("Blood Pressure Monitor")
        BloodPressure("Blood Pressure Monitor"),
        @SerializedName("Heart Rate Monitor")
        HeartRate("Heart Rate Monitor"),
        @SerializedName("Glucose Meter")
        GlucoseMeter("Glucose Meter"),
        @SerializedName("Weight Scale")
        WeightScale("Weight Scale"),
        @SerializedName("Pulse Oximeter")
        PulseOximeter("Pulse Oximeter");

        public final String name;

        PeripheralType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Overwrites all seven fields with the source's values. Afterwards this object equals the
     * source, because the id is copied too.
     */
    public void copy(Peripheral peripheral) {
        peripheralID = peripheral.peripheralID;
        peripheralType = peripheral.peripheralType;
        model = peripheral.model;
        manufacturer = peripheral.manufacturer;
        imageUrl = peripheral.imageUrl;
        disabled = peripheral.disabled;
        connectionType = peripheral.connectionType;
    }

    public Peripheral() {
        connectionType = null;
    }

    public Peripheral(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public String getImageUrl() { return imageUrl; }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return manufacturer + " " + model;
    }

    public int getPeripheralID() {
        return peripheralID;
    }

    /**
     * Reads the field directly, while getType below swaps in None when the field is unset.
     */
    public String getPeripheralType() {
        return peripheralType.getName();
    }

    @NonNull
    public PeripheralType getType() {return (this.peripheralType == null ? PeripheralType.None : this.peripheralType);}

    public boolean isDisabled() {
        return disabled;
    }
}

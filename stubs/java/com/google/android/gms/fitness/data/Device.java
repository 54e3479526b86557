// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.data.Device from
// play-services-fitness, which no registry serves): the device a data source belongs to.
package com.google.android.gms.fitness.data;

public final class Device {

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_TABLET = 2;
    public static final int TYPE_WATCH = 3;
    public static final int TYPE_CHEST_STRAP = 4;
    public static final int TYPE_SCALE = 5;
    public static final int TYPE_HEAD_MOUNTED = 6;

    private final String manufacturer;
    /**
     * The model is kept but has no getter here, unlike play-services-fitness's Device.getModel.
     */
    private final String model;
    private final String uid;
    private final int type;

    public Device(String manufacturer, String model, String uid, int type) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.uid = uid;
        this.type = type;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Device{" + manufacturer + ":" + model + ":" + uid + ":" + type + "}";
    }
}

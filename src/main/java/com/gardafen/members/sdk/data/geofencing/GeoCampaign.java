package com.gardafen.members.sdk.data.geofencing;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A geofence campaign: its notifications and the geofences that trigger them. notifications and
 * geofences are the in-memory lists; dbNotifications() and dbGeofences() read the stored rows.
 */
@Table(name = "geofence_campaigns")
public final class GeoCampaign extends Model {

    @Column(name = "name")
    public String name;

    @Column(name = "updated")
    public long updatedDate;

    @Column(name = "last_fetched")
    public long lastFetchedDate;

    @Column(name = "radius")
    public double radius;

    /** Trigger history and other campaign state, serialized (see Data.deSerializeData). */
    @Column(name = "data")
    public byte[] dbData;

    public List<Notification> notifications = new ArrayList<>();

    public List<TDGeofence> geofences = new ArrayList<>();

    private HashMap<String, Object> data = new HashMap<>();

    public GeoCampaign() {
        super();
    }

    public List<Notification> dbNotifications() {
        return getMany(Notification.class, "campaign");
    }

    public List<TDGeofence> dbGeofences() {
        return getMany(TDGeofence.class, "campaign");
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    /** A null map leaves an empty one. */
    public void setData(HashMap<String, Object> data) {
        this.data = data == null ? new HashMap<String, Object>() : data;
    }
}

/*
 * Persists a circular geographic area as a row in the geofences table through ActiveAndroid, with
 * an id, name, centre, radius, notification name, campaign and a byte-array data column. Fields
 * without a column annotation live only in memory. distMiles drives compareTo, so a list of
 * geofences sorts nearest first.
 */
package com.gardafen.members.sdk.data.geofencing;

import androidx.annotation.NonNull;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.HashMap;
import java.util.UUID;

@Table(name = "geofences")
public final class TDGeofence extends Model implements Comparable
{
    @Column(name = "geofence_id")
    public String id;

    @Column(name = "name")
    public String name;

    @Column(name = "latitude")
    public double latitude;

    @Column(name = "longitude")
    public double longitude;

    @Column(name = "radius")
    public double radius;

    @Column(name = "notification")
    public String notificationName;

    @Column(name = "campaign")
    public GeoCampaign campaign;

    @Column(name = "data")
    public byte[] dbData;

    // not saved data
    public int transitionType;
    /**
     * Not set in this class; compareTo reads only this field, so it must be filled before sorting.
     */
    public float distMiles;
    public int delay;
    /**
     * Held in memory only; setDataDirect swaps in the given map as a whole rather than merging
     * entries.
     */
    private HashMap<String, Object> data = new HashMap<>();

    public TDGeofence()
    {
        super();
    }

    public void setDataDirect(HashMap<String, Object> data)
    {
        this.data = data;
    }

    public TDGeofence(GeoCampaign campaign, String name, double latitude, double longitude, double radius)
    {
        super();

        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.campaign = campaign;
        // A fresh random UUID is made on each construction, so two geofences built with identical
        // arguments still get distinct geofence_id values; the no-argument constructor leaves id
        // null.
        this.id = UUID.randomUUID().toString();
    }

    /**
     * Orders by distMiles, nearest first. Equal distances give 0. The
     * argument must be a TDGeofence or the cast throws.
     */
    @Override
    public int compareTo(@NonNull Object compare)
    {
        float dist = ((TDGeofence) compare).distMiles;
        if (distMiles > dist)
        {
            return 1;
        }

        return Float.compare(distMiles, dist);
    }

    @Override
    public String toString()
    {
        // Gives only the centre, e.g. latitude 40.5 and longitude -3.2 print as 40.5:-3.2.
        return this.latitude + ":" + this.longitude;
    }

}

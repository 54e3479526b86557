/*
 * An ActiveAndroid row of geofence_notifications linked to its owning campaign. The action column
 * holds a reference to another stored model. The in-memory data map and the dbData bytes are
 * separate: setting one does not change the other in this class.
 */
package com.gardafen.members.sdk.data.geofencing;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gardafen.members.sdk.data.Action;

import java.util.HashMap;

/**
 * A local notification a geofence campaign shows on a transition of type [type] ("enter",
 * "exit", "dwell"), at most weekLimit times a week and minimumRepeatDelay apart.
 */
@Table(name = "geofence_notifications")
public final class Notification extends Model {

    /**
     * Stored as the campaign's row id; GeoCampaign.dbNotifications queries on this column name, so
     * renaming it breaks that lookup.
     */
    @Column(name = "campaign")
    public GeoCampaign campaign;

    @Column(name = "name")
    public String name;

    @Column(name = "title")
    public String title;

    @Column(name = "message")
    public String message;

    @Column(name = "type")
    public String type;

    @Column(name = "delay")
    public int delay;

    @Column(name = "week_limit")
    public int weekLimit;

    @Column(name = "minimum_repeat_delay")
    public int minimumRepeatDelay;

    @Column(name = "title_dynamic")
    public String titleDynamic;

    @Column(name = "message_dynamic")
    public String messageDynamic;

    @Column(name = "action")
    public Action action;

    /**
     * Serialized bytes, kept apart from the data map below.
     */
    @Column(name = "data")
    public byte[] dbData;

    /**
     * Not a column, so a row loaded from the database starts with an empty map.
     */
    private HashMap<String, Object> data = new HashMap<>();

    public Notification() {
        super();
    }

    /**
     * Builds an unsaved row; action and dbData are left unset.
     */
    public Notification(GeoCampaign campaign, String name, String title, String message, String type, int delay,
                        int weekLimit, int minimumRepeatDelay, String titleDynamic, String messageDynamic) {
        super();
        this.campaign = campaign;
        this.name = name;
        this.title = title;
        this.message = message;
        this.type = type;
        this.delay = delay;
        this.weekLimit = weekLimit;
        this.minimumRepeatDelay = minimumRepeatDelay;
        this.titleDynamic = titleDynamic;
        this.messageDynamic = messageDynamic;
    }

    /**
     * Returns the live map, so callers' changes show without calling setData.
     */
    public HashMap<String, Object> getData() {
        return data;
    }

    /** A null map leaves an empty one. */
    public void setData(HashMap<String, Object> data) {
        this.data = data == null ? new HashMap<String, Object>() : data;
    }
}

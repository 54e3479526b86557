/*
 * Keeps the SDK's state in plain collections on the object: a screen list, the auth and SSO
 * credentials, palettes and geofence campaigns. Reads and writes of the screen list synchronize on
 * the list itself, while the credential, palette and campaign maps take no lock. Screen lookups
 * ask ApiInstance.dataManager's sensitive-screen maps before the list, and the user lives in the
 * static ApiInstance.currentUser, so every instance shares it. Campaigns and palettes sit in
 * LinkedHashMaps keyed by name and by palette ID, so saving a key again replaces its value.
 * serializeData and deSerializeData turn a map of values into bytes and back.
 */
package com.gardafen.members.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.members.sdk.data.AuthData;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.SSOAuth;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.data.geofencing.GeoCampaign;
import com.gardafen.members.sdk.data.geofencing.MonitoredGeofence;
import com.gardafen.members.sdk.data.geofencing.Notification;
import com.gardafen.members.sdk.data.geofencing.TDGeofence;
import com.gardafen.members.sdk.data.palette.TDPalette;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's store of screens, the current user, credentials, palettes and geofence campaigns.
 * This base class keeps everything in memory (SDK mode); DbData stores it in the database
 * (app mode).
 */
public class Data {

    /** Screens of the running flow, in the order they were received. */
    public final List<Screen> screens = new ArrayList<>();

    /**
     * Null until saveAuthData runs, and null again after deleteAuthData; each save replaces the
     * whole object.
     */
    private AuthData authData;
    private SSOAuth ssoCredentials;
    /**
     * Keyed by campaign name. A LinkedHashMap keeps first-insertion order, and putting an existing
     * name again keeps its place.
     */
    private final Map<String, GeoCampaign> geoCampaigns = new LinkedHashMap<>();
    /**
     * getMonitoredGeofences returns this list itself, so callers change it directly; nothing here
     * copies it or locks it.
     */
    private final List<MonitoredGeofence> monitoredGeofences = new ArrayList<>();
    private final Map<String, TDPalette> palettes = new LinkedHashMap<>();

    @Nullable
    public User currentUser() {
        // A static field, so all instances read and write the same user.
        return ApiInstance.currentUser;
    }

    public void saveUser(@Nullable User user) {
        ApiInstance.currentUser = user;
    }

    public void deleteUsers() {
        ApiInstance.currentUser = null;
    }

    // region screens

    /** Sensitive screens held by the DataManager come first, then the latest stored screen. */
    @Nullable
    public Screen getScreenByName(@Nullable String name) {
        // Null or empty names return null before either store is searched.
        if (name == null || name.isEmpty()) {
            return null;
        }
        // The DataManager's map wins even when it maps the name to null, which then returns null
        // without searching the list.
        if (ApiInstance.dataManager != null && ApiInstance.dataManager.secureScreenByNames.containsKey(name)) {
            return ApiInstance.dataManager.secureScreenByNames.get(name);
        }
        synchronized (screens) {
            // Searching from the end returns the most recently saved match. saveScreen appends, so
            // with two screens named "home" but with different identifiers, the later one is
            // returned.
            for (int i = screens.size() - 1; i >= 0; i--) {
                Screen screen = screens.get(i);
                if (name.equals(screen.name)) {
                    return screen;
                }
            }
        }
        return null;
    }

    @Nullable
    public Screen getScreenByIdentifier(@Nullable String identifier) {
        if (identifier == null || identifier.isEmpty()) {
            return null;
        }
        // As in getScreenByName, the DataManager's map wins, and the backward loop returns the
        // latest match.
        if (ApiInstance.dataManager != null && ApiInstance.dataManager.secureScreenByIdentifiers.containsKey(identifier)) {
            return ApiInstance.dataManager.secureScreenByIdentifiers.get(identifier);
        }
        synchronized (screens) {
            for (int i = screens.size() - 1; i >= 0; i--) {
                Screen screen = screens.get(i);
                if (identifier.equals(screen.identifier)) {
                    return screen;
                }
            }
        }
        return null;
    }

    /** Stored screens flagged as holding sensitive data. */
    @NonNull
    public List<Screen> getSecureScreens() {
        // A new list filled under the lock, so later changes to the store do not change its
        // members.
        List<Screen> secure = new ArrayList<>();
        synchronized (screens) {
            for (Screen screen : screens) {
                if (screen.params != null && screen.params.contains(Screen.TDScreenOptionHasSensitiveData)) {
                    secure.add(screen);
                }
            }
        }
        return secure;
    }

    /** Replaces a stored screen with the same name and identifier, or adds it. */
    public void saveScreen(Screen screen) {
        if (screen == null) {
            return;
        }
        // Removal and append happen under one lock, so readers, which also lock, never see the
        // screen missing or twice.
        synchronized (screens) {
            // A replaced screen therefore moves to the end, which makes it the newest for the
            // lookups.
            removeSame(screen);
            screens.add(screen);
        }
    }

    public void saveScreens(List<Screen> screens) {
        if (screens == null) {
            return;
        }
        // Each screen takes the lock separately, so another thread can see part of a batch saved.
        for (Screen screen : screens) {
            saveScreen(screen);
        }
    }

    public Screen reSaveScreen(Screen screen) {
        saveScreen(screen);
        return screen;
    }

    public Screen reSaveScreenData(Screen screen) {
        return reSaveScreen(screen);
    }

    public void deleteScreenFromDb(@NonNull Screen screen) {
        synchronized (screens) {
            // Removes the first element that is equal by Screen's equals, unlike saveScreen, which
            // matches by name and identifier.
            screens.remove(screen);
        }
    }

    public void deleteScreensFromDb(List<Screen> screens) {
        if (screens == null) {
            return;
        }
        for (Screen screen : screens) {
            deleteScreenFromDb(screen);
        }
    }

    /** Restores fields read back from storage; fields kept in memory need nothing. */
    public void prepareDbFields(List<Field> fields) {
    }

    /** Drops the screens of a flow, keeping the top-level ones (identifier equal to name). */
    public void purgeFlow() {
        // While a video consult runs, nothing is purged.
        if (ApiInstance.videoConsultRunning) {
            return;
        }
        synchronized (screens) {
            Iterator<Screen> iterator = screens.iterator();
            while (iterator.hasNext()) {
                Screen screen = iterator.next();
                // A screen named "home" with identifier "home" stays; one with identifier "home-2"
                // or null is removed.
                if (screen.identifier == null || !screen.identifier.equals(screen.name)) {
                    iterator.remove();
                }
            }
        }
    }

    /** Drops the screens that are not to be kept after logout. */
    public void purgeOnLogout() {
        synchronized (screens) {
            Iterator<Screen> iterator = screens.iterator();
            while (iterator.hasNext()) {
                // Only screens with saveScreen set survive.
                if (!iterator.next().saveScreen) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Callers must hold the screens lock, as saveScreen does. Every match is removed, not just the
     * first, including the same instance.
     */
    private void removeSame(Screen screen) {
        Iterator<Screen> iterator = screens.iterator();
        while (iterator.hasNext()) {
            Screen stored = iterator.next();
            if (stored == screen || (equal(stored.name, screen.name) && equal(stored.identifier, screen.identifier))) {
                iterator.remove();
            }
        }
    }

    private static boolean equal(Object a, Object b) {
        // Two nulls count as equal, so screens with neither a name nor an identifier all replace
        // one another.
        return a == null ? b == null : a.equals(b);
    }

    // endregion

    // region credentials

    public void deleteAuthCredentials() {
        // Basic and OAuth credentials are stored only in app mode.
    }

    @Nullable
    public AuthData getAuthData() {
        return authData;
    }

    public void saveAuthData(@NonNull JSONObject authData) {
        // Any earlier auth data is replaced, not merged.
        this.authData = new AuthData(authData);
    }

    public void deleteAuthData() {
        authData = null;
    }

    @Nullable
    public SSOAuth getSSOCredentials() {
        return ssoCredentials;
    }

    public void saveSSOCredentials(@NonNull JSONObject ssoData) {
        // Replaces any earlier SSO credentials.
        ssoCredentials = new SSOAuth(ssoData);
    }

    public void deleteSSOCredentials() {
        ssoCredentials = null;
    }

    // endregion

    // region palettes

    @NonNull
    public Collection<TDPalette> getPalettes() {
        // A copy, so changing the returned collection leaves the store as it was.
        return new ArrayList<>(palettes.values());
    }

    public void savePalette(@NonNull TDPalette palette) {
        // A palette whose ID is already stored replaces the earlier one.
        palettes.put(palette.getPaletteId(), palette);
    }

    public void savePalettes(@NonNull Collection<TDPalette> palettes) {
        // The parameter shadows the field; savePalette writes to the field.
        for (TDPalette palette : palettes) {
            savePalette(palette);
        }
    }

    public void deletePalettes() {
        palettes.clear();
    }

    // endregion

    // region geofencing

    @NonNull
    public List<GeoCampaign> getGeoCampaigns() {
        return new ArrayList<>(geoCampaigns.values());
    }

    @Nullable
    public GeoCampaign getGeoCampaignByName(@Nullable String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return geoCampaigns.get(name);
    }

    public void saveGeoCampaign(@NonNull GeoCampaign campaign) {
        // A campaign with a stored name replaces the earlier one and keeps its place.
        geoCampaigns.put(campaign.name, campaign);
    }

    public void updateGeoCampaign(GeoCampaign campaign, List<Notification> notifications) {
        // notifications must not be null, because the loop below reads it. Each notification is
        // linked back to the campaign before the campaign is stored.
        campaign.notifications = notifications;
        for (Notification notification : notifications) {
            notification.campaign = campaign;
        }
        geoCampaigns.put(campaign.name, campaign);
    }

    public void deleteGeoCampaign(@Nullable GeoCampaign campaign) {
        if (campaign != null) {
            geoCampaigns.remove(campaign.name);
        }
    }

    /** Deletes every campaign whose name is not in activeKeys. */
    public void deleteInactiveGeoCampaigns(@Nullable ArrayList<String> activeKeys) {
        // Removing through the key-set iterator removes the entry from the map. With campaigns A,
        // B and C and activeKeys [B], only B remains; null activeKeys deletes all of them.
        Iterator<String> names = geoCampaigns.keySet().iterator();
        while (names.hasNext()) {
            String name = names.next();
            if (activeKeys == null || !activeKeys.contains(name)) {
                names.remove();
            }
        }
    }

    @Nullable
    public TDGeofence getGeofenceById(@Nullable String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        // A linear scan in campaign order: the first geofence with the ID wins, and each
        // campaign's geofences list must not be null.
        for (GeoCampaign campaign : geoCampaigns.values()) {
            for (TDGeofence geofence : campaign.geofences) {
                if (id.equals(geofence.id)) {
                    return geofence;
                }
            }
        }
        return null;
    }

    @Nullable
    public Notification getNotificationByName(@Nullable String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        // The same scan over notifications; each campaign's notifications list must not be null.
        for (GeoCampaign campaign : geoCampaigns.values()) {
            for (Notification notification : campaign.notifications) {
                if (name.equals(notification.name)) {
                    return notification;
                }
            }
        }
        return null;
    }

    @NonNull
    public List<MonitoredGeofence> getMonitoredGeofences() {
        return monitoredGeofences;
    }

    // endregion

    // region serialization

    /**
     * Serializes a map: JSON objects and arrays as UTF-8 text under "key.jo" / "key.ja", other
     * Serializable values under "key.se"; other values are dropped. Empty map or failure: null.
     */
    @Nullable
    public byte[] serializeData(HashMap<String, Object> data) {
        // Null or empty input gives null, not an empty byte array.
        if (data == null || data.isEmpty()) {
            return null;
        }
        HashMap<String, byte[]> byteArrays = new HashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            // Each value has its own try, so a value that fails to write is dropped and the rest
            // are kept.
            try {
                if (value instanceof JSONObject) {
                    byteArrays.put(entry.getKey() + ".jo", value.toString().getBytes(StandardCharsets.UTF_8));
                } else if (value instanceof JSONArray) {
                    byteArrays.put(entry.getKey() + ".ja", value.toString().getBytes(StandardCharsets.UTF_8));
                } else if (value instanceof Serializable) {
                    // Each value gets its own stream, so deSerializeData can read it back on its
                    // own.
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream(512);
                    ObjectOutputStream out = new ObjectOutputStream(bytes);
                    // Throws, and so drops the entry, when anything in the value's object graph is
                    // not Serializable.
                    out.writeObject(value);
                    out.close();
                    byteArrays.put(entry.getKey() + ".se", bytes.toByteArray());
                }
            } catch (Exception ignored) {
            }
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(512);
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The outer map of suffixed keys to bytes is written as one object.
            out.writeObject(byteArrays);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /** Reverses serializeData. Null or unreadable input gives an empty map. */
    @NonNull
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> deSerializeData(@Nullable byte[] dbData) {
        // The result is never null; a failure anywhere yields fewer entries, or none.
        HashMap<String, Object> data = new HashMap<>();
        if (dbData == null || dbData.length == 0) {
            return data;
        }
        HashMap<String, byte[]> byteArrays;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(dbData));
            // Input that is not a serialized HashMap fails here and yields the empty map.
            byteArrays = (HashMap<String, byte[]>) in.readObject();
            in.close();
        } catch (Exception e) {
            return data;
        }
        for (Map.Entry<String, byte[]> entry : byteArrays.entrySet()) {
            String key = entry.getKey();
            // Keys shorter than a suffix are skipped, so the substring below cannot go negative.
            if (key.length() < 3) {
                continue;
            }
            // Strips the three-character suffix: "profile.jo" gives "profile". A key that ends in
            // none of the three suffixes is skipped.
            String name = key.substring(0, key.length() - 3);
            try {
                if (key.endsWith(".jo")) {
                    data.put(name, new JSONObject(new String(entry.getValue(), StandardCharsets.UTF_8)));
                } else if (key.endsWith(".ja")) {
                    data.put(name, new JSONArray(new String(entry.getValue(), StandardCharsets.UTF_8)));
                } else if (key.endsWith(".se")) {
                    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(entry.getValue()));
                    data.put(name, in.readObject());
                    in.close();
                }
            } catch (Exception ignored) {
            }
        }
        return data;
    }

    // endregion
}

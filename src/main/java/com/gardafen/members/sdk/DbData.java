/*
 * Implements the Data storage contract on an ActiveAndroid database, turning object graphs of
 * screens, fields, geo campaigns, palettes and credentials into rows and back. Saving flattens
 * in-memory lists and JSON into db* columns (pipe-joined strings, UTF-8 JSON bytes, serialized
 * maps) and writes owning rows before the rows that refer to them. Restoring reads related rows
 * through the db* accessors and rebuilds the in-memory fields. Screens flagged
 * TDScreenOptionHasSensitiveData can be kept in ApiInstance.dataManager's in-memory maps instead,
 * and screen lookups consult those maps first. Most multi-row changes run inside ActiveAndroid
 * transactions that commit only if setTransactionSuccessful is reached. initDb must run first: it
 * installs this class as ApiInstance.data and computes the database key before ActiveAndroid
 * initializes.
 */
package com.gardafen.members.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.KeyPairGeneratorSpec;

import androidx.annotation.Nullable;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.android.gms.common.util.CollectionUtils;
import com.gardafen.concurrency.NamedThread;
import com.gardafen.concurrency.UtilsKt;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.AuthData;
import com.gardafen.members.sdk.data.Conditional;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldLayout;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.HTTPCredential;
import com.gardafen.members.sdk.data.Layout;
import com.gardafen.members.sdk.data.Link;
import com.gardafen.members.sdk.data.OauthParams;
import com.gardafen.members.sdk.data.Rule;
import com.gardafen.members.sdk.data.SSOAuth;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.ScreenLayout;
import com.gardafen.members.sdk.data.Section;
import com.gardafen.members.sdk.data.TDDialog;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.data.geofencing.GeoCampaign;
import com.gardafen.members.sdk.data.geofencing.MonitoredGeofence;
import com.gardafen.members.sdk.data.geofencing.Notification;
import com.gardafen.members.sdk.data.geofencing.TDGeofence;
import com.gardafen.members.sdk.data.palette.PalettePropertyDbModel;
import com.gardafen.members.sdk.data.palette.TDPalette;
import com.gardafen.members.sdk.ui.Size;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.ScreenPostProcessorKt;
import com.gardafen.members.sdk.utils.deserializers.ScreenNavConfigKt;
import com.gardafen.members.sdk.utils.extensions.ScreenUtils;
import com.gardafen.members.sdk.views.Padding;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DbData extends Data {

    public static final boolean NO_DB = false;

    @Override
    @Nullable
    public User currentUser() {
        // Reads the first User row (no ordering given) and also stores it in
        // ApiInstance.currentUser, so when the table is empty that shared field is set to null.
        return ApiInstance.currentUser = (User)
                new Select()
                        .from(User.class)
                        .executeSingle();
    }

    @Override
    public void deleteAuthCredentials() {
        // Every credential except the last in query order is deleted; the last row is kept but
        // blanked. With three rows the first two go and the third stays with empty user and
        // password. A null or empty result does nothing.
        List<HTTPCredential> authCredentials = new Select()
                .from(HTTPCredential.class)
                .execute();
        if (authCredentials != null && authCredentials.size() > 0) {
            for (int i = 0; i < authCredentials.size(); i++) {
                HTTPCredential credential = authCredentials.get(i);
                if (i != (authCredentials.size() - 1)) {
                    credential.delete();
                } else {
                    credential.user = "";
                    credential.password = "";
                    credential.save();
                }
            }
        }

        // OAuth
        List<OauthParams> oauthParams = new Select()
                .from(OauthParams.class)
                .execute();
        // OAuth parameters are removed outright, with no row kept.
        if (oauthParams != null) {
            for (OauthParams nextParam : oauthParams) {
                nextParam.delete();
            }
        }
    }

    /**
     * Static and synchronized, so two callers can't interleave their deletes; everything runs in
     * one transaction, and if any delete throws, endTransaction runs without the success mark and
     * no row is removed.
     */
    public static synchronized void deleteAllScreenData() {
        ActiveAndroid.beginTransaction();
        try {
            List<Screen> screens = new Select()
                    .from(Screen.class)
                    .execute();

            if (screens != null) {
                for (Screen nextScreen : screens) {
                    nextScreen.delete();
                }
            }

            List<Field> fields = new Select()
                    .from(Field.class)
                    .execute();

            if (fields != null) {
                for (Field nextField : fields) {
                    nextField.delete();
                }
            }

            List<FieldOption> options = new Select()
                    .from(FieldOption.class)
                    .execute();

            if (options != null) {
                for (FieldOption nextOption : options) {
                    nextOption.delete();
                }
            }

            List<Conditional> conditionals = new Select()
                    .from(Conditional.class)
                    .execute();
            if (conditionals != null) {
                for (Conditional nextConditional : conditionals) {
                    nextConditional.delete();
                }
            }

            List<TDDialog> dialogs = new Select()
                    .from(TDDialog.class)
                    .execute();
            if (dialogs != null) {
                for (TDDialog nextDialog : dialogs) {
                    nextDialog.delete();
                }
            }

            List<Action> actions = new Select()
                    .from(Action.class)
                    .execute();
            if (actions != null) {
                for (Action nextAction : actions) {
                    nextAction.delete();
                }
            }

            List<Link> links = new Select()
                    .from(Link.class)
                    .execute();
            if (links != null) {
                for (Link nextLink : links) {
                    nextLink.delete();
                }
            }

            List<Rule> rules = new Select()
                    .from(Rule.class)
                    .execute();
            if (rules != null) {
                for (Rule nextRule : rules) {
                    nextRule.delete();
                }
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public void deleteAuthData() {
        // Deletes every AuthData row one by one, after which getAuthData returns null.
        List<AuthData> authData = new Select().from(AuthData.class).execute();
        if (authData != null) {
            for (AuthData data : authData) {
                data.delete();
            }
        }
    }

    @Override
    public void deleteGeoCampaign(@Nullable GeoCampaign campaign) {
        // A null campaign is a no-op, so a lookup result can be passed straight in.
        if (campaign == null) {
            return;
        }

        ActiveAndroid.beginTransaction();
        try {
            // Delete geofence_notifications from local storage.
            for (Notification dbNotification : campaign.dbNotifications()) {
                // Rows without an id were never saved, so they are skipped; a notification's
                // action is deleted before the notification itself.
                if (dbNotification.getId() != null) {
                    if (dbNotification.action != null) {
                        dbNotification.action.delete();
                    }
                    dbNotification.delete();
                }
            }

            // Delete geofences from local storage.
            for (TDGeofence dbGeofence : campaign.dbGeofences()) {
                if (dbGeofence.getId() != null) {
                    dbGeofence.delete();
                }
            }

            // Delete geofence_campaigns from local storage.
            campaign.delete();

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public void deleteInactiveGeoCampaigns(@Nullable ArrayList<String> activeKeys) {
        // All campaigns are loaded, then those whose name is not in activeKeys are deleted; a null
        // activeKeys deletes every campaign. With keys ["a"] and stored campaigns a and b, only b
        // is removed, through its own deleteGeoCampaign transaction.
        List<GeoCampaign> inactiveCampaigns = new Select()
                .from(GeoCampaign.class)
                .execute();

        if (inactiveCampaigns == null || inactiveCampaigns.size() == 0) {
            return;
        }

        for (GeoCampaign campaign : inactiveCampaigns) {
            if (activeKeys == null || !activeKeys.contains(campaign.name)) {
                deleteGeoCampaign(campaign);
            }
        }
    }

    @Override
    public void deletePalettes() {
        new Delete().from(PalettePropertyDbModel.class).execute();
    }

    @Override
    public void deleteSSOCredentials() {
        // Removes every SSOAuth row, so getSSOCredentials returns null until saveSSOCredentials
        // runs again.
        List<SSOAuth> ssoAuth = new Select().from(SSOAuth.class).execute();
        if (ssoAuth != null) {
            for (SSOAuth ssoitem : ssoAuth) {
                ssoitem.delete();
            }
        }
    }

    @Override
    public void deleteScreenFromDb(@NotNull Screen screen) {
        // A screen row is matched on both name and identifier; the first matching row is loaded
        // and its whole tree removed through deleteScreenTree.
        if (new Select().from(Screen.class).where("name = ? AND identifier = ?", screen.name, screen.identifier).exists()) {
            Screen dbScreen = (Screen) new Select().from(Screen.class).where("name = ? AND identifier = ?", screen.name, screen.identifier).executeSingle();

            deleteScreenTree(dbScreen);
        }
    }

    @Override
    public void deleteScreensFromDb(List<Screen> screens) {
        // Each screen is deleted by its own name and identifier, not by its row id.
        for (Screen screen : screens) {
            deleteScreenFromDb(screen);
        }
    }

    @Override
    public void deleteUsers() {
        // Deletes every stored User; ApiInstance.currentUser is not touched here.
        List<User> users = new Select().from(User.class).execute();
        if (users != null) {
            for (User user : users) {
                user.delete();
            }
        }
    }


    @Override
    @Nullable
    public GeoCampaign getGeoCampaignByName(@Nullable String name) {
        // Null or empty names return null without a query.
        if (name == null || name.isEmpty()) {
            return null;
        }

        GeoCampaign geoCampaign = (GeoCampaign) new Select()
                .from(GeoCampaign.class)
                .where("name = ?", name)
                .executeSingle();

        // Related notifications and geofences are copied into the plain list fields; no action
        // data is parsed here.
        if (geoCampaign == null) {
            return null;
        }

        // Get the geofence_notifications connected to the campaign.
        geoCampaign.notifications = geoCampaign.dbNotifications();

        // Get the geofences connected to the campaign.
        geoCampaign.geofences = geoCampaign.dbGeofences();

        return geoCampaign;
    }

    @Override
    @NotNull
    public List<GeoCampaign> getGeoCampaigns() {
        List<GeoCampaign> campaigns = new ArrayList<>();

        // The reads run inside one transaction; for each campaign its geofences and notifications
        // are loaded, and each notification action that has stored bytes gets its JSON data
        // rebuilt.
        ActiveAndroid.beginTransaction();
        try {
            // Get and add all the geofence_campaigns to the array.
            List<GeoCampaign> geoCampaigns = new Select()
                    .from(GeoCampaign.class)
                    .execute();
            for (GeoCampaign campaign : geoCampaigns) {

                // Get the geofences connected to the campaign.
                campaign.geofences = campaign.dbGeofences();

                // Get the geofence_notifications connected to the campaign.
                campaign.notifications = campaign.dbNotifications();
                for (Notification notification : campaign.notifications) {
                    if (notification.action != null && notification.action.dbData != null) {
                        deserializeActionData(notification.action);
                    }
                }

                campaigns.add(campaign);
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return campaigns;
    }

    @Override
    @Nullable
    public TDGeofence getGeofenceById(@Nullable String id) {
        // Looks up by the geofence_id column, not the row id; null, empty or unmatched ids give
        // null.
        if (id == null || id.isEmpty()) {
            return null;
        }

        TDGeofence geofence = new Select()
                .from(TDGeofence.class)
                .where("geofence_id = ?", id)
                .executeSingle();

        if (geofence == null) {
            return null;
        }

        return geofence;
    }

    @Override
    @Nullable
    public Notification getNotificationByName(@Nullable String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }

        Notification notification = (Notification) new Select()
                .from(Notification.class)
                .where("name = ?", name)
                .executeSingle();

        if (notification == null) {
            return null;
        }

        // The notification payload goes through the inherited deSerializeData, and its action JSON
        // is rebuilt only when stored bytes exist.
        notification.setData(deSerializeData(notification.dbData));

        if (notification.action != null && notification.action.dbData != null) {
            deserializeActionData(notification.action);
        }

        return notification;
    }

    @Override
    @NotNull
    public Collection<TDPalette> getPalettes() {
        // Each row holds one key/value pair tagged with a palette id; rows are grouped by that id
        // into TDPalette objects, and a repeated key within one palette keeps the later row's
        // value. Rows (p1,a,1), (p1,b,2), (p2,a,3) give p1 {a=1, b=2} and p2 {a=3}.
        List<PalettePropertyDbModel> palettes = new Select().from(PalettePropertyDbModel.class).execute();
        // A null result logs and returns an empty set; an empty list falls through and returns an
        // empty collection.
        if (palettes == null) {
            Logger.TDLogD(this, "getPalettes: No palettes found in the database!");
            return new HashSet<>();
        }

        HashMap<String, TDPalette> paletteMap = new HashMap<>();
        for (PalettePropertyDbModel palettePropertyModel : palettes) {
            TDPalette palette = paletteMap.get(palettePropertyModel.getPaletteId());
            if (palette == null) {
                palette = new TDPalette(palettePropertyModel.getPaletteId(), new HashMap<String, String>());
                paletteMap.put(palettePropertyModel.getPaletteId(), palette);
            }

            palette.getProperties().put(palettePropertyModel.getKey(), palettePropertyModel.getValue());
        }

        // Returns the map's values view, not a separate list.
        return paletteMap.values();
    }

    @Override
    @Nullable
    public Screen getScreenByIdentifier(@Nullable String identifier) {
        if (identifier == null || identifier.isEmpty()) {
            return null;
        }

        // Screens kept in memory by dataManager take precedence over database rows and never go
        // through restoreScreen.
        HashMap<String, Screen> secureScreens = ApiInstance.dataManager.secureScreenByIdentifiers;
        if (secureScreens.containsKey(identifier)) {
            Screen screen = secureScreens.get(identifier);

            // When conditional rules exist, post-processing runs on the deepCopy result, so the
            // object held in the map is not passed to ScreenPostProcessorKt.process; otherwise the
            // object from the map itself is processed and returned.
            if (screen != null && ScreenUtils.hasFieldsWithConditionalRules(screen)) {
                screen = screen.deepCopy(null);
                ScreenPostProcessorKt.process(screen);
            } else {
                ScreenPostProcessorKt.process(screen);
            }

            return screen;
        }


        // Database path: the first row with this identifier is restored into its in-memory lists
        // before logging and post-processing.
        Screen screen = (Screen) new Select()
                .from(Screen.class)
                .where("identifier = ?", identifier)
                .executeSingle();

        if (screen == null) {
            return null;
        }

        restoreScreen(screen);

        String dbScreenAction = "";

        if (screen.action != null) {
            dbScreenAction = " action: " + screen.action.type + " : " + screen.action.value;
        }

        // The verbose log joins name, identifier, controller, action and hashCode; dbScreenAction
        // stays empty when there is no action.
        Logger.TDLogV(this, " getScreenByIdentifier: " + screen.name + " | " + screen.identifier + " | " + screen.osController + " | " + dbScreenAction + " | " + screen.hashCode);

        ScreenPostProcessorKt.process(screen);
        return screen;
    }

    @Override
    @Nullable
    public Screen getScreenByName(@Nullable String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }

        // An in-memory screen is returned as is, without the post-processing the database path
        // applies.
        if (ApiInstance.dataManager.secureScreenByNames.containsKey(name)) {
            return ApiInstance.dataManager.secureScreenByNames.get(name);
        }

        // Several rows may share a name; they are sorted by timestamp ascending and the last one,
        // with the largest timestamp, is used. With timestamps 100 and 200 the row at 200 is
        // returned.
        List<Screen> screens = new Select()
                .from(Screen.class)
                .where("name = ?", name)
                .orderBy("timestamp ASC")
                .execute();

        if (screens == null || screens.size() == 0) {
            return null;
        }

        Screen screen = screens.get(screens.size() - 1);
        restoreScreen(screen);

        String dbScreenAction = "";

        if (screen.action != null) {
            dbScreenAction = " action: " + screen.action.type + " : " + screen.action.value;
        }

        Logger.TDLogV(this, " getScreenByName: " + screen.name + " | " + screen.identifier + " | " + screen.osController + " | " + dbScreenAction + " | " + screen.hashCode);

        ScreenPostProcessorKt.process(screen);
        return screen;
    }

    @Override
    public List<Screen> getSecureScreens() {
        // Scans every screen row and restores only those whose raw pipe-joined dbParams contains
        // the sensitive-data option; this is a substring test on the stored text, run inside one
        // transaction.
        List<Screen> screens = new ArrayList<>();
        ActiveAndroid.beginTransaction();
        try {
            // fill the fields and options lists
            List<Screen> allScreens = new Select().from(Screen.class).execute();
            for (Screen screen : allScreens) {
                if (!screen.dbParams.contains("TDScreenOptionHasSensitiveData")) continue;
                restoreScreen(screen);
                screens.add(screen);
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return screens;
    }

    /**
     * Returns the unexecuted query so callers can execute it or chain more clauses.
     */
    public final From selectScreenByName(String screenName) {
        return new Select().from(Screen.class).where("name = ?", screenName);
    }

    /**
     * Acts only when at least one row shares this screen's name: all of them are deleted with
     * their trees, then the screen is written anew through reSaveScreenData and the reloaded copy
     * returned. If no row matches, the argument comes back unchanged and nothing is saved.
     */
    public final Screen replaceScreen(Screen screen) {
        List<Screen> dbScreens = selectScreenByName(screen.name).execute();
        if (!CollectionUtils.isEmpty(dbScreens)) {
            deleteScreensFromDb(dbScreens);
            screen = reSaveScreenData(screen);
        }
        return screen;
    }

    /**
     * Deletes a screen and everything below it, with dependent rows before the screen row: its
     * action, its three field lists, each conditional and dialog with their fields, then each
     * child screen recursively. Objects without an id have no row and end the walk for that
     * branch.
     */
    public final void deleteScreenTree(@Nullable Screen dbScreen) {
        if (dbScreen == null) {
            return;
        }

        if (dbScreen.getId() == null) {
            return;
        }

        if (dbScreen.action != null && dbScreen.action.getId() != null) {
            dbScreen.action.delete();
        }

        deleteFields(dbScreen.dbFields());
        deleteFields(dbScreen.dbFooterFields());
        deleteFields(dbScreen.dbHiddenFields());

        // Conditional fields are removed before the conditional row, and dialog fields before the
        // dialog row below.
        List<Conditional> dbConditionals = dbScreen.dbConditionals();
        for (Conditional conditional : dbConditionals) {
            if (conditional.getId() == null) {
                continue;
            }
            deleteFields(conditional.dbFields());
            conditional.delete();
        }

        for (TDDialog dbDialog : dbScreen.dbDialogs()) {
            if (dbDialog.getId() == null) {
                continue;
            }

            deleteFields(dbDialog.dbFields());
            dbDialog.delete();
        }

        for (Screen dbChildScreen : dbScreen.dbChildScreens()) {
            deleteScreenTree(dbChildScreen);
        }

        dbScreen.delete();
    }

    /**
     * For each saved field, deletes its action, each option with the option's links and action,
     * the field's own links and its rules, then the field row; fields with a null id are skipped.
     */
    public static void deleteFields(List<Field> fields) {

        for (Field dbField : fields) {

            if (dbField.getId() == null) {
                continue;
            }

            if (dbField.action != null && dbField.action.getId() != null) {
                dbField.action.delete();
            }

            for (FieldOption dbOption : dbField.dbOptions()) {
                List<Link> optionLinks = dbOption.dbLinks();
                for (Link dbLink : optionLinks) {
                    dbLink.delete();
                }

                if (dbOption.action != null && dbOption.action.getId() != null) {
                    dbOption.action.delete();
                }
                dbOption.delete();
            }

            for (Link dbLink : dbField.dblinks()) {
                dbLink.delete();
            }

            for (Rule rule : dbField.dbRules()) {
                rule.delete();
            }

            dbField.delete();
        }
    }

    /**
     * Returns at once when ApiInstance.data is already a DbData, so repeat calls do nothing.
     */
    public static void initDb(@NotNull Context context) {
        if (ApiInstance.data instanceof DbData) {
            return;
        }

        // Preferences and the app context are set up before the key step, which reads a string
        // resource through the context.
        GardafenSdkPreferences.Companion.getInstance().setSharedPreferences(PreferenceManager.getDefaultSharedPreferences(context));

        ApiInstance.appContext = context;
        ApiInstance.data = new DbData();

        // The database key is computed and cached in Cache.dbk before SQLCipher's native libraries
        // load and before ActiveAndroid.initialize runs; keep this order when changing startup.
        getDbk(context);
        SQLiteDatabase.loadLibs(context);

        ActiveAndroid.initialize(context);
    }

    /**
     * Resets ids on a field and on everything saved with it: its action and layout, each option
     * with its links and action, its links, each rule and the rule's field, and each field layout
     * with its container fields, recursing into those. reSaveScreenData calls it after the old
     * rows are deleted and before saving again.
     */
    public static void resetFieldIds(Field field) {
        if (field.action != null) {
            field.action.resetId();
        }
        if (field.layout != null) {
            field.layout.resetId();
        }

        field.resetId();
        for (FieldOption option : field.options) {
            option.resetId();
            for (Link optionLink : option.links) {
                optionLink.resetId();
            }
            if (option.action != null) {
                option.action.resetId();
            }
        }

        for (Link link : field.links) {
            link.resetId();
        }

        for (Rule rule : field.rules) {
            rule.resetId();
            if (rule.getField() != null) {
                rule.getField().resetId();
            }
        }

        for (FieldLayout containerLayout : field.fieldLayouts) {
            containerLayout.resetId();
            for (Field containerField : containerLayout.containerFields) {
                resetFieldIds(containerField);
            }
        }
    }

    /**
     * Wraps replaceScreen in one transaction; on any exception the message is logged and the
     * exception rethrown, and the transaction ends without the success mark, so the deletes inside
     * are rolled back.
     */
    @Override
    public Screen reSaveScreen(Screen screen) {
        ActiveAndroid.beginTransaction();
        try {
            screen = replaceScreen(screen);
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.TDLogE(this, e.getMessage());
            throw e;
        } finally {
            ActiveAndroid.endTransaction();
        }
        return screen;
    }

    /**
     * Deletes the stored tree using the ids still on this object, resets ids through the whole
     * tree, then saves it again; the order matters because the ids are needed for the delete and
     * are cleared only afterward.
     */
    @Override
    public Screen reSaveScreenData(Screen screen) {
        ActiveAndroid.beginTransaction();
        try {
            deleteScreenTree(screen);
            screen.resetId();

            if (screen.action != null) {
                screen.action.resetId();
            }

            for (Field field : screen.fields) {
                resetFieldIds(field);
            }

            for (Field field : screen.footerFields) {
                resetFieldIds(field);
            }

            for (Field field : screen.hiddenFields) {
                resetFieldIds(field);
            }

            for (Conditional conditional : screen.conditionals) {
                conditional.resetId();
                for (Field conditionalField : conditional.fields) {
                    resetFieldIds(conditionalField);
                }
            }

            for (TDDialog dialog : screen.dialogs) {
                dialog.resetId();
                for (Field dialogField : dialog.getFields()) {
                    resetFieldIds(dialogField);
                }
                if (dialog.getLayout() != null) {
                    dialog.getLayout().resetId();
                }
            }

            for (ScreenLayout layout : screen.screenLayouts) {
                layout.resetId();
                for (Section section : layout.sections) {
                    section.resetId();
                }
            }

            // A sensitive screen is also put in memory when dataInMemory is on, yet, unlike
            // saveScreenTree, it is still written to the database below.
            if (screen.params.contains("TDScreenOptionHasSensitiveData") && ApiInstance.dataManager.dataInMemory) {
                ApiInstance.dataManager.saveScreenToMemory(screen);
            }

            saveScreenData(screen);

            // Child screens go through saveScreenTree, so a child whose stored row matches on
            // name, identifier, hashCode and appVersion is left as it is.
            for (Screen childScreen : screen.childScreens) {
                saveScreenTree(childScreen);
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        // The result is read back by name after the transaction closes, so the caller gets the
        // restored copy, or the in-memory one for a screen held in secureScreenByNames.
        return ApiInstance.data.getScreenByName(screen.name);
    }

    /**
     * Rebuilds a screen's in-memory state from its rows, mirroring saveScreenData: params from the
     * pipe string, child screens recursively, the field lists, conditionals, dialogs with layouts,
     * action and screen data, screen layouts with sections, and the nav config.
     */
    public final void restoreScreen(Screen screen) {
        screen.params = splitPipeList(screen.dbParams);

        screen.childScreens = screen.dbChildScreens();
        for (Screen subScreen : screen.childScreens) {
            restoreScreen(subScreen);
        }

        screen.fields = screen.dbFields();

        prepareDbFields(screen.fields);

        // Fields belonging to a conditional are kept only in that conditional.
        for (int fIdx = 0; fIdx < screen.fields.size(); fIdx++) {
            Field field = screen.fields.get(fIdx);
            if (field.conditional != null) {
                screen.fields.remove(field);
                // Fields with a conditional are removed, and stepping fIdx back keeps the loop
                // from skipping the element that slides into the freed slot: with [A,
                // B(conditional), C], B is removed at index 1, fIdx drops to 0 and the next pass
                // reads C at index 1.
                fIdx--;
            }
        }

        screen.footerFields = screen.dbFooterFields();
        prepareDbFields(screen.footerFields);

        screen.hiddenFields = screen.dbHiddenFields();
        prepareDbFields(screen.hiddenFields);

        screen.conditionals = screen.dbConditionals();
        for (Conditional conditional : screen.conditionals) {
            conditional.fields = conditional.dbFields();
            prepareDbFields(conditional.fields);
        }

        screen.dialogs = screen.dbDialogs();
        for (TDDialog dialog : screen.dialogs) {
            dialog.setFields(dialog.dbFields());
            prepareDbFields(dialog.getFields());
            deserializeDialogData(dialog);

            // The dialog's layout is found through its dialog column, as a field's layout is found
            // through its field column in prepareDbFields.
            dialog.setLayout(
                    (Layout) new Select().from(Layout.class)
                            .where("dialog = ?", dialog.getId())
                            .executeSingle());
            restoreLayout(dialog.getLayout());
        }

        // de serialize the app specific data
        if (screen.action != null && screen.action.dbData != null) {
            deserializeActionData(screen.action);
        }
        // Screen data goes through the inherited deSerializeData.
        screen.data = deSerializeData(screen.dbData);

        // set screenLayouts
        screen.screenLayouts = screen.dbScreenLayouts();
        for (ScreenLayout layout : screen.screenLayouts) {
            layout.sections = layout.dbSections();
            for (Section section : layout.sections) {
                // Section field names are stored as one pipe-joined string.
                section.fields = splitPipeList(section.dbFields);
            }
        }

        // A nav config that is not valid JSON is ignored, leaving navConfig as it was.
        if (screen.dbNavConfig != null) {
            try {
                JSONObject obj = new JSONObject(screen.dbNavConfig);
                ScreenNavConfigKt.from(screen.navConfig, obj, screen);
            } catch (JSONException e) {
                // Ignore
            }
        }
    }

    /**
     * Returns null for an empty map. Each value is stored under its key plus a suffix naming the
     * encoding: .jo for a JSONObject's text, .ja for a JSONArray's text, both UTF-8, and .se for
     * Java-serialized bytes; then the whole key-to-bytes map is Java-serialized into one array.
     * {"a": {"x":1}} becomes a map where "a.jo" holds the bytes of {"x":1}.
     */
    public static byte[] serializeParams(HashMap<String, Object> paramsData) {
        // serialize all the fields params by using ObjectOutputStream container

        if (paramsData.size() == 0) {
            return null;
        }

        HashMap<String, byte[]> byteArrays = new HashMap<>();

        // Null values and values that are neither JSON nor Serializable are dropped, and an entry
        // whose encoding throws is skipped silently.
        for (Map.Entry<String, Object> e : paramsData.entrySet()) {
            Object o = e.getValue();

            if (o instanceof JSONObject) {
                try {
                    byte[] bytes = o.toString().getBytes(Charset.forName("UTF-8"));
                    byteArrays.put(e.getKey() + ".jo", bytes);
                } catch (Exception ignored) {
                }
                continue;
            } else if (o instanceof JSONArray) {
                try {
                    byte[] bytes = o.toString().getBytes(Charset.forName("UTF-8"));
                    byteArrays.put(e.getKey() + ".ja", bytes);
                } catch (Exception ignored) {
                }
                continue;
            } else if (o instanceof Serializable) {
                try {
                    ByteArrayOutputStream bya = new ByteArrayOutputStream(512);
                    ObjectOutputStream oos = new ObjectOutputStream(bya);
                    oos.writeObject(o);
                    byteArrays.put(e.getKey() + ".se", bya.toByteArray());
                } catch (Exception ignored) {
                }
            }
        }

        // If the outer serialization fails the method returns null, the same result as for an
        // empty map.
        try {
            ByteArrayOutputStream bya = new ByteArrayOutputStream(512);
            ObjectOutputStream oos = new ObjectOutputStream(bya);
            oos.writeObject(byteArrays);
            return bya.toByteArray();
        } catch (Exception ignored) {}

        return null;
    }

    /**
     * Saves only the screen row; related rows are written by saveScreenData.
     */
    @Override
    public void saveScreen(Screen screen) {
        screen.save();
    }

    /**
     * Writes a screen and its owned objects but not its child screens. Lists and JSON are first
     * flattened into db* columns; the action is saved before the screen, conditionals before their
     * fields, dialogs before their fields and layout, and screen layouts before their sections, so
     * each owner has a row id when the rows that refer to it are saved.
     */
    public final void saveScreenData(Screen screen) {
        if (screen == null) {
            return;
        }

        screen.dbData = serializeData(screen.data);
        screen.dbParams = joinPipeList(screen.params);

        // serialize the app specific data
        if (screen.action != null) {
            // Action JSON is stored as UTF-8 text bytes; an action without data keeps its previous
            // dbData.
            if (screen.action.data != null) {
                screen.action.dbData = screen.action.data.toString().getBytes(Charset.forName("UTF-8"));
            }
            screen.action.save();
        }
        saveScreen(screen);

        for (Field field : screen.fields) {
            saveField(field);
        }

        for (Field field : screen.footerFields) {
            saveField(field);
        }

        for (Field field : screen.hiddenFields) {
            saveField(field);
        }

        for (Conditional conditional : screen.conditionals) {
            conditional.save();

            for (Field conditionalField : conditional.fields) {
                saveField(conditionalField);
            }
        }

        // save dialogs
        for (TDDialog dialog : screen.dialogs) {
            // serialize the app specific data
            if (dialog.getData() != null) {
                // Dialog JSON is stored the same way as action JSON.
                dialog.setDbData(dialog.getData().toString().getBytes(Charset.forName("UTF-8")));
            }

            dialog.save();

            for (Field dialogField : dialog.getFields()) {
                saveField(dialogField);
            }

            saveLayout(dialog.getLayout());
        }

        // save screenLayouts
        for (ScreenLayout layout : screen.screenLayouts) {
            layout.save();

            for (Section section : layout.sections) {
                section.dbFields = joinPipeList(section.fields);
                section.save();
            }
        }
    }

    @Override
    public void saveGeoCampaign(@NotNull GeoCampaign geocampaign) {
        try {
            // Saves the campaign, then each notification with its action saved first, then each
            // geofence. There is no transaction and any exception is swallowed, so rows saved
            // before a failure stay in place.
            geocampaign.save();

            // Insert the geofence_notifications preliminary.
            for (Notification notification : geocampaign.notifications) {
                if (notification.action != null) {
                    if (notification.action.data != null) {
                        notification.action.dbData = notification.action.data.toString().getBytes(Charset.forName("UTF-8"));
                    }
                    notification.action.save();
                }

                notification.save();
            }

            for (TDGeofence geofence : geocampaign.geofences) {
                geofence.save();
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void savePalette(@NotNull TDPalette palette) {
        // Writes one PalettePropertyDbModel row per property, tagged with the palette id; existing
        // rows are not removed here, deletePalettes clears them all.
        for (Map.Entry<String, String> entry : palette.getProperties().entrySet()) {
            new PalettePropertyDbModel(entry.getKey(), entry.getValue(), palette.getPaletteId()).save();
        }
    }

    @Override
    public void savePalettes(@NotNull Collection<TDPalette> palettes) {
        // All palettes are written in one transaction; null entries are skipped.
        ActiveAndroid.beginTransaction();

        try {
            for (TDPalette p : palettes) {
                if (p == null) {
                    continue;
                }

                savePalette(p);
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public void saveScreens(List<Screen> screens) {
        // One transaction around all saveScreenTree calls, so a failure leaves the database as it
        // was before the call.
        ActiveAndroid.beginTransaction();
        try {
            for (Screen screen : screens) {
                saveScreenTree(screen);
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Saves a screen and its children unless a stored row already matches; a null screen is a
     * no-op.
     */
    public final void saveScreenTree(@Nullable Screen screen) {
        if (screen == null) {
            return;
        }

        // With dataInMemory on, a sensitive screen goes only to memory and the method returns, so
        // neither it nor its children are written here.
        if (screen.params.contains("TDScreenOptionHasSensitiveData") && ApiInstance.dataManager.dataInMemory) {
            ApiInstance.dataManager.saveScreenToMemory(screen);
            return;
        }

        // A match on name, identifier, hashCode and appVersion skips the save; a hashCode of -1
        // never matches here, so such a screen falls through to the rewrite. A stored row with
        // hashCode 42 and the same version skips a screen with hashCode 42, while hashCode 43
        // falls through.
        if (new Select()
                .from(Screen.class)
                .where("name = ? AND identifier = ? AND hashCode = ? AND appVersion = ? AND hashCode != '-1'",
                        screen.name, screen.identifier, screen.hashCode, screen.appVersion)
                .exists()) {
            return;
        }

        // Replace an existing copy of this screen.
        if (new Select()
                .from(Screen.class)
                .where("name = ? AND identifier = ?", screen.name, screen.identifier)
                .exists()) {
            // Otherwise the first stored copy with the same name and identifier is deleted with
            // its whole tree before the new data is saved.
            Screen dbScreen = (Screen) new Select()
                    .from(Screen.class)
                    .where("name = ? AND identifier = ?", screen.name, screen.identifier)
                    .executeSingle();

            deleteScreenTree(dbScreen);
        }

        saveScreenData(screen);

        for (Screen childScreen : screen.childScreens) {
            saveScreenTree(childScreen);
        }
    }

    @Override
    public void prepareDbFields(List<Field> fields) {
        // Rebuilds each field loaded from the database: params, links, options with their links
        // and actions, rules with their questions, padding, the field's action, data and layout,
        // then its field layouts, recursing into their container fields.
        for (Field dbField : fields) {
            dbField.params = splitPipeList(dbField.dbParams);
            dbField.links = dbField.dblinks();
            dbField.options = dbField.dbOptions();
            dbField.rules = dbField.dbRules();
            for (FieldOption option : dbField.options) {
                option.links = option.dbLinks();

                if (option.action != null) {
                    if (option.action.dbData != null) {
                        deserializeActionData(option.action);
                    }

                    option.action.preNavigation = splitPipeList(option.action.dbPreNavigation);
                    option.action.postNavigation = splitPipeList(option.action.dbPostNavigation);
                }
            }
            for (Rule rule : dbField.rules) {
                rule.setQuestions(splitPipeList(rule.dbQuestions));
            }

            // dbPadding is parsed only when non-empty; otherwise padding keeps whatever the field
            // object already holds.
            if (!dbField.dbPadding.isEmpty()) {
                Padding padding = new Padding(dbField.dbPadding);
                dbField.padding = padding;
            }

            if (dbField.action != null) {
                if (dbField.action.dbData != null) {
                    deserializeActionData(dbField.action);
                }

                dbField.action.preNavigation = splitPipeList(dbField.action.dbPreNavigation);
                dbField.action.postNavigation = splitPipeList(dbField.action.dbPostNavigation);
            }

            dbField.params = splitPipeList(dbField.dbParams);

            // de serialize the app specific data
            dbField.data = deSerializeData(dbField.dbData);
            // The layout row is found through its field column.
            dbField.layout = (Layout) new Select().from(Layout.class)
                    .where("field = ?", dbField.getId())
                    .executeSingle();
            restoreLayout(dbField.layout);

            dbField.fieldLayouts = dbField.dbFieldLayouts();
            for (FieldLayout fieldLayout : dbField.fieldLayouts) {
                fieldLayout.containerFields = fieldLayout.dbContainerFields();
                prepareDbFields(fieldLayout.containerFields);
            }
        }
    }

    @Override
    public void purgeFlow() {
        // Does nothing while a video consult runs; otherwise starts a minimum-priority background
        // thread and returns at once.
        if (ApiInstance.videoConsultRunning) {
            return;
        }

        Thread t = NamedThread.Factory.create(new Runnable() {
            @Override
            public void run() {
                ActiveAndroid.beginTransaction();
                try {
                    // Every screen whose identifier column differs from its name column is deleted
                    // with its tree inside one transaction; on a null result the early return
                    // still passes through the finally block that ends the transaction.
                    List<Screen> screens =
                            new Select().from(Screen.class).where("identifier != name").execute();
                    if (screens == null) return;

                    // The thread name carries the count of screens found.
                    UtilsKt.setThreadName("Db_purgeFlow_" + screens.size());
                    for (Screen screen : screens) {
                        Logger.TDLogV(this, " purging screen: " + screen.name + " | " + screen.identifier + " | " + screen.osController);
                        purgeScreen(DbData.this, screen);
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } finally {
                    ActiveAndroid.endTransaction();
                }
            }
        }, "Db_purgeFlow");
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }

    @Override
    public void purgeOnLogout() {
        Thread t = NamedThread.Factory.create(new Runnable() {
            @Override
            public void run() {
                ActiveAndroid.beginTransaction();
                try {
                    // Logout purges screens whose saveScreen column is '0', with the same
                    // background thread and transaction pattern as purgeFlow; unlike purgeFlow it
                    // runs even during a video consult.
                    List<Screen> screens = new Select().from(Screen.class).where("saveScreen = '0'").execute();
                    if (screens == null) return;

                    UtilsKt.setThreadName("Db_purgeOnLogout_" + screens.size());
                    for (Screen screen : screens) {
                        Logger.TDLogV(this, " purging(logout) screen: " + screen.name + " | " + screen.identifier + " | " + screen.osController);
                        purgeScreen(DbData.this, screen);
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } finally {
                    ActiveAndroid.endTransaction();
                }
            }
        }, "Db_purgeOnLogout");
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }

    /**
     * Static and recursive: flattens and saves a field, its action and the objects under it. The
     * field row is saved after its action and before options, links, field layouts, layout and
     * rules. field.padding must be non-null, since its serialize result is stored unconditionally.
     */
    public static void saveField(Field field) {
        field.dbData = serializeParams(field.data);
        // Action JSON becomes UTF-8 bytes and the pre and post navigation lists become pipe-joined
        // strings before the action row is saved.
        if (field.action != null) {
            // serialize the app specific data
            if (field.action.data != null) {
                field.action.dbData = field.action.data.toString().getBytes(Charset.forName("UTF-8"));
            }

            field.action.dbPreNavigation = joinPipeList(field.action.preNavigation);
            field.action.dbPostNavigation = joinPipeList(field.action.postNavigation);
            field.action.save();
        }
        field.dbParams = joinPipeList(field.params);
        field.dbPadding = field.padding.serialize();
        field.save();

        // Each option's action is saved before the option, and the option before its links.
        for (FieldOption option : field.options) {
            if (option.action != null) {
                // serialize the app specific data
                if (option.action.data != null) {
                    option.action.dbData = option.action.data.toString().getBytes(Charset.forName("UTF-8"));
                }

                option.action.dbPreNavigation = joinPipeList(option.action.preNavigation);
                option.action.dbPostNavigation = joinPipeList(option.action.postNavigation);
                option.action.save();
            }

            option.save();

            for (Link optionLink : option.links) {
                optionLink.save();
            }
        }

        for (Link link : field.links) {
            link.save();
        }

        // Container fields inside each field layout are saved through this same method after their
        // layout row.
        for (FieldLayout fieldLayout : field.fieldLayouts) {
            fieldLayout.save();
            for (Field containerField : fieldLayout.containerFields) {
                saveField(containerField);
            }
        }

        saveLayout(field.layout);

        for (Rule rule : field.rules) {
            rule.dbQuestions = joinPipeList(rule.getQuestions());
            rule.save();
        }
    }

    /**
     * Mirror of restoreLayout: width and height become strings, belowMultiple a JSON array text
     * and innerPadding its serialized form; a null source field leaves the matching db column as
     * it was. A null layout is a no-op.
     */
    public static void saveLayout(@Nullable Layout layout) {
        if (layout == null) {
            return;
        }

        if (layout.width != null) {
            layout.dbWidth = layout.width.stringValue();
        }

        if (layout.height != null) {
            layout.dbHeight = layout.height.stringValue();
        }

        // If building the JSON text throws, dbBelowMultiple keeps its old value.
        List<String> modifiers = layout.belowMultiple;
        if (modifiers != null) {
            try {
                layout.dbBelowMultiple =
                        new JSONArray(modifiers).toString();
            } catch (Exception ignored) {
            }
        }

        if (layout.innerPadding != null) {
            layout.dbInnerPadding = layout.innerPadding.serialize();
        }

        layout.save();
    }

    @Override
    public byte[] serializeData(HashMap<String, Object> data) {
        // Same encoding saveField uses for field data.
        return serializeParams(data);
    }

    @Override
    public AuthData getAuthData() {
        // First AuthData row, or null when the table is empty.
        return new Select().from(AuthData.class).executeSingle();
    }

    @Override
    public void saveAuthData(@NotNull JSONObject authData) {
        // Builds a new row from the JSON and inserts it; existing rows are not removed here.
        new AuthData(authData).save();
    }

    @Override
    public SSOAuth getSSOCredentials() {
        return new Select().from(SSOAuth.class).executeSingle();
    }

    @Override
    public void saveSSOCredentials(@NotNull JSONObject ssoData) {
        new SSOAuth(ssoData).save();
    }

    @Override
    public void saveUser(@Nullable User user) {
        if (user != null) {
            user.save();
        }
    }

    @Override
    public List<MonitoredGeofence> getMonitoredGeofences() {
        // Returns every stored MonitoredGeofence row.
        return new Select().from(MonitoredGeofence.class).execute();
    }

    /**
     * Replaces a campaign's notifications: the old ones that have rows are deleted with their
     * actions, the campaign's updated column is set to updatedDate by name, and the new list is
     * saved with each notification pointed back at the campaign and its action saved first. No
     * transaction wraps these steps.
     */
    @Override
    public void updateGeoCampaign(GeoCampaign campaign, List<Notification> notifications) {
        // Remove the stored notifications of the campaign.
        for (Notification notification : campaign.notifications) {
            if (notification.getId() == null) {
                continue;
            }
            if (notification.action != null) {
                notification.action.delete();
            }
            notification.delete();
        }

        campaign.notifications = notifications;
        new Update(GeoCampaign.class)
                .set("updated = " + campaign.updatedDate)
                .where("name = ?", campaign.name)
                .execute();

        for (Notification notification : campaign.notifications) {
            notification.campaign = campaign;
            if (notification.action != null) {
                if (notification.action.data != null) {
                    notification.action.dbData = notification.action.data.toString().getBytes(Charset.forName("UTF-8"));
                }
                notification.action.save();
            }
            notification.save();
        }
    }

    /**
     * Joins non-empty items with a pipe; the list must be non-null. For ["a", "", "b"] index 0
     * adds "a|", index 1 is skipped and index 2 adds "b", giving "a|b"; a one-item list gets no
     * separator.
     */
    public static String joinPipeList(List<String> list) {
        StringBuilder buff = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);

            if (item.isEmpty()) {
                continue;
            }

            buff.append(item);

            if (list.size() <= 1) {
                continue;
            }

            if (i < (list.size() - 1)) {
                buff.append("|");
            }
        }

        return buff.toString();
    }

    /**
     * Inverse of joinPipeList; null or empty input yields an empty list. String.split drops
     * trailing empty pieces, so "a|b|" gives [a, b], while the inner empty piece in "a||b" stays
     * as "".
     */
    public static ArrayList<String> splitPipeList(String str) {
        ArrayList<String> l = new ArrayList<>();
        if (str == null || str.isEmpty()) {
            return l;
        }

        l.addAll(Arrays.asList(str.split("\\|")));
        return l;
    }

    /**
     * Creates an RSA key pair in the Android keystore under the alias td_db_key, valid for one
     * year from now, and returns Misc.getPsig of getRawOut's string and the new private key.
     * KeyPairGeneratorSpec needs API 18, which the TargetApi mark records.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String generateDbKey(@NotNull Context context) throws Exception {
        String rawOut = getRawOut(context);

        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        end.add(Calendar.YEAR, 1); // valid for one year

        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias("td_db_key")
                .setSubject(new X500Principal("CN=td_db_key"))
                .setSerialNumber(BigInteger.valueOf(1337))
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA",
                "AndroidKeyStore");
        kpg.initialize(spec);
        KeyPair kp = kpg.generateKeyPair();

        return Misc.getPsig(rawOut, kp.getPrivate());
    }

    /**
     * Builds a string by walking the indices of the ui_state resource: index 5 and index 11 each
     * emit a fixed insert of three and two characters, other even indices copy the resource's own
     * character, and other odd indices take the character at the same index of rand. rand needs a
     * character at every odd index below the resource's length.
     */
    public static String getRawOut(@NotNull Context context) {
        String original = context.getResources().getString(R.string.ui_state);
        StringBuilder buff = new StringBuilder();
        String rand = "0aec1fF67X028edd1a7axC9cfca5cL4";

        for (int i = 0; i < original.length(); i++) {
            if (i == 5) {
                buff.append("cx4");
                continue;
            }

            if (i == 11) {
                buff.append("Yp");
                continue;
            }

            if ((i % 2) == 0) {
                buff.append(original.charAt(i));
            } else {
                buff.append(rand.charAt(i));
            }
        }

        return buff.toString();
    }

    /**
     * Returns the key cached in Cache.dbk when set. Otherwise it loads the Android keystore: with
     * no td_db_key entry a new key pair is generated; an entry that is not a private-key entry is
     * deleted and regenerated; a private-key entry is reused, passing getRawOut's string and its
     * private key to Misc.getPsig.
     */
    public static String getDbk(@NotNull Context context) {
        String dbk;

        if (Cache.dbk != null) {
            dbk = Cache.dbk;
            return dbk;
        }

        try {
            KeyStore kS = KeyStore.getInstance("AndroidKeyStore");
            kS.load(null);
            if (!kS.containsAlias("td_db_key")) {
                dbk = generateDbKey(context);
            } else {
                KeyStore.Entry entry = kS.getEntry("td_db_key", null);
                if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                    kS.deleteEntry("td_db_key");
                    dbk = generateDbKey(context);
                } else {
                    String rawOut = getRawOut(context);
                    KeyStore.PrivateKeyEntry pke = (KeyStore.PrivateKeyEntry)entry;
                    dbk = Misc.getPsig(rawOut, pke.getPrivateKey());
                }
            }
        } catch (Exception ke) {
            // Any keystore or generation failure is logged and replaced by an empty string, which
            // is cached like any other result, so later calls in this process return it without
            // retrying.
            Logger.TDLogE(Misc.class, "KeyStore exception: " + ke.getMessage());
            dbk = "";
        }

        Cache.dbk = dbk;

        return dbk;
    }

    /**
     * Static helper used by the purge threads; it removes the screen's whole tree through
     * deleteScreenTree.
     */
    public static void purgeScreen(@NotNull DbData data, @NotNull Screen screen) {
        data.deleteScreenTree(screen);
    }


    /**
     * Parses the db columns back: sizes through Size.fromValue, belowMultiple from JSON array text
     * (left unchanged if the text is not valid JSON), and innerPadding through the Padding
     * constructor; null columns leave the matching fields alone.
     */
    public final void restoreLayout(@Nullable Layout layout) {
        if (layout == null) {
            return;
        }

        if (layout.dbWidth != null) {
            layout.width = Size.fromValue(layout.dbWidth);
        }

        if (layout.dbHeight != null) {
            layout.height = Size.fromValue(layout.dbHeight);
        }

        if (layout.dbBelowMultiple != null) {
            try {
                layout.belowMultiple =
                        JSON.toList(new JSONArray(layout.dbBelowMultiple));
            } catch (JSONException ignored) {
            }
        }

        if (layout.dbInnerPadding != null) {
            layout.innerPadding = new Padding(layout.dbInnerPadding);
        }
    }

    /**
     * Decodes the action's UTF-8 bytes into a JSONObject; on null bytes or bad JSON the exception
     * is swallowed and action.data keeps its earlier value.
     */
    public static void deserializeActionData(@NotNull Action action) {
        try {
            action.data =
                    new JSONObject(new String(action.dbData, "UTF-8"));
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as deserializeActionData for a dialog; restoreScreen calls it without first checking
     * for stored bytes, and a failure leaves the dialog's data unchanged.
     */
    public static void deserializeDialogData(@NotNull TDDialog dialog) {
        try {
            dialog.setData(
                    new JSONObject(new String(dialog.getDbData(), "UTF-8"))
            );
        } catch (Exception ignored) {
        }
    }


}

package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.gardafen.concurrency.NamedThread;
import com.gardafen.members.sdk.ActivityHelper;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.GardafenSdkPreferences;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.utils.Misc;

import java.util.List;

import org.json.JSONObject;

/**
 * The current user
 */
@Table(name = "users")
public final class User extends Model {

    /**
     * The user's ID (from webservices)
     */
    @Column(name = "userID")
    public int userID;

    /**
     * The firstname
     */
    @Column(name = "firstName")
    private String firstName;

    /**
     * The lastname
     */
    @Column(name = "lastName")
    private String lastName;

    /**
     * The user's Username
     */
    @Column(name = "username")
    private String username;
    
    /**
     * The user's MemberID (optional) - from 'domain_id' value (or 'member_id')
     */
    @Column(name = "memberID")
    private String memberID;

    /**
     * The extra data JSON as a string
     */
    @Column(name = "data")
    public String data;

    /**
     * The tracking data JSON as a string
     */
    @Column(name = "trackingData")
    public String trackingData;
    
    /**
     * This user has touch ID enabled for the app
     */
    @Column(name = "hasTouchIdEnabled")
    public boolean hasBiometricsEnabled;

    /**
     * Create the User instance with JSONObject, which could contain null JSONObject in input
     *
     * @param jsonObject User data JSONObject, or null.
     * @return The user instance, which could be null in case of null input parameter
     * @see User
     */
    public static User createUserWithData(JSONObject jsonObject) {

        // Null input returns null and leaves the current user and the stored rows untouched.
        if (jsonObject == null) {

            return null;
        }
        
        // A missing person_id gives -1.
        int userID = jsonObject.optInt("person_id", -1);
        
        User user = null;

        // In SDK mode there is no database access, so a new User is always built.
        if(Misc.isSdk() == false) {
        	
            // Outside SDK mode, every other stored user row is deleted after the lookup, so at
            // most one user is kept.
            user = new Select().from(User.class).where("userID = ?", userID).executeSingle();
            
            List<User> allUsers = new Select().from(User.class).execute();
            
            if (allUsers!=null) {
            
                for (User item : allUsers) {
                
                    if (!item.equals(user)) {
                        item.delete();
                    }
                }
            }
        }
        
        if (user==null) {
            
            // The new user is not saved here.
            user = new User();
            user.userID = userID;
            // Missing name fields become empty strings, not null.
            user.firstName = jsonObject.optString("first_nm");
            user.lastName = jsonObject.optString("last_nm");
            user.username = jsonObject.optString("user_nm");
            
            // domain_id wins. member_id is only read when domain_id is missing.
            user.memberID = jsonObject.optString("domain_id", null);
            if(user.memberID == null)
                user.memberID = jsonObject.optString("member_id", null);
            JSONObject userData = jsonObject.optJSONObject("user_data");
            // Nested objects are kept as JSON text. A missing or non-object value gives null.
            user.data = userData==null ? null : userData.toString();
            JSONObject trackingData = jsonObject.optJSONObject("tracking_data");
            user.trackingData = trackingData==null ? null : trackingData.toString();
        }
        
        // The user becomes current before handleCCMLogout(false) runs.
        ApiInstance.currentUser = user;

        ActivityHelper activityHelper = ApiInstance.activityHelper;
        if (activityHelper!=null) {
            activityHelper.handleCCMLogout(false);
        }

        return user;
    }

    /**
     * Conveniently a static instance to log out and clear out background tasks
     */
    public static void logOutBackgroundTasks() {

        // In-memory state and the stored users are cleared on the calling thread before anything
        // else.
        ApiInstance.currentUser = null;
        ApiInstance.dataManager.dataInMemory = false;

        ActivityHelper activityHelper = ApiInstance.activityHelper;
        if (activityHelper != null) {
            activityHelper.setAnalyticsMemberID(null);
        }

        ApiInstance.data.deleteUsers();

        // The logout request runs off the calling thread. Credentials and tokens are cleared only
        // after it, so the request is still made while they are set.
        NamedThread.Factory.create(new Runnable() {
            @Override
            public void run() {

                ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.DELETE, "authentication/logout", null, false);

                ApiInstance.data.deleteAuthCredentials();
                ApiInstance.data.deleteSSOCredentials();
                ApiInstance.data.deleteAuthData();

                GardafenAPI gardafenAPI = ApiInstance.gardafenAPI;
                gardafenAPI.credentials = null;
                gardafenAPI.accessToken = null;
                gardafenAPI.refreshToken = null;
                gardafenAPI.ssoAuthJson = null;
                gardafenAPI.authData = null;
                gardafenAPI.jwt = null;
            }
        }, "User_logOutBackgroundTasks"
        ).start();

        // Runs right away on the calling thread, at the same time as the background logout
        // request.
        ApiInstance.data.purgeOnLogout();

        // Safely purge out the internal preferences data
        GardafenSdkPreferences preferences = GardafenSdkPreferences.Companion.getInstance();
        preferences.setLastScreenRetrievalTimestamp(-1L);
        preferences.setLastScreenLoggedInRetrievalTimestamp(-1L);
        preferences.setDeferredNotificationActionToPerform(null);
        preferences.setDeferredNotificationAlertText(null);

        // Replaces the data manager reference. The earlier dataInMemory reset applied to the
        // previous instance.
        ApiInstance.dataManager = DataManager.getInstance();

        System.gc();
        // Clear out the geofences in memory, if there are any
        ActivityHelper geofenceHelper = ApiInstance.activityHelper;
        if(geofenceHelper != null)
            geofenceHelper.clearGeofences();
    }

    /**
     * The user's firstname
     *
     * @return User's first name
     */
    public String getFirstName() {
        
        // An in-memory value from the data manager wins over the stored column whenever it is
        // non-null.
        String firstName = ApiInstance.dataManager.firstName;
        if (firstName!=null) {
            return firstName;
        }
        
        return this.firstName;
    }

    /**
     * The user's lastname
     *
     * @return User's last name
     */
    public String getLastName() {

        String lastName = ApiInstance.dataManager.lastName;
        
        if (lastName!=null) {
            return lastName;
        }
        
        return this.lastName;
    }

    /**
     * The user's member ID
     *
     * @return The user's member ID
     */
    public String getMemberID() {
        
        DataManager dataManager = ApiInstance.dataManager;
        
        // Unlike the other getters, this uses the dataInMemory flag, so an in-memory null is
        // returned even when a member ID is stored.
        if (dataManager.dataInMemory) {
            
            return dataManager.memberID;
        }
        
        return memberID;
    }

    /**
     * The user's username
     *
     * @return The username
     */
    public String getUsername() {
        
        String username = ApiInstance.dataManager.username;
        
        if (username!=null) {
            return username;
        }
        
        return this.username;
    }

    /**
     * Enable or disable this user with biometrics so it's in memory or migrated to normal user data
     *
     * @param hasBiometricsEnabled If the user has biometrics enabled
     */
    public void setBiometricsEnabled(boolean hasBiometricsEnabled) {
        
        // Enabling moves the data to the database asynchronously, and disabling moves it into
        // memory. The flag is saved right away in both cases, while the migration may still be
        // running.
        if (hasBiometricsEnabled) {
            
            ApiInstance.dataManager.migrateToDbAsync(null);
        } else {
            
            ApiInstance.dataManager.migrateToMemory();
        }

        this.hasBiometricsEnabled = hasBiometricsEnabled;

        ApiInstance.data.saveUser(this);
    }

    /**
     * Set the optional user memberID
     */
    public void setMemberID(String memberID) {
        
        // Not saved here. The analytics member ID is updated along with it.
        this.memberID = memberID;
        
        ActivityHelper activityHelper = ApiInstance.activityHelper;
        if ((activityHelper!=null)) {
            activityHelper.setAnalyticsMemberID(memberID);
        }
    }

    /**
     * The firstname
     */
    public String getFirstNameDirect() {

        // The Direct getters read only the stored fields and ignore the data manager.
        return this.firstName;
    }

    /**
     * The lastname
     */
    public String getLastNameDirect() {

        return this.lastName;
    }

    /**
     * Get the member ID directly
     */
    public String getMemberIDDirect() {
        
        return this.memberID;
    }

    /**
     * The user's username
     */
    public String getUsernameDirect() {

        return this.username;
    }

    /**
     * Get if the user has biometrics enabled
     */
    public boolean hasBiometricsEnabled() {
        
        return  this.hasBiometricsEnabled;
    }

    /**
     * These setters change the field only and do not save.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}

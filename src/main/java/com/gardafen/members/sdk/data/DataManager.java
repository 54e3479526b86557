/*
 * Moves the current user's first name, last name, member ID and username and the secure screens
 * between the database and this object's memory. migrateToMemory copies the user values into this
 * object, clears them on the stored user, and moves each top-level secure screen into two maps.
 * migrateToDbAsync reverses this on a worker thread. migrationLock orders the two migrations, and
 * dataInMemory records which side holds the data. Both migrations skip their work when
 * Misc.isSdk() is true.
 */
package com.gardafen.members.sdk.data;

import com.activeandroid.ActiveAndroid;
import com.gardafen.concurrency.NamedThread;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.extensions.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Semaphore;

public final class DataManager {


  /**
   * Both maps hold the same screen objects, one keyed by identifier and the other by name.
   */
  public final HashMap<String, Screen> secureScreenByIdentifiers = new HashMap<>();
  public final HashMap<String, Screen> secureScreenByNames = new HashMap<>();

  public boolean dataInMemory = false;

  // Held from the start of a database migration until it ends, and during a memory migration.
  private final Semaphore migrationLock = new Semaphore(1);

  public String firstName;
  public String lastName;
  public String memberID;
  public String username;

  public static DataManager instance;

  public static synchronized DataManager getInstance() {
    if (instance == null) {
      instance = new DataManager();
    }
    return instance;
  }

  /**
   * The flag is cleared and the permit is taken on the calling thread before the worker starts. A
   * migrateToMemory call made after this returns therefore blocks until migrateToDb finishes. The
   * listener runs on the worker after the permit is released; if migrateToDb throws, the permit is
   * still released but the listener is not called. When no migration is needed, the listener runs
   * at once on the calling thread.
   */
  public void migrateToDbAsync(final OnCompleteListener listener) {
    if (dataInMemory && !Misc.isSdk()) {
      dataInMemory = false;
      migrationLock.acquireUninterruptibly();
      NamedThread.Factory.create(new Runnable() {
        @Override
        public void run() {
          try {
            migrateToDb();
          } finally {
            migrationLock.release();
          }
          if (listener != null) {
            listener.complete();
          }
        }
      }, "DataManager migrateToDbAsync").start();
    } else {
      if (listener != null) {
        listener.complete();
      }
    }
  }

  public void migrateToMemory() {
    migrationLock.acquireUninterruptibly();
    try {
      if (dataInMemory || Misc.isSdk()) {
        return;
      }
      dataInMemory = true;

      ApiInstance.data.currentUser();

      // The user save and the screen deletes share one transaction; if any step throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the work back.
      ActiveAndroid.beginTransaction();
      try {
        saveUserToMemory(ApiInstance.currentUser);

        for (Screen screen : ApiInstance.data.getSecureScreens()) {
          saveScreenToMemory(screen);
        }

        ActiveAndroid.setTransactionSuccessful();
      } finally {
        ActiveAndroid.endTransaction();
      }
    } finally {
      migrationLock.release();
    }
  }

  /**
   * Restores the in-memory user data and secure screens to the database.
   */
  private void migrateToDb() {


    ApiInstance.data.currentUser();

    // Each value is written back and then cleared from memory. With no current user, the values
    // stay in this object.
    if (ApiInstance.currentUser != null) {
      ApiInstance.currentUser.setFirstName(firstName);
      firstName = null;
      ApiInstance.currentUser.setLastName(lastName);
      lastName = null;
      ApiInstance.currentUser.setMemberID(memberID);
      memberID = null;
      ApiInstance.currentUser.setUsername(username);
      username = null;
      ApiInstance.currentUser.save();
    }

    ArrayList<Screen> screens = new ArrayList<>();

    // use iterator to avoid ConcurrentModificationExceptions
    Iterator<Map.Entry<String, Screen>> iterator = secureScreenByIdentifiers.entrySet().iterator();
    while (iterator.hasNext()) {
      // Each entry is removed from both maps as it is read, using the screen's name for the second
      // map, so both maps end up empty.
      Screen screen = iterator.next().getValue();
      iterator.remove();
      secureScreenByNames.remove(screen.name);
      screens.add(screen.deepCopy(null));
    }


    ApiInstance.data.saveScreens(screens);
  }

  public interface OnCompleteListener {
    void complete();
  }

  /**
   * Saves a single screen to the in-memory HashMap.
   * Screens with fields that have conditional rules are stored as deep copies.
   *
   * @param screen - source screen object
   *
   */
  public void saveScreenToMemory(Screen screen) {
    // Null screens and child screens (those with a parentScreen) are skipped; only top-level
    // screens are kept in memory.
    if (screen == null){
      return;
    }

    if(screen.parentScreen != null){
      return;
    }

    ApiInstance.data.deleteScreenFromDb(screen);

    Screen saveScreen = screen;

    if (ScreenUtils.hasFieldsWithConditionalRules(screen)) {
      saveScreen = screen.deepCopy(null);
    }

    // A screen with an identifier or name already present replaces the earlier entry.
    secureScreenByIdentifiers.put(screen.identifier, saveScreen);
    secureScreenByNames.put(screen.name, saveScreen);
  }

  /**
   * Saves the user with the four values cleared, so the database keeps none of them while they are
   * held here.
   */
  public void saveUserToMemory(User user) {
    if (user == null){
      return;
    }
    firstName = user.getFirstNameDirect();
    user.setFirstName(null);

    lastName = user.getLastNameDirect();
    user.setLastName(null);

    memberID = user.getMemberIDDirect();
    user.setMemberID(null);

    username = user.getUsernameDirect();
    user.setUsername(null);

    user.save();
  }
  
}

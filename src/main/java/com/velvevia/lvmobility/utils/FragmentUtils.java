/*
 * Maps screen entries, each a display tag plus a numeric id, to each other and to new Fragment
 * instances through chains of equality checks, and also sizes a ListView to the full height of its
 * rows. Ids are not contiguous and two pairs of entries share a tag, so the id-to-tag and
 * tag-to-id lookups are not exact inverses. A lookup with no match falls back to an empty string,
 * -1 or null.
 */
package com.velvevia.lvmobility.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.velvevia.lvmobility.bg.BgEditFragmentFactory;
import com.velvevia.lvmobility.contact.ContactFragment;
import com.velvevia.lvmobility.contact.EmailCoachFragment;
import com.velvevia.lvmobility.contact.EmailConfirmationFragment;
import com.velvevia.lvmobility.settings.AboutFragment;
import com.velvevia.lvmobility.settings.ProfileFragment;
import com.velvevia.lvmobility.settings.MeFragment;

public enum FragmentUtils {
  HOME_SCREEN_FRAGMENT("Home Screen", 0),
  CONTACT_FRAGMENT("Support", 1),
  SETTINGS_FRAGMENT("Settings", 2),
  PROFILE_FRAGMENT("Profile and Health Info", 5),
  ABOUT_FRAGMENT("Settings", 6),
  DHC_FULL_SCREEN_FRAGMENT("DHC", 8),
  IMG_LOADER_FRAGMENT("Community Image Loader", 9),
  BG_FRAGMENT("Blood Glucose", 11),
  WEB_VIEW_FRAGMENT("Web View", 12),
  BG_EDIT_FRAGMENT("BG Note Edit", 13),
  EMAIL_COACH_FRAGMENT("Contact A Coach", 18),
  EMAIL_CONFIRMATION_FRAGMENT("Contact A Coach", 19),
  POSTER_FILTER_FEED_FRAGMENT("Poster Filter Feed", 20),
  DEXCOM_CONNECT_FRAGMENT("Dexcom Connect", 21);

  public static String ARG_FRAGMENT_ID = "FRAGMENT_ID";
  public static String ARG_BGREADING_ID = "BGREADING_ID";
  public static String ARG_CONTENT_ID = "CONTENT_ID";
  public static String ARG_ADD_COMMENT_ID = "ADD_COMMENT_ID";
  public static String ARG_USERNAME_STRING = "USERNAME_STRING";
  public static String ARG_TITLE = "TITLE";

  /**
   * Display label; ABOUT_FRAGMENT reuses "Settings" and both email entries share "Contact A
   * Coach".
   */
  public final String tag;
  /**
   * Numeric id used by every lookup below; gaps such as 3, 4, 7 and 10 have no entry.
   */
  public final int fragmentId;

  FragmentUtils(String tag, int fragmentId) {
    this.tag = tag;
    this.fragmentId = fragmentId;
  }

  /**
   * Only ten ids are handled; any other id, including 8, 9, 12 and 21, yields an empty string. Id
   * 6 gives "Settings", the same tag as id 2.
   */
  public static String getCurrentTag(int position) {
    if (position == SETTINGS_FRAGMENT.fragmentId) {
      return SETTINGS_FRAGMENT.tag;
    } else if (position == CONTACT_FRAGMENT.fragmentId) {
      return CONTACT_FRAGMENT.tag;
    } else if (position == HOME_SCREEN_FRAGMENT.fragmentId) {
      return HOME_SCREEN_FRAGMENT.tag;
    } else if (position == ABOUT_FRAGMENT.fragmentId) {
      return ABOUT_FRAGMENT.tag;
    } else if (position == PROFILE_FRAGMENT.fragmentId) {
      return PROFILE_FRAGMENT.tag;
    } else if (position == BG_EDIT_FRAGMENT.fragmentId) {
      return BG_EDIT_FRAGMENT.tag;
    } else if (position == EMAIL_COACH_FRAGMENT.fragmentId) {
      return FragmentUtils.EMAIL_COACH_FRAGMENT.tag;
    } else if (position == FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId) {
      return FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.tag;
    } else if (position == BG_FRAGMENT.fragmentId) {
      return BG_FRAGMENT.tag;
    } else if (position == FragmentUtils.POSTER_FILTER_FEED_FRAGMENT.fragmentId) {
      return FragmentUtils.POSTER_FILTER_FEED_FRAGMENT.tag;
    }

    return "";
  }

  /**
   * Returns a new instance on each call, so callers never share a Fragment; the home id and any id
   * without a branch both give null.
   */
  public static Fragment getFragmentAtIndex(int position) {
    if (position == HOME_SCREEN_FRAGMENT.fragmentId) {
      return null;
    } else if (position == SETTINGS_FRAGMENT.fragmentId) {
      return new MeFragment();
    } else if (position == PROFILE_FRAGMENT.fragmentId) {
      return new ProfileFragment();
    } else if (position == ABOUT_FRAGMENT.fragmentId) {
      return new AboutFragment();
    } else if (position == CONTACT_FRAGMENT.fragmentId) {
      return new ContactFragment();
    } else if (position == BG_EDIT_FRAGMENT.fragmentId) {
      // Built for reading id 1; getFragmentAtIndexWithBGReadingId passes the caller's id instead.
      return
          BgEditFragmentFactory.newInstance(new Long(1));
    } else if (position == FragmentUtils.EMAIL_COACH_FRAGMENT.fragmentId) {
      return new EmailCoachFragment();
    } else if (position == FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId) {
      return new EmailConfirmationFragment();
    }
    return null;
  }

  public static Fragment getFragmentAtIndexWithUsername(int position, String arg) {
    return null;
  }

  /**
   * Only the BG edit id (13) produces a fragment, built from the given id; every other position
   * returns null.
   */
  public static Fragment getFragmentAtIndexWithBGReadingId(int position, Long arg) {
    if (position == BG_EDIT_FRAGMENT.fragmentId) {
      return
          BgEditFragmentFactory.newInstance(arg);
    }

    return null;
  }

  /**
   * Get fragment id from tag
   */
  public static int getFragmentIdFromTag(String tag) {
    // Checks run in declaration order, so "Settings" resolves to SETTINGS_FRAGMENT's id 2, never
    // ABOUT_FRAGMENT's 6, and "Contact A Coach" has no branch and returns -1. A null tag throws
    // NullPointerException here.
    if (tag.equals(HOME_SCREEN_FRAGMENT.tag)) {
      return HOME_SCREEN_FRAGMENT.fragmentId;
    } else if (tag.equals(CONTACT_FRAGMENT.tag)) {
      return CONTACT_FRAGMENT.fragmentId;
    } else if (tag.equals(SETTINGS_FRAGMENT.tag)) {
      return SETTINGS_FRAGMENT.fragmentId;
    } else if (tag.equals(PROFILE_FRAGMENT.tag)) {
      return PROFILE_FRAGMENT.fragmentId;
    } else if (tag.equals(ABOUT_FRAGMENT.tag)) {
      return ABOUT_FRAGMENT.fragmentId;
    } else if (tag.equals(DHC_FULL_SCREEN_FRAGMENT.tag)) {
      return DHC_FULL_SCREEN_FRAGMENT.fragmentId;
    } else if (tag.equals(IMG_LOADER_FRAGMENT.tag)) {
      return IMG_LOADER_FRAGMENT.fragmentId;
    } else if (tag.equals(BG_FRAGMENT.tag)) {
      return BG_FRAGMENT.fragmentId;
    } else if (tag.equals(WEB_VIEW_FRAGMENT.tag)) {
      return WEB_VIEW_FRAGMENT.fragmentId;
    } else if (tag.equals(BG_EDIT_FRAGMENT.tag)) {
      return BG_EDIT_FRAGMENT.fragmentId;
    } else if (tag.equals(POSTER_FILTER_FEED_FRAGMENT.tag)) {
      return POSTER_FILTER_FEED_FRAGMENT.fragmentId;
    }
    return -1;
  }

  /**
   * Sets ListView height dynamically based on the height of the items.
   *
   * @param listView to be resized
   */
  public static void setListViewHeightBasedOnChildren(ListView listView) {
    ListAdapter listAdapter = listView.getAdapter();
    if (listAdapter == null) {
      // pre-condition
      return;
    }

    int totalHeight = 0;
    // Width spec built from the list's current width in UNSPECIFIED mode, so rows are measured
    // without a width cap and report their natural height.
    final int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
    View listItem = null;
    for (int i = 0; i < listAdapter.getCount(); i++) {
      // Offers the previous row back as the view to recycle, so an adapter that reuses views
      // measures every row on one instance.
      listItem = listAdapter.getView(i, listItem, listView);
      if (i == 0) {
        listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
      listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
      totalHeight += listItem.getMeasuredHeight();
    }

    ViewGroup.LayoutParams params = listView.getLayoutParams();
    // Adds one divider between each pair of rows: three rows of 48px with 2px dividers give 144 +
    // 2*2 = 148. An empty adapter gives 0, and max keeps the divider count from going negative.
    params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
    // Reassigning the params makes the list request a new layout with the computed height.
    listView.setLayoutParams(params);
  }
}

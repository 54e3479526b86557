/*
 * Connects layout resources to their binding classes for the data binding library. getDataBinder
 * turns a layout id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks that
 * the view's tag names that same layout and then constructs the matching binding; ids it does not
 * hold give null. getLayoutId runs the other way, from a root tag string to a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variables through InnerBrLookup. The
 * two layout tables and the switch list the same 32 layouts, and collectDependencies adds the base
 * adapters mapper as the one dependency.
 */
package com.velvevia.ccm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of com.velvevia.ccm: maps each data-binding layout to its *BindingImpl.
 * A layout's root view carries the tag "layout/<name>_0", which is checked before binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the layouts start at 1 because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as a layout this mapper does not hold.
   */
  private static final int LAYOUT_ACTIONPLANGOAL = 1;
  private static final int LAYOUT_ACTIONPLANUSERSELECTEDGOALITEM = 2;
  private static final int LAYOUT_ACTIONPLANACTIVITYITEM = 3;
  private static final int LAYOUT_ACTIONPLANALLACTIVITIESITEM = 4;
  private static final int LAYOUT_ACTIONPLANMEMBERACTIVITIESITEM = 5;
  private static final int LAYOUT_ACTIONPLANTASKDETAILITEM = 6;
  private static final int LAYOUT_ADDWEIGHTDIALOG = 7;
  private static final int LAYOUT_BGFEEDMEMBERSUPPORT = 8;
  private static final int LAYOUT_BGFEEDORDERSUPPLIES = 9;
  private static final int LAYOUT_FINGERPRINTCONFIRM = 10;
  private static final int LAYOUT_FINGERPRINTENABLEDCONFIRMATION = 11;
  private static final int LAYOUT_FINGERPRINTTOC = 12;
  private static final int LAYOUT_FRAGMENTBGCHECKWITHMETER = 13;
  private static final int LAYOUT_FRAGMENTBGPAIRWITHMETERBLE = 14;
  private static final int LAYOUT_FRAGMENTCLIENTMIGRATION = 15;
  private static final int LAYOUT_HOMESCREENACTIONPLANACTIVITYITEM = 16;
  private static final int LAYOUT_HOMESCREENACTIONPLANINTROCARD = 17;
  private static final int LAYOUT_HOMESCREENBPCARDCONTENT = 18;
  private static final int LAYOUT_HOMESCREENBPCHECKCARD = 19;
  private static final int LAYOUT_HOMESCREENEXPLOREPROGRAMHIGHLIGHTS = 20;
  private static final int LAYOUT_HOMESCREENFOOTERCARD = 21;
  private static final int LAYOUT_HOMESCREENHEALTHJOURNEYLAUNCHPAD = 22;
  private static final int LAYOUT_HOMESCREENHTNCHALLENGECARD = 23;
  private static final int LAYOUT_HOMESCREENNUDGEGENERAL = 24;
  private static final int LAYOUT_HOMESCREENNUDGEINFORMATION = 25;
  private static final int LAYOUT_HOMESCREENSECURITYCARD = 26;
  private static final int LAYOUT_LISTITEMGROUPCHAT = 27;
  private static final int LAYOUT_LOGINLAYOUT = 28;
  private static final int LAYOUT_RESETPASSWORDLAYOUT = 29;
  private static final int LAYOUT_SCALEINSTRUCTIONDIALOG = 30;
  private static final int LAYOUT_WEIGHINDIALOG = 31;
  /**
   * The numbers need only be distinct and positive; the static block and the switch list them in
   * this same order.
   */
  private static final int LAYOUT_LISTITEMGROUPCHANNEL = 32;

  /**
   * Maps each layout resource id to its internal number, so getDataBinder can switch on the
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // A layout in the switch is reachable only once it is registered here; one left out gets 0
    // from get, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.action_plan_goal, LAYOUT_ACTIONPLANGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.action_plan_user_selected_goal_item, LAYOUT_ACTIONPLANUSERSELECTEDGOALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.actionplan_activity_item, LAYOUT_ACTIONPLANACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.actionplan_all_activities_item, LAYOUT_ACTIONPLANALLACTIVITIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.actionplan_member_activities_item, LAYOUT_ACTIONPLANMEMBERACTIVITIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.actionplan_task_detail_item, LAYOUT_ACTIONPLANTASKDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.add_weight_dialog, LAYOUT_ADDWEIGHTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.bg_feed_member_support, LAYOUT_BGFEEDMEMBERSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.bg_feed_order_supplies, LAYOUT_BGFEEDORDERSUPPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.fingerprint_confirm, LAYOUT_FINGERPRINTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.fingerprint_enabled_confirmation, LAYOUT_FINGERPRINTENABLEDCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.fingerprint_toc, LAYOUT_FINGERPRINTTOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.fragment_bg_check_with_meter, LAYOUT_FRAGMENTBGCHECKWITHMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.fragment_bg_pair_with_meter_ble, LAYOUT_FRAGMENTBGPAIRWITHMETERBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.fragment_client_migration, LAYOUT_FRAGMENTCLIENTMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_action_plan_activity_item, LAYOUT_HOMESCREENACTIONPLANACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_action_plan_intro_card, LAYOUT_HOMESCREENACTIONPLANINTROCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_bp_card_content, LAYOUT_HOMESCREENBPCARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_bp_check_card, LAYOUT_HOMESCREENBPCHECKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_explore_program_highlights, LAYOUT_HOMESCREENEXPLOREPROGRAMHIGHLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_footer_card, LAYOUT_HOMESCREENFOOTERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_health_journey_launchpad, LAYOUT_HOMESCREENHEALTHJOURNEYLAUNCHPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_htn_challenge_card, LAYOUT_HOMESCREENHTNCHALLENGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_nudge_general, LAYOUT_HOMESCREENNUDGEGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_nudge_information, LAYOUT_HOMESCREENNUDGEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.homescreen_security_card, LAYOUT_HOMESCREENSECURITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.list_item_group_chat, LAYOUT_LISTITEMGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.login_layout, LAYOUT_LOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.reset_password_layout, LAYOUT_RESETPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.scale_instruction_dialog, LAYOUT_SCALEINSTRUCTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.weigh_in_dialog, LAYOUT_WEIGHINDIALOG);
    // The entry for each layout has to agree across this table, InnerLayoutIdLookup and the tag in
    // its switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevia.ccm.R.layout.list_item_group_channel, LAYOUT_LISTITEMGROUPCHANNEL);
  }

  /**
   * Turns the root view of an inflated layout into its binding object, and throws when the view is
   * untagged or tagged for another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0, skips the whole branch and ends in the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view carries no tag is reported as an error rather than returning
      // null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the exact root tag before building its binding, so a view from another
      // layout throws IllegalArgumentException naming the expected layout and the tag found.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIONPLANGOAL: {
          // Example: the action plan goal layout id gives 1 from the table, the tag has to be
          // "layout/action_plan_goal_0", and the result is an ActionPlanGoalBindingImpl over this
          // view.
          if ("layout/action_plan_goal_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ActionPlanGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_plan_goal is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIONPLANUSERSELECTEDGOALITEM: {
          if ("layout/action_plan_user_selected_goal_item_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ActionPlanUserSelectedGoalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_plan_user_selected_goal_item is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIONPLANACTIVITYITEM: {
          if ("layout/actionplan_activity_item_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ActionplanActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionplan_activity_item is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIONPLANALLACTIVITIESITEM: {
          if ("layout/actionplan_all_activities_item_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ActionplanAllActivitiesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionplan_all_activities_item is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIONPLANMEMBERACTIVITIESITEM: {
          if ("layout/actionplan_member_activities_item_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ActionplanMemberActivitiesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionplan_member_activities_item is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIONPLANTASKDETAILITEM: {
          if ("layout/actionplan_task_detail_item_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ActionplanTaskDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionplan_task_detail_item is invalid. Received: " + tag);
        }
        // Dialog layouts 7, 30 and 31 are bound the same way: the view passed has to be the dialog
        // content's root, since the root carries the tag.
        case LAYOUT_ADDWEIGHTDIALOG: {
          if ("layout/add_weight_dialog_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.AddWeightDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_weight_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_BGFEEDMEMBERSUPPORT: {
          if ("layout/bg_feed_member_support_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.BgFeedMemberSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bg_feed_member_support is invalid. Received: " + tag);
        }
        case LAYOUT_BGFEEDORDERSUPPLIES: {
          if ("layout/bg_feed_order_supplies_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.BgFeedOrderSuppliesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bg_feed_order_supplies is invalid. Received: " + tag);
        }
        // The fingerprint layouts, numbers 10 to 12, each take only their own tag, so a view
        // inflated from one of them cannot be bound as another.
        case LAYOUT_FINGERPRINTCONFIRM: {
          if ("layout/fingerprint_confirm_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.FingerprintConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_FINGERPRINTENABLEDCONFIRMATION: {
          if ("layout/fingerprint_enabled_confirmation_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.FingerprintEnabledConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_enabled_confirmation is invalid. Received: " + tag);
        }
        case LAYOUT_FINGERPRINTTOC: {
          if ("layout/fingerprint_toc_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.FingerprintTocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_toc is invalid. Received: " + tag);
        }
        // Fragment layouts 13 to 15 follow the same rule; the view has to be the fragment's
        // inflated root rather than a child.
        case LAYOUT_FRAGMENTBGCHECKWITHMETER: {
          if ("layout/fragment_bg_check_with_meter_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.FragmentBgCheckWithMeterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bg_check_with_meter is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTBGPAIRWITHMETERBLE: {
          if ("layout/fragment_bg_pair_with_meter_ble_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.FragmentBgPairWithMeterBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bg_pair_with_meter_ble is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCLIENTMIGRATION: {
          if ("layout/fragment_client_migration_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.FragmentClientMigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_client_migration is invalid. Received: " + tag);
        }
        // Numbers 16 to 26 are the home screen layouts, and each tag is the resource name inside
        // "layout/" and "_0".
        case LAYOUT_HOMESCREENACTIONPLANACTIVITYITEM: {
          if ("layout/homescreen_action_plan_activity_item_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenActionPlanActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_action_plan_activity_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENACTIONPLANINTROCARD: {
          if ("layout/homescreen_action_plan_intro_card_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenActionPlanIntroCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_action_plan_intro_card is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENBPCARDCONTENT: {
          if ("layout/homescreen_bp_card_content_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenBpCardContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_bp_card_content is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENBPCHECKCARD: {
          if ("layout/homescreen_bp_check_card_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenBpCheckCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_bp_check_card is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENEXPLOREPROGRAMHIGHLIGHTS: {
          if ("layout/homescreen_explore_program_highlights_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenExploreProgramHighlightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_explore_program_highlights is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENFOOTERCARD: {
          if ("layout/homescreen_footer_card_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenFooterCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_footer_card is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENHEALTHJOURNEYLAUNCHPAD: {
          if ("layout/homescreen_health_journey_launchpad_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenHealthJourneyLaunchpadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_health_journey_launchpad is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENHTNCHALLENGECARD: {
          if ("layout/homescreen_htn_challenge_card_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenHtnChallengeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_htn_challenge_card is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENNUDGEGENERAL: {
          if ("layout/homescreen_nudge_general_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenNudgeGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_nudge_general is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENNUDGEINFORMATION: {
          if ("layout/homescreen_nudge_information_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenNudgeInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_nudge_information is invalid. Received: " + tag);
        }
        case LAYOUT_HOMESCREENSECURITYCARD: {
          if ("layout/homescreen_security_card_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.HomescreenSecurityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homescreen_security_card is invalid. Received: " + tag);
        }
        // The group chat and group channel list items are numbers 27 and 32; the channel entry is
        // listed last in every table.
        case LAYOUT_LISTITEMGROUPCHAT: {
          if ("layout/list_item_group_chat_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ListItemGroupChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_group_chat is invalid. Received: " + tag);
        }
        // For login and reset password, as for every case, a tag mismatch throws rather than
        // returning null.
        case LAYOUT_LOGINLAYOUT: {
          if ("layout/login_layout_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.LoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
        }
        case LAYOUT_RESETPASSWORDLAYOUT: {
          if ("layout/reset_password_layout_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ResetPasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SCALEINSTRUCTIONDIALOG: {
          if ("layout/scale_instruction_dialog_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ScaleInstructionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scale_instruction_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_WEIGHINDIALOG: {
          if ("layout/weigh_in_dialog_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.WeighInDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weigh_in_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_LISTITEMGROUPCHANNEL: {
          if ("layout/list_item_group_channel_0".equals(tag)) {
            return new com.velvevia.ccm.databinding.ListItemGroupChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_group_channel is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids the table does not hold, because every number in the table has a case
    // in the switch.
    return null;
  }

  /**
   * None of these layouts has a <merge> root, so there is nothing to bind from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, so a known layout with an untagged first view
      // throws, as in the single-view method.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value used for no layout.
    if (tag == null) {
      return 0;
    }
    // The reverse of the tag check in getDataBinder: a root tag string gives back the layout
    // resource id, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key gives 0 instead of
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a binding id, or null for an id not in the table, since
    // SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's base adapters mapper as the one dependency, so ids that it
    // knows are resolved through it too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Names of the binding variables used by these layouts, keyed by their ids from BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is named "_all", the id that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(BR.DateUtils, "DateUtils");
      sKeys.put(BR.actionPlanActivity, "actionPlanActivity");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.channel, "channel");
      sKeys.put(BR.goal, "goal");
      sKeys.put(BR.goalItem, "goalItem");
      sKeys.put(BR.memActivity, "memActivity");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.recommendation, "recommendation");
      sKeys.put(BR.taskDetailItem, "taskDetailItem");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each root tag to its layout resource id, the inverse of the tags checked in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Example: "layout/action_plan_goal_0" gives the action plan goal layout id, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into 1.
      sKeys.put("layout/action_plan_goal_0", com.velvevia.ccm.R.layout.action_plan_goal);
      sKeys.put("layout/action_plan_user_selected_goal_item_0", com.velvevia.ccm.R.layout.action_plan_user_selected_goal_item);
      sKeys.put("layout/actionplan_activity_item_0", com.velvevia.ccm.R.layout.actionplan_activity_item);
      sKeys.put("layout/actionplan_all_activities_item_0", com.velvevia.ccm.R.layout.actionplan_all_activities_item);
      sKeys.put("layout/actionplan_member_activities_item_0", com.velvevia.ccm.R.layout.actionplan_member_activities_item);
      sKeys.put("layout/actionplan_task_detail_item_0", com.velvevia.ccm.R.layout.actionplan_task_detail_item);
      sKeys.put("layout/add_weight_dialog_0", com.velvevia.ccm.R.layout.add_weight_dialog);
      sKeys.put("layout/bg_feed_member_support_0", com.velvevia.ccm.R.layout.bg_feed_member_support);
      sKeys.put("layout/bg_feed_order_supplies_0", com.velvevia.ccm.R.layout.bg_feed_order_supplies);
      sKeys.put("layout/fingerprint_confirm_0", com.velvevia.ccm.R.layout.fingerprint_confirm);
      sKeys.put("layout/fingerprint_enabled_confirmation_0", com.velvevia.ccm.R.layout.fingerprint_enabled_confirmation);
      sKeys.put("layout/fingerprint_toc_0", com.velvevia.ccm.R.layout.fingerprint_toc);
      sKeys.put("layout/fragment_bg_check_with_meter_0", com.velvevia.ccm.R.layout.fragment_bg_check_with_meter);
      sKeys.put("layout/fragment_bg_pair_with_meter_ble_0", com.velvevia.ccm.R.layout.fragment_bg_pair_with_meter_ble);
      sKeys.put("layout/fragment_client_migration_0", com.velvevia.ccm.R.layout.fragment_client_migration);
      sKeys.put("layout/homescreen_action_plan_activity_item_0", com.velvevia.ccm.R.layout.homescreen_action_plan_activity_item);
      sKeys.put("layout/homescreen_action_plan_intro_card_0", com.velvevia.ccm.R.layout.homescreen_action_plan_intro_card);
      sKeys.put("layout/homescreen_bp_card_content_0", com.velvevia.ccm.R.layout.homescreen_bp_card_content);
      sKeys.put("layout/homescreen_bp_check_card_0", com.velvevia.ccm.R.layout.homescreen_bp_check_card);
      sKeys.put("layout/homescreen_explore_program_highlights_0", com.velvevia.ccm.R.layout.homescreen_explore_program_highlights);
      sKeys.put("layout/homescreen_footer_card_0", com.velvevia.ccm.R.layout.homescreen_footer_card);
      sKeys.put("layout/homescreen_health_journey_launchpad_0", com.velvevia.ccm.R.layout.homescreen_health_journey_launchpad);
      sKeys.put("layout/homescreen_htn_challenge_card_0", com.velvevia.ccm.R.layout.homescreen_htn_challenge_card);
      sKeys.put("layout/homescreen_nudge_general_0", com.velvevia.ccm.R.layout.homescreen_nudge_general);
      sKeys.put("layout/homescreen_nudge_information_0", com.velvevia.ccm.R.layout.homescreen_nudge_information);
      sKeys.put("layout/homescreen_security_card_0", com.velvevia.ccm.R.layout.homescreen_security_card);
      sKeys.put("layout/list_item_group_chat_0", com.velvevia.ccm.R.layout.list_item_group_chat);
      sKeys.put("layout/login_layout_0", com.velvevia.ccm.R.layout.login_layout);
      sKeys.put("layout/reset_password_layout_0", com.velvevia.ccm.R.layout.reset_password_layout);
      sKeys.put("layout/scale_instruction_dialog_0", com.velvevia.ccm.R.layout.scale_instruction_dialog);
      sKeys.put("layout/weigh_in_dialog_0", com.velvevia.ccm.R.layout.weigh_in_dialog);
      // Every layout registered in INTERNAL_LAYOUT_ID_LOOKUP has its tag entry here as well.
      sKeys.put("layout/list_item_group_channel_0", com.velvevia.ccm.R.layout.list_item_group_channel);
    }
  }
}

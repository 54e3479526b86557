/*
 * Binds the empty state card shown when there is no BG data. setup writes fixed title and subtitle
 * strings and makes the whole container clickable. A click opens the "how to check BG" short link
 * with the device's language tag and an article header string.
 */
package com.velvevia.ccm.bg;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvevia.ccm.R;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.utils.SystemUtils;
import com.velvevia.ccm.utils.UIHelper;

public class BGEmptyStateViewHolder extends NonStickyViewHolder {
  public Context context;
  public TextView mBGEmptyStateCardTitle;
  public TextView mBGEmptyStateCardSubTitle;
  public RelativeLayout mBGEmptyStateContainer;

  public BGEmptyStateViewHolder(@NonNull View itemView) {
    super(itemView);
    this.context = itemView.getContext();
    this.mBGEmptyStateCardTitle = itemView.findViewById(R.id.bg_empty_state_card_title);
    this.mBGEmptyStateCardSubTitle = itemView.findViewById(R.id.bg_empty_state_card_subtitle);
    this.mBGEmptyStateContainer = itemView.findViewById(R.id.bg_empty_state_container);
    UIHelper.setRoleDescriptionForView(itemView.findViewById(R.id.bg_empty_state_action_text), R.string.accessibility_role_button);
  }

  /**
   * The link is read from resources on each click, and the current language tag is fetched at that
   * moment, so a locale change after binding is reflected.
   */
  private void onHowToCheckBgClicked(View view) {
    final String shortLink = this.context.getString(R.string.short_link_how_to_check_bg);
    ContextExtensionsKt.openShortLink(this.context, shortLink, SystemUtils.INSTANCE.getLanguageTag(), R.string.bg_check_article_header, true, false);
  }

  public void setup() {
    mBGEmptyStateCardTitle.setText(context.getString(R.string.bg_empty_state_title));
    mBGEmptyStateCardSubTitle.setText(context.getString(R.string.bg_empty_state_subtitle));
    // Uses the platform listener directly, so binding again replaces the previous listener instead
    // of stacking handlers.
    mBGEmptyStateContainer.setOnClickListener(view -> onHowToCheckBgClicked(view));
  }
}

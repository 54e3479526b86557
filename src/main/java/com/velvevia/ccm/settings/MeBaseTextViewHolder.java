/*
 * Base holder for a titled me-feed row: the constructor caches the outer view, title and divider,
 * and setupWithContent makes tapping the outer view post an OnMeCardClickEvent carrying the
 * subclass's getMeFeedType value to the default EventBus.
 */
package com.velvevia.ccm.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.events.OnMeCardClickEvent;

import de.greenrobot.event.EventBus;

public abstract class MeBaseTextViewHolder extends RecyclerView.ViewHolder {

    public View mDivider;

    public TextView mTitleText;

    public View mOuterView;

    public MeBaseTextViewHolder(View itemView) {
        super(itemView);
        mOuterView = itemView;
        mTitleText = itemView.findViewById(R.id.txt_title);
        mDivider = itemView.findViewById(R.id.divider);
        UIHelper.setRoleDescriptionForView(mTitleText, R.string.accessibility_role_button);
    }

    /**
     * The fields were bound in the constructor, so they stay valid after these ids change, but
     * finding the title again by R.id.txt_title would then fail.
     */
    public void setIDs(@IdRes int containerId, @IdRes int titleId) {
        mOuterView.setId(containerId);
        mTitleText.setId(titleId);
    }

    public abstract int getMeFeedType();

    private void postMeCardClickEvent(View view) {
        EventBus.getDefault().post(new OnMeCardClickEvent(getMeFeedType()));
    }

    public void setupWithContent(MeFeedItem meFeedItem) {
        mOuterView.setOnClickListener(this::postMeCardClickEvent);
    }
}

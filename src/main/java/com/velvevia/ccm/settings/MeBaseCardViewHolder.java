/*
 * Base holder for cards in the me feed. The constructor finds the shared child views by the
 * template's fixed ids, gives each one an id supplied by the caller, and rebuilds the
 * ConstraintLayout links with those new ids, so cards built from the same template get distinct
 * ids. setupWithContent hides the note and makes the whole card clickable. A click posts an
 * OnMeCardClickEvent carrying the subclass's getMeFeedType on the default EventBus.
 */
package com.velvevia.ccm.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.events.OnMeCardClickEvent;

import de.greenrobot.event.EventBus;

public abstract class MeBaseCardViewHolder extends RecyclerView.ViewHolder {

    public TextView mTitleText;
    public TextView mSubTitleText;
    public TextView mNoteText;
    public TextView mActionText;
    public ImageView mImageView;
    public View mOuterView;
    public View sectionBarrier;

    /**
     * The item view must be a ConstraintLayout holding views with the template ids section_title,
     * section_subtitle, section_note, section_action, section_image and section_barrier; the casts
     * in applyConstraints fail otherwise.
     */
    public MeBaseCardViewHolder(View itemView, @IdRes int outerLinearId,
                                @IdRes int sectionTitleTextId,
                                @IdRes int sectionSubTitleTextId,
                                @IdRes int noteId,
                                @IdRes int actionTextId,
                                @IdRes int imageViewId) {
        super(itemView);
        mOuterView = itemView;
        mTitleText = itemView.findViewById(R.id.section_title);
        mSubTitleText = itemView.findViewById(R.id.section_subtitle);
        mNoteText = itemView.findViewById(R.id.section_note);
        mActionText = itemView.findViewById(R.id.section_action);
        mImageView = itemView.findViewById(R.id.section_image);
        sectionBarrier = itemView.findViewById(R.id.section_barrier);

        UIHelper.setRoleDescriptionForView(mTitleText, R.string.accessibility_role_card);
        UIHelper.setRoleDescriptionForView(mActionText, R.string.accessibility_role_button);
        // Must run after every findViewById above: once the ids are replaced, lookups by the
        // template ids no longer find these views.
        applyConstraints(outerLinearId, sectionTitleTextId, sectionSubTitleTextId, noteId, actionTextId, imageViewId);
    }

    public final void applyConstraints(@IdRes int outerLinearId, @IdRes int sectionTitleTextId, @IdRes int sectionSubTitleTextId, @IdRes int noteId, @IdRes int actionId, @IdRes int imageId) {
        // Ids are reassigned before clone, because ConstraintSet.clone records constraints keyed
        // by each child's current id and the connect calls below use the new ids.
        mOuterView.setId(outerLinearId);
        mTitleText.setId(sectionTitleTextId);
        mSubTitleText.setId(sectionSubTitleTextId);
        mNoteText.setId(noteId);
        mActionText.setId(actionId);
        mImageView.setId(imageId);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) mOuterView);
        // Title, subtitle, note and action all end at the image's start edge, and they stack
        // title, subtitle, then note from the top.
        constraintSet.connect(sectionTitleTextId, ConstraintSet.END, imageId, ConstraintSet.START);
        constraintSet.connect(sectionSubTitleTextId, ConstraintSet.TOP, sectionTitleTextId, ConstraintSet.BOTTOM);
        constraintSet.connect(sectionSubTitleTextId, ConstraintSet.END, imageId, ConstraintSet.START);
        constraintSet.connect(noteId, ConstraintSet.TOP, sectionSubTitleTextId, ConstraintSet.BOTTOM);
        constraintSet.connect(noteId, ConstraintSet.END, imageId, ConstraintSet.START);

        // The barrier keeps its template id, since it is never renumbered, so the action is placed
        // below it.
        constraintSet.connect(actionId, ConstraintSet.TOP, sectionBarrier.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(actionId, ConstraintSet.END, imageId, ConstraintSet.START);
        // Writes the edited set back to the layout; without this the connect calls have no effect.
        constraintSet.applyTo((ConstraintLayout) mOuterView);
    }

    public void setupWithContent() {
        mNoteText.setVisibility(View.GONE);
        // The listener goes on the whole card view, so a tap anywhere on it posts the event.
        mOuterView.setOnClickListener(view -> { onCardClicked(view); });
    }

    private void onCardClicked(View view) {
        EventBus.getDefault().post(new OnMeCardClickEvent(getMeFeedType()));
    }

    /**
     * Feed-type value each subclass returns; it is the only data carried by the click event.
     */
    public abstract int getMeFeedType();
}

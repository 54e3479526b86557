/*
 * Configures the shared modal list for choosing coaching topics. populateTopics seeds the base
 * class's selected-topic collection from the "selected_topics" intent extra. It then builds one
 * CoachingTopicItem per title in the coaching_topic_titles resource, marks the titles that are
 * already selected, and hands the items to the adapter. onStateChanged keeps the continue button
 * enabled while a topic is selected or while the screen was opened with preselected topics.
 */
package com.velvevia.lvmobility.modallist;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.lvmobility.R;

import java.util.ArrayList;

public class CoachingTopicsModalActivity extends BaseModalActivity {

    private ArrayList<String> initialSelectedTopics;

    /**
     * Runs after each selection change. If nothing is selected and there were no initial topics,
     * for example after the only chosen topic is cleared, continue is disabled. A non-empty
     * initial list keeps continue enabled even after every topic is deselected.
     */
    @Override
    public void onStateChanged(boolean selected, String observableField) {
        super.onStateChanged(selected, observableField);
        if (getSelectedTopics().isEmpty() && (initialSelectedTopics == null || initialSelectedTopics.isEmpty())) {
            if (continueButton.isEnabled()) continueButton.setEnabled(false);
        } else {
            if (!continueButton.isEnabled()) continueButton.setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(R.string.coaching_modal_title);
    }

    @Override
    protected void populateTopics() {

        Intent intent = getIntent();
        if (intent != null) {
            initialSelectedTopics = getIntent().getStringArrayListExtra("selected_topics");
            if (initialSelectedTopics != null && !initialSelectedTopics.isEmpty()) {
                getSelectedTopics().addAll(initialSelectedTopics);
                continueButton.setEnabled(true);
            } else {
                continueButton.setEnabled(false);
            }
        }

        String[] coachingTopicTitles = getResources().getStringArray(R.array.coaching_topic_titles);
        ArrayList<CoachingTopicItem> coachings = new ArrayList<>();
        for (String coachingTopicTitle : coachingTopicTitles) {
            CoachingTopicItem coachingTopicItem = new CoachingTopicItem();
            coachingTopicItem.setTitle(coachingTopicTitle);
            if (getSelectedTopics() != null && getSelectedTopics().contains(coachingTopicTitle)) {
                coachingTopicItem.setSelected(true);
            } else {
                coachingTopicItem.setSelected(false);
            }
            coachings.add(coachingTopicItem);
        }
        RecyclerView.Adapter adapter = getAdapter();
        // Only a CoachingTopicsAdapter receives the items, together with the current selected
        // count (0 when the collection is null). Any other adapter gets nothing.
        if (adapter instanceof CoachingTopicsAdapter) {
            ((CoachingTopicsAdapter) adapter).setTopics(coachings, getSelectedTopics() != null ? getSelectedTopics().size() : 0);
        }
    }
}

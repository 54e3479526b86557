/*
 * Mutable holder pairing an array of feed items with a list of programs. Setters store the
 * references as passed and getters return them unchanged, so both stay null until set.
 */
package com.velvevia.ccm.db.entity.custombean;

import com.velvevia.ccm.db.entity.Program;
import com.velvevia.ccm.dbModels.FeedItem;

import java.util.List;

public class HomeScreenData {
    private FeedItem[] feedItems;
    private List<Program> programs;

    public FeedItem[] getFeedItems() {
        return feedItems;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public void setFeedItems(FeedItem[] feedItems) {
        this.feedItems = feedItems;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }
}

/*
 * Bundles the home screen's feed item array and its program list. The accessors store and return
 * the same references, with no copying and no null defaults.
 */
package com.velvevia.lvmobility.db.entity.custombean;

import com.velvevia.lvmobility.db.entity.Program;
import com.velvevia.lvmobility.dbModels.FeedItem;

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

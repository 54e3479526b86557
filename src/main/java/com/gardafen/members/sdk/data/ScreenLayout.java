package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a ScreenLayout with sections for column layouts
 */
@Table(name = "screen_layouts")
public final class ScreenLayout extends Model {

    /**
     * Layout ID
     */
    @Column(name = "layout_id")
    public String layoutId;

    /**
     * The minimum width at which we should use this layout
     */
    @Column(name = "min_width")
    public int minWidth;

    /**
     * The relevant screen
     */
    @Column(name = "screen")
    public Screen screen;

    /**
     * The sections for this ScreenLayout (saved ones need to be queried from the DB)
     */
    public List<Section> sections = new ArrayList<>();

    /**
     * Construct a deep copy for this layout
     *
     * @param screen The screen for this layout
     * @return The layout
     */
    public ScreenLayout deepCopy(Screen screen) {
        ScreenLayout layout = new ScreenLayout();
        layout.layoutId = this.layoutId;
        layout.minWidth = this.minWidth;
        for (Section section : this.sections) {
            // Each section is copied against the new layout, so copied sections refer to the copy
            // and never to this layout.
            Section newSection = section.deepCopy(layout);
            layout.sections.add(newSection);
        }
        // Only the screen reference is swapped; layoutId and minWidth are carried over from this
        // layout unchanged.
        layout.screen = screen;
        return layout;
    }

    /**
     * Get sections (DB)
     *
     * @return All DB sections saved with this layout
     */
    public List<Section> dbSections() {
        // Reads saved rows by their screenLayout column; the in-memory sections list is not filled
        // by this.
        return getMany(Section.class, "screenLayout");
    }

}

package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * A named part ("main", ...) of a screen layout, listing the names of the fields it holds.
 * fields is stored joined in dbFields.
 */
@Table(name = "sections")
public final class Section extends Model {

    @Column(name = "screen_layout")
    public ScreenLayout screenLayout;

    @Column(name = "name")
    public String name;

    @Column(name = "fields")
    public String dbFields;

    public List<String> fields = new ArrayList<>();

    public Section() {
        super();
    }

    /** A copy belonging to [layout]; the field name list is copied. */
    public Section deepCopy(ScreenLayout layout) {
        Section copy = new Section();
        copy.screenLayout = layout;
        copy.name = name;
        copy.dbFields = dbFields;
        copy.fields = fields == null ? null : new ArrayList<>(fields);
        return copy;
    }
}

/*
 * Stores a field layout as an ActiveAndroid row in the "field_layouts" table. A row holds a layout
 * id and a minimum width, and owns container fields. deepCopy copies those fields and links them
 * back to the copy, and dbContainerFields reads stored ones through Field's "fieldLayout" column.
 */
package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
@Table(name="field_layouts")
public final class FieldLayout extends Model {

  @Column(name="layout_id" )
  public String layoutId;

  @Column(name = "min_width")
  public int minWidth;

  public List<Field> containerFields = new ArrayList<>();

  @Column(name = "field")
  public Field field;

  public FieldLayout deepCopy(Field newField) {
    FieldLayout layout = new FieldLayout();
    layout.layoutId = layoutId;
    layout.minWidth = minWidth;

    for (Field f : containerFields) {
      // Children are copied into the copy's own list with no screen, footer, hidden-fields screen
      // or conditional. fieldLayout is then set, because Field.deepCopy leaves it unset.
      Field field = f.deepCopy(layout.containerFields, null, null, null, null);
      field.fieldLayout = layout;
      layout.containerFields.add(field);
    }


    layout.field = newField;
    return layout;
  }
  /**
   * ========== Database stuff ==========
   */


  // 1:M
  public List<Field> dbContainerFields() {
    return getMany(Field.class, "fieldLayout");
  }

}

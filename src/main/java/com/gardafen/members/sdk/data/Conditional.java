/*
 * Stores a conditional rule as an ActiveAndroid row in the "conditionals" table. The rule names a
 * field and holds a type and value, plus the fields tied to it and a position after a named field.
 * deepCopy copies the rule and its fields onto a new screen, and dbFields reads the stored fields
 * back.
 */
package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
@Table(name="conditionals")
public final class Conditional extends Model {

  @Column(name="fieldName")
  public String fieldName;

  @Column(name="type")
  public String type;

  @Column(name="value")
  public String value;

  @Column(name="insertAfter")
  public String insertAfter;

  public List<Field> fields = new ArrayList<>();

  @Column(name="screen")
  public Screen screen;

  public Conditional deepCopy(Screen newScreen) {
    Conditional conditional = new Conditional();

    conditional.fieldName = fieldName;
    conditional.type = type;
    conditional.value = value;
    conditional.insertAfter = insertAfter;

    // Each child is copied into the copy's own list, with no footer or hidden-fields screen and
    // with the new conditional as its owner.
    for (Field field : fields) {
      conditional.fields.add(field.deepCopy(conditional.fields, newScreen, null, null, conditional));
    }

    conditional.screen = newScreen;
    return conditional;
  }

  // Reads Field rows whose "conditional" column points at this row; the in-memory fields list is
  // filled separately.
  public List<Field> dbFields() {
    return getMany(Field.class, "conditional");
  }
}

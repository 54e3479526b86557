/*
 * Stores one UI field description as an ActiveAndroid row in the "fields" table. A row holds
 * display strings and an action, plus references to the screen, footer screen, hidden-fields
 * screen, dialog, conditional and field layout it belongs to. Child links, options, rules and
 * layouts live in in-memory lists, and the db methods read them back through the children's
 * back-reference columns. deepCopy rebuilds this tree for a new screen. The view, listener, margin
 * and root flag members hold runtime UI state.
 */
package com.gardafen.members.sdk.data;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.Padding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings( {
  "WeakerAccess", "FieldCanBeLocal",
  "unused", "CanBeFinal" } )
@Table(name="fields")
public final class Field extends Model {

  @Column(name="color")
  public String color = "";

  @Column(name="image")
  public String image = "";

  @Column(name="name")
  public String name = "";


  @Column(name="osController")
  public String osController = "";

  // Not a column; the string column below holds the stored form, and params/dbParams follow the
  // same pattern.
  public Padding padding = new Padding();

  @Column(name="padding")
  public String dbPadding = "";

  public ArrayList<String> params = new ArrayList<>();

  @Column(name="params")
  public String dbParams = "";

  @Column(name="placeholder")
  public String placeholder = "";

  @Column(name="text")
  public String text = "";

  @Column(name="textColor")
  public String textColor = "";

  @Column(name="requestKey")
  public String requestKey = "";

  @Column(name="title")
  public String title = "";

  @Column(name="type")
  public String type = "";

  @Column(name="action")
  public Action action;

  @Column(name = "conditional")
  public Conditional conditional;

  @Column(name = "screen")
  public Screen screen;

  @Column(name = "screenHiddenFields")
  public Screen screenHiddenFields;

  /** The dialog this field belongs to, when it is one of a dialog's fields. */
  @Column(name = "dialog")
  public TDDialog dialog;

  @Column(name = "screenFooter")
  public Screen screenFooter;

  @Column(name = "fieldLayout")
  public FieldLayout fieldLayout;

  // None of these lists is a column; stored children point back to this field through their own
  // "field" column.
  public List<Link> links = new ArrayList<>();
  @NonNull
  public List<FieldOption> options = new ArrayList<>();
  public List<Rule> rules = new ArrayList<>();
  public List<FieldLayout> fieldLayouts = new ArrayList<>();
  @Column(name = "layout")
  @Nullable
  public Layout layout;

  @Column(name="accessibilityLabel")
  public String accessibilityLabel;

  @Column(name="accessibilityHint")
  public String accessibilityHint;

  public View view;

  // The list this field sits in; deepCopy sets it to the container the copy is added to.
  public List<Field> fields;

  public int topMargin;

  public ClickActionListener clickActionListener;

  public static final String FIELD_DATA_KEY = "field_data";

  public boolean addedToRoot;

  // Not a column; the byte array column below holds the stored form.
  public HashMap<String, Object> data = new HashMap<>();

  @Column(name = "data")
  public byte[] dbData;


  // Returns the first field whose name equals the given one, or null when the name is null or
  // nothing matches. Both the list and each field's name must be non-null.
  public static Field getFieldByName(@NonNull List<Field> fields, @Nullable String name) {
    if (name == null) {
      return null;
    }

    for (Field field : fields) {
      if (field.name.equals(name)) {
        return field;
      }
    }
    return null;
  }

  // Builds a new unsaved field tree. Strings are copied, params gets a new list, and padding is
  // shared by reference. Links, options, rules and field layouts are each deep copied with the new
  // field as their parent. The action and layout are copied onto the new field, and the data map
  // is a new map holding the same values. dialog, fieldLayout and the db columns keep their
  // defaults.
  public Field deepCopy(List<Field> fieldContainer, Screen newScreen, Screen footer, Screen hiddenFields, Conditional newConditional) {

    Field field = new Field();
    field.color = color;
    field.image = image;
    field.name = name;
    field.osController = osController;
    field.padding = padding;
    field.params = new ArrayList<>(params);
    field.placeholder = placeholder;
    field.text = text;
    field.textColor = textColor;
    field.title = title;
    field.type = type;
    field.requestKey = requestKey;
    // Set before the options are copied, as their copied actions take the field's screen.
    field.screen = newScreen;

    // Links are attached to the new field, with no option as owner.
    for (Link link: links) {
      field.links.add(link.deepCopy(field, null));
    }

    for (FieldOption option : options) {
      field.options.add(option.deepCopy(field));
    }

    for (Rule rule : rules) {
      field.rules.add(rule.deepCopy(field));
    }

    for (FieldLayout fieldLayout: fieldLayouts) {
      field.fieldLayouts.add(fieldLayout.deepCopy(field));
    }

    field.action = action == null ? null : action.deepCopy(newScreen, field);
    field.screenFooter = footer;
    field.screenHiddenFields = hiddenFields;
    field.conditional = newConditional;
    field.accessibilityLabel = accessibilityLabel;
    field.accessibilityHint = accessibilityHint;
    // Runtime UI state is carried over by reference, so the copy and the original point at the
    // same View and listener.
    field.addedToRoot = addedToRoot;
    field.view = view;
    field.fields = fieldContainer;
    field.clickActionListener = clickActionListener;
    field.topMargin = topMargin;
    field.layout = layout == null ? null : layout.deepCopy(field, null);

    field.data = new HashMap<>(data);

    return field;
  }

  @Override
  public String toString() {
    return "Field{"
        + "color='"
        + color
        + '\''
        + ", image='"
        + image
        + '\''
        + ", name='"
        + name
        + '\''
        + ", params="
        + params
        + ", placeholder='"
        + placeholder
        + '\''
        + ", text='"
        + text
        + '\''
        + ", textColor='"
        + textColor
        + '\''
        + ", title='"
        + title
        + '\''
        + ", type='"
        + type
        + '\''
        + ", action="
        + action
        + ", data="
        + data
        + '}';
  }

  /**
   * ========== Database stuff ==========
   */


  // 1:M
  public List<Link> dblinks() {
    return getMany(Link.class, "field");
  }

  // 1:M
  public List<FieldOption> dbOptions() {
    return getMany(FieldOption.class, "field");
  }

  // 1:M
  public List<Rule> dbRules() {
    return getMany(Rule.class, "field");
  }

  public List<FieldLayout> dbFieldLayouts() {
    return getMany(FieldLayout.class, "field");
  }

  // True only when a footer screen was set, which deepCopy takes from its footer argument.
  public boolean isFooter() {
    return screenFooter != null;
  }

  public void setOnActionListener(ClickActionListener clickActionListener) {
    this.clickActionListener = clickActionListener;
  }
}

/*
 * Stores one selectable option of a field as an ActiveAndroid row in the "field_options" table. A
 * row holds its name, text, value, description, score and selected state, plus an optional action
 * and links. deepCopy re-parents the option onto a new field, and dbLinks reads stored links back
 * through Link's "fieldOption" column.
 */
package com.gardafen.members.sdk.data;

import android.view.View;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
@Table(name="field_options")
public final class FieldOption extends Model {

  @Column(name="name")
  public String name = "";

	@Column(name="selected")
	public boolean selected = false;

  @Column(name="text")
  public String text = "";

  @Column(name="value")
  public String value = "";

  @Column(name="description")
  public String description = "";

  @Column(name="score")
  public int score;

  @Column(name="accessibilityLabel")
  public String accessibilityLabel = "";

  @Column(name="action")
  public Action action;

  public List<Link> links = new ArrayList<>();

  @Column(name="field")
  public Field field;

	// Runtime view for this option, not a column.
	public View view;

  // When an action exists, newField must be non-null, because the copied action takes newField's
  // screen. Field.deepCopy sets that screen before copying options, so the copied action lands on
  // the new screen. Links are copied with this option as owner and no field, and the view is
  // shared by reference.
  @SuppressWarnings("SameParameterValue")
  public FieldOption deepCopy(Field newField) {
    FieldOption option = new FieldOption();
    option.name = name;
		option.selected = selected;
    option.text = text;
    option.value = value;
    option.description = description;
    option.score = score;
    option.accessibilityLabel = accessibilityLabel;
    option.action = action == null ? null : action.deepCopy(newField.screen, newField);

		for (Link link: links) {
			option.links.add(link.deepCopy(null, option));
		}

		option.field = newField;
		option.view = view;

    return option;
  }

  @Override
  public String toString() {
    return "{"
        + "name='"
        + name
        + '\''
				+ ", selected="
				+ selected
				+ ", text='"
        + text
        + '\''
        + ", value='"
        + value
        + '\''
        + ", description='"
        + description
        + '\''
        + ", score="
        + score
        + '\''
        + ", accessibilityLabel="
        + accessibilityLabel
        + '\''
        + ", action="
        + action
        + '}';
  }

	/**
	 ** ========== Database stuff ==========
	 **/

	// 1:M
	public List<Link> dbLinks() {
		return getMany(Link.class, "fieldOption");
	}
}

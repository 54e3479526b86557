/*
 * ActiveAndroid row in the "links" table: a link's text, its range string and url, tied to the
 * owning Field and FieldOption columns.
 */
package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "links")
public final class Link extends Model {
    @Column(name = "range")
    public String range;

    @Column(name = "string")
    public String string; // Contents of the link text

    @Column(name = "url")
    public String url;

    @Column(name = "field")
    public Field field;

    @Column(name = "fieldOption")
    public FieldOption fieldOption;

    public Link() {}

    /**
     * Copy the link values, attached to the given field and field option
     */
    public Link deepCopy(Field field, FieldOption fieldOption) {
        // Copies the three values and attaches the copy to the given owners; passing null leaves
        // that owner unset, and the copy is not saved.
        Link copy = new Link();

        copy.range = range;
        copy.string = string;
        copy.url = url;

        copy.field = field;
        copy.fieldOption = fieldOption;

        return copy;
    }

    @Override
    public String toString() {
        // Leaves out field and fieldOption, so printing a Link never prints its owners.
        return "Link{" +
                "range='" + range + '\'' +
                ", string='" + string + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

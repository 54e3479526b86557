/*
 * Maps one palette property to a row of the ActiveAndroid table "palette_property", holding the
 * property key, its value and the id of its palette. The no-argument constructor is there for the
 * ORM.
 */
package com.gardafen.members.sdk.data.palette

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table

/**
 * Class for DB representation of palette properties.
 */
@Table(name = "palette_property")
class PalettePropertyDbModel() : Model() {
    @Column(name = "key")
    var key: String = ""

    @Column(name = "value")
    var value: String = ""

    @Column(name = "palette_id")
    var paletteId: String = ""

    /**
     * Delegates to the no-argument constructor first, so Model's own setup runs before the three
     * columns are assigned.
     */
    constructor(key: String, value: String, paletteId: String) : this() {
        this.key = key
        this.value = value
        this.paletteId = paletteId
    }
}

/*
 * An immutable row for a language list, holding its code, display title and selection flag.
 */
package com.velvevia.ccm.viewmodel

data class LanguageItem(val code: String, val title: String, val isSelected: Boolean)

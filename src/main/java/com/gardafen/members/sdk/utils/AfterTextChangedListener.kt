/*
 * Lets callers implement only afterTextChanged, since the other two TextWatcher callbacks get
 * empty default bodies.
 */
package com.gardafen.members.sdk.utils

import android.text.TextWatcher

interface AfterTextChangedListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //No op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //No op
    }
}

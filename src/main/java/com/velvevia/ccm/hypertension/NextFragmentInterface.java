/*
 * Lets a screen name the fragment to show next, which may be null.
 */
package com.velvevia.ccm.hypertension;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.Nullable;

public interface NextFragmentInterface {
    @Nullable
    Fragment getNextFragment();

}

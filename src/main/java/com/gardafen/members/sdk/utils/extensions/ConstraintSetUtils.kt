/*
 * Copies the visibility stored in a ConstraintSet onto the views referenced by each Flow helper in
 * a ConstraintLayout.
 */
@file:JvmName("ConstraintSetUtils")

package com.gardafen.members.sdk.utils.extensions

import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children

fun ConstraintSet.applyFlowChildrenVisibilityTo(constraintLayout: ConstraintLayout) {
    // Only direct children are scanned, so a Flow nested in a child layout is skipped.
    constraintLayout.children.filterIsInstance<Flow>().forEach { flow ->
        flow.referencedIds.forEach { id ->
            constraintLayout.findViewById<View>(id).visibility = getConstraint(id).propertySet.visibility
        }
    }
}

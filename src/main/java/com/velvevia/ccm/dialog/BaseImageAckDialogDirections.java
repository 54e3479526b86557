/*
 * Static shortcuts that delegate to BgMetricsNavigationDirections, building the strip-reorder and
 * member-support dialog actions with the given dialog content.
 */
package com.velvevia.ccm.dialog;

import androidx.annotation.NonNull;

import com.velvevia.ccm.BgMetricsNavigationDirections;
import com.velvevia.ccm.model.DialogContentBase;

public class BaseImageAckDialogDirections {

    @NonNull
    public static BgMetricsNavigationDirections.BgMetricsScreenStripReorderDialog bgMetricsScreenStripReorderDialog(@NonNull DialogContentBase dialogContent) {
        return BgMetricsNavigationDirections.bgMetricsScreenStripReorderDialog(dialogContent);
    }

    @NonNull
    public static BgMetricsNavigationDirections.MemberSupportAlertDialog memberSupportAlertDialog(@NonNull DialogContentBase dialogContent) {
        return BgMetricsNavigationDirections.memberSupportAlertDialog(dialogContent);
    }
}

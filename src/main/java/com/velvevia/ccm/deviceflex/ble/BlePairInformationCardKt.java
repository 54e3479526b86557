package com.velvevia.ccm.deviceflex.ble;

import com.velvevia.ccm.R;
import com.velvevia.ccm.deviceflex.BLEDeviceUtils;
import com.velvevia.ccm.onboarding.DeviceFlexSetting;

import kotlin.Triple;

public final class BlePairInformationCardKt {
    /**
     * Builds the syncing card for the selected meter. Without an instruction triple it falls back
     * to generic syncing text and the empty string resource; otherwise it uses the triple's second
     * and third elements.
     */
    public static final InformationCard createSyncingInformationCard() {
        Triple<Integer, Integer, Integer> pairOrSyncInstruction = BLEDeviceUtils.INSTANCE.getPairOrSyncBLEInstruction(DeviceFlexSetting.INSTANCE.getSelectedMeterId());
        return new InformationCard(R.string.df_ble_instruction_title_syncing, pairOrSyncInstruction != null ? pairOrSyncInstruction.getSecond() : R.string.df_ble_instruction_content_syncing, R.drawable.alert_circle, R.drawable.bg_round_corner_information, pairOrSyncInstruction != null ? pairOrSyncInstruction.getThird() : R.string.empty_string);
    }
}

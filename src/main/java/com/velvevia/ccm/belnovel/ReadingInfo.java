package com.velvevia.ccm.belnovel;

import org.jetbrains.annotations.NotNull;

/**
 * Every accessor except the two numeric ones is declared non-null.
 */
public interface ReadingInfo {

    public double getTimestamp();

    @NotNull public String getComment();

    @NotNull public PartnerBLEDevice.Partner getPartner();

    public int getDeviceId();

    @NotNull public PartnerRecordType getRecordType();
}

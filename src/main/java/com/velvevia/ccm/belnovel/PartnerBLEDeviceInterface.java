/*
 * Declares the contract for partner Bluetooth LE health devices: configuring a partner with client
 * credentials, listing supported devices per partner, pairing, subscribing to readings and running
 * a data sync. Results come back through Kotlin Function2 callbacks that take a result value and a
 * DeviceError, so both Java and Kotlin callers can supply them.
 */
package com.velvevia.ccm.belnovel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PartnerBLEDeviceInterface {

    public void configure(@NotNull PartnerBLEDevice.Partner partner, @NotNull String clientId, @NotNull String clientSecret);

    @NotNull
    public Map<PartnerBLEDevice.Partner,List<PartnerBLEDevice.DeviceInfo>> getAllSupportedDevices();

    public void launchPairingFlow(@NotNull PartnerBLEDevice.Device device,
                                  @NotNull Function2<? super PartnerBLEDevice.Device, ? super PartnerBLEDevice.DeviceError, Unit> callback);

    /**
     * Accepts a null device, unlike the other device parameters here, which are all marked
     * NotNull.
     */
    public void unsubscribeToBLEDevice(@Nullable  PartnerBLEDevice.Device device);

    /**
     * Returns a boolean at once, while readings arrive later through the callback as a ReadingInfo
     * paired with a DeviceError.
     */
    public boolean subscribeToBLEDevice(@NotNull PartnerBLEDevice.Device device,
                                        @NotNull Function2<? super ReadingInfo,?
                                                super PartnerBLEDevice.DeviceError,Unit> callback);

    public boolean hasPairedDevice(@NotNull DeviceDetails.DeviceCategory deviceCategory);

    @Nullable
    public PartnerBLEDevice.Device pairedDevice(@NotNull DeviceDetails.DeviceCategory deviceCategory);

    public boolean isPairingRequired(@NotNull PartnerBLEDevice.Device device);

    public void launchDataSyncFlow(@NotNull PartnerBLEDevice.Device device,
                                   @NotNull Function2<? super ReadingInfo,?
                                           super PartnerBLEDevice.DeviceError,Unit> callback);

}

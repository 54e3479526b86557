/*
 * Callbacks that report a meter pairing or a timeout, each with a possibly null BLEState and an
 * onboarding flag, plus fragment start and stop notices.
 */
package com.velvevia.ccm.hypertension.htn;

import org.jetbrains.annotations.Nullable;

public interface CheckFragmentInteractionInterface {

    void onMeterPaired(@Nullable BLEState state, final boolean isOnBoarding);

    void onTimeout(@Nullable BLEState state, final boolean isOnBoarding);

    void onFragmentStarted();

    void onFragmentStopped();
}

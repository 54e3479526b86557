/*
 * Two callbacks report a connection's outcome; onError's throwable may be null.
 */
package com.velvevia.ccm.repository;

import org.jetbrains.annotations.Nullable;

public interface ConnectionCallback {
    void onConnected();

    void onError(@Nullable Throwable throwable);
}

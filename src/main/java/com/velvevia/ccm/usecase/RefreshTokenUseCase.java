/*
 * Asks the runtime whether tokens need refreshing and starts its refresh handling only then.
 */
package com.velvevia.ccm.usecase;

import com.velvevia.ccm.core.Runtime;

public final class RefreshTokenUseCase {

    public final void refreshToken() {
        final Runtime runtime = Runtime.INSTANCE;
        if (runtime.needToRefresh()) {
            runtime.handleRefreshToken();
        }
    }
}

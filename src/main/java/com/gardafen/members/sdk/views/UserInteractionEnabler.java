/*
 * When run, sets the shared ApiInstance.userInteractionEnabled flag back to true.
 */
package com.gardafen.members.sdk.views;

import com.gardafen.members.sdk.ApiInstance;

public final class UserInteractionEnabler implements Runnable
{
    @Override
    public final void run()
    {
        ApiInstance.userInteractionEnabled = true;
    }
}

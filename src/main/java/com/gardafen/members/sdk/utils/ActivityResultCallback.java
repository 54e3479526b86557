package com.gardafen.members.sdk.utils;

import android.content.Intent;

/**
 * One-shot receiver of an activity result (see ActivityBase.setActivityResultCallback).
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

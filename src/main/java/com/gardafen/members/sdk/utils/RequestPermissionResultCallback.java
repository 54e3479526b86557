package com.gardafen.members.sdk.utils;

/**
 * One-shot receiver of the result of a runtime permission request (see
 * ActivityBase.setOnRequestPermissionResultCallback).
 */
public interface RequestPermissionResultCallback {
    void onPermissionRequestResult(int requestCode, String[] permissions, int[] grantResults);
}

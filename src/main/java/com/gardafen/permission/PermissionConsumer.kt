/*
 * Callback told, per permission type, whether that permission was granted or denied.
 */
package com.gardafen.permission

interface PermissionConsumer {
    fun onPermissionGranted(permissionType: PermissionType)
    fun onPermissionDenied(permissionType: PermissionType)
}

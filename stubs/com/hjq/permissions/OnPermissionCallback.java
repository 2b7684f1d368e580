package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback (com.hjq.permissions.OnPermissionCallback; the
 * library is not on Maven Central).
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

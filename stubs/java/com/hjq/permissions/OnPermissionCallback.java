// Stand-in for XXPermissions' OnPermissionCallback: the result of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the granted permissions when at least one was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the denied permissions when at least one was denied; doNotAskAgain is true when
     * Android will not show its prompt again for one of them.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

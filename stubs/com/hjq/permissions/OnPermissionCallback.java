// Stand-in for XXPermissions (com.hjq:xxpermissions), which the registry does not serve.
package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback: the outcome of a permission request.
 */
public interface OnPermissionCallback {

    /** all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when a denied permission was denied for good ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}

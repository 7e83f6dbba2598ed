/*
 * Single no-argument callback that PermissionRequester runs once the permissions are granted.
 */
package app.gif;

public interface SuccessCallback {
    void onSuccess();
}

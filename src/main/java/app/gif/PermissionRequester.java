/*
 * Implemented by the host. MeetingRecorderActivity passes it a key, a reason text and three
 * permission names before opening its screen.
 */
package app.gif;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * 由宿主实现的权限申请：全部授予后调用 callback.onSuccess()
 */
public interface PermissionRequester {
    void requestPermissions(BFYBaseActivity activity, String key, String reason, String[] permissions, SuccessCallback callback);
}

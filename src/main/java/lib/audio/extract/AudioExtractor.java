/*
 * Opens the audio extraction screen only through the given requester. It asks for read and write
 * external storage, and the requester's callback starts this activity with appId as the "appId"
 * extra.
 */
package lib.audio.extract;

import android.content.Intent;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.gif.PermissionRequester;
import lib.app.core.base.ui.FeatureActivity;

/**
 * 提取音频
 */
public class AudioExtractor extends FeatureActivity {

    public static void startActivity(BFYBaseActivity activity, String appId, PermissionRequester requester) {
        requester.requestPermissions(activity, "audio_extract_storage", "存储权限:用于读取视频并保存提取的音频",
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                () -> activity.startActivity(new Intent(activity, AudioExtractor.class).putExtra("appId", appId)));
    }
}

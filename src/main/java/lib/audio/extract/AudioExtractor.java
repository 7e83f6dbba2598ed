package lib.audio.extract;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.gif.PermissionRequester;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;

/**
 * 提取音频（页面标题取自清单中的 label）
 */
public class AudioExtractor extends BFYBaseActivity {

    public static void startActivity(BFYBaseActivity activity, String appId, PermissionRequester requester) {
        requester.requestPermissions(activity, "audio_extract_storage", "存储权限:用于读取视频并保存提取的音频",
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                () -> activity.startActivity(new Intent(activity, AudioExtractor.class).putExtra("appId", appId)));
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_feature;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }

    @Override
    public void initAnylayerShow() {

    }
}

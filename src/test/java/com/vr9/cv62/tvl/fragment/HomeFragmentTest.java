/*
 * Checks the home tab's four-page banner. The pager's position decides which of four dots is
 * checked, and both the go button and a tap on the page image start that page's feature; the audio
 * and recorder entries ask for permissions first. Each test builds a fresh main activity.
 * Permissions are either granted up front through the application shadow or answered through
 * TestSupport, and toasts and started intents are read back afterwards.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.TestSupport.answerPermissions;
import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.nextTap;
import static com.vr9.cv62.tvl.TestSupport.startedClass;
import static com.vr9.cv62.tvl.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.ms.banner.Banner;
import com.raldator.meetingrecorder.ui.MeetingRecorderActivity;
import com.raldator.teleprompter.ui.TeleprompterActivity;
import com.raldator.video_to_gif.ui.VideoAlbumActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.audio.extract.AudioExtractor;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Granting all three lets every feature start without a request in the first test, and the
     * recorder test denies them again to get the fullest refusal.
     */
    private static final String[] ALL = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    private MainActivity activity;
    private Banner banner;

    @Before
    public void setUp() {
        // Clears the gates an earlier tap may have left closed, so this test's first tap counts.
        nextTap();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        banner = activity.findViewById(R.id.banner);
    }

    /**
     * Pages are matched by drawable resource, not child index, because the pager adds and removes
     * children as the current item moves. The (int) cast needs pages to hold Integer resource ids.
     */
    private View page(int position) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            ImageView child = (ImageView) banner.getChildAt(i);
            if (shadowOf(child.getDrawable()).getCreatedFromResId() == (int) banner.pages.get(position)) return child;
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void eachPageChecksItsDotAndOpensItsFeature() {
        shadowOf(activity.getApplication()).grantPermissions(ALL);
        assertEquals(4, banner.getAdapter().getCount());
        int[] dots = {R.id.rb_poster1, R.id.rb_poster2, R.id.rb_poster3, R.id.rb_poster4};
        Class<?>[] features = {TeleprompterActivity.class, AudioExtractor.class, MeetingRecorderActivity.class, VideoAlbumActivity.class};
        for (int k = 0; k < 4; k++) {
            // idle runs any work that changing the page posted before the dots are read.
            banner.setCurrentItem(k);
            idle();
            for (int d = 0; d < 4; d++) {
                // Only the dot at index k may be checked.
                assertEquals(d == k, ((RadioButton) activity.findViewById(dots[d])).isChecked());
            }
            nextTap();
            activity.findViewById(R.id.tv_go).performClick();
            // startedClass skips intents without a component, such as the permission dialog's, so
            // this reads the feature activity.
            assertEquals(features[k].getName(), startedClass(activity));
            nextTap();
            page(k).performClick();
            assertEquals(features[k].getName(), startedClass(activity));
            // With no nextTap before it, this second tap falls inside the click gates and starts
            // nothing.
            page(k).performClick();
            assertNull(startedClass(activity));
        }
    }

    @Test
    public void audioExtractionAsksForStorageFirst() {
        banner.setCurrentItem(1);
        page(1).performClick();
        assertNull(startedClass(activity));
        // Without storage permission the tap asks first, with request code 1202, instead of
        // starting the extractor.
        assertEquals(1202, shadowOf(activity).getLastRequestedPermission().requestCode);
        // One denied result of the two is enough to refuse, show the storage toast and start
        // nothing.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        assertEquals("请到设置-应用-权限管理中开启存储权限", toast());
        assertNull(startedClass(activity));

        // The retry needs the gates reopened, or the tap would be dropped as a repeat.
        nextTap();
        page(1).performClick();
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals(AudioExtractor.class.getName(), startedClass(activity));
    }

    @Test
    public void recorderRefusalNamesWhatIsMissing() {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        banner.setCurrentItem(2);
        page(2).performClick();
        // Storage is already granted, so this request, code 1085, is the recorder's.
        assertEquals(1085, shadowOf(activity).getLastRequestedPermission().requestCode);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so only the last result is refused
        // and the toast names recording alone.
        answerPermissions(activity, 0, 0, PackageManager.PERMISSION_DENIED);
        assertEquals("请到设置-应用-权限管理中开启录音权限", toast());

        // With storage revoked as well, the refusal must name both storage and recording.
        shadowOf(activity.getApplication()).denyPermissions(ALL);
        nextTap();
        page(2).performClick();
        answerPermissions(activity, -1, -1, -1);
        assertEquals("请到设置-应用-权限管理中开启存储录音权限", toast());
        assertNull(startedClass(activity));
    }
}

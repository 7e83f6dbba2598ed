/*
 * Checks the tool tab: the month and day header, a two-page ViewPager2 banner whose position
 * checks one of two dots, and the features its pages and the caller image open. tapPage moves the
 * pager without animation, idles so the page gets laid out and clicks that page's item view. The
 * second page asks for storage permission before it starts anything, so its first tap is answered
 * with denials and its second with grants.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.TestSupport.answerPermissions;
import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.nextTap;
import static com.vr9.cv62.tvl.TestSupport.startedClass;
import static com.vr9.cv62.tvl.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.module_virtual_caller.ui.LanviLioMainActivity;
import com.raldator.muse.ui.MuseStartActivity;
import com.raldator.ovulation_calculator.OvulationCalculatorActivity;
import com.to.aboomy.pager2banner.Banner;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TabTwoFragmentTest {
    private MainActivity activity;
    private Banner banner;

    @Before
    public void setUp() {
        nextTap();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_tool).performClick();
        idle();
        banner = activity.findViewById(R.id.banner);
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its child 0, so the tap goes to the
     * holder's itemView. findViewHolderForAdapterPosition returns null for a page not laid out,
     * which is why idle comes first.
     */
    private void tapPage(int position) {
        // false skips the smooth scroll, so the page becomes current at once.
        banner.pager.setCurrentItem(position, false);
        idle();
        nextTap();
        ((RecyclerView) banner.pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void showsTodayAndTwoPagesWithTheirDots() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January, index 0, is expected as 1.
        assertEquals((today.get(Calendar.MONTH) + 1) + "月", ((TextView) activity.findViewById(R.id.tv_month)).getText().toString());
        // The day has no zero padding, so the 5th is expected as 5.
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), ((TextView) activity.findViewById(R.id.tv_day)).getText().toString());
        assertEquals(2, banner.pager.getAdapter().getItemCount());
        banner.pager.setCurrentItem(1, false);
        idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_poster2)).isChecked());
        assertTrue(!((RadioButton) activity.findViewById(R.id.rb_poster1)).isChecked());
    }

    @Test
    public void pagesAndCallerEntryOpenTheirFeatures() {
        tapPage(0);
        assertEquals(OvulationCalculatorActivity.class.getName(), startedClass(activity));
        TextView title = Robolectric.buildActivity(OvulationCalculatorActivity.class).setup().get().findViewById(R.id.tv_title);
        assertEquals("排卵期计算器", title.getText().toString());

        tapPage(1);
        // The second page asks for storage first, so nothing starts yet.
        assertNull(startedClass(activity));
        answerPermissions(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertEquals("请到设置-应用-权限管理中开启存储权限", toast());
        // tapPage calls nextTap itself, so this repeat tap is not dropped.
        tapPage(1);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals(MuseStartActivity.class.getName(), startedClass(activity));

        // The caller image sits outside the banner. nextTap keeps it from being taken as a repeat
        // of the page tap.
        nextTap();
        activity.findViewById(R.id.iv_function_one).performClick();
        assertEquals(LanviLioMainActivity.class.getName(), startedClass(activity));
    }
}

/*
 * Drives the main activity's bottom tabs under Robolectric. Each tab button is clicked in turn and
 * the main looper is drained, then the fragment held in the content container is checked against
 * the expected page and must be on screen. The last part compares the banner page counts of the
 * home and tool pages.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TabThreeFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        // tabs and pages are parallel arrays: clicking tabs[i] must bring up pages[i]. rb_home
        // comes last so the loop ends back on home, and the com.ms.banner cast below relies on
        // that.
        int[] tabs = {R.id.rb_tool, R.id.rb_daily, R.id.rb_setting, R.id.rb_home};
        Class<?>[] pages = {TabTwoFragment.class, TabThreeFragment.class, SettingFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) activity.findViewById(tabs[i])).performClick();
            // The click's fragment change runs on the main looper, so idling lets it commit before
            // the container is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(pages[i].isInstance(shown(activity)));
            // isShown also needs the view attached and every ancestor visible, so a page that was
            // added but hidden fails here.
            assertTrue(shown(activity).getView().isShown());
        }
        // Coming back to a tab builds its page again with the same banner pages.
        assertEquals(4, ((com.ms.banner.Banner) activity.findViewById(R.id.banner)).getAdapter().getCount());
        ((RadioButton) activity.findViewById(R.id.rb_tool)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both banner classes are looked up by the same id, so the cast must match the page now
        // shown; the tool page's banner has two items.
        assertEquals(2, ((com.to.aboomy.pager2banner.Banner) activity.findViewById(R.id.banner)).pager.getAdapter().getItemCount());
    }

    /**
     * Returns whichever fragment now fills fl_content, or null if none does.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }
}

/*
 * Puts each card fragment into the main activity's content container and taps its cards in order,
 * expecting the latest toast to carry that card's one-based number.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import static com.vr9.cv62.tvl.TestSupport.nextTap;
import static com.vr9.cv62.tvl.TestSupport.toast;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardFragmentsTest {

    /**
     * cards lists view ids in the order their toasts count, so the i-th id must toast number i+1.
     */
    private void assertCardsToast(Fragment fragment, int... cards) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow applies the replacement at once, so requireView works without idling the
        // looper.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();
        for (int i = 0; i < cards.length; i++) {
            // Reopens both click gates, or a tap this soon after the last one would be dropped.
            nextTap();
            fragment.requireView().findViewById(cards[i]).performClick();
            assertEquals("点击功能" + (i + 1), toast());
        }
    }

    @Test
    public void eachCardToastsItsNumber() {
        assertCardsToast(new FragmentC8(), R.id.cl_function_one, R.id.cl_function_two, R.id.cl_function_three);
        assertCardsToast(new FragmentC9(), R.id.cl_function_one, R.id.cl_function_two);
    }
}

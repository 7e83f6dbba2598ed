/*
 * Covers the daily tab: the date header, three cards that open EveryDayImageContentActivity with
 * an image, title and text, and two cards that open EveryDayLongActivity with a tall image sized
 * to the screen width. Every tap goes through the tap helper, which reopens the click gates and
 * returns the intent the card started. The test then builds the target activity from that intent
 * itself, because Robolectric only records activity starts.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.nextTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import butterknife.internal.ClickGate;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.EveryDayImageContentActivity;
import com.vr9.cv62.tvl.EveryDayLongActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TabThreeFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        nextTap();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_daily).performClick();
        idle();
    }

    /**
     * Returns the next recorded start intent, or null if the tap started nothing.
     */
    private Intent tap(int card) {
        nextTap();
        activity.findViewById(card).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTodayAndOpensTheContentPages() {
        // Expects a middle dot, a space, then today's date as year.month.day with zero-padded
        // month and day.
        assertEquals("· " + new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE).format(new Date()),
                ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        // The arrays below are parallel to cards: card i must show images[i], titles[i] and
        // texts[i].
        int[] cards = {R.id.cl_function_one, R.id.cl_function_three, R.id.cl_function_five};
        int[] images = {R.mipmap.ic_moon_title, R.mipmap.ic_dialect_joke_title, R.mipmap.ic_damned_places_title};
        String[] titles = {"月相百科", "方言笑话", "世界险地"};
        int[] texts = {R.string.moon_content, R.string.dialect_joke_content, R.string.damned_places_content};
        for (int i = 0; i < cards.length; i++) {
            Intent intent = tap(cards[i]);
            // Building from the recorded intent gives the page the extras the card put in.
            EveryDayImageContentActivity page = Robolectric.buildActivity(EveryDayImageContentActivity.class, intent).setup().get();
            assertEquals(images[i], shadowOf(((ImageView) page.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId());
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(activity.getString(texts[i]), ((TextView) page.findViewById(R.id.tv_text)).getText().toString());
        }
    }

    @Test
    public void longPagesKeepTheirRatioAndRepeatTapsAreRefused() {
        int[] cards = {R.id.cl_function_two, R.id.cl_function_four};
        // Heights in px of the source images; with the width extra of 1125 they fix each aspect
        // ratio.
        int[] heights = {4632, 2436};
        int[] images = {R.mipmap.ic_mental_health_content, R.mipmap.ic_food_nutrition_content};
        for (int i = 0; i < cards.length; i++) {
            Intent intent = tap(cards[i]);
            assertEquals(1125, intent.getIntExtra("width", 0));
            EveryDayLongActivity page = Robolectric.buildActivity(EveryDayLongActivity.class, intent).setup().get();
            ImageView image = page.findViewById(R.id.iv_image);
            int width = page.getResources().getDisplayMetrics().widthPixels;
            assertEquals(width, image.getLayoutParams().width);
            // Integer math truncates: on a 1080 px wide screen, height 4632 gives 1080*4632/1125 =
            // 4446 (from 4446.72), and the page must produce that same value.
            assertEquals(width * heights[i] / 1125, image.getLayoutParams().height);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // Only ButterKnife's gate is reopened and the app's fast-click time stays as the last tap
        // set it, so this tap is refused and nothing starts.
        ClickGate.open();
        activity.findViewById(R.id.cl_function_one).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Shows today's date and five tappable panels that each open a content screen. Panels one, three
 * and five open the image-and-text page through openContentPage, passing a header image and two
 * string resources resolved to text. Panels two and four open the long-image page through
 * openLongPage with a width, height and image. Both helpers build an explicit Intent with named
 * extras, so the receiving activities must read the same keys: src, title and text, or width,
 * height and src.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.EveryDayImageContentActivity;
import com.vr9.cv62.tvl.EveryDayLongActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class TabThreeFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.cl_function_one)
    ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two)
    ConstraintLayout cl_function_two;
    @BindView(R.id.cl_function_three)
    ConstraintLayout cl_function_three;
    @BindView(R.id.cl_function_four)
    ConstraintLayout cl_function_four;
    @BindView(R.id.cl_function_five)
    ConstraintLayout cl_function_five;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_three;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void finishCreateView(Bundle savedInstanceState) {
        // 通过设置状态栏高度的方式适配状态栏
        setStatusHeight(iv_screen);
        addScaleTouch2(cl_function_one);
        addScaleTouch2(cl_function_two);
        addScaleTouch2(cl_function_three);
        addScaleTouch2(cl_function_four);
        addScaleTouch2(cl_function_five);
        // 显示日期
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
        String currentDate = dateFormat.format(new Date());
        tv_date.setText("· " + currentDate);
    }

    @OnClick({R.id.cl_function_one, R.id.cl_function_two, R.id.cl_function_three, R.id.cl_function_four, R.id.cl_function_five})
    public void onViewClicked(View view) {
        // A tap flagged by isFastClick opens nothing.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.cl_function_one:
                // 月相百科
                openContentPage(R.mipmap.ic_moon_title, R.string.moon_title, R.string.moon_content);
                break;
            case R.id.cl_function_two:
                // 精神疾病分类
                openLongPage(1125, 4632, R.mipmap.ic_mental_health_content);
                break;
            case R.id.cl_function_three:
                // 方言笑话
                openContentPage(R.mipmap.ic_dialect_joke_title, R.string.dialect_joke_title, R.string.dialect_joke_content);
                break;
            case R.id.cl_function_four:
                // 食物营养表
                openLongPage(1125, 2436, R.mipmap.ic_food_nutrition_content);
                break;
            case R.id.cl_function_five:
                // 世界险地
                openContentPage(R.mipmap.ic_damned_places_title, R.string.damned_places_title, R.string.damned_places_content);
                break;
        }
    }

    private void openContentPage(@DrawableRes int src, @StringRes int title, @StringRes int content) {
        Intent intent = new Intent(requireContext(), EveryDayImageContentActivity.class);
        intent.putExtra("src", src);
        // Strings are resolved here, so the extras carry text rather than resource ids, while src
        // stays a drawable resource id.
        intent.putExtra("title", getString(title));
        intent.putExtra("text", getString(content));
        startActivity(intent);
    }

    private void openLongPage(int width, int height, int src) {
        Intent intent = new Intent(requireContext(), EveryDayLongActivity.class);
        // Dimensions travel as plain int extras beside the image id; for the food table that is
        // width 1125 and height 2436.
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("src", src);
        startActivity(intent);
    }
}

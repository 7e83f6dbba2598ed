/*
 * Builds an incoming-call screen for one contact and animates it until the call is answered or
 * hung up. onCreateView reads the "position" extra from the host activity's intent and shows that
 * entry of LanviLioUtils.contacts. It then starts repeating bob animations on the message, answer
 * and hang-up icons plus a fade on the top indicator, and wires the two buttons. Answering swaps
 * the ringing controls for in-call ones and starts the timer, and both actions call back into the
 * host, which must be a PhoneActivity. The repeating AnimatorSets are kept in animatorSet and
 * slideSets so onDestroy can cancel them.
 */
package app.lanvilio.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.raldator.module_virtual_caller.ui.PhoneActivity;
import com.raldator.module_virtual_caller.ui.R;

import java.util.ArrayList;
import java.util.List;

public class LanviLioMiFragment extends Fragment {
    /**
     * Cached view: once set, onCreateView returns it at once, so inflation, text setup and
     * animations run only once per fragment instance.
     */
    public View rootView;
    public TextView keyboardView;
    public ImageView hangUpView;
    public TextView nameView;
    public TextView numberView;
    public ImageView answerView;
    public ImageView menuView;
    public ImageView messageView;
    public ImageView topIndicator;
    public TextView speakerView;
    public Chronometer timer;
    public ConstraintLayout rootLayout;
    /**
     * The hang-up icon's bob, kept apart from slideSets and cancelled in onDestroy.
     */
    public AnimatorSet animatorSet;
    /**
     * One entry per startSlideAnimation call, which makes two after onCreateView.
     */
    public List<AnimatorSet> slideSets = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_virtual_caller_xiao_mi, container, false);
        ButterKnife.bind(this, rootView);
        nameView = rootView.findViewById(R.id.tvMiName);
        numberView = rootView.findViewById(R.id.tvMiNumber);
        timer = rootView.findViewById(R.id.tvMiChronometer);
        menuView = rootView.findViewById(R.id.ivMiMenu);
        speakerView = rootView.findViewById(R.id.tvMiSpeaker);
        hangUpView = rootView.findViewById(R.id.ivMiHungUp);
        answerView = rootView.findViewById(R.id.ivMiAnswer);
        messageView = rootView.findViewById(R.id.ivMiMessage);
        keyboardView = rootView.findViewById(R.id.tvMiKeyboard);
        rootLayout = rootView.findViewById(R.id.clXiaoMi);
        topIndicator = rootView.findViewById(R.id.ivTopIndicator);

        int position = requireActivity().getIntent().getIntExtra("position", 0);
        // Throws IndexOutOfBoundsException unless contacts holds an entry at this index; a missing
        // extra reads as 0.
        CallInfo callInfo = LanviLioUtils.contacts.get(position);
        // With no name, the number takes the name line and the second line holds only the city.
        // Otherwise the second line reads, for example, "number | 北京" when location is "北京北京".
        if (TextUtils.isEmpty(callInfo.name)) {
            nameView.setText(callInfo.number);
            numberView.setText(LanviLioUtils.formatCity(callInfo.location));
        } else {
            nameView.setText(callInfo.name);
            numberView.setText(String.format("%s | %s", callInfo.number, LanviLioUtils.formatCity(callInfo.location)));
        }


        // The message icon bobs from -25 and the answer icon from -90. Only the answer slide gets
        // the listener that restarts the indicator fade.
        startSlideAnimation(false, messageView, -25f);
        startSlideAnimation(true, answerView, -90f);

        // Same bob as startSlideAnimation with startY -30, built inline; the translationX animator
        // runs from 0 to 0, so the icon moves only vertically.
        ObjectAnimator leftRightAnim = ObjectAnimator.ofFloat(hangUpView, "translationX", 0.0F, 0.0F);
        ObjectAnimator upDownAnim = ObjectAnimator.ofFloat(hangUpView, "translationY", -30.0F, 0.0F);
        upDownAnim.setRepeatCount(ObjectAnimator.INFINITE);
        upDownAnim.setRepeatMode(ObjectAnimator.REVERSE);
        leftRightAnim.setRepeatCount(ObjectAnimator.INFINITE);
        leftRightAnim.setRepeatMode(ObjectAnimator.REVERSE);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(upDownAnim, leftRightAnim);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // 800 ms per leg; with REVERSE repeat, one full down-and-up cycle takes 1600 ms.
        animatorSet.setDuration(1600 / 2);
        animatorSet.start();
        startIndicatorAnimation();

        rootView.findViewById(R.id.ivMiHungUp).setOnClickListener(v -> {
            onHangUpClick(v);
        });
        rootView.findViewById(R.id.ivMiAnswer).setOnClickListener(v -> {
            onAnswerClick(v);
        });
        return rootView;
    }

    /**
     * The host must be a PhoneActivity, or the cast throws ClassCastException.
     */
    private void onHangUpClick(View v) {
        ((PhoneActivity) requireActivity()).hangUp();
    }

    /**
     * Switches from the ringing layout to the in-call layout: the indicator, answer and message
     * icons go, the menu, speaker, keyboard and timer appear, and the background takes bg_f9.
     */
    private void onAnswerClick(View v) {
        topIndicator.setVisibility(View.GONE);
        rootLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.bg_f9));
        menuView.setVisibility(View.VISIBLE);
        answerView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        speakerView.setVisibility(View.VISIBLE);
        keyboardView.setVisibility(View.VISIBLE);
        timer.setVisibility(View.VISIBLE);
        // With the base set to now, the chronometer counts up from 00:00.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        ((PhoneActivity) requireActivity()).answerCall();
    }

    /**
     * Moves imageView from startY to 0 and back without end, 800 ms each way, and stores the set
     * in slideSets for onDestroy.
     */
    public final void startSlideAnimation(boolean hasListener, ImageView imageView, float startY) {
        ObjectAnimator leftRightAnim = ObjectAnimator.ofFloat(imageView, "translationX", 0.0F, 0.0F);
        ObjectAnimator upDownAnim = ObjectAnimator.ofFloat(imageView, "translationY", startY, 0.0F);
        upDownAnim.setRepeatCount(ObjectAnimator.INFINITE);
        upDownAnim.setRepeatMode(ObjectAnimator.REVERSE);
        leftRightAnim.setRepeatCount(ObjectAnimator.INFINITE);
        leftRightAnim.setRepeatMode(ObjectAnimator.REVERSE);
        AnimatorSet slideSet = new AnimatorSet();
        slideSet.playTogether(upDownAnim, leftRightAnim);
        slideSet.setInterpolator(new AccelerateDecelerateInterpolator());
        slideSet.setDuration(1600 / 2);
        slideSet.start();
        slideSets.add(slideSet);
        // The listener is attached after start(). On each repeat of the slide, the indicator is
        // made transparent and its fade is started again.
        if (hasListener) {
            upDownAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    topIndicator.setAlpha(0f);
                    startIndicatorAnimation();
                }
            });
        }
    }

    public final void startIndicatorAnimation() {
        // Fades the indicator in from 0 to 1 over 800 ms. One repeat makes it play twice, 1600 ms
        // in all, and a new startAnimation call replaces a fade that is still running.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1600 / 2);
        animation.setRepeatCount(1);
        topIndicator.startAnimation(animation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The repeating slides stop with the call screen.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        for (AnimatorSet slideSet : slideSets) {
            slideSet.cancel();
        }
    }
}

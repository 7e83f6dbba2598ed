/*
 * Builds an incoming-call screen styled after a Samsung phone from one CallInfo entry, and runs
 * two endless ripple animations behind the answer and hang-up controls. onCreateView inflates and
 * caches the layout, fills the caller fields, starts both pulses and wires three buttons. onAnswer
 * turns the screen into its in-call look, where a separate hang-up button replaces the answer and
 * hang-up pair. Every AnimatorSet started goes into pulseSets, which onDestroy walks to cancel
 * them. All call actions go to the hosting PhoneActivity.
 */
package app.lanvilio.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SamsungCallFragment extends Fragment {
    public ImageView menuButton, answerButton, answerHangUpButton, hangUpButton, avatar;
    public LinearLayout messageLayout;
    public TextView numberText, cardType, nameText;
    public ConstraintLayout rootLayout;
    public Chronometer timer;
    public View answerView, hangUpView;

    public View rootView;
    /**
     * Holds each pulse started by startPulse so onDestroy can cancel it; entries are never
     * removed.
     */
    public List<AnimatorSet> pulseSets = new ArrayList<>();

    private void onHangUp(View v) {
        // Hangs up before answering; it requires a PhoneActivity host, or the cast throws
        // ClassCastException.
        PhoneActivity activity = (PhoneActivity) requireActivity();
        activity.hangUp();
    }

    private void onAnswerHangUp(View v) {
        // Hangs up from the in-call button shown after answering, through the same hangUp call
        // used before answering.
        PhoneActivity activity = (PhoneActivity) requireActivity();
        activity.hangUp();
    }

    private void onAnswer(View v) {
        // Replaces the caller background image with the bg_3A4E59 color resource for the in-call
        // look.
        rootLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.bg_3A4E59));
        cardType.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        // The base is set before start so the count begins at 00:00 when the call is answered.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        answerButton.setVisibility(View.GONE);
        hangUpButton.setVisibility(View.GONE);
        answerHangUpButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
        numberText.setVisibility(View.GONE);
        answerView.setVisibility(View.GONE);
        hangUpView.setVisibility(View.GONE);
        PhoneActivity activity = (PhoneActivity) requireActivity();
        activity.answerCall();
    }

    // Endless ripple: the view grows while it fades out, and starts over
    public final void startPulse(View view) {
        // Each cycle lasts 2000 ms: both axes scale from 1 to 1.4 while alpha drops from 0.7 to 0,
        // so halfway through, the view is 1.2 times its size at alpha 0.35 under the default
        // symmetric interpolator.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.4f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.4f);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator alphaFadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.7f, 0f);
        alphaFadeIn.setRepeatCount(ValueAnimator.INFINITE);
        alphaFadeIn.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator alphaFadeOut = ObjectAnimator.ofFloat(view, "alpha", 0.7f, 0f);
        alphaFadeOut.setRepeatCount(ValueAnimator.INFINITE);
        alphaFadeOut.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY).with(alphaFadeIn).with(alphaFadeOut);
        // setDuration on the set applies the 2000 ms to every child animator.
        animatorSet.setDuration(2000);

        animatorSet.start();
        pulseSets.add(animatorSet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The endless pulses stop with the call screen.
        for (AnimatorSet animatorSet : pulseSets) {
            animatorSet.cancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view also keeps startPulse from running again, so pulseSets gets no
        // duplicate animators for the same views.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_virtual_caller_samsung, container, false);
        ButterKnife.bind(this, rootView);
        cardType = rootView.findViewById(R.id.tvSamsungCardType);
        timer = rootView.findViewById(R.id.tvSamsungChronometer);
        nameText = rootView.findViewById(R.id.tvSamsungName);
        numberText = rootView.findViewById(R.id.tvSamsungNumber);
        avatar = rootView.findViewById(R.id.ivSamsungAvatar);
        menuButton = rootView.findViewById(R.id.ivSamsungMenu);
        answerButton = rootView.findViewById(R.id.ivSamsungAnswer);
        answerHangUpButton = rootView.findViewById(R.id.ivSamsungAnswerHungUp);
        hangUpButton = rootView.findViewById(R.id.ivSamsungHungUp);
        messageLayout = rootView.findViewById(R.id.lnSamsungSendMessage);
        rootLayout = rootView.findViewById(R.id.clSamsung);
        hangUpView = rootView.findViewById(R.id.viewHungUp);
        answerView = rootView.findViewById(R.id.viewAnswer);
        // A missing "position" extra falls back to index 0.
        CallInfo info = LanviLioUtils.contacts.get(requireActivity().getIntent().getIntExtra("position", 0));
        // isEmpty covers null and "", so a null name skips the equals check; nameless and stranger
        // entries show the number as the name on the alternate background.
        if (TextUtils.isEmpty(info.name)) {
            nameText.setText(info.number);
            numberText.setText(R.string.virtual_caller_attribution);
            rootLayout.setBackgroundResource(R.mipmap.ic_virtual_caller_bg_samsung_1);
            avatar.setVisibility(View.GONE);
        } else {
            if (info.name.equals(getString(R.string.virtual_caller_stranger_number))) {
                rootLayout.setBackgroundResource(R.mipmap.ic_virtual_caller_bg_samsung_1);
                nameText.setText(info.number);
                numberText.setText(R.string.virtual_caller_attribution);
                avatar.setVisibility(View.GONE);
            } else {
                rootLayout.setBackgroundResource(R.mipmap.ic_virtual_caller_bg_samsung);
                nameText.setText(info.name);
                numberText.setText(String.format("%s %s", "手机", info.number));
                // The avatar is hidden in every branch.
                avatar.setVisibility(View.GONE);
            }
        }
        // This runs after all branches, so numberText ends up showing only the formatted city,
        // whatever text a branch set.
        numberText.setText(LanviLioUtils.formatCity(info.location));
        // Both pulses repeat until the screen is destroyed, also after onAnswer hides their views.
        startPulse(answerView);
        startPulse(hangUpView);
        rootView.findViewById(R.id.ivSamsungHungUp).setOnClickListener(this::onHangUp);
        // ivSamsungAnswerHungUp is the in-call hang-up button that onAnswer makes visible in place
        // of the answer and hang-up pair.
        rootView.findViewById(R.id.ivSamsungAnswerHungUp).setOnClickListener(this::onAnswerHangUp);
        rootView.findViewById(R.id.ivSamsungAnswer).setOnClickListener(this::onAnswer);
        return rootView;
    }
}

/*
 * Builds a second style of incoming-call screen for the contact chosen by the intent's "position"
 * extra. It shows the caller's name or number with the city, then waits for clicks. Answering
 * hides the ringing controls and the slider, shows the in-call hang-up and menu buttons and starts
 * the timer. Either hang-up button ends the call, and both actions go to the host activity, cast
 * to PhoneActivity.
 */
package app.lanvilio.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.raldator.module_virtual_caller.ui.PhoneActivity;
import com.raldator.module_virtual_caller.ui.R;
import com.raldator.module_virtual_caller.ui.view.VerticalSeekBar;

/**
 * Incoming-call screen. The caller is LanviLioUtils.contacts at the intent's "position"
 * extra, which defaults to 0, so contacts must not be empty.
 */
public class LanviLioVivoFragment extends Fragment {
    public boolean answered;
    public boolean hungUp;
    /**
     * Cached view: a second onCreateView returns it without binding views again or rereading the
     * contact.
     */
    public View rootView;
    public ImageView answerHangUpView;
    public ConstraintLayout rootLayout;

    public ImageView menuView;
    public TextView nameView;
    public TextView numberView;
    public ConstraintLayout ringStateLayout;
    public VerticalSeekBar slider;
    public Chronometer timer;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_virtual_caller_vivo, container, false);
        ButterKnife.bind(this, rootView);
        nameView = rootView.findViewById(R.id.tvVivoName);
        ringStateLayout = rootView.findViewById(R.id.clVivoRingState);
        answerHangUpView = rootView.findViewById(R.id.ivVivoAnswerHungUp);
        menuView = rootView.findViewById(R.id.ivVivoMenu);
        slider = rootView.findViewById(R.id.verticalSeekBar);
        rootLayout = rootView.findViewById(R.id.clVivo);
        timer = rootView.findViewById(R.id.tvVivoChronometer);
        numberView = rootView.findViewById(R.id.tvVivoNumber);
        int position = requireActivity().getIntent().getIntExtra("position", 0);
        CallInfo callInfo = LanviLioUtils.contacts.get(position);

        rootLayout.setVisibility(View.VISIBLE);
        // The number takes the name's place when the name is empty or equals the stranger-number
        // string, so that label itself is never shown as a name.
        if (TextUtils.isEmpty(callInfo.name)) {
            nameView.setText(callInfo.number);
        } else {
            if (callInfo.name.equals(getString(R.string.virtual_caller_stranger_number))) {
                nameView.setText(callInfo.number);
            } else {
                nameView.setText(callInfo.name);
            }
        }

        slider.setOnSlideChangeListener(new VerticalSeekBar.OnSlideChangeListener() {
        });

        // Unlike the other call screen, this line carries only the city; formatCity turns a null
        // location into an empty line.
        numberView.setText(LanviLioUtils.formatCity(callInfo.location));
        // ivVivoAnswerHungUp is the button that onAnswerClick makes visible; it and ivVivoHungUp
        // both lead to the same hangUp call.
        rootView.findViewById(R.id.ivVivoAnswerHungUp).setOnClickListener(v -> {
            onAnswerHangUpClick(v);
        });
        rootView.findViewById(R.id.ivVivoHungUp).setOnClickListener(v -> {
            onHangUpClick(v);
        });
        rootView.findViewById(R.id.ivVivoAnswer).setOnClickListener(v -> {
            onAnswerClick(v);
        });
        return rootView;
    }

    /**
     * The chronometer base is set to now before it starts, so it counts from 00:00. The host's
     * answerCall runs last, after the layout has switched to the in-call state.
     */
    private void onAnswerClick(View v) {
        slider.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        ringStateLayout.setVisibility(View.GONE);
        answerHangUpView.setVisibility(View.VISIBLE);
        menuView.setVisibility(View.VISIBLE);
        ((PhoneActivity) requireActivity()).answerCall();
    }

    private void onAnswerHangUpClick(View v) {
        ((PhoneActivity) requireActivity()).hangUp();
    }

    private void onHangUpClick(View v) {
        ((PhoneActivity) requireActivity()).hangUp();
    }
}

/*
 * Builds an incoming-call screen styled after an Oppo phone from one CallInfo entry, chosen by the
 * "position" extra of the hosting activity's intent and kept in callInfo. onCreateView inflates
 * and caches the layout, fills the name and number lines and wires the buttons. onAnswer hides the
 * voice row and answer button, shows the menu and starts the timer. Both handlers hand the call
 * action to the hosting PhoneActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.raldator.module_virtual_caller.ui.PhoneActivity;
import com.raldator.module_virtual_caller.ui.R;

public class OppoCallFragment extends Fragment {
    public ImageView menuButton, answerButton;
    public TextView numberText, nameText;
    public CallInfo callInfo;
    public LinearLayout voiceLayout;
    public Chronometer timer;
    public View rootView;

    private void onHangUp(View v) {
        // The cast throws ClassCastException unless the host activity is a PhoneActivity.
        PhoneActivity activity = (PhoneActivity) requireActivity();
        activity.hangUp();
    }

    private void onAnswer(View v) {
        timer.setVisibility(View.VISIBLE);
        // The base is set before start so the count runs from 00:00 at answer time.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        voiceLayout.setVisibility(View.GONE);
        menuButton.setVisibility(View.VISIBLE);
        answerButton.setVisibility(View.GONE);
        PhoneActivity activity = (PhoneActivity) requireActivity();
        activity.answerCall();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the view already inflated keeps the answered state and timer when the view is
        // created again.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_virtual_caller_oppo, container, false);
        ButterKnife.bind(this, rootView);
        nameText = rootView.findViewById(R.id.tvOppoName);
        numberText = rootView.findViewById(R.id.tvOppoNumber);
        timer = rootView.findViewById(R.id.tvOppoChronometer);
        answerButton = rootView.findViewById(R.id.ivOppoAnswer);
        menuButton = rootView.findViewById(R.id.ivOppoMenu);
        voiceLayout = rootView.findViewById(R.id.lnOppoVoice);
        ConstraintLayout layout = rootView.findViewById(R.id.clOppo);
        callInfo = LanviLioUtils.contacts.get(requireActivity().getIntent().getIntExtra("position", 0));
        // The number line is the literal prefix "+86 ", the number and the formatted city; number
        // 555 with city text X gives "+86 555 X".
        numberText.setText(String.format("+86 %s %s", callInfo.number, LanviLioUtils.formatCity(callInfo.location)));
        // A null or empty name shows the stranger string resource instead of a name.
        if (TextUtils.isEmpty(callInfo.name)) {
            nameText.setText(R.string.virtual_caller_stranger_number);
        } else {
            nameText.setText(callInfo.name);
        }
        rootView.findViewById(R.id.ivOppoHungUp).setOnClickListener(this::onHangUp);
        rootView.findViewById(R.id.ivOppoAnswer).setOnClickListener(this::onAnswer);
        return rootView;
    }
}

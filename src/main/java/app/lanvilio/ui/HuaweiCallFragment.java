/*
 * Builds an incoming-call screen styled after a Huawei phone from one CallInfo entry, and reacts
 * to the answer and hang-up buttons. onCreateView inflates the layout once and caches it in
 * rootView. It fills the name, number and background from the entry picked by the hosting
 * activity's "position" intent extra, then wires both buttons. onAnswer switches the same views to
 * the in-call look and starts the timer. Both handlers pass control to the hosting PhoneActivity,
 * which must be the activity this fragment is attached to.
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

public class HuaweiCallFragment extends Fragment {
    public ImageView menuButton, answerButton, phoneMenu, speakerButton;
    public LinearLayout messageLayout;
    public TextView numberText, carrierText, nameText;
    public ConstraintLayout layout;
    public Chronometer timer;

    public View rootView;

    private void onHangUp(View v) {
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // throws ClassCastException unless the host is a PhoneActivity.
        PhoneActivity activity = (PhoneActivity) requireActivity();
        activity.hangUp();
    }

    private void onAnswer(View v) {
        menuButton.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
        carrierText.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        phoneMenu.setVisibility(View.VISIBLE);
        answerButton.setVisibility(View.GONE);
        speakerButton.setVisibility(View.VISIBLE);
        // Setting the base to the current elapsed realtime before start makes the chronometer
        // count up from 00:00 at the moment the call is answered.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        PhoneActivity activity = (PhoneActivity) requireActivity();
        activity.answerCall();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached view keeps the answered-state visibility and the running timer when
        // the view is created again, and skips the lookups and binding below.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_virtual_caller_hua_wei, container, false);
        ButterKnife.bind(this, rootView);
        layout = rootView.findViewById(R.id.clHuaWei);
        nameText = rootView.findViewById(R.id.tvHuaName);
        numberText = rootView.findViewById(R.id.tvHuaNumber);
        carrierText = rootView.findViewById(R.id.tvHuaChinaMobile);
        timer = rootView.findViewById(R.id.tvHuaChronometer);
        phoneMenu = rootView.findViewById(R.id.ivPhoneMenu);
        answerButton = rootView.findViewById(R.id.ivHuaAnswer);
        speakerButton = rootView.findViewById(R.id.ivHuaSpeaker);
        messageLayout = rootView.findViewById(R.id.lnMessage);
        menuButton = rootView.findViewById(R.id.ivHuaMenu);
        // A missing "position" extra falls back to index 0.
        CallInfo info = LanviLioUtils.contacts.get(requireActivity().getIntent().getIntExtra("position", 0));
        layout.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty covers both null and "", so a null name never reaches the equals call
        // below; a nameless or stranger entry shows its number as the name on the alternate
        // background.
        if (TextUtils.isEmpty(info.name)) {
            nameText.setText(info.number);
            layout.setBackgroundResource(R.mipmap.ic_virtual_caller_bg_huawei_1);
        } else {
            if (info.name.equals(getString(R.string.virtual_caller_stranger_number))) {
                layout.setBackgroundResource(R.mipmap.ic_virtual_caller_bg_huawei_1);
                nameText.setText(info.number);
            } else {
                layout.setBackgroundResource(R.mipmap.ic_virtual_caller_bg_huawei);
                nameText.setText(info.name);
                numberText.setText(info.number);
            }
        }
        // This second check decides the text numberText finally shows: the city only for nameless
        // or stranger entries, otherwise number and city, e.g. number 555 with city text X gives
        // "555 | X".
        if (TextUtils.isEmpty(info.name)) {
            numberText.setText(LanviLioUtils.formatCity(info.location));
        } else {
            if (info.name.equals(getString(R.string.virtual_caller_stranger_number))) {
                numberText.setText(LanviLioUtils.formatCity(info.location));
            } else {
                numberText.setText(String.format("%s | %s", info.number, LanviLioUtils.formatCity(info.location)));
            }
        }
        rootView.findViewById(R.id.ivHuaHungUp).setOnClickListener(this::onHangUp);
        rootView.findViewById(R.id.ivHuaAnswer).setOnClickListener(this::onAnswer);
        return rootView;
    }
}

/*
 * Builds the virtual caller picker. It inflates the caller layout into this ConstraintLayout,
 * fills a static contact list shared through LanviLioUtils on first use, and shows that list in a
 * two-column grid whose height is computed from the screen width. The back button finishes the
 * hosting screen. The context must be an Activity, because both the constructor and initCallerList
 * cast it. The view also registers itself as the listener of a RingtoneLoader it creates.
 */
package com.raldator.module_virtual_caller.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.raldator.security.SecurityVerify;

import app.lanvilio.ui.CallInfo;
import app.lanvilio.ui.CallerAdapter;
import app.lanvilio.ui.RingtoneLoader;
import app.lanvilio.ui.LanviLioUtils;

import java.util.Random;

public class LanviLioView extends ConstraintLayout implements RingtoneLoader.RingtoneListener {
    public ImageView screenImage, backButton;
    public RecyclerView recyclerView;
    public CallerAdapter adapter;
    public final Context context;

    public LanviLioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_virtual_caller, this);
        recyclerView = findViewById(R.id.rc_people);
        screenImage = findViewById(R.id.iv_screen);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(view -> ((Activity) context).finish());
        LanviLioUtils.requestStatusBarHeight((Activity) context, screenImage);
        // Runs after the findViewById calls because it configures recyclerView.
        initCallerList();
        RingtoneLoader loader = new RingtoneLoader(context);
        loader.setListener(this);
    }

    public void showBackButton() {
        if (backButton != null) {
            backButton.setVisibility(VISIBLE);
        }

    }

    //安全校验
    public void showSecurityError(String packageName) {

        // The error panel is hidden when SecurityVerify accepts this app's package name together
        // with the given one, and shown otherwise.
        View error = findViewById(R.id.csl_error);

        error.setVisibility(SecurityVerify.securityPackageName(context.getPackageName(), packageName) ? View.GONE : View.VISIBLE);
    }


    /**
     * The list is built only while it is empty, so later views reuse the same names and numbers,
     * while the adapter and layout are rebuilt on every call. nicknames needs at least as many
     * entries as avatarResIds, because both are read at index i.
     */
    public final void initCallerList() {
        if (LanviLioUtils.contacts.size() == 0) {
            Random random = new Random();
            for (int i = 0; i < LanviLioUtils.avatarResIds.length; i++) {
                CallInfo callInfo = new CallInfo();
                callInfo.avatarResId = LanviLioUtils.avatarResIds[i];
                callInfo.name = LanviLioUtils.nicknames[i];
                StringBuilder phoneNumber = new StringBuilder();
                // Each number is one random prefix followed by eight random digits, so a
                // three-character prefix gives an eleven-character number.
                phoneNumber.append(LanviLioUtils.phonePrefixes[random.nextInt(LanviLioUtils.phonePrefixes.length)]);
                for (int j = 0; j < 8; j++) {
                    phoneNumber.append(random.nextInt(10));
                }
                callInfo.number = phoneNumber.toString();
                callInfo.location = "北京北京";
                // The first matching ROM check wins, so every contact gets the same device-based
                // label, and PhoneActivity switches on these exact strings.
                if (RomUtils.isOppo()) {
                    callInfo.brand = "OPPO";
                } else if (RomUtils.isVivo()) {
                    callInfo.brand = "vivo";
                } else if (RomUtils.isXiaomi()) {
                    callInfo.brand = "小米";
                } else if (RomUtils.isSamsung()) {
                    callInfo.brand = "三星";
                } else {
                    callInfo.brand = "华为";
                }
                LanviLioUtils.contacts.add(callInfo);
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new CallerAdapter(context, LanviLioUtils.contacts);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The cast requires recyclerView's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        // Row height is half the screen width less 23 dp. On a 1080-pixel-wide display at density
        // 3, 10 contacts give (540 - 69) * 10 / 2 + 90 = 2445 pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Multiplying before dividing keeps an odd half row. For example, 5 contacts give 5/2 of a
        // row height, truncated to an int, before 30 dp is added.
        layoutParams.height = (displayMetrics.widthPixels / 2 - SizeUtils.dp2px(23.0F)) * LanviLioUtils.contacts.size() / 2 + SizeUtils.dp2px(30.0F);
        recyclerView.setLayoutParams(layoutParams);
    }


}

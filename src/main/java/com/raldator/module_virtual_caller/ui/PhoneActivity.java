/*
 * Shows a simulated incoming call for the contact picked by the "position" extra. Setup starts a
 * looping ringtone, a background vibration loop and a 30-second timeout, enqueues a number lookup
 * whose reply goes to LocationResponseCallback, and installs a call fragment chosen by the brand
 * label. The answered and hungUp flags are written on the main thread and read by the vibration
 * thread to end its loop. Once the call is answered, the proximity sensor switches a screen-off
 * wake lock. The sensor and lock come from onStart, the listener is registered in onResume and
 * removed in onPause, and onDestroy releases the player, timer and lock.
 */
package com.raldator.module_virtual_caller.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.VibrateUtils;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.lanvilio.ui.CallInfo;
import app.lanvilio.ui.HuaweiCallFragment;
import app.lanvilio.ui.LocationResponseCallback;
import app.lanvilio.ui.OppoCallFragment;
import app.lanvilio.ui.SamsungCallFragment;
import app.lanvilio.ui.LanviLioMiFragment;
import app.lanvilio.ui.LanviLioUtils;
import app.lanvilio.ui.LanviLioVivoFragment;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * 模拟来电界面
 */
public class PhoneActivity extends BFYBaseActivity implements SensorEventListener {
    public CallInfo callInfo;
    public MediaPlayer player;
    /**
     * Set by answerCall; it stops the vibration loop and turns on proximity handling.
     */
    public boolean answered;
    public static final int IDLE = 0;
    /**
     * Set by hangUp or by the timeout; it stops the vibration loop.
     */
    public boolean hungUp;
    public CountDownTimer timeoutTimer;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    @SuppressLint("InvalidWakeLockTag")
    public PowerManager.WakeLock wakeLock;
    public PowerManager powerManager;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_virtual_caller_phone;
    }

    @Override
    public void onPrepareCreate() {

    }

    /**
     * The empty body with no super call keeps the back key from closing the screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // The swipe-back gesture is turned off so the screen cannot be dismissed by swiping.
        getSwipeBackLayout().setEnableGesture(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The position indexes the shared contacts list that LanviLioView fills. A missing
        // extra means entry 0, and a position past the list's end makes get() throw.
        int position = getIntent().getIntExtra("position", 0);
        callInfo = LanviLioUtils.contacts.get(position);
        // Runs for 30,000 ms with 1,000 ms ticks. Only onFinish acts, ending the screen unless
        // answerCall cancels the timer first.
        timeoutTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Vibration is cancelled on the UI thread, and setting hungUp after finish lets
                // the vibration thread exit on its next check.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VibrateUtils.cancel();
                    }
                });
                finish();
                hungUp = true;
            }
        };
        initMedia();

        startWaitThread();
        timeoutTimer.start();
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("http://mobsec-dianhua.baidu.com/dianhua_api/open/location?tel=" + callInfo.number);

        // The call is enqueued, so OkHttp runs it off the main thread and the callback receives
        // this activity.
        client.newCall(requestBuilder.build()).enqueue(new LocationResponseCallback(this));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // These labels must match, character for character, the brand strings set in
        // LanviLioView. "华为" and any other value fall through to the Huawei layout.
        switch (callInfo.brand) {
            case "三星":
                fragmentTransaction.replace(R.id.flContent, new SamsungCallFragment());
                break;
            case "小米":
                fragmentTransaction.replace(R.id.flContent, new LanviLioMiFragment());
                break;
            case "vivo":
                fragmentTransaction.replace(R.id.flContent, new LanviLioVivoFragment());
                break;
            case "OPPO":
                fragmentTransaction.replace(R.id.flContent, new OppoCallFragment());
                break;
            default:
                fragmentTransaction.replace(R.id.flContent, new HuaweiCallFragment());
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * The player gets no data source when ringtoneUri is null or empty, and an IOException is only
     * logged, so the screen continues silently. prepare() is synchronous, so playback starts
     * before this returns.
     */
    private void initMedia() {
        player = new MediaPlayer();
        if (!TextUtils.isEmpty(LanviLioUtils.ringtoneUri)) {
            Log.e("4143242", "initMedia: " + LanviLioUtils.ringtoneUri);
            try {
                player.setDataSource(this, Uri.parse(LanviLioUtils.ringtoneUri));
                player.setLooping(true);
                player.prepare();
                player.start();
            } catch (IOException e) {
                Log.e("3124124", "initMedia: " + e.toString());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initAnylayerShow() {

    }

    /**
     * The new Handler binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread. The screen closes 500 ms later, and the timer is cancelled in
     * onDestroy.
     */
    public void hangUp() {
        VibrateUtils.cancel();
        hungUp = true;
        new Handler().postDelayed(this::closeActivity, 500);
    }

    /**
     * Cancelling the timer keeps the answered screen open past 30 s. Setting answered ends the
     * vibration loop and lets onSensorChanged manage the wake lock.
     */
    public void answerCall() {
        VibrateUtils.cancel();
        timeoutTimer.cancel();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        answered = true;
    }

    public final void closeActivity() {
        finish();
    }

    public final void startWaitThread() {
        new Thread(this::waitForAnswer).start();
    }

    /**
     * Runs on its own thread. Each pass vibrates for 1 s and then sleeps 2 s, until the call is
     * answered, hung up or the activity is finishing.
     */
    public final void waitForAnswer() {
        // The flags are read only between passes, so the loop can run up to one more 2 s sleep
        // after the call is answered or hung up.
        while (!answered && !hungUp && !isFinishing()) {
            VibrateUtils.vibrate(1000L);
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.stop();
            player.release();
            player = null;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        // Release is called only while the lock is held, because releasing an unheld
        // reference-counted wake lock throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        if (powerManager != null) {
            powerManager = null;
        }

        VibrateUtils.cancel();
    }

    @Override
    public void onPause() {
        // The ringtone is paused here, and onResume does not restart it.
        super.onPause();
        if (null != sensorManager) {
            sensorManager.unregisterListener(this);
        }
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // sensorManager is always set when proximitySensor is, because onStart returns before the
        // sensor lookup if the manager is null.
        if (proximitySensor != null)
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Until the call is answered, the wake lock is never taken.
        if (!answered) return;
        // A reading of 0 counts as near and takes the lock for at most 600,000 ms (10 minutes).
        // Any other reading releases the lock so the screen comes back on.
        if (sensorEvent.values[0] == 0.0) {
            if (null != wakeLock && !wakeLock.isHeld()) {
                wakeLock.acquire(10 * 60 * 1000L);//时间
            }
        } else {
            if (null != wakeLock && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @Override
    public void onStart() {
        super.onStart();

        // Runs before onResume, so proximitySensor is set by the time the listener is registered.
        // An early return leaves wakeLock null, and the other methods check for that.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (null == sensorManager) return;
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (null == powerManager) return;
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, PhoneActivity.class.getName());
    }
}

/*
 * Robolectric tests for the fake incoming-call feature: the caller grid, the per-brand call
 * screens, ringing, answering, timeouts, the number-location lookup and ringtone discovery. The
 * screens share static state in LanviLioUtils (contacts and ringtoneUri). setUp resets that state
 * along with RomUtils' cached device info. All HTTP traffic goes to a local MockWebServer acting
 * as proxy, whose reply each test sets through answerLookup. With no reply set, the connection is
 * dropped and the lookup fails.
 */
package com.raldator.module_virtual_caller.ui;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RomUtils;

import app.lanvilio.ui.CallInfo;
import app.lanvilio.ui.HuaweiCallFragment;
import app.lanvilio.ui.LanviLioMiFragment;
import app.lanvilio.ui.LanviLioUtils;
import app.lanvilio.ui.LanviLioVivoFragment;
import app.lanvilio.ui.OppoCallFragment;
import app.lanvilio.ui.RingtoneLoader;
import app.lanvilio.ui.SamsungCallFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VirtualCallerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Saved so that tearDown can put the JVM-wide default back.
     */
    private final ProxySelector systemProxies = ProxySelector.getDefault();
    private final MockWebServer lookupServer = new MockWebServer();
    /**
     * The test thread writes this field and MockWebServer's dispatcher thread reads it, hence
     * volatile.
     */
    private volatile String lookupBody;

    /** The location lookup goes through this machine's proxy, which answers with lookupBody or drops the call. */
    @Before
    public void setUp() throws IOException {
        LanviLioUtils.contacts.clear();
        LanviLioUtils.ringtoneUri = "";
        // RomUtils keeps its detected ROM in this static field. Clearing it makes detection run
        // again on the next use.
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        lookupServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The reply is read per request, so answerLookup can change it between calls. A
                // null reply drops the socket at once, and the client sees an I/O failure.
                String body = lookupBody;
                return body == null ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : new MockResponse().setBody(body);
            }
        });
        lookupServer.start();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI, whatever its host, goes to the mock server as an HTTP proxy, so no
                // real network is reached.
                return Collections.singletonList(lookupServer.toProxyAddress());
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void tearDown() throws IOException {
        // The selector is restored before shutdown so later code does not route through a dead
        // proxy.
        ProxySelector.setDefault(systemProxies);
        lookupServer.shutdown();
    }

    private void answerLookup(String body) {
        lookupBody = body;
    }

    private LanviLioMainActivity openGrid() {
        return Robolectric.buildActivity(LanviLioMainActivity.class,
                new Intent().putExtra("security", "YOUR_APP_ID")).setup().get();
    }

    private PhoneActivity call(int position) {
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class, new Intent().putExtra("position", position)).setup().get();
        idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void gridListsEightCallersBehindTheSecurityOverlay() {
        LanviLioMainActivity activity = openGrid();
        String[] names = {"老婆", "宝贝", "老妈", "老爸", "经理", "王总", "龙哥", "陌生号码"};
        RecyclerView list = activity.findViewById(R.id.rc_people);
        // Eight callers appear in a fixed order. Each number has 11 digits and starts with one of
        // four prefixes.
        assertEquals(8, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            CallInfo info = LanviLioUtils.contacts.get(i);
            assertEquals(names[i], info.name);
            assertTrue(info.number, info.number.matches("(188|155|138|187)\\d{8}"));
            // Every contact gets the brand derived from the test environment's default
            // manufacturer.
            assertEquals("华为", info.brand);
        }
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("老婆", text(first, R.id.tv_name));
        // Tapping the fourth row opens the call screen for index 3.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("position", -1));

        // The grid sits behind this error overlay, and the overlay's back button finishes the
        // activity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.csl_error).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());

        // contacts is cleared so the reopened grid refills it and index 0 reflects the new
        // manufacturer. The RomUtils cache is reset for the same reason.
        LanviLioUtils.contacts.clear();
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        openGrid();
        assertEquals("小米", LanviLioUtils.contacts.get(0).brand);
    }

    @Test
    public void eachBrandShowsItsScreen() {
        openGrid();
        CallInfo wife = LanviLioUtils.contacts.get(0);
        String n = wife.number;
        // Each row holds a brand string, the fragment class expected in flContent, the name and
        // number view ids, and the expected number-line text. With no lookup reply, the location
        // falls back to 北京, and each brand formats the line differently.
        Object[][] screens = {
                {"三星", SamsungCallFragment.class, R.id.tvSamsungName, R.id.tvSamsungNumber, "北京"},
                {"小米", LanviLioMiFragment.class, R.id.tvMiName, R.id.tvMiNumber, n + " | 北京"},
                {"vivo", LanviLioVivoFragment.class, R.id.tvVivoName, R.id.tvVivoNumber, "北京"},
                {"OPPO", OppoCallFragment.class, R.id.tvOppoName, R.id.tvOppoNumber, "+86 " + n + " 北京"},
                {"华为", HuaweiCallFragment.class, R.id.tvHuaName, R.id.tvHuaNumber, n + " | 北京"}};
        for (Object[] screen : screens) {
            // Changing the shared CallInfo's brand makes the next call open that brand's fragment.
            wife.brand = (String) screen[0];
            PhoneActivity activity = call(0);
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
            assertEquals(screen[1], fragment.getClass());
            assertEquals("老婆", text(fragment.requireView(), (Integer) screen[2]));
            assertEquals(screen[4], text(fragment.requireView(), (Integer) screen[3]));
            // Each call is hung up before the next one opens.
            activity.hangUp();
        }
        CallInfo stranger = LanviLioUtils.contacts.get(7);
        PhoneActivity strangerCall = call(7);
        View huawei = strangerCall.getSupportFragmentManager().findFragmentById(R.id.flContent).requireView();
        // The last contact shows its number in the name view and only the location on the number
        // line.
        assertEquals(stranger.number, text(huawei, R.id.tvHuaName));
        assertEquals("北京", text(huawei, R.id.tvHuaNumber));
        strangerCall.hangUp();
    }

    @Test
    public void answeringStopsTheRingAndTheTimeout() {
        openGrid();
        Uri ring = Uri.parse("content://media/internal/audio/media/1");
        // Registers the content URI as a 5-second playable source so ShadowMediaPlayer can prepare
        // it as the ring.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, ring), new ShadowMediaPlayer.MediaInfo(5000, 0));
        LanviLioUtils.ringtoneUri = ring.toString();
        PhoneActivity activity = call(1);
        assertTrue(activity.player.isPlaying());
        // The ringtone plays on a loop while the call rings.
        assertTrue(activity.player.isLooping());
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.flContent).requireView();
        // Answering hides the answer button, shows the in-call controls, starts the timer at
        // 00:00, and silences both ring and vibration.
        root.findViewById(R.id.ivHuaAnswer).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.ivHuaAnswer).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivHuaMenu).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivHuaSpeaker).getVisibility());
        assertEquals("00:00", ((Chronometer) root.findViewById(R.id.tvHuaChronometer)).getText().toString());
        assertFalse(activity.player.isPlaying());
        assertFalse(vibrating());

        // Past the 30 s mark the answered call stays open, so answering cancels the unanswered
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(activity.isFinishing());
        root.findViewById(R.id.ivHuaHungUp).performClick();
        // The screen closes more than 400 ms and at most 500 ms after hang-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnansweredCallClosesAtThirtySecondsAndIgnoresBack() {
        openGrid();
        PhoneActivity activity = call(2);
        // Back is ignored while the call rings. The call closes by itself at 30 s, not at 29.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLookedUpLocationIsStoredOnTheContact() throws Exception {
        openGrid();
        CallInfo info = LanviLioUtils.contacts.get(0);
        // The lookup reply maps the contact's number to its location.
        answerLookup("{\"response\":{\"" + info.number + "\":{\"location\":\"上海上海\"}}}");
        call(0).hangUp();
        // The lookup runs off the main looper, so this polls in real time: up to 100 × 50 ms, five
        // seconds.
        for (int i = 0; i < 100 && !"上海上海".equals(info.location); i++) Thread.sleep(50);
        assertEquals("上海上海", info.location);
        PhoneActivity next = call(0);
        View huawei = next.getSupportFragmentManager().findFragmentById(R.id.flContent).requireView();
        // The stored location 上海上海 appears as 上海 after the number on the next call's screen.
        assertEquals(info.number + " | 上海", text(huawei, R.id.tvHuaNumber));
        next.hangUp();

        answerLookup("{\"response\":{}}");
        CallInfo other = LanviLioUtils.contacts.get(1);
        call(1).hangUp();
        // A reply that lacks the number leaves the location as 北京北京. The fixed wait gives the
        // background lookup time to finish.
        Thread.sleep(300);
        assertEquals("北京北京", other.location);
    }

    @Test
    public void theFirstSystemRingtoneBecomesTheRing() throws InterruptedException {
        Uri first = null;
        // Two ringtone rows go into the internal audio MediaStore, each registered as playable,
        // and the first inserted URI is kept.
        for (String title : new String[]{"Ring A", "Ring B"}) {
            ContentValues ring = new ContentValues();
            ring.put(MediaStore.Audio.Media.TITLE, title);
            ring.put(MediaStore.Audio.Media.TITLE_KEY, title);
            ring.put(MediaStore.Audio.Media.IS_RINGTONE, 1);
            Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, ring);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(5000, 0));
            if (first == null) first = uri;
        }
        RingtoneLoader loader = new RingtoneLoader(context);
        // An empty anonymous listener compiles only because RingtoneListener declares no abstract
        // method.
        loader.setListener(new RingtoneLoader.RingtoneListener() {
        });
        // The loader fills ringtoneUri in the background. This polls up to 50 × 100 ms and expects
        // the first inserted ringtone.
        for (int i = 0; i < 50 && LanviLioUtils.ringtoneUri.isEmpty(); i++) Thread.sleep(100);
        assertEquals(first.toString(), LanviLioUtils.ringtoneUri);
    }
}

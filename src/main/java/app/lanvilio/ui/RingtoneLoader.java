/*
 * Enumerates the device's system ringtones on a worker thread and collects their titles and URIs
 * in ringtones. Loading begins only when setListener is called. Once the listener is non-null, the
 * URI of the first collected ringtone is written to LanviLioUtils.ringtoneUri as the default. The
 * list is filled off the main thread.
 */
package app.lanvilio.ui;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import f.b.a.a.q;

import java.util.ArrayList;
import java.util.List;

public class RingtoneLoader {
    public Context context;
    public List<RingtoneItem> ringtones;
    public RingtoneListener listener;


    public RingtoneLoader(Context context) {
        q.a();
        this.context = context;
        ringtones = new ArrayList<>();
    }

    /**
     * Loading starts once the listener is set, so the first ringtone becomes the default ringtoneUri.
     */
    public void setListener(RingtoneListener listener) {
        this.listener = listener;
        // Each call starts another thread, and every thread appends to the same list.
        startLoadingRingtones();
    }

    public final void loadSystemRingtones() {
        try {
            RingtoneManager manager = new RingtoneManager(context);
            Cursor cursor = manager.getCursor();

            Log.e("4143242","getSystemRing:1 ");
            if (cursor == null) return;
            Log.e("4143242","getSystemRing: 2");
            int cursorCount = cursor.getCount();

            // Index i matches the cursor row; RingtoneManager looks up the title and the URI by
            // that position.
            for (int i = 0; i < cursorCount; i++) {
                if (cursor.isClosed()) return;
                Log.e("4143242","getSystemRing:3 ");
                String ringName = manager.getRingtone(i).getTitle(context);
                Uri uri = manager.getRingtoneUri(i);

                if (uri != null) {
                    Log.e("4143242","getSystemRing:4 ");
                    String ringUri = uri.toString();

                    // An entry is kept when the URI is non-null and either the title or the URI
                    // text is non-empty. The default is reassigned after every add, but always to
                    // entry 0, so it stays the first ringtone found.
                    if (!TextUtils.isEmpty(ringName) || !TextUtils.isEmpty(ringUri)) {
                        Log.e("4143242","getSystemRing:5");
                        ringtones.add(new RingtoneItem(false, ringName, ringUri));

                        if (ringtones.size() > 0) {
                            if (listener != null) {
                                Log.e("4143242","getSystemRing: ");
                                //默认使用第一个铃声
                                LanviLioUtils.ringtoneUri = ringtones.get(0).uri;
                            }
                        }
                    }

                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public final void startLoadingRingtones() {
        new Thread(this::loadSystemRingtones).start();
    }

    public interface RingtoneListener {
    }
}

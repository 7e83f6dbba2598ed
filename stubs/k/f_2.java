package k;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stand-in for the HTTP call: a(callback) enqueues it on OkHttp.
 */
public class f_2 {
    public final Call call;

    f_2(Call call) {
        this.call = call;
    }

    public void a(g_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(f_2.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.onResponse(f_2.this, new g0(response));
            }
        });
    }
}

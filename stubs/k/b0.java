package k;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the HTTP client the app was built against, handing on to OkHttp; one OkHttp client
 * is shared by all of them.
 */
public class b0 {
    public static OkHttpClient shared = new OkHttpClient();

    public f_2 a(e0 request) {
        return new f_2(shared.newCall(request.request));
    }
}

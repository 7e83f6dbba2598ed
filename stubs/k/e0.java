package k;

import okhttp3.Request;

/**
 * Stand-in for the HTTP request and its builder (a), handing on to OkHttp's Request.
 */
public class e0 {
    public final Request request;

    e0(Request request) {
        this.request = request;
    }

    public static class a {
        private final Request.Builder builder = new Request.Builder();

        public a b(String url) {
            builder.url(url);
            return this;
        }

        public e0 a() {
            return new e0(builder.build());
        }
    }
}

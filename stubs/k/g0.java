package k;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the HTTP response: a() is its body, or null.
 */
public class g0 {
    public final Response response;

    public g0(Response response) {
        this.response = response;
    }

    public ResponseBody a() {
        return response.body();
    }
}

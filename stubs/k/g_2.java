package k;

import java.io.IOException;

/**
 * Stand-in for the HTTP call's callback.
 */
public interface g_2 {
    void onFailure(f_2 call, IOException e);

    void onResponse(f_2 call, g0 response) throws IOException;
}

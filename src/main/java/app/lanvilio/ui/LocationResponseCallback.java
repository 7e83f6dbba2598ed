package app.lanvilio.ui;

import android.text.TextUtils;
import android.util.Log;

import com.raldator.module_virtual_caller.ui.PhoneActivity;

import java.io.IOException;

import k.f_2;
import k.g0;
import k.g_2;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the location lookup response. The location is logged and stored on the call's contact.
 */
public class LocationResponseCallback implements g_2 {

    public final PhoneActivity activity;

    public LocationResponseCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(f_2 call, IOException e) {
        Log.i("locationNum","onFailure: "+e.getMessage());
    }

    /**
     * Lets the checked IOException from reading the body pass out without a throws clause.
     */
    @SneakyThrows
    @Override
    public void onResponse(f_2 call, g0 response) {
        try {
            g0 response1 = response;
            // A null body ends handling silently.
            if(response1.a() == null) return;
            JSONObject object = new JSONObject(response1.a().string());
            object = object.getJSONObject("response");
            // Expects {"response": {"<callInfo.number>": {"location": ...}}}. A missing key throws
            // JSONException, which is caught and printed.
            object = object.getJSONObject(activity.callInfo.number);
            String location = object.getString("location");
            Log.i("locationNum", "onResponse: "+location);
            if(!TextUtils.isEmpty(location)){
                activity.callInfo.location = location;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Receives the reply to the phone-number location request and writes the place into
 * activity.callInfo.location. OkHttp calls it on a background thread, and a failed request is only
 * logged.
 */
package app.lanvilio.ui;

import android.text.TextUtils;
import android.util.Log;

import com.raldator.module_virtual_caller.ui.PhoneActivity;

import java.io.IOException;

import lombok.SneakyThrows;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the location lookup response. The location is logged and stored on the call's contact.
 */
public class LocationResponseCallback implements Callback {

    public final PhoneActivity activity;

    public LocationResponseCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.i("locationNum","onFailure: "+e.getMessage());
    }

    @SneakyThrows
    @Override
    public void onResponse(Call call, Response response) {
        try {
            if(response.body() == null) return;
            // string() reads the whole body and closes it, so it can be read only once. The
            // expected shape is {"response": {<number>: {"location": ...}}}, keyed by
            // activity.callInfo.number.
            JSONObject object = new JSONObject(response.body().string());
            object = object.getJSONObject("response");
            object = object.getJSONObject(activity.callInfo.number);
            String location = object.getString("location");
            Log.i("locationNum", "onResponse: "+location);
            // An empty location leaves the previous value in place.
            if(!TextUtils.isEmpty(location)){
                activity.callInfo.location = location;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

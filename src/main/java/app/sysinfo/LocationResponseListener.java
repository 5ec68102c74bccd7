package app.sysinfo;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.lansaria.location.fragments.SearchNumberFragment;

import org.json.JSONException;
import org.json.JSONObject;

import ui.NumberDetailActivity;

/**
 * Reads the number API's JSON answer: opens NumberDetailActivity with the number's details, or
 * shows the user the API's error (or that the answer could not be read).
 */
public class LocationResponseListener implements Response.Listener<String> {
    public final SearchNumberFragment fragment;

    public LocationResponseListener(SearchNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("error")) {
                Toast.makeText(fragment, json.getJSONObject("error").getString("info"), Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(fragment, NumberDetailActivity.class);
            intent.putExtra("locator", text(json, "location"));
            intent.putExtra("valid", String.valueOf(json.getBoolean("valid")));
            intent.putExtra("local_format", text(json, "local_format"));
            intent.putExtra("line_type", text(json, "line_type"));
            intent.putExtra("country_name", text(json, "country_name"));
            intent.putExtra("carrier", text(json, "carrier"));
            fragment.startActivity(intent);
        } catch (JSONException e) {
            Toast.makeText(fragment, "Could not read the search result", Toast.LENGTH_LONG).show();
        }
    }

    /** The API sends null for fields it does not know; those show as empty. */
    private static String text(JSONObject json, String name) {
        return json.isNull(name) ? "" : json.optString(name);
    }
}

package app.sysinfo;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lansaria.location.fragments.SearchNumberFragment;

/**
 * Tells the user that the number lookup request failed (no connection, timeout, server error).
 */
public class VolleyErrorListener implements Response.ErrorListener {
    public final SearchNumberFragment fragment;

    public VolleyErrorListener(SearchNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment, "Search failed, check your connection and try again", Toast.LENGTH_LONG).show();
    }
}

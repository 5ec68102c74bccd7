/*
 * Lets the user enter a phone number and choose a country, and searchNumber posts both to the
 * apilayer validate endpoint through Volley. A spinner choice is turned into an ISO country code
 * by matching display names from Locale, and that code goes into the request. The search button
 * only asks for confirmation; AdDialogClickListener is handed this activity. A rewarded ad starts
 * loading in onCreate, and the country picker dialog is built once for the country row.
 */
package com.lansaria.location.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.NativeAdLoader;
import app.sysinfo.AdDialogClickListener;
import app.sysinfo.AdLoadCallback;
import app.sysinfo.CountryPickerClickListener;
import app.sysinfo.CountrySelectedListener;
import app.sysinfo.DismissDialogListener;
import app.sysinfo.LocationResponseListener;
import app.sysinfo.VolleyErrorListener;

import adsclient.ClientSettings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.fr_2;
import com.google.android.gms.internal.ads.g60;
import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.q80;
import com.google.android.gms.internal.ads.up;
import com.lansaria.location.R;
import com.yesterselga.countrypicker.CountryPicker;
import com.yesterselga.countrypicker.Theme;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class SearchNumberFragment extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener, OnUserEarnedRewardListener {


    public RewardedAd rewardedAd;
    /**
     * Sent as country_code until a spinner choice replaces it; onItemSelected can set it to an
     * empty string when no locale name matches.
     */
    public String countryCode = "IN";
    public boolean pending = false;
    public static final int initialPosition = 0;

    public EditText numberInput;
    public Button searchButton;

    public TextView countryNameView;
    public TextView countryCodeView;
    public ImageView countryFlagView;

    public Spinner countrySpinner;

    public String logTag = "iamingr";

    /**
     * Takes the activity as a parameter, so it can run from code that holds only a reference to
     * it; numberInput and countryCode are read at call time.
     */
    public static void searchNumber(SearchNumberFragment fragment) {
        String userNumber = fragment.numberInput.getText().toString().trim();
        String requestURL = "";

        try {
            requestURL = "https://apilayer.net/api/validate?access_key=" + ha0.s;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        RequestQueue queue = Volley.newRequestQueue(fragment);


        // Uri.encode keeps a leading '+' and spaces intact in the query, e.g. "+1 555" becomes
        // "%2B1%20555"; the country code is appended as is.
        requestURL = requestURL + "&number=" + Uri.encode(userNumber) + "&country_code=" + fragment.countryCode + "&format=1";
        Request request = new StringRequest(Request.Method.POST, requestURL, new LocationResponseListener(fragment), new VolleyErrorListener(fragment));
        int socketTimeout = 5000;

        // One retry with multiplier 1.0: the first attempt times out after 5000 ms, and the retry
        // after 5000 + 5000 × 1.0 = 10000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0F);
        request.setRetryPolicy(policy);
        queue.add(request);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_search_number);
        TextView selcont = findViewById(R.id.tv_selcont);
        NativeAdLoader nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.loadNativeAd(this);

        countryNameView = findViewById(R.id.tv_country);
        countryCodeView = findViewById(R.id.tv_countrycode);
        countryFlagView = findViewById(R.id.iv_country);

        countrySpinner = findViewById(R.id.spinnerCountry);
        searchButton = findViewById(R.id.btnSearchNumber);
        numberInput = findViewById(R.id.etNumber);
        ArrayAdapter<CharSequence> adapterCity = ArrayAdapter.createFromResource(this,
                R.array.countries_array, R.layout.custom_layout_spinner_item);
        adapterCity.setDropDownViewResource(R.layout.custom_layout_spinner_item);
        countrySpinner.setAdapter(adapterCity);
        countrySpinner.setOnItemSelectedListener(this);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or whitespace-only field is rejected.
                if (numberInput.getText().toString().trim().equals("")) {
                    numberInput.setError("Number can't be empty");
                } else {
                    // The dialog only asks; the search flow continues in the listeners that
                    // receive this activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SearchNumberFragment.this);
                    builder.setTitle("Confirm");
                    builder.setMessage("You can show result on map after watching video ad ?");

                    builder.setPositiveButton("Continue", new AdDialogClickListener(SearchNumberFragment.this));
                    builder.setNegativeButton("No", new DismissDialogListener(SearchNumberFragment.this));

                    AlertDialog alert = builder.create();

                    alert.show();

                }
            }
        });

        // Load the rewarded ad
        Log.i(logTag, "loadAd");
        String adUnitId = getString(R.string.admob_rewarderIntestial);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        // Each check throws before any loading starts if a value is null or if onCreate is not on
        // the main thread.
        Preconditions.checkNotNull(this, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        Preconditions.checkNotNull(adLoadCallback, "LoadCallback cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        up.c(this);

        // Loading takes one of two paths: it is handed to an executor only when both boolean
        // values are true, otherwise it starts directly here; adLoadCallback is passed on both
        // paths.
        if (((Boolean) fr_2.i.e()).booleanValue() && ((Boolean) ClientSettings.instance.flags.getValue(up.G7)).booleanValue()) {
            q80.b.execute(new k3.b_2(this, adUnitId, adRequest, adLoadCallback));
        } else {
            new g60(this, adUnitId).c(adRequest.a, adLoadCallback);
        }

        // Queued on the spinner, so it runs after onCreate returns and selects the first list
        // entry.
        countrySpinner.post(new Runnable() {
            @Override
            public void run() {
                countrySpinner.setSelection(initialPosition);
            }
        });


        Theme theme = Theme.LIGHT;

        // The picker is built once here, not on each click, and the country row's listener reuses
        // it.
        CountryPickerClickListener countryClick = new CountryPickerClickListener(this, showCountryPickerDialog(theme));

        findViewById(R.id.rel_country).setOnClickListener(countryClick);

    }

    /**
     * Builds the country picker dialog with its title, theme and selection listener
     *
     * @param theme     the picker theme
     */
    private CountryPicker showCountryPickerDialog(Theme theme) {
        CountryPicker picker = new CountryPicker();

        Bundle args;
        args = new Bundle();
        args.putString("dialogTitle", "Select Country");
        // The theme is static, so the theme set here applies to every instance, not only this picker.
        CountryPicker.theme = theme;
        picker.setArguments(args);

        picker.listener = new CountrySelectedListener(this, picker);


        return picker;
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Keeps the trimmed text after the first hyphen, so an entry such as "IN - India" gives
        // "India"; every entry in countries_array needs a hyphen, or index 1 throws.
        String selectedCountry = String.valueOf(parent.getItemAtPosition(position).toString().split("-")[1]).trim();
        Log.e("name_", selectedCountry);

        Log.i("iamincn", " country name  = " + selectedCountry);
        String isoCode = "";
        // Names are compared in the device's default locale, so "India" matches ISO "IN" only
        // where that locale displays it as "India"; with no match isoCode stays "" and that empty
        // code is used.
        String[] countries = Locale.getISOCountries();
        for (String country : countries) {
            Locale locale = new Locale("", country);
            String iso = locale.getCountry();
            String iterateName = locale.getDisplayCountry();
            if (iterateName.equals(selectedCountry)) {
                isoCode = iso;
                break;
            }
        }
        Log.i("iamincn", " country code = " + isoCode);

        countryCode = isoCode;
        Log.e("countryCode",countryCode);

    }
    @Override public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the field is shown again and
        // the button label reset each time.
        numberInput.setVisibility(View.VISIBLE);
        searchButton.setText("Search Number");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}

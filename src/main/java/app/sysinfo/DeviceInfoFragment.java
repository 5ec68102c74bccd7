/*
 * Joins a fixed set of Build fields and the display metrics into one string when the view is
 * created, and shows it in a single TextView. Nothing is refreshed after that.
 */
package app.sysinfo;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansaria.location.R;

/**
 * First page of DeviceInformationActivity: this device's model, maker, Android version and screen.
 */
public class DeviceInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);

        // The metrics come from the fragment's current resources, so width and height follow the
        // orientation at creation time. For example, 1080 x 2340 in portrait shows as 2340 x 1080
        // in landscape.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        String info = "Model : " + Build.MODEL
                + "\nManufacturer : " + Build.MANUFACTURER
                + "\nBrand : " + Build.BRAND
                + "\nAndroid version : " + Build.VERSION.RELEASE
                + "\nSDK : " + Build.VERSION.SDK_INT
                + "\nBoard : " + Build.BOARD
                + "\nHardware : " + Build.HARDWARE
                + "\nScreen : " + metrics.widthPixels + " x " + metrics.heightPixels + " px, " + metrics.densityDpi + " dpi";
        ((TextView) view.findViewById(R.id.tvDeviceInfo)).setText(info);
        return view;
    }
}

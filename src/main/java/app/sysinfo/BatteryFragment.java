/*
 * Shows the device battery state in six text views, refreshed by a broadcast receiver for
 * ACTION_BATTERY_CHANGED. onCreateView inflates the layout, registers the receiver and binds the
 * views, and each battery intent then rewrites level, charging state, health, temperature,
 * technology and voltage. onDestroyView unregisters the receiver, so registration follows the
 * view's lifecycle rather than the fragment's.
 */
package app.sysinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansaria.location.R;

public class BatteryFragment extends Fragment {


    /**
     * Writes its extras straight into the text view fields, so it relies on onCreateView having
     * assigned them. The battery intent is sticky, so the current state arrives right after
     * registration without waiting for a change.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Show battery level as %
            int level = intent.getIntExtra("level", 0);
            // The raw level extra is shown with a percent sign and is not divided by the scale
            // extra, so a missing extra shows 0%.
            levelText.setText(String.valueOf(level) + "%");

            boolean isCharging;
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so a plugged-in device at 100% still shows Yes.
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;

            if(isCharging){
                statusText.setText("Charging : Yes.");

                int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // The plug extra holds a single value, so at most one of the three lines is
                // appended, giving for example "Charging : Yes." followed by "USB Charging" on the
                // next line.
                boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
                boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
                boolean wirelessCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;

                if(usbCharge){
                    statusText.setText(statusText.getText() + "\nUSB Charging");
                }

                if(acCharge){
                    statusText.setText(statusText.getText() + "\nAC Charging");
                }

                if(wirelessCharge){
                    statusText.setText(statusText.getText() + "\nWireless Charging");
                }

            }else{
                statusText.setText("Charging : No.");
            }

            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);

            // Only GOOD and DEAD are matched, and any other health value leaves the previous text
            // in place.
            if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                healthText.setText("GOOD");
            } else if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
                healthText.setText("DEAD");
            }

            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ;
            // The extra is in tenths of a degree, so 315 becomes 31.5°C, and a missing or zero
            // reading leaves the old text.
            if (temperature > 0) {
                float temp = ((float) temperature) / 10f;
                temperatureText.setText(temp + "°C");
            }

            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            technologyText.setText(technology);

            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            voltageText.setText(String.valueOf(voltage));

        }

    };

    public TextView levelText, statusText, voltageText, technologyText, temperatureText, healthText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_system_info1, container, false);

        // Register battery receiver
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        getContext().registerReceiver(batteryReceiver, batteryFilter);

        levelText = view.findViewById(R.id.tvBtrLevel);
        statusText = view.findViewById(R.id.tvBtrStatus);

        TextView systemTimeText = view.findViewById(R.id.tVSystemtime);

        voltageText = view.findViewById(R.id.tvBtryVoltage);
        technologyText = view.findViewById(R.id.tVBtyTech);
        temperatureText = view.findViewById(R.id.tVbtrTemp);
        healthText = view.findViewById(R.id.tVBtrHealth);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The next view registers the receiver again.
        getContext().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }
}

/*
 * Builds one text block each time the view is created and sets it in a single TextView. The block
 * holds the core count from the runtime, the ABI list from Build, then every line of
 * /proc/cpuinfo. The file is read on the main thread, inside onCreateView.
 */
package app.sysinfo;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansaria.location.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Second page of DeviceInformationActivity: the processor's cores and ABIs, then /proc/cpuinfo
 * when it can be read.
 */
public class CpuInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cpu_info, container, false);

        StringBuilder info = new StringBuilder();
        // availableProcessors counts the processors the VM can use right now, and the number can
        // differ between calls.
        info.append("Cores : ").append(Runtime.getRuntime().availableProcessors());
        info.append("\nABIs : ").append(TextUtils.join(", ", Build.SUPPORTED_ABIS));
        // try-with-resources closes the reader even when a read fails. A failure partway through
        // keeps the lines already appended.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            // This newline and the one before the first file line together leave a blank line
            // between the header lines and the file's content.
            info.append('\n');
            String line;
            while ((line = reader.readLine()) != null) {
                info.append('\n').append(line);
            }
        } catch (IOException e) {
            // Without /proc/cpuinfo only the cores and ABIs are shown.
        }
        ((TextView) view.findViewById(R.id.tvCpuInfo)).setText(info);
        return view;
    }
}

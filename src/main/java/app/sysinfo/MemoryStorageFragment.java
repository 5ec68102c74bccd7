/*
 * Shows RAM and storage sizes as a snapshot taken once when the view is created, and nothing
 * refreshes them later. RAM figures come from ActivityManager.MemoryInfo and are scaled through a
 * 1024-based ladder to TB, GB, MB, KB or Bytes with up to two decimals. Storage figures come from
 * StatFs as block size times block count, for the data directory and, when mounted, for external
 * storage, and are turned into text by formatSize.
 */
package app.sysinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansaria.location.R;

import java.io.File;
import java.text.DecimalFormat;

public class MemoryStorageFragment extends Fragment {

    public TextView totalRamText, usedRamText, freeRamText, internalTotalText, internalFreeText, externalTotalText, externalFreeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_info2, container, false);

        totalRamText = view.findViewById(R.id.tvTotalRam);
        usedRamText = view.findViewById(R.id.tvUsedRam);
        freeRamText = view.findViewById(R.id.tVFreeRam);

        internalTotalText = view.findViewById(R.id.tvINT_totalSpace);
        internalFreeText = view.findViewById(R.id.tvINT_FreeSpace);
        externalTotalText = view.findViewById(R.id.tvEXT_totalSpace);
        externalFreeText = view.findViewById(R.id.tvEXT_freeSpace);


        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo infoA = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(infoA);

        long total = infoA.totalMem;
        DecimalFormat formatTotal = new DecimalFormat("#.##");
        String totalStr = "";

        // Each step needs the value strictly above 1 of that unit, so 3,221,225,472 bytes gives "3
        // GB" because the pattern drops zero decimals. Exactly 1,073,741,824 bytes is not above 1
        // GB and shows "1024 MB".
        if (total / (1024.0 * 1024.0 * 1024 * 1024) > 1.0) {
            totalStr = formatTotal.format(total / (1024.0 * 1024.0 * 1024 * 1024)).concat(" TB");
        } else if (total / (1024.0 * 1024.0 * 1024) > 1.0) {
            totalStr = formatTotal.format(total / (1024.0 * 1024.0 * 1024)).concat(" GB");
        } else if (total / (1024.0 * 1024) > 1.0) {
            totalStr = formatTotal.format(total / (1024.0 * 1024)).concat(" MB");
        } else if (total / 1024.0 > 1.0) {
            totalStr = formatTotal.format(total / 1024.0).concat(" KB");
        } else {
            totalStr = formatTotal.format(total).concat(" Bytes");
        }

        totalRamText.setText(String.valueOf(totalStr));

        // availMem comes from a fresh MemoryInfo query, separate from the one used for the total.
        ActivityManager.MemoryInfo infoB = new ActivityManager.MemoryInfo();
        ActivityManager activityManagerB = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        activityManagerB.getMemoryInfo(infoB);

        DecimalFormat formatFree = new DecimalFormat("#.##");
        String freeStr = "";
        long freeRam = infoB.availMem;

        if (freeRam / (1024.0 * 1024.0 * 1024 * 1024) > 1.0) {
            freeStr = formatFree.format(freeRam / (1024.0 * 1024.0 * 1024 * 1024)).concat(" TB");
        } else if (freeRam / (1024.0 * 1024.0 * 1024) > 1.0) {
            freeStr = formatFree.format(freeRam / (1024.0 * 1024.0 * 1024)).concat(" GB");
        } else if (freeRam / (1024.0 * 1024) > 1.0) {
            freeStr = formatFree.format(freeRam / (1024.0 * 1024)).concat(" MB");
        } else if (freeRam / 1024.0 > 1.0) {
            freeStr = formatFree.format(freeRam / 1024.0).concat(" KB");
        } else {
            freeStr = formatFree.format(freeRam).concat(" Bytes");
        }

        freeRamText.setText(String.valueOf(freeStr));

        ActivityManager.MemoryInfo infoC = new ActivityManager.MemoryInfo();
        ActivityManager activityManagerC = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        activityManagerC.getMemoryInfo(infoC);
        // Used RAM is total minus available from a third query, so the three shown values come
        // from different snapshots and need not add up exactly.
        long usedRam = infoC.totalMem - infoC.availMem;
        DecimalFormat formatUsed = new DecimalFormat("#.##");
        String usedStr = "";

        if (usedRam / (1024.0 * 1024.0 * 1024 * 1024) > 1.0) {
            usedStr = formatUsed.format(usedRam / (1024.0 * 1024.0 * 1024 * 1024)).concat(" TB");
        } else if (usedRam / (1024.0 * 1024.0 * 1024) > 1.0) {
            usedStr = formatUsed.format(usedRam / (1024.0 * 1024.0 * 1024)).concat(" GB");
        } else if (usedRam / (1024.0 * 1024) > 1.0) {
            usedStr = formatUsed.format(usedRam / (1024.0 * 1024)).concat(" MB");
        } else if (usedRam / 1024.0 > 1.0) {
            usedStr = formatUsed.format(usedRam / 1024.0).concat(" KB");
        } else {
            usedStr = formatUsed.format(usedRam).concat(" Bytes");
        }

        usedRamText.setText(String.valueOf(usedStr));

        // The data directory is the internal partition that holds app data, and it is queried
        // twice, once for the total and once for free space.
        File path = Environment.getDataDirectory();
        StatFs statFs = new StatFs(path.getPath());
        long blockSize = statFs.getBlockSizeLong();
        long totalBlocks = statFs.getBlockCountLong();
        // Block size times block count gives the whole partition size in bytes.
        long totalInternalSpace = blockSize * totalBlocks;
        String totalInternal = formatSize(totalInternalSpace);
        internalTotalText.setText(totalInternal);

        File path2 = Environment.getDataDirectory();
        StatFs statFs2 = new StatFs(path2.getPath());
        long blockSize2 = statFs2.getBlockSizeLong();
        // Available blocks count only those usable by apps, which can be fewer than the free
        // blocks the file system reports.
        long availableBlocks = statFs2.getAvailableBlocksLong();
        long freeInternalSpace = blockSize2 * availableBlocks;
        String freeInternal = formatSize(freeInternalSpace);
        internalFreeText.setText(freeInternal);


        String path3 = null;
        // "error" stays on screen when external storage is not mounted, and the check means StatFs
        // is only built for a mounted path.
        String freeExternal = "error";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path3 = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs3 = new StatFs(path3);
            long blockSize3 = statFs3.getBlockSizeLong();
            long freeBlocks = statFs3.getAvailableBlocksLong();
            long freeExternalSpace = blockSize3 * freeBlocks;
            freeExternal = formatSize(freeExternalSpace);
        }

        externalFreeText.setText(freeExternal);

        String path4 = null;
        String totalExternal = "error";

        // The state is checked again here, apart from the free-space check above, before the total
        // is read.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path4 = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs4 = new StatFs(path4);
            long blockSize4 = statFs4.getBlockSizeLong();
            long totalBlocks4 = statFs4.getBlockCountLong();
            long totalExternalSpace = blockSize4 * totalBlocks4;
            totalExternal = formatSize(totalExternalSpace);

        }

        externalTotalText.setText(totalExternal);

        return view;
    }

    // Formats a byte count with thousands separators and a KB/MB/GB suffix
    public static String formatSize(long size) {
        // Divides by 1024 at most three times with integer division, flooring each step:
        // 5,000,000,000 gives 4,882,812 KB, then 4,768 MB, then "4GB", with no space before the
        // suffix.
        String str = null;
        if (size >= 1024) {
            str = "KB";
            size /= 1024;
            if (size >= 1024) {
                str = "MB";
                size /= 1024;
                if (size >= 1024) {
                    str = "GB";
                    size /= 1024;
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder(Long.toString(size));
        // Commas go in from the right every three digits; for "2048" i starts at 1, giving
        // "2,048", and numbers of three or fewer digits get none.
        int i = stringBuilder.length() - 3;
        while (i > 0) {
            stringBuilder.insert(i, ',');
            i -= 3;
        }
        // str is null only when no division happened, so counts under 1024 end without a unit.
        if (str != null) {
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

}

package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the Mobile Ads background executor. */
public final class q80 {
    public static final ExecutorService b = Executors.newSingleThreadExecutor();
}

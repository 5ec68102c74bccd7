package adsclient;

import com.google.android.gms.internal.ads.np;

/** Stand-in for the Mobile Ads client settings: the flag values the SDK read. */
public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object getValue(np flag) {
            return flag.value;
        }
    }
}

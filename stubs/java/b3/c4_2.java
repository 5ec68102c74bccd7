package b3;

/** Stand-in for the Mobile Ads ad size of an app-open ad (it fills the screen, so it has no measures). */
public final class c4_2 {
    public static c4_2 I() {
        return new c4_2();
    }
}

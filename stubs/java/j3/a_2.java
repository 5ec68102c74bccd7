package j3;

/** Stand-in for the Mobile Ads reward item: what a watched rewarded ad earns. */
public final class a_2 {
    public final String type;
    public final int amount;

    public a_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}

package v2;

/** Stand-in for the Mobile Ads reward listener: told the reward a rewarded ad earned. */
public interface k_2 {
    void d(j3.a_2 item);
}

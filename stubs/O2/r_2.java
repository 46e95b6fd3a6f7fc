// Stand-in for the Mobile Ads SDK's FullScreenContentCallback (unserved SDK): a = onAdDismissedFullScreenContent.
package O2;

public abstract class r_2 {
    public void a() {
    }
}

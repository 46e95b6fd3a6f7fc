// Stand-in for the Mobile Ads SDK's AdRequest.Builder (unserved SDK), constructed as N5.c_2(29).
package N5;

public class c_2 {
    public c_2(int kind) {
    }
}

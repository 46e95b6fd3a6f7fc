// Stand-in for the Mobile Ads SDK's AdRequest (unserved SDK).
package O2;

import N5.c_2;

public class d_2 {
    public d_2(c_2 builder) {
    }
}

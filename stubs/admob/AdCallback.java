// Stand-in for the Mobile Ads SDK's AdRequest under the name the app uses (unserved SDK).
package admob;

import O2.d_2;
import adconfig.AdRequestConfig;

public class AdCallback extends d_2 {
    public AdCallback(AdRequestConfig builder) {
        super(builder);
    }
}

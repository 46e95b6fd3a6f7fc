// Stand-in for the Mobile Ads SDK's AdRequest.Builder under the name the app uses (unserved SDK).
package adconfig;

import N5.c_2;

public class AdRequestConfig extends c_2 {
    public AdRequestConfig(int kind) {
        super(kind);
    }
}

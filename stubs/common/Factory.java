// Stand-in for the Mobile Ads SDK's AdRequest.Builder under the name the app uses (unserved SDK),
// constructed as Factory(29).
package common;

import N5.c_2;

public class Factory extends c_2 {
    public Factory(int kind) {
        super(kind);
    }
}

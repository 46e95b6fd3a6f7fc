// Stand-in for the Mobile Ads SDK's AdRequest under the name the app uses (unserved SDK).
package ads;

import O2.d_2;
import common.Factory;

public class LoadRequest extends d_2 {
    public LoadRequest(Factory builder) {
        super(builder);
    }
}

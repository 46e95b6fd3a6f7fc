// Compile-only stand-in for an AdMob internal, reached by no job.
package app.adrequest;

import android.os.Bundle;

public class AdRequest {
    public AdRequest(int kind) {
    }

    public void putExtras(Bundle extras) {
    }
}

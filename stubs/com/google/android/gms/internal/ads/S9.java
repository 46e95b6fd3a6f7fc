// Stand-in for the Mobile Ads SDK's RewardItem (unserved SDK).
package com.google.android.gms.internal.ads;

public class S9 {
}

/*
 * Click listener for the wallpaper details screen's dialogs, acting on the kind given at
 * construction. The target is cast to a Dialog for kinds 0 to 4 and to a TextView for any other
 * kind. Kind 0 dismisses the dialog and requests a rewarded ad when both the network check and the
 * VPN check allow it; otherwise it shows a toast. Kind 1 opens the premium dialog. Kinds 2 to 4
 * start setting a wallpaper after a delay, and other kinds reveal the current wallpaper's colour
 * code in the TextView.
 */
package app.wallpaper.callbacks;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.vc;
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import java.util.Timer;

import ads.LoadRequest;
import app.network.NetworkChecker;
import common.Factory;
import kotlinx.coroutines.BuildersKt;
import app.ui.VpnCheckCoroutine;

public final class OptionClickListener implements View.OnClickListener {
    public final WallpaperDetailsActivity activity;
    public final KeyEvent.Callback target;
    public final int kind;

    public OptionClickListener(WallpaperDetailsActivity activity, KeyEvent.Callback target, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback target = this.target;
        WallpaperDetailsActivity activity = this.activity;
        switch (kind) {
            case 0:
                ((Dialog) target).dismiss();
                int maxIndex = WallpaperDetailsActivity.MAX_INDEX;
                // runBlocking holds the calling thread until the VPN check returns; the rewarded
                // ad is requested only when the network is not restricted and that check is false.
                // runBlocking declares InterruptedException: an interrupted check counts as failed.
                try {
                if (!NetworkChecker.isRestricted(activity) && !((Boolean) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> new VpnCheckCoroutine(activity).check(cont))).booleanValue()) {
                    activity.loadingLayout.setVisibility(0);
                    // rewardEarned is cleared before each new request.
                    activity.rewardEarned = false;
                    Factory requestBuilder = new Factory(29);
                    vc.a(activity, "ca-app-pub-0000000000000000/0000000000", new LoadRequest(requestBuilder), new AdLoadCallback(activity, 2));
                    // Returning here skips the toast below. The toast is therefore reached only
                    // when either check blocks the request or the check is interrupted.
                    return;
                }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Toast duration 0 is Toast.LENGTH_SHORT. The dialog has already been dismissed at
                // this point, so only the toast remains visible.
                Toast.makeText(activity, activity.getString(2131951977), 0).show();
                return;
            case 1:
                ((Dialog) target).dismiss();
                activity.premiumDialog.showPremiumDialog();
                break;
            case 2:
                // Kinds 2 to 4 store whichWallpaper 1 to 3 and schedule DelayedTask with the same
                // number 500 ms later on a Timer thread, not on the UI thread.
                activity.whichWallpaper = 1;
                activity.loadingLayout.setVisibility(0);
                ((Dialog) target).dismiss();
                // whichWallpaper is set and the loading layout made visible before scheduling, so
                // both are in place when DelayedTask runs. DelayedTask receives this listener, not
                // the activity. Each click creates its own Timer.
                new Timer().schedule(new DelayedTask(1, this), 500);
                break;
            case 3:
                activity.whichWallpaper = 2;
                activity.loadingLayout.setVisibility(0);
                ((Dialog) target).dismiss();
                new Timer().schedule(new DelayedTask(2, this), 500);
                break;
            case 4:
                activity.whichWallpaper = 3;
                activity.loadingLayout.setVisibility(0);
                ((Dialog) target).dismiss();
                new Timer().schedule(new DelayedTask(3, this), 500);
                break;
            default:
                // A hash is prepended to colorHex, so "ff8800" is shown as "#ff8800". The target
                // must be a TextView, or the cast on the next line throws.
                String colorText = ("#" + activity.wallpapers.get(activity.position).colorHex);
                TextView colorView = ((TextView) target);
                colorView.setText(colorText);
                colorView.setVisibility(0);
                break;
        }
    }
}

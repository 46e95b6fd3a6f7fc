/*
 * Feeds MainActivity's pages list to a ViewPager as fragments, batching the fragment work of one
 * pager update into a single transaction. ViewPager calls startUpdate, then instantiateItem and
 * destroyItem, which lazily open currentTransaction and queue attach, add or detach steps on it,
 * and finally finishUpdate, which commits the batch. Pages are detached rather than removed, so a
 * fragment stays in the FragmentManager under its tag and is reattached when its position returns.
 * setPrimaryItem keeps at most one fragment, currentPrimary, with menu and user-visible hint
 * switched on.
 */
package app.wallpaper.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity;

public final class MainPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * True only while finishUpdate commits, so a nested finishUpdate during that commit drops the
     * transaction instead of committing it twice.
     */
    public boolean finishing;
    public final MainActivity activity;
    /**
     * Transaction for the update in progress, or null between updates; queued steps take effect
     * only when finishUpdate commits it.
     */
    public androidx.fragment.app.FragmentTransaction currentTransaction = null;
    public androidx.fragment.app.Fragment currentPrimary = null;
    public final androidx.fragment.app.FragmentManager fragmentManager;

    public MainPagerAdapter(MainActivity activity, androidx.fragment.app.FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) item;

        if (this.currentTransaction == null) {
            androidx.fragment.app.FragmentManager manager = this.fragmentManager;
            // getClass() is called only so a null fragmentManager fails here with a
            // NullPointerException before a transaction is begun.
            manager.getClass();
            this.currentTransaction = manager.beginTransaction();
        }

        androidx.fragment.app.FragmentTransaction transaction = this.currentTransaction;
        transaction.getClass();
        // A fragment added to another FragmentManager cannot be detached through this one, so the
        // adapter throws instead of queuing the step.
        if (fragment.isAdded() && fragment.getParentFragmentManager() != this.fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        } else {
            transaction.detach(fragment);
            // Clearing currentPrimary lets setPrimaryItem switch the hints back on when this page
            // is shown again.
            if (fragment.equals(this.currentPrimary)) {
                this.currentPrimary = null;
            }
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (this.currentTransaction != null) {
            if (!this.finishing) {
                try {
                    this.finishing = true;
                    androidx.fragment.app.FragmentTransaction transaction = this.currentTransaction;
                    // commitNowAllowingStateLoss applies the batch synchronously and does not
                    // throw when the activity's state is already saved, in which case these
                    // changes can be missing after a restore.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.finishing = false;
                }
            }

            this.currentTransaction = null;
        }

    }

    @Override
    public final int getCount() {
        // One page per entry in pages.
        return this.activity.pages.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            this.fragmentManager.getClass();
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        // Fragments are tagged by container id and position so they can be reattached
        long itemId = (long) position;
        // The tag joins container id and position, e.g. container id 5 and position 2 give
        // android:switcher:5:2; a fragment found under that tag is reused even if activity.pages
        // now holds a different fragment at that position.
        androidx.fragment.app.Fragment fragment = this.fragmentManager.findFragmentByTag("android:switcher:" + container.getId() + ":" + itemId);
        if (fragment != null) {
            androidx.fragment.app.FragmentTransaction transaction = this.currentTransaction;
            transaction.getClass();
            transaction.attach(fragment);
        } else {
            fragment = this.activity.pages.get(position);
            this.currentTransaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + itemId);
        }

        // New or reattached pages start with menu and visibility hint off unless they are already
        // the primary item.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        return ((androidx.fragment.app.Fragment) item).getView() == view;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object item) {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) item;
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                this.currentPrimary.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }

            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }

    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID; the fragment tags embed the container id, so a pager without one is
        // rejected at the start of every update.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}

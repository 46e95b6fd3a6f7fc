package app.wallpaper.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity;

/**
 * Pager adapter that keeps fragments alive by detaching and reattaching them, batching all changes
 * into one transaction per update pass.
 */
public final class MainPagerAdapter extends L0.a_2 {
    public boolean finishing;
    public final MainActivity activity;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public androidx.fragment.app.p_2 currentPrimary = null;
    public final androidx.fragment.app.I_2 fragmentManager;

    public MainPagerAdapter(MainActivity activity, androidx.fragment.app.J_2 fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void a(ViewGroup container, Object item) {
        androidx.fragment.app.p_2 fragment = (androidx.fragment.app.p_2) item;

        // The transaction is created lazily and shared by every add, detach and attach until b()
        // commits it.
        if (this.currentTransaction == null) {
            androidx.fragment.app.I_2 manager = this.fragmentManager;
            manager.getClass();
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }

        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        transaction.getClass();
        // A fragment attached to another FragmentManager cannot be detached through this one.
        if (fragment.Q != null && fragment.Q != transaction.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        } else {
            // Operation code 6 detaches the fragment; its state is kept so it can be reattached
            // later.
            transaction.b(new androidx.fragment.app.Q_2(6, fragment));
            if (fragment.equals(this.currentPrimary)) {
                // Clearing the primary reference stops g() from trying to demote a detached
                // fragment.
                this.currentPrimary = null;
            }
        }
    }

    @Override
    public final void b() {
        if (this.currentTransaction != null) {
            // The finishing flag blocks a nested commit if the commit itself triggers another
            // finish-update pass.
            if (!this.finishing) {
                try {
                    this.finishing = true;
                    androidx.fragment.app.a_2 transaction = this.currentTransaction;
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // Commits synchronously, so the pages exist before the pager measures them.
                    transaction.p.z(transaction, true);
                } finally {
                    this.finishing = false;
                }
            }

            // Cleared even when a nested call skipped the commit, so the next pass starts a new
            // transaction.
            this.currentTransaction = null;
        }

    }

    @Override
    public final int c() {
        // One page per entry in pageListeners.
        return this.activity.pageListeners.size();
    }

    @Override
    public final Object d(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            this.fragmentManager.getClass();
            this.currentTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
        }

        // Fragments are tagged by container id and position so they can be reattached
        long itemId = (long) position;
        androidx.fragment.app.p_2 fragment = this.fragmentManager.C("android:switcher:" + container.getId() + ":" + itemId);
        if (fragment != null) {
            androidx.fragment.app.a_2 transaction = this.currentTransaction;
            transaction.getClass();
            // Operation code 7 reattaches a fragment that was detached earlier.
            transaction.b(new androidx.fragment.app.Q_2(7, fragment));
        } else {
            fragment = (androidx.fragment.app.p_2) this.activity.pageListeners.get(position);
            this.currentTransaction.e(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + itemId, 1);
        }

        // Non-primary pages start hidden from the menu and not user-visible until g() promotes
        // them.
        if (fragment != this.currentPrimary) {
            fragment.N(false);
            fragment.O(false);
        }

        return fragment;
    }

    @Override
    public final boolean e(View view, Object item) {
        return ((androidx.fragment.app.p_2) item).e0 == view;
    }

    @Override
    public final void g(Object item) {
        androidx.fragment.app.p_2 fragment = (androidx.fragment.app.p_2) item;
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                this.currentPrimary.N(false);
                this.currentPrimary.O(false);
            }

            fragment.N(true);
            fragment.O(true);
            this.currentPrimary = fragment;
        }

    }

    @Override
    public final void h(ViewGroup container) {
        if (container.getId() == -1) {
            // A container id is required because fragment tags embed it.
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}

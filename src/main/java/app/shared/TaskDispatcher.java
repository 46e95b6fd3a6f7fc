/*
 * Bundles many unrelated roles into one class: the final field kind picks the role, and the two
 * untyped slots primary and secondary hold that role's state, cast on every use to the type the
 * role needs. Roles include a cross-process file lock, a billing event logger, forwarding of media
 * load events after resolving their key, an action-mode callback wrapper, a Volley cache-directory
 * supplier, an ExoPlayer data-source factory, a constraint-set XML parser and a field-list
 * toString builder. A constructor fills the slots for one role, and only the methods of that role
 * may then be called. i, k, y and toString pick their branch by switching on kind.
 */
package app.shared;

import A.j;

import I1.t_2;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import L2.B_2;

import M3.V0_2;

import P.G_2;
import P.V_2;
import P.e0_2;

import T1.s0_2;

import V2.r_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.android.volley.toolbox.DiskBasedCache;

import com.google.android.gms.internal.ads.Aa;
import com.google.android.gms.internal.ads.Am;
import com.google.android.gms.internal.ads.Aw;
import com.google.android.gms.internal.ads.Du;
import com.google.android.gms.internal.ads.Fb;
import com.google.android.gms.internal.ads.Go;
import com.google.android.gms.internal.ads.Hi;
import com.google.android.gms.internal.ads.Hu;
import com.google.android.gms.internal.ads.Ic;
import com.google.android.gms.internal.ads.MG;
import com.google.android.gms.internal.ads.Of;
import com.google.android.gms.internal.ads.Rs;
import com.google.android.gms.internal.ads.S0_2;
import com.google.android.gms.internal.ads.S9;
import com.google.android.gms.internal.ads.SE;
import com.google.android.gms.internal.ads.SG;
import com.google.android.gms.internal.ads.UE;
import com.google.android.gms.internal.ads.Us;
import com.google.android.gms.internal.ads.VG;
import com.google.android.gms.internal.ads.Ys;
import com.google.android.gms.internal.ads.Z6_2;
import com.google.android.gms.internal.ads.ZG;
import com.google.android.gms.internal.ads.Zc;
import com.google.android.gms.internal.ads.Zm;
import com.google.android.gms.internal.ads.Zp;
import com.google.android.gms.internal.ads.c7_2;
import com.google.android.gms.internal.ads.cG;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.hx;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.k_2;
import com.google.android.gms.internal.ads.ny;
import com.google.android.gms.internal.ads.ra;
import com.google.android.gms.internal.ads.rs;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.ads.u3_2;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.yi;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.D_2;
import com.google.android.gms.internal.play_billing.E0_2;
import com.google.android.gms.internal.play_billing.K0_2;
import com.google.android.gms.internal.play_billing.L0_2;
import com.google.android.gms.internal.play_billing.Q0_2;
import com.google.android.gms.internal.play_billing.o_2;

import f3.u_2;

import h.p_2;
import h.x_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParserException;

public final class TaskDispatcher implements l3.a_2, DataSource.Factory, DiskBasedCache.FileSupplier, u3_2, b3.c_2, sx, yi, hx, Du, ZG, cG, C_2, l.a_2, Q3.a_2 {

    // Selects which of the behaviours below this instance performs.
    public final int kind;
    /**
     * First state slot, typed by role: the FileChannel for the lock, the L0_2 log context for
     * billing, a Context for the data-source and cache roles, or the list of "name=value" entries
     * for kind 28.
     */
    public Object primary;
    /**
     * Second state slot, typed by role: the FileLock, the billing logger, the HTTP factory, the
     * cache directory created on first use, or the object that kind 28 describes.
     */
    public Object secondary;

    public static TaskDispatcher instance;

    /**
     * Kind 24 starts with a fresh empty HashMap in each slot.
     */
    public TaskDispatcher(){
        this.kind = 24;
        this.primary = new HashMap();
        this.secondary = new HashMap();
    }

    /**
     * The order is crossed: the second argument goes to secondary and the third to primary. The
     * boolean is not stored.
     */
    public TaskDispatcher(
            final int kind,
            final Object secondaryValue,
            final Object primaryValue,
            final boolean flag) {
        this.kind = kind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    /**
     * Only sets kind; both slots stay null until a caller assigns them.
     */
    public TaskDispatcher(final int kind) {
        this.kind = kind;
    }

    /**
     * Kind 28 describes obj: secondary keeps the object whose simple class name opens toString,
     * and primary starts as an empty list that appendField fills.
     */
    public TaskDispatcher(Object obj) {
        this.kind = 28;
        s3.C_2.i(obj);
        secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * Unlike the four-argument constructor, primary comes first here. acquireProcessLock depends
     * on this order to put the channel in primary and the lock in secondary.
     */
    public TaskDispatcher(Object primaryValue, int kind, Object secondaryValue) {
        this.kind = kind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    /**
     * Kind 8 billing logger: any Throwable while building the transport is caught and recorded by
     * setting the logger's y flag, so construction never fails. Later log calls still reach the
     * logger object.
     */
    public TaskDispatcher(Context context, L0_2 logContext) {
        this.kind = 8;
        I8.g_2 logger = new I8.g_2();
        try {
            t_2.b(context);
            logger.z = t_2.a().c(G1.a_2.e).a("PLAY_BILLING_LIBRARY", new F1.c_2("proto"), new c1.G_2());
        } catch (Throwable e) {
            logger.y = true;
        }
        secondary = logger;
        this.primary = logContext;
    }

    /**
     * The kind chooses what fills the slots; kind values without a case of their own take the
     * default branch.
     */
    public TaskDispatcher(final Context context, final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                // Default branch: a scheduled executor runs PeriodicTask at once and then every
                // 86400 seconds (24 hours). A separate single-thread executor in secondary serves
                // d().
                ScheduledExecutorService newSingleThreadScheduledExecutor =
                        Executors.newSingleThreadScheduledExecutor();
                this.secondary = Executors.newSingleThreadExecutor();
                this.primary = context;
                newSingleThreadScheduledExecutor.scheduleAtFixedRate(
                        new PeriodicTask(0, this), 0L, 86400L, TimeUnit.SECONDS);
                return;
            }
            case 3: {
                // Kind 3 keeps the application context and a default HTTP factory, and
                // createDataSource combines the two.
                DefaultHttpDataSource.Factory settings = new DefaultHttpDataSource.Factory();
                this.primary = context.getApplicationContext();
                this.secondary = settings;
                return;
            }
            // Kind 10 leaves secondary null so that get() builds the cache directory File on its
            // first call.
            case 10:
                this.primary = context;
                this.secondary = null;
                return;
            case 19: {
                // Kind 19 stores an S0_2 built with 5, whose fields a_5 later reads.
                S0_2 spec = new S0_2(5);
                this.primary = context.getApplicationContext();
                this.secondary = spec;
                return;
            }
        }
    }

    /**
     * Kind 25 links the writer back to this instance through writer.c, so the writer and this
     * dispatcher refer to each other. writeStringBytes uses the writer and scheduleTask uses the
     * scheduler.
     */
    public TaskDispatcher(Zc scheduler, t5.c_2 writer){
        this.kind = 25;
        this.secondary = scheduler;
        this.primary = writer;
        writer.c = this;
    }


    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the app_set_id_storage
     * preferences.
     */
    public static final SharedPreferences getAppSetIdPreferences(final Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Uses commit rather than apply, so the write's success is known before returning. If commit
     * returns false, the package name is logged and AppSetIdException is thrown, so a caller never
     * sees a silently lost timestamp.
     */
    public static final void storeLastUsedTime(final Context context)
            throws AppSetIdException {
        final SharedPreferences prefs =
                getAppSetIdPreferences(context);
        final long now = System.currentTimeMillis();
        final boolean isOK = prefs.edit()
                .putLong("app_set_id_last_used_time", now)
                .commit();
        if (!isOK) {
            final String packageName = String.valueOf(context.getPackageName());

            Log.e(
                    "AppSet",
                    packageName.length() != 0 ? "Failed to store app set ID last used time for App "
                            .concat(packageName) : new String(
                            "Failed to store app set ID last used time for App "));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    // Locks a file shared between processes; returns null when the lock cannot be taken.
    public static TaskDispatcher acquireProcessLock(final Context context) {
        FileLock fileLock = null;
        FileChannel fileChannel = null;
        Throwable t = null;
        try {
            final File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(lockFile, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds the file lock. A second lock
            // taken inside this same JVM throws OverlappingFileLockException instead, which the
            // handler below catches.
            fileLock = fileChannel.lock();
            // The kind-2 instance holds the channel in primary and the lock in secondary, the
            // layout releaseProcessLock expects.
            return new TaskDispatcher(fileChannel, 2, fileLock);
        } catch (IOException e) {
            t = e;
        } catch (Error e) {
            t = e;
        } catch (OverlappingFileLockException e) {
            t = e;
        }
        // Failure path: whatever lock or channel was obtained before the error is released and
        // closed, and errors during that cleanup are swallowed. The caller only sees null.
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t);
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ex) {
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ex2) {
            }
        }
        return null;
    }

    /**
     * Because the four-argument constructor swaps its slots, primary gets S9(17) and secondary
     * gets S9(18).
     */
    public static TaskDispatcher create() {
        return new TaskDispatcher(6, new S9(18), new S9(17), false);
    }

    /**
     * service.getClass() throws at once if primary is null. Every call returns holder.y wrapped by
     * gv.q0 with a timeout in milliseconds read from flag Da. Under holder's lock, only the first
     * call sets holder.z, stores config in holder.G, calls holder.b() and attaches the Am listener
     * on id.f. Later calls just return a new timed wrapper over the same holder.y.
     */
    @Override
    public M4.b_2 a_7() {
        ws service = (ws) this.primary;
        Fb config = (Fb) secondary;
        service.getClass();
        Z6_2 flag = c7_2.Da;
        long longValue = (Long) r_2.d.c.a(flag);
        Zm holder = (Zm) service.B;
        synchronized (holder) {
            if (holder.z) {
                return gv.q0(holder.y, longValue, TimeUnit.MILLISECONDS, holder.E);
            } else {
                holder.z = true;
                holder.G = config;
                holder.b();
                M4.b_2 future =
                        gv.q0(holder.y, longValue, TimeUnit.MILLISECONDS,
                                holder.E);
                future.g(new Am(3, holder), id.f);
                return future;
            }
        }
    }

    /**
     * Builds a Q0_2 record that carries the current log context from primary together with event,
     * then hands it to the logger in secondary. A null event is dropped, and any Throwable is
     * logged under BillingLogger and never rethrown.
     */
    public void logBillingEvent(E0_2 event) {
        if (event == null) {
            return;
        }
        try {
            D_2 builder = Q0_2.s();
            L0_2 logContext = (L0_2) this.primary;
            builder.c();
            Q0_2.p((Q0_2) builder.z, logContext);
            builder.c();
            Q0_2.r((Q0_2) builder.z, event);
            ((I8.g_2) secondary).s((Q0_2) builder.a());
            return;
        } catch (Throwable e) {
            o_2.g("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    // Returns null when a key is given but is not among the source's known entries.
    public Pair resolveMediaPair(VG key) {
        UE source = (UE) this.primary;
        VG resolved = null;
        if (key != null) {
            for (int i = 0; i < source.c.size(); i++) {
                if (((VG) source.c.get(i)).d == key.d) {
                    resolved = key.a(Pair.create(source.b, key.a));
                    break;
                }
            }
            if (resolved == null) {
                return null;
            }
        }
        return Pair.create(source.d, resolved);
    }

    /**
     * Events whose key does not resolve are dropped. Otherwise an SE task tagged 0 is posted
     * through the Zp held in secondary's j. The int argument is not used.
     */
    @Override
    public void b(final int i, final VG key, final MG eventInfo, final SG eventData) {
        Pair resolveMediaPair = resolveMediaPair(key);
        if (resolveMediaPair != null) {
            ((Zp) ((s0_2) this.secondary).j).b(
                    new SE(this, resolveMediaPair, eventInfo, eventData, 0));
        }
    }

    /**
     * Same routing as b, but the SE task is tagged 2.
     */
    @Override
    public void g(final int i, final VG key, final MG eventInfo, final SG eventData) {
        Pair resolveMediaPair = resolveMediaPair(key);
        if (resolveMediaPair != null) {
            ((Zp) ((s0_2) this.secondary).j).b(
                    new SE(this, resolveMediaPair, eventInfo, eventData, 2));
        }
    }

    /**
     * Same routing as b, but the SE task is tagged 1.
     */
    @Override
    public void p(final int i, final VG key, final MG eventInfo, final SG eventData) {
        Pair resolveMediaPair = resolveMediaPair(key);
        if (resolveMediaPair != null) {
            ((Zp) ((s0_2) this.secondary).j).b(
                    new SE(this, resolveMediaPair, eventInfo, eventData, 1));
        }
    }

    /**
     * Error variant: the IOException and the boolean travel with the resolved pair inside a V0_2
     * task tagged 1.
     */
    @Override
    public void o(final int i, final VG key, final MG eventInfo, final SG eventData, final IOException error, final boolean z) {
        Pair resolveMediaPair = resolveMediaPair(key);
        if (resolveMediaPair != null) {
            ((Zp) ((s0_2) this.secondary).j).b(
                    new V0_2(this, resolveMediaPair, eventInfo, eventData, error, z, 1));
        }
    }

    /**
     * Variant without MG info: posts a k_2 task tagged 11 that holds only the resolved pair and
     * the event data.
     */
    @Override
    public void e(final int i, final VG key, final SG eventData) {
        Pair resolveMediaPair = resolveMediaPair(key);
        if (resolveMediaPair != null) {
            ((Zp) ((s0_2) this.secondary).j).b(
                    new k_2(this, resolveMediaPair, eventData, 11));
        }
    }

    /**
     * Applies G_2.c to the delegate's Z view before the wrapped callback in primary creates the
     * mode; its return value is passed through unchanged.
     */
    @Override
    public boolean f(final l.b_2 mode, final Menu menu) {
        final x_2 delegate = (x_2) this.secondary;
        final ViewGroup decorView = delegate.Z;
        final WeakHashMap a = V_2.a;
        G_2.c(decorView);
        return ((l.a_2) this.primary).f(mode, menu);
    }

    /**
     * Pure delegation to the wrapped callback in primary.
     */
    @Override
    public boolean h(final l.b_2 mode, final m.k_2 menu) {
        return ((l.a_2) this.primary).h(mode, menu);
    }

    /**
     * Pure delegation to the wrapped callback in primary.
     */
    @Override
    public boolean c(final l.b_2 mode, final MenuItem item) {
        return ((l.a_2) this.primary).c(mode, item);
    }

    /**
     * Teardown order matters: the wrapped callback runs first, then any pending V callback is
     * removed when U is set, then T's animation is restarted. The old animation in W is cancelled
     * through b() before a new one with target 0 replaces it, and W keeps the new one so a later
     * teardown can cancel it. Finally S is cleared, G_2.c runs on Z and J() is called.
     */
    @Override
    public void l(final l.b_2 mode) {
        ((l.a_2) this.primary).l(mode);
        x_2 activityDelegate = (x_2) this.secondary;
        if (activityDelegate.U != null) {
            activityDelegate.J.getDecorView().removeCallbacks(activityDelegate.V);
        }
        if (activityDelegate.T != null) {
            final e0_2 previous = activityDelegate.W;
            if (previous != null) {
                previous.b();
            }
            final e0_2 animator = V_2.a(activityDelegate.T);
            animator.a(0.0f);
            activityDelegate.W = animator;
            animator.d(new p_2(2, this));
        }
        activityDelegate.S = null;
        final ViewGroup decorView = activityDelegate.Z;
        final WeakHashMap a2 = V_2.a;
        G_2.c(decorView);
        activityDelegate.J();
    }

    /**
     * Continuation: when task.j() holds and its result Bundle contains the key google.messenger,
     * the stored Bundle in secondary is sent again through client.a, and that chained task is
     * returned. In every other case, including a null result, the original task passes through
     * unchanged.
     */
    @Override
    public Object m(Q3.o_2 task) {
        o3.a_2 client = (o3.a_2) this.primary;
        client.getClass();
        if (task.j()) {
            Bundle bundle = (Bundle) task.h();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                return client.a((Bundle) secondary).k(o3.l_2.y, o3.b_2.z);
            }
        }
        return task;
    }

    /**
     * Copies y, z and A of the kind-19 spec into a new ny with a null first argument and false,
     * then wraps it in an Aw bound to the application context kept in primary.
     */
    @Override
    public Hu a_5() {
        S0_2 spec = (S0_2) this.secondary;
        int first = spec.y;
        int second = spec.z;
        X0.l_2 extra = (X0.l_2) spec.A;
        ny options = new ny(null, first, second, false, extra);
        return new Aw((Context) this.primary, options);
    }

    /**
     * Reports a mediation load failure. The log line combines the canonical class name of ((Aa)
     * secondary).y with the error's code, message and domain. The listener is then told through
     * J1, b1 and A in that order. A RemoteException stops the remaining calls and is only logged.
     */
    @Override
    public void A(B_2 error) {
        ra listener = (ra) this.primary;
        try {
            String canonicalName = ((Aa) this.secondary).y.getClass().getCanonicalName();
            int code = error.b;
            String message = (String) error.c;
            Z2.h_2.d(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message
                    + ". ErrorDomain = " + (String) error.d);
            listener.J1(error.d());
            listener.b1(code, message);
            listener.A(code);
        } catch (RemoteException e) {
            Z2.h_2.g("", e);
        }
    }

    /**
     * Each call makes a new DefaultDataSource. It reads local file, asset and content URIs itself
     * and hands network URIs to a fresh upstream source from the HTTP factory in secondary.
     */
    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource((Context) this.primary, ((DataSource.Factory) this.secondary).createDataSource());
    }

    /**
     * Builds the File for "volley" under the cache directory on the first call and keeps it in
     * secondary, so later calls return the same object. Only a File object is made here; nothing
     * is created on disk.
     */
    @Override
    public File get() {
        if ((File) secondary == null) {
            this.secondary = new File(((Context) this.primary).getCacheDir(), "volley");
        }
        return (File) this.secondary;
    }

    /**
     * Works on the result of e() rather than on primary itself, sets key secondary to value on
     * that result and returns it.
     */
    @Override
    public Ic n(com.google.android.gms.internal.measurement.o_2 value) {
        Ic copy = ((Ic) this.primary).e();
        copy.s((String) this.secondary, value);
        return copy;
    }

    @Override
    public void i(Object obj) {
        // Kind 13 builds a result from the received text; every other kind treats obj as a Go
        // result for the queued request in primary.
        switch (kind) {
            case 13: {
                String text = (String) obj;
                Of target = (Of) this.secondary;
                rs sink = target.F;
                List items = target.i();
                String primaryText = (String) this.primary;
                // The received text goes next to primary's text, with flag false, target's C and
                // D, and the items from target.i().
                sink.a(target.E.b(target.C, target.D, false, primaryText, text, items));
                break;
            }
            default: {
                O1.l_2 owner = (O1.l_2) this.secondary;
                Go result = (Go) obj;
                // Holds owner's lock so that recording the result and choosing the next request
                // form one step. vo.c records the outcome for primary's request, and if vo.a
                // yields another pending request it is started with e.
                synchronized (owner) {
                    ((vo) ((O1.l_2) this.secondary).F).c(result, (fs) this.primary);
                    fs next = ((vo) ((O1.l_2) this.secondary).F).a();
                    if (next != null) {
                        ((O1.l_2) this.secondary).e(next);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void k(Object obj) {
        // Kind 14 passes both string slots to Hi.h; every other kind reports the error in
        // secondary, with entry's y and z, to the consumer through I.
        switch (kind) {
            case 14:
                ((Hi) obj).h((String) this.primary, (String) this.secondary);
                break;

            default: {
                Ys consumer = (Ys) obj;
                Rs entry = (Rs) this.primary;
                Us owner = (Us) entry.y;
                Throwable error = (Throwable) this.secondary;
                consumer.I(owner, entry.z, error);
                break;
            }
        }
    }

    @Override
    public void y(Throwable e) {
        // Throwable counterpart of i: kind 13 sends the same kind of result but with null in place
        // of received text, so the sink is told even on failure.
        switch (kind) {
            case 13: {
                Of target = (Of) this.secondary;
                rs sink = target.F;
                List items = target.i();
                fs current = target.D;
                sink.a(target.E.b(target.C, current, false, (String) this.primary, null, items));
                break;
            }

            default:
                // Under owner's lock, vo.b marks primary's request as failed and the next pending
                // request, if any, is started, so the queue keeps draining after an error.
                synchronized ((O1.l_2) this.secondary) {
                    ((vo) ((O1.l_2) this.secondary).F).b((fs) this.primary);
                    fs next = ((vo) ((O1.l_2) this.secondary).F).a();
                    if (next != null) {
                        ((O1.l_2) this.secondary).e(next);
                    }
                }
                break;
        }
    }

    /**
     * Same as logBillingEvent except that event is stored through Q0_2.q. A null event is ignored
     * and failures are only logged.
     */
    public void logBillingSetup(B0_2 event) {
        if (event == null) {
            return;
        }
        try {
            D_2 builder = Q0_2.s();
            L0_2 logContext = (L0_2) this.primary;
            builder.c();
            Q0_2.p((Q0_2) builder.z, logContext);
            builder.c();
            Q0_2.q((Q0_2) builder.z, event);
            ((I8.g_2) secondary).s((Q0_2) builder.a());
            return;
        } catch (Throwable e) {
            o_2.g("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * Rebuilds the log context with i stored through L0_2.q and keeps the result in primary, so
     * this log and every later one carries i. For example, after a call with 3, logBillingEvent
     * also logs a context holding 3. The context is replaced even when event is null, because the
     * null check happens only inside logBillingSetup.
     */
    public void logBillingResult(B0_2 event, int i) {
        try {
            L0_2 logContext = (L0_2) this.primary;
            // The builder from n(5) is filled from the current context only when its y differs
            // from it; d() runs first when z.m() is false.
            D_2 builder = (D_2) logContext.n(5);
            if (!builder.y.equals(logContext)) {
                if (!builder.z.m()) {
                    builder.d();
                }
                D_2.e(builder.z, logContext);
            }
            D_2 updated = (K0_2) builder;
            updated.c();
            L0_2.q((L0_2) updated.z, i);
            this.primary = (L0_2) updated.a();
            logBillingSetup(event);
        } catch (Throwable e) {
            o_2.g("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Returns the task of a new Q3.i at once, while an M4.a_2 given this and that source runs on
     * the single-thread executor in secondary. Calls therefore run one at a time, in the order
     * they were submitted.
     */
    @Override
    public Q3.o_2 d() {
        Q3.i source = new Q3.i();
        M4.a_2 task = new M4.a_2(this, 1, source);
        ((ExecutorService) this.secondary).execute(task);
        return source.a;
    }

    /**
     * Adds one entry built by h1.b_2.f from the name, "=" and String.valueOf(value), so a null
     * value appears as "null". Entries keep insertion order for toString.
     */
    public void appendField(Object value, String str) {
        ((ArrayList) this.primary).add(h1.b_2.f(str, "=", String.valueOf(value)));
    }

    /**
     * Locks the writer so each frame, tag byte 1 followed by str encoded with the writer's charset
     * m, is written without other writes interleaving.
     */
    public void writeStringBytes(String str) {
        t5.c_2 writer = (t5.c_2) this.primary;
        synchronized (writer) {
            writer.e((byte) 1, str.getBytes(t5.c_2.m));
        }
    }

    /**
     * Hands the message to the Zc's executor i inside a u_2 task, so the caller never blocks on
     * the send.
     */
    public void scheduleTask(t5.d_2 message){
        ((ScheduledExecutorService)((Zc) this.secondary).i).execute(new u_2(3, this, message, false));
    }

    /**
     * Only the first "id" attribute is used; the loop stops after handling it, and a tag without
     * one stores nothing. A value containing '/' (char 47) is looked up as an id resource named by
     * the text after the slash. For example, "@+id/header" looks up "header". Otherwise viewId
     * stays -1 and the text after the first character is parsed as an int, so "x5" gives 5.
     */
    public void parseConstraintSetXml(final Context context, final XmlResourceParser xml) {
        A.o_2 constraintSet = new A.o_2();
        final int count = xml.getAttributeCount();
        int index = 0;
        while (index < count) {
            final String attributeName = xml.getAttributeName(index);
            final String attributeValue = xml.getAttributeValue(index);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int viewId = -1;
                if (attributeValue.contains("/")) {
                    final String substring = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    final int identifier = context.getResources().getIdentifier(substring, "id", context.getPackageName());
                    viewId = -1;
                    if (identifier != -1) {
                        viewId = identifier;
                    }
                }
                if (viewId == -1) {
                    if (attributeValue.length() > 1) {
                        viewId = Integer.parseInt(attributeValue.substring(1));
                    }
                    else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    j constraint = null;
                    // Reads from the parser's current event up to END_DOCUMENT (1); START_DOCUMENT
                    // is 0, START_TAG is 2 and END_TAG is 3, following XmlPullParser.
                    for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    final String lowerCase = xml.getName().toLowerCase(Locale.ROOT);
                                    int tagKind;
                                    switch (lowerCase) {
                                        case "guideline": {
                                            tagKind = 3;
                                            break;
                                        }
                                        case "constraintoverride": {
                                            tagKind = 2;
                                            break;
                                        }
                                        case "constraint": {
                                            tagKind = 1;
                                            break;
                                        }
                                        case "constraintset": {
                                            tagKind = 0;
                                            break;
                                        }
                                        default: {
                                            tagKind = -1;
                                            break;
                                        }
                                    }
                                    // The end of the constraint set ends parsing.
                                    if (tagKind == 0) {
                                        break;
                                    }
                                    // End tags constraint, constraintoverride and guideline,
                                    // compared in lower case, store the current constraint under
                                    // its id a in the set and clear it for the next one.
                                    if (tagKind == 1 || tagKind == 2 || tagKind == 3) {
                                        constraintSet.c.put(constraint.a, constraint);
                                        constraint = null;
                                    }
                                }
                            }
                            else {
                                final String name = xml.getName();
                                int tagKind;
                                switch (name) {
                                    default: {
                                        tagKind = -1;
                                        break;
                                    }
                                    case "CustomMethod": {
                                        tagKind = 9;
                                        break;
                                    }
                                    case "CustomAttribute": {
                                        tagKind = 8;
                                        break;
                                    }
                                    case "Motion": {
                                        tagKind = 7;
                                        break;
                                    }
                                    case "Layout": {
                                        tagKind = 6;
                                        break;
                                    }
                                    case "Transform": {
                                        tagKind = 5;
                                        break;
                                    }
                                    case "PropertySet": {
                                        tagKind = 4;
                                        break;
                                    }
                                    case "Guideline": {
                                        tagKind = 2;
                                        break;
                                    }
                                    case "ConstraintOverride": {
                                        tagKind = 1;
                                        break;
                                    }
                                    case "Constraint": {
                                        tagKind = 0;
                                        break;
                                    }
                                    case "Barrier": {
                                        tagKind = 3;
                                        break;
                                    }
                                }
                                // Constraint, ConstraintOverride, Guideline and Barrier start a
                                // new constraint; the child tags fill parts of it. A child tag met
                                // while no constraint is open throws RuntimeException with the
                                // parser's line number.
                                switch (tagKind) {
                                    default: {
                                        break;
                                    }
                                    case 9:
                                    case 8: {
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xml.getLineNumber());
                                        }
                                        androidx.constraintlayout.widget.ConstraintAttribute.parse(context, xml, constraint.f);
                                        break;
                                    }
                                    case 7: {
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xml.getLineNumber());
                                        }
                                        constraint.c.a(context, Xml.asAttributeSet(xml));
                                        break;
                                    }
                                    case 6: {
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xml.getLineNumber());
                                        }
                                        constraint.d.a(context, Xml.asAttributeSet(xml));
                                        break;
                                    }
                                    case 5: {
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xml.getLineNumber());
                                        }
                                        constraint.e.a(context, Xml.asAttributeSet(xml));
                                        break;
                                    }
                                    case 4: {
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xml.getLineNumber());
                                        }
                                        constraint.b.a(context, Xml.asAttributeSet(xml));
                                        break;
                                    }
                                    case 3: {
                                        // Barrier: a plain constraint with d.h0 set to 1.
                                        constraint = A.o_2.d(context, Xml.asAttributeSet(xml), false);
                                        constraint.d.h0 = 1;
                                        break;
                                    }
                                    case 2: {
                                        // Guideline: a plain constraint with d.a set to true.
                                        constraint = A.o_2.d(context, Xml.asAttributeSet(xml), false);
                                        constraint.d.a = true;
                                        break;
                                    }
                                    case 1: {
                                        // ConstraintOverride is the only case that passes true to
                                        // A.o_2.d.
                                        constraint = A.o_2.d(context, Xml.asAttributeSet(xml), true);
                                        break;
                                    }
                                    case 0: {
                                        constraint = A.o_2.d(context, Xml.asAttributeSet(xml), false);
                                        break;
                                    }
                                }
                            }
                        }
                        else {
                            xml.getName();
                        }
                    }
                }
                catch (XmlPullParserException ex) {
                    ex.printStackTrace();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
                ((SparseArray) this.secondary).put(viewId, constraintSet);
                break;
            }
            ++index;
        }
    }

    /**
     * Releases the lock before closing its channel, matching the slots filled by
     * acquireProcessLock. An IOException is logged and not rethrown, and a failed release means
     * close is not reached.
     */
    public void releaseProcessLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public String toString() {
        // Kind 5 prints two Insets as lower and upper bounds, kind 28 prints the collected fields,
        // and every other kind falls back to Object.toString.
        switch (kind) {
            case 5:
                return "Bounds{lower=" + (androidx.core.graphics.Insets) this.primary + " upper=" + (androidx.core.graphics.Insets) this.secondary + '}';
            case 28:
                // The capacity of 100 is only an initial size; longer output still fits. For
                // example, entries "a=1" and "b=2" on a Foo give "Foo{a=1, b=2}", and an empty
                // list gives "Foo{}".
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.secondary.getClass().getSimpleName());
                builder.append('{');
                ArrayList fields = (ArrayList) this.primary;
                int size = fields.size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) fields.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            default:
                return super.toString();
        }
    }
}

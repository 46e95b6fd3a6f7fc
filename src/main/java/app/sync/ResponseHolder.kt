/*
 * ResponseHolder plays many unrelated roles, picked by the constructor used and recorded in kind.
 * Each role keeps its state in the untyped slots primary and secondary, and only that role's
 * methods read them, casting to the types that constructor stored. So a method called on an
 * instance built by another constructor fails at its casts. The roles include HTTP execution with
 * conditional headers and one retry, MPEG-TS program-table parsing that registers per-program
 * readers, and relays that remap media-source and DRM events and post them to a handler. Others
 * overlay pending writes on snapshot nodes, look up subtitle cues over a sorted time array, and
 * query work tags; i and y are the only methods that branch on kind.
 */
package app.sync

import adlog.AdLogger
import adresult.ResultFuture
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.DeadObjectException
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.work.impl.WorkDatabase
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import bytepool.ResponseBuffer
import callbacks.ResultListener
import androidx.collection.ArrayMap
import com.google.android.gms.internal.ads.Aa
import com.google.android.gms.internal.ads.B_2
import com.google.android.gms.internal.ads.Du
import com.google.android.gms.internal.ads.Hu
import com.google.android.gms.internal.ads.Ic
import com.google.android.gms.internal.ads.L2_2
import com.google.android.gms.internal.ads.Lg
import com.google.android.gms.internal.ads.M2_2
import com.google.android.gms.internal.ads.Mg
import com.google.android.gms.internal.ads.N2_2
import com.google.android.gms.internal.ads.Ng
import com.google.android.gms.internal.ads.O5
import com.google.android.gms.internal.ads.P2_2
import com.google.android.gms.internal.ads.Ps
import com.google.android.gms.internal.ads.Pt
import com.google.android.gms.internal.ads.QH
import com.google.android.gms.internal.ads.Tj
import com.google.android.gms.internal.ads.To
import com.google.android.gms.internal.ads.Y7
import com.google.android.gms.internal.ads.Z0_2
import com.google.android.gms.internal.ads.Zl
import com.google.android.gms.internal.ads.ad
import com.google.android.gms.internal.ads.dl
import com.google.android.gms.internal.ads.ek
import com.google.android.gms.internal.ads.ge
import com.google.android.gms.internal.ads.gv
import com.google.android.gms.internal.ads.hd
import com.google.android.gms.internal.ads.id
import com.google.android.gms.internal.ads.ie
import com.google.android.gms.internal.ads.jd
import com.google.android.gms.internal.ads.m4_2
import com.google.android.gms.internal.ads.n3_2
import com.google.android.gms.internal.ads.n9
import com.google.android.gms.internal.ads.nm
import com.google.android.gms.internal.ads.o3_2
import com.google.android.gms.internal.ads.p9
import com.google.android.gms.internal.ads.pb
import app.quote.FavoritesDatabase
import com.google.android.gms.internal.ads.qj
import com.google.android.gms.internal.ads.ra
import com.google.android.gms.internal.ads.sq
import com.google.android.gms.internal.ads.sx
import com.google.android.gms.internal.ads.tx
import com.google.android.gms.internal.ads.vx
import com.google.android.gms.internal.ads.w_2
import com.google.android.gms.internal.ads.ws
import com.google.android.gms.internal.ads.yx
import com.google.android.gms.internal.ads.z_2
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.S2_2
import common.AppInstance
import common.NetworkHelpers
import concurrency.CallbackTask
import concurrency.PendingResult
import config.EntryTable
import dbcore.DbPath
import dbcore.WriteLog
import dbcore.WriteSet
import dbutil.Asserts
import dbutil.ValueTree
import defaults.HolderDefaults
import drm.DrmEventListener
import eventtasks.PairedEventTask
import extractorout.OutputSink
import androidx.core.provider.FontsContractCompat
import fontrequest.FailureNotifier
import fontrequest.FontResult
import gmsclient.ConnectionCallbacks
import gmsconnection.ServiceClientHolder
import httpstack.RequestStack
import mediasource.LoadInfo
import mediasource.PeriodId
import mediasource.SourceEventListener
import mediautil.AdErrorInfo
import mediautil.ArraySearch
import mediautil.BitReader
import mediautil.ByteReader
import mediautil.Checks
import mediautil.HandlerPoster
import mediautil.PostTarget
import mediautil.SessionAcquiredTask
import mediautil.TimeAdjuster
import netresponse.NetResponse
import playback.DrmEventTask
import playback.LoadErrorTask
import playback.LoadEventTask
import playback.PlayerImpl
import playback.SourceHolder
import playback.SourceList
import pmt.ProgramMapReader
import regex.GroupList
import room.PooledQuery
import snapshot.ChildName
import snapshot.DataNode
import snapshot.EmptyNodes
import snapshot.IndexedData
import snapshot.NamedChild
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import strings.Texts
import subtitle.CueTrack
import subtitle.TextCue
import tsextract.SectionAssembler
import tsextract.SectionConsumer
import tsextract.TransportStreamParser
import volleycore.ClientFailure
import volleycore.ConnectionFailure
import volleycore.HeaderEntry
import volleycore.HttpRequest
import volleycore.RequestFailure
import volleycore.VolleyFailure
import volleycore.VolleyLogger

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher

import org.json.JSONObject

class ResponseHolder : CueTrack, SourceEventListener, DrmEventListener, n3_2, L2_2, ConnectionCallbacks,
    Downsampler.DecodeCallbacks, Du, sx, Y7, SectionConsumer {

    /**
     * Set once by every constructor. Only i and y read it, and they treat 13 as a special case and
     * route every other value to a shared fallback.
     */
    @JvmField
    val kind: Int

    /**
     * First untyped state slot. Its type depends on the constructor, for example RequestStack,
     * BitReader, DbPath, SourceHolder or a TreeMap of handlers.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped state slot, paired with primary. It is reassigned after construction only by
     * getEventList, which fills it lazily.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kinds 21 and 29 get empty containers: runHandlers iterates the two TreeMaps of kind 21.
     * Every other kind starts from copies of the shared template in HolderDefaults.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                primary = TreeMap<Any, Any>()
                secondary = TreeMap<Any, Any>()
            }
            29 -> {
                primary = AtomicReference<Any>()
                secondary = ArrayMap<Any, Any>()
            }
            else -> {
                val template = HolderDefaults.template
                primary = EntryTable(template.primary as EntryTable)
                // Arrays.copyOf always yields exactly 10 longs: a shorter template array is padded
                // with zeros and a longer one is cut at 10.
                secondary = Arrays.copyOf(template.secondary as LongArray, 10)
            }
        }
    }

    /**
     * Stores both slots as given, so the caller decides which role the instance plays through
     * kind.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Fails fast with three log lines and a RuntimeException when no app instance is given, so no
     * holder of kind 23 exists without one.
     */
    constructor(app: AppInstance?) {
        kind = 23
        HashSet<Any>()
        secondary = app
        if (app == null) {
            Log.e("FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
            Log.e("FirebaseDatabase",
                "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.")
            Log.e("FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
            throw RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.")
        }
        // ensureActive runs before appContext is read, so primary is only filled from an app that
        // passed that check.
        app.ensureActive()
        primary = app.appContext
    }

    constructor(context: Context) {
        kind = 25
        primary = context
        // The cache directory name is fixed here. Only the context varies between instances.
        secondary = "image_manager_disk_cache"
    }

    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 19
        primary = cryptoInfo
        // Starts with a 0/0 encryption pattern next to the CryptoInfo it will be applied to.
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * getWorkTags later queries the WorkDatabase stored in primary.
     */
    constructor(database: WorkDatabase) {
        kind = 0
        primary = database
        secondary = InsertAdapter(database, 6)
        SharedStatement(database, 16)
    }

    /**
     * executeRequest sends requests through the stack in primary and passes the buffer pool in
     * secondary to readFully for response bodies.
     */
    constructor(stack: RequestStack) {
        kind = 22
        val pool = ResponseBuffer()
        primary = stack
        secondary = pool
    }

    constructor(loader: w_2) {
        kind = 8
        primary = loader
        // createExtractor uses the flag both as its lock and as a marker that the extension class
        // could not be found.
        secondary = AtomicBoolean(false)
    }

    constructor(pmtTarget: N2_2) {
        kind = 9
        secondary = pmtTarget
        // This 4-byte scratch buffer holds one program-table entry at a time while d decodes it
        // bit by bit.
        primary = BitReader(ByteArray(4), 4, 4, 0.toByte())
    }

    constructor(source: ws) {
        kind = 18
        secondary = source
    }

    constructor(parser: TransportStreamParser) {
        kind = 24
        secondary = parser
        // This 4-byte scratch buffer is used the same way by parsePat, with TransportStreamParser
        // as the target.
        primary = BitReader(ByteArray(4), 4, 0, 0.toByte())
    }

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Keeps only the matcher. The input sequence is not stored.
     */
    constructor(matcher: Matcher?, input: CharSequence) {
        kind = 28
        primary = matcher
    }

    private fun ignoreFailure(error: Throwable) {}

    override fun a_5(): Hu {
        val counter = ie.S
        val source = (primary as Du).a_5()
        val bytes = secondary as ByteArray
        // Wraps the byte array from secondary, with its length, together with the result of
        // primary's a_5, into the returned ge.
        return ge(Pt(bytes), bytes.size, source)
    }

    /**
     * Parses one MPEG-TS program association section and registers a ProgramMapReader for each
     * program PID not seen before. A section that fails either header check leaves the parser
     * unchanged.
     */
    override fun parsePat(context: ByteReader) {
        // A first byte of 0 is the table id the standard gives the program association table. Any
        // other table is ignored.
        if (context.readUnsignedByte() == 0) {
            // The top bit of the second byte is the section syntax indicator. A section without it
            // is dropped before anything is registered.
            if ((context.readUnsignedByte() and 0x80) == 0) {
                return
            }
            // Skips the rest of the header: the low byte of section_length, the two-byte
            // transport_stream_id, the version byte, section_number and last_section_number.
            context.skipBytes(6)

            // Each program entry is exactly 4 bytes. A trailing remainder of fewer than 4 bytes is
            // not read.
            val itemCount = context.bytesLeft() / 4
            var item = 0
            while (item < itemCount) {
                val sliceState = (primary as BitReader)
                // Each entry is copied into the scratch reader, which is rewound to bit 0 so the
                // bit reads start at the entry's first bit.
                context.readBytes(sliceState.data, 0, 4)
                sliceState.setPosition(0)

                // Layout is 16 bits of program number, 3 reserved bits and 13 bits of PID. For
                // bytes 00 01 E1 00 this gives program 1 and, after skipping the reserved 111, PID
                // 0x100 = 256.
                val programNumber = sliceState.readBits(16)
                sliceState.skipBits(3)

                // Program number 0 carries the network PID, not a program map, so its 13 bits are
                // skipped and no reader is made.
                if (programNumber == 0) {
                    sliceState.skipBits(13)
                } else {
                    val pid = sliceState.readBits(13)
                    val parser = (secondary as TransportStreamParser)
                    // A reader is added only for a PID with no reader yet, so a repeated PAT never
                    // registers the same PID twice or raises pendingPmtCount twice.
                    if (parser.readers.get(pid) == null) {
                        parser.readers.put(pid, SectionAssembler(ProgramMapReader(parser, pid)))
                        parser.pendingPmtCount += 1
                    }
                }
                item += 1
            }

            val parser = (secondary as TransportStreamParser)
            // PID 0 is where the standard carries the PAT. Removing its entry ends PAT handling
            // once all programs are registered.
            parser.readers.remove(0)
        }
    }

    /**
     * Has the same shape as parsePat, with To and N2_2 in place of ByteReader and
     * TransportStreamParser. It uses the same 16/3/13 bit split on the scratch BitReader and the
     * same removal of key 0, but it keeps no pending count.
     */
    override fun d(context: To) {
        if (context.v() == 0) {
            if ((context.v() and 0x80) == 0) {
                return
            }
            context.j(6)

            val itemCount = context.n() / 4
            var item = 0
            while (item < itemCount) {
                val sliceState = (primary as BitReader)
                context.e(sliceState.data, 0, 4)
                sliceState.seekTo(0)

                val programNumber = sliceState.takeBits(16)
                sliceState.skip(3)

                if (programNumber == 0) {
                    sliceState.skip(13)
                } else {
                    val pid = sliceState.takeBits(13)
                    val target = (secondary as N2_2)
                    if (target.f.get(pid) == null) {
                        target.f.put(pid, M2_2(QH(target, pid)))
                    }
                }
                item += 1
            }

            val target = (secondary as N2_2)
            target.f.remove(0)
        }
    }

    /**
     * Runs the request through the RequestStack until it succeeds, hits a fatal failure or uses up
     * its one retry. On each pass every elapsed time is measured from the first attempt, not the
     * current one.
     */
    fun executeRequest(request: HttpRequest): NetResponse {
        val realtimeStart = SystemClock.elapsedRealtime()
        while (true) {
            Collections.emptyList<Any>()
            var response: ResponseBuffer? = null
            var responseBytes: ByteArray? = null

            val retryInfo: qj = try {
                // Conditional headers from the cached entry, if any
                val cacheEntry = request.cacheEntry
                val headers: Map<String, String>
                if (cacheEntry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val map = HashMap<String, String>()
                    val etag = cacheEntry.b
                    if (etag != null) {
                        map["If-None-Match"] = etag
                    }
                    val lastModified = cacheEntry.d
                    // If-Modified-Since is sent only for a positive time. It is formatted as an
                    // HTTP date in GMT with the US locale, so day and month names stay English
                    // whatever the device locale.
                    if (lastModified > 0L) {
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        map["If-Modified-Since"] = format.format(Date(lastModified))
                    }
                    headers = map
                }

                val stackResponse = (primary as RequestStack).executeRequest(request, headers)
                response = stackResponse

                val statusCode = stackResponse.statusCode
                val responseHeaders = Collections.unmodifiableList(stackResponse.headers)
                // A 304 returns at once with only elapsed time and headers, leaving the caller to
                // use its cached entry.
                if (statusCode == 304) {
                    return NetworkHelpers.notModifiedResponse(request, SystemClock.elapsedRealtime() - realtimeStart, responseHeaders)
                }

                val content = stackResponse.content as InputStream?
                val bytes = if (content != null) {
                    // The body is read into the pooled buffer held in secondary. A response with
                    // no content stream yields an empty array rather than null.
                    NetworkHelpers.readFully(content, stackResponse.contentLength, secondary as ResponseBuffer)
                } else {
                    ByteArray(0)
                }
                responseBytes = bytes

                val lifetime = SystemClock.elapsedRealtime() - realtimeStart
                // Logs only when verbose logging is on or the request took more than 3000 ms, for
                // example at 3200 ms.
                if (VolleyLogger.verbose || lifetime > 3000L) {
                    VolleyLogger.debug(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request, lifetime, if (responseBytes != null) bytes.size else "null", statusCode,
                        request.retryPolicy.retryCount
                    )
                }

                // A non-2xx status is rethrown as IOException so the catch below classifies it.
                // Because response was already set, the catch can still read the status code.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                return NetResponse(statusCode, bytes, false, SystemClock.elapsedRealtime() - realtimeStart, responseHeaders)
            } catch (e: IOException) {
                val failedResponse = response
                // A socket timeout is treated as retryable under the marker prefix "socket".
                if (e is SocketTimeoutException) {
                    qj("socket", 22, RequestFailure())
                } else {
                    val url = request.url
                    if (e is MalformedURLException) {
                        // A malformed URL can never succeed, so it escapes the retry loop as a
                        // RuntimeException.
                        throw RuntimeException("Bad URL $url", e)
                    }
                    // With no response at all, the failure is a ConnectionFailure and is thrown
                    // without retry.
                    if (failedResponse == null) {
                        throw ConnectionFailure(e)
                    }
                    val statusCode = failedResponse.statusCode
                    VolleyLogger.error("Unexpected response code %d for %s", statusCode, url)
                    if (responseBytes != null) {
                        val responseHeaders = Collections.unmodifiableList(failedResponse.headers)
                        SystemClock.elapsedRealtime()
                        if (responseHeaders != null) {
                            if (responseHeaders.isEmpty()) {
                                Collections.emptyMap<Any, Any>()
                            } else {
                                val map = TreeMap<String?, String?>(String.CASE_INSENSITIVE_ORDER)
                                for (header in responseHeaders as List<HeaderEntry>) {
                                    map[header.name] = header.value
                                }
                            }
                        }
                        if (responseHeaders != null) {
                            Collections.unmodifiableList(responseHeaders)
                        }
                        // Only 401 and 403 are retried, under "auth". Any other 4xx throws
                        // ClientFailure, and every remaining status throws RequestFailure, both
                        // without retry.
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw ClientFailure()
                            }
                            throw RequestFailure()
                        }
                        qj("auth", 22, RequestFailure())
                    } else {
                        // A failure after a response arrived but before its body was read is
                        // retried under "network".
                        qj("network", 22, RequestFailure())
                    }
                }
            }

            // Back off and retry once; give up on the second failure
            val logPrefix = retryInfo.z as String
            val retryPolicy = request.retryPolicy
            val timeout = retryPolicy.timeoutMs
            try {
                val error = retryInfo.A as VolleyFailure
                // Each retry doubles the timeout, since timeout times 1.0 plus timeout is 2 times
                // timeout. With a count starting at 0 and 2500 ms, the first failure makes the
                // count 1 and the timeout 5000 and marks "-retry [timeout=2500]". The second
                // failure makes the count 2, marks "-timeout-giveup [timeout=5000]" and throws.
                val attempt = ++retryPolicy.retryCount
                retryPolicy.timeoutMs = (timeout * 1.0f).toInt() + timeout
                if (attempt > 1) {
                    throw error
                }
            } catch (error: VolleyFailure) {
                request.addMarker("$logPrefix-timeout-giveup [timeout=$timeout]")
                throw error
            }
            request.addMarker("$logPrefix-retry [timeout=$timeout]")
        }
    }

    /**
     * Resolves path against the base path in primary and returns the node a complete write in the
     * write set puts there, or null when no complete write covers it.
     */
    fun findShadowingWrite(path: DbPath?): DataNode? {
        val fullPath = (primary as DbPath).append(path)
        return ((secondary as WriteLog).writes as WriteSet).completeNode(fullPath)
    }

    /**
     * Returns null while the extension cannot be loaded. Otherwise it builds a new z_2 from the
     * constructor returned by the loader's a_4, passing args through unchanged.
     */
    fun createExtractor(vararg args: Any?): z_2? {
        val flag = secondary as AtomicBoolean
        // The lock makes the lookup and the setting of the missing flag atomic across threads.
        // Once ClassNotFoundException sets the flag, later calls skip a_4 and return null at once.
        val constructor: Constructor<*>? = synchronized(flag) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as w_2).a_4()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    // Any other lookup failure is fatal and is not remembered, so a later call
                    // will try the lookup again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }

        if (constructor == null) {
            return null
        }

        try {
            return constructor.newInstance(*args) as z_2
        } catch (e: Exception) {
            // The lookup succeeded but building the extractor failed, so this is reported as a
            // state error, not as a missing extension.
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Logs the URL in primary with the error text, then completes the ResultFuture in secondary
     * with null, so waiters resume with null instead of an exception.
     */
    override fun k(error: o3_2) {
        val message = error.toString()
        AdLogger.info("Failed to load URL: " + (primary as String) + "\n" + message)
        (secondary as ResultFuture).set(null)
    }

    /**
     * Maps a time to an index in the sorted times in secondary. An index past the end means no
     * later time, so for times [0, 1000, 2000] a query of 2500 returns -1.
     */
    override fun indexOfTime(time: Long): Int {
        val times = secondary as LongArray
        val index = ArraySearch.ceilIndex(times, time, false)
        if (index >= times.size) {
            return -1
        }
        return index
    }

    override fun getTimestampCount(): Int {
        return (secondary as LongArray).size
    }

    override fun f(): JSONObject {
        return (primary as ek).q()
    }

    /**
     * Searches the map from primary's p() for each key in Tj.N, up to keys.B. On the first key
     * with a non-null value, it calls onClick once with the ViewGroup in secondary and stops. A
     * null map does nothing.
     */
    override fun h() {
        val keys = Tj.N
        val adView = (primary as ek)
        val clickMap = adView.p()

        if (clickMap != null) {
            val count = keys.B
            for (i in 0 until count) {
                if (clickMap[keys.get(i) as String] != null) {
                    adView.onClick(secondary as ViewGroup)
                    return
                }
            }
        }
    }

    /**
     * Both outcomes are posted to the handler in secondary, so the FontRequestCallback in primary
     * runs on that handler's thread. Code 0 delivers the typeface, and any other code is passed to
     * FailureNotifier.
     */
    fun onResultReceived(result: FontResult) {
        val callbackCode = result.code
        val handler = (secondary as Handler)
        val callback = (primary as FontsContractCompat.FontRequestCallback)

        if (callbackCode == 0) {
            handler.post(CallbackTask(callback, 3, result.typeface))
        } else {
            handler.post(FailureNotifier(callback, callbackCode, 0))
        }
    }

    /**
     * Kind 13 builds a future chain over a list of results. Every other kind sets K on the Zl
     * argument and passes the string in primary to secondary's B.b.
     */
    override fun i(o: Any?) {
        when (kind) {
            13 -> {
                val errors = (o as Lg).a
                val callback = (primary as sx)
                val group = (secondary as Ng)

                // Starting from vx.z, each item adds two chained steps run on group.a, so later
                // items are handled only after earlier ones. A single completion listener goes on
                // the final future.
                if (errors != null && !errors.isEmpty()) {
                    var future: PendingResult = vx.z
                    for (item in errors as List<PendingResult>) {
                        val listener = callback as ResultListener
                        future = gv.p0(
                            gv.a0(future, Throwable::class.java, p9(3, listener), group.a),
                            Mg(group, listener, item, 0), group.a
                        )
                    }
                    val completion = qj(13, group, callback as ResultListener, false)
                    future.addListener(tx(future, 0, completion), group.a)
                } else {
                    // With no items, no chain is built and the task is executed directly on
                    // group.a.
                    group.a.execute(m4_2(22, callback as ResultListener))
                }
            }
            else -> {
                (o as Zl).K = true
                (secondary as nm).B.b(primary as String)
            }
        }
    }

    /**
     * Only kind 13 reacts: it forwards the error to the sx in primary and then runs a task for the
     * Ng in secondary. Every other kind ignores the failure.
     */
    override fun y(e: Throwable?) {
        when (kind) {
            13 -> {
                (primary as sx).y(e)
                id.e.execute(m4_2(21, secondary as Ng))
            }
            else -> return
        }
    }

    /**
     * A DeadObjectException while getting the service result goes to the failure path b of the
     * same jd, so jd hears either a or b.
     */
    override fun onConnected() {
        try {
            (primary as jd).a(((secondary as ServiceClientHolder).client as O5).w() as n9)
        } catch (e: DeadObjectException) {
            (primary as jd).b(e)
        }
    }

    override fun onConnectionSuspended(cause: Int) {
        // The suspension cause number is put into the exception message so the failure handed to
        // jd records why the connection dropped.
        val error = RuntimeException(Texts.withNumber(cause, "onConnectionSuspended: "))
        (primary as jd).b(error)
    }

    /**
     * Every media-source and DRM relay below repeats this pattern. It translates the child's
     * window and period into the parent's terms and posts a task to the SourceList handler. When
     * getPairForWindow returns null the event is dropped, because the period does not belong to
     * this holder.
     */
    override fun onCountChanged(windowIndex: Int, mediaPeriodId: PeriodId?, state: Int) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            val task = SessionAcquiredTask(this, key, state, 1)
            (target as HandlerPoster).post(task)
        }
    }

    override fun onDataLoaded(windowIndex: Int, mediaPeriodId: PeriodId?, loadInfo: LoadInfo?, mediaLoadData: Z0_2?) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            // The three load callbacks differ only in the trailing number passed to LoadEventTask
            // (2 here, 1 for cancel, 0 for complete), so that number is what tells the posted task
            // which event it carries.
            val task = LoadEventTask(this, key, loadInfo, mediaLoadData, 2)
            (target as HandlerPoster).post(task)
        }
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: PeriodId?, loadInfo: LoadInfo?, mediaLoadData: Z0_2?) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            val task = LoadEventTask(this, key, loadInfo, mediaLoadData, 1)
            (target as HandlerPoster).post(task)
        }
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: PeriodId?, loadInfo: LoadInfo?, mediaLoadData: Z0_2?) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            val task = LoadEventTask(this, key, loadInfo, mediaLoadData, 0)
            (target as HandlerPoster).post(task)
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: PeriodId?,
        loadInfo: LoadInfo?,
        mediaLoadData: Z0_2?,
        error: IOException?,
        wasCanceled: Boolean
    ) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            // The IOException and the cancel flag travel in the task, so both reach the handler
            // thread unchanged.
            val task = LoadErrorTask(this, key, loadInfo, mediaLoadData, error, wasCanceled, 0)
            (target as HandlerPoster).post(task)
        }
    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: PeriodId?, mediaLoadData: Z0_2?) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            // PairedEventTask carries the media load data here and an exception in
            // onLoadException. The trailing 3 or 4 keeps the two cases apart.
            val task = PairedEventTask(this, key, mediaLoadData, 3)
            (target as HandlerPoster).post(task)
        }
    }

    override fun b(reader: sq?, error: B_2?, generator: P2_2?) {}

    override fun onSampleData(adjuster: TimeAdjuster?, output: OutputSink?, generator: P2_2?) {}

    override fun a(): JSONObject {
        return (primary as ek).o()
    }

    /**
     * Returns (windowIndex + windowOffset, period id) in the parent's terms, or null when a given
     * period id matches no period in the SourceHolder. With a null id, windowIndex 2 and
     * windowOffset 5, it returns (7, null).
     */
    fun getPairForWindow(windowIndex: Int, mediaPeriodId: PeriodId?): Pair<Int, PeriodId?>? {
        val holder = (primary as SourceHolder)
        var mediaPeriodId2: PeriodId? = null

        if (mediaPeriodId != null) {
            var index = 0
            while (index < holder.periods.size) {
                val periodHolder = holder.periods.get(index) as PeriodId
                // Periods are matched by sequence number alone. The match rewraps the id's period
                // uid as the pair (holder uid, original uid), so ids from different holders stay
                // distinct.
                if (periodHolder.sequenceNumber == mediaPeriodId.sequenceNumber) {
                    val uid = holder.uid
                    val instances = PlayerImpl.instanceCount
                    mediaPeriodId2 = mediaPeriodId.withPeriodUid(Pair.create(uid, mediaPeriodId.periodUid))
                    break
                }
                index += 1
            }

            if (mediaPeriodId2 == null) {
                return null
            }
        }

        return Pair.create(windowIndex + holder.windowOffset, mediaPeriodId2)
    }

    /**
     * Checks enforce 0 <= i < size before indexing, so an out-of-range i fails in Checks rather
     * than with an array exception.
     */
    override fun getTimestamp(i: Int): Long {
        Checks.checkArgument(i >= 0)

        val times = secondary as LongArray
        Checks.checkArgument(i < times.size)

        return times[i]
    }

    override fun onEventNotified(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            val task = DrmEventTask(this, key, 2)
            (target as HandlerPoster).post(task)
        }
    }

    override fun onLoadException(windowIndex: Int, mediaPeriodId: PeriodId?, error: Exception?) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            val task = PairedEventTask(this, key, error, 4)
            (target as HandlerPoster).post(task)
        }
    }

    /**
     * Returns the cue whose start is the latest at or before the query. For times [0, 2000] and
     * cues [c0, EMPTY], time 500 yields [c0], while time 2500 yields an empty list because index 1
     * holds the EMPTY sentinel. A floor index of -1 also yields an empty list.
     */
    override fun getCuesAt(time: Long): List<TextCue> {
        val times = secondary as LongArray
        val floorIndex = ArraySearch.floorIndex(times, time, false)

        if (floorIndex != -1) {
            val cues = primary as Array<TextCue>
            val cue = cues[floorIndex]
            if (cue !== TextCue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }

        return Collections.emptyList()
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            val task = DrmEventTask(this, key, 3)
            (target as HandlerPoster).post(task)
        }
    }

    /**
     * When the wrapped stream recorded a read exception, the decoded bitmap is returned to the
     * pool before the exception is rethrown, so a failed decode does not keep the bitmap.
     */
    override fun onDecodeComplete(pool: BitmapPool?, bitmap: Bitmap?) {
        val exception = (secondary as ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool!!.put(bitmap)
            }

            throw exception
        }
    }

    override fun onUpstreamStarted(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            val task = DrmEventTask(this, key, 1)
            (target as HandlerPoster).post(task)
        }
    }

    override fun onDownstreamFailed(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val key = getPairForWindow(windowIndex, mediaPeriodId)

        if (key != null) {
            val sourceList = (secondary as SourceList)
            val handler = sourceList.handler
            val target = (handler as PostTarget)
            val task = DrmEventTask(this, key, 0)
            (target as HandlerPoster).post(task)
        }
    }

    override fun onObtainBounds() {
        val stream = (primary as RecyclableBufferedInputStream)
        synchronized(stream) {
            // fixMarkLimit runs while holding the stream's lock, so it cannot interleave with
            // other code that holds that lock.
            stream.fixMarkLimit()
        }
    }

    /**
     * Logs the adapter class name with the error code, message and domain, then reports the error
     * to the ra callback through J1, b1 and A in that order. A RemoteException from any of them is
     * logged and stops the remaining calls.
     */
    override fun onLoadFailed(error: AdErrorInfo) {
        val callback = (primary as ra)

        try {
            val adapterName = (secondary as Aa).y.javaClass.canonicalName
            val code = error.code
            val message = error.message as String
            AdLogger.debug(
                adapterName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message +
                    ". ErrorDomain = " + (error.domain as String)
            )
            callback.J1(error.toErrorParcel())
            callback.b1(code, message)
            callback.A(code)
        } catch (e: RemoteException) {
            AdLogger.warn("", e)
        }
    }

    /**
     * Forwards the event to primary's onTouch with no view.
     */
    override fun x(motionEvent: MotionEvent) {
        (primary as ek).onTouch(null, motionEvent)
    }

    /**
     * Builds the children node for the base path with pending writes applied. A complete write at
     * the path wins outright. Otherwise each given child gets its nested writes, and then complete
     * child writes are laid over them.
     */
    fun mergeSnapshot(children: DataNode?): DataNode {
        val writeLog = (secondary as WriteLog)
        var merged: DataNode = EmptyNodes.EMPTY
        val writes = (writeLog.writes as WriteSet)
        val path = (primary as DbPath)
        val complete = writes.completeNode(path)

        if (complete != null) {
            // A complete write that is a leaf has no children, so the result stays EMPTY.
            if (!complete.isLeafNode()) {
                for (child in complete as Iterable<NamedChild>) {
                    merged = merged.withChild(child.name, child.node)
                }
            }
        } else {
            // Writes are scoped to the base path so each child's nested writes can be looked up by
            // the child's name alone.
            val childWrites = (writeLog.writes as WriteSet).childWrites(path)
            for (child in children as Iterable<NamedChild>) {
                val node = childWrites.childWrites(DbPath(child.name)).apply(child.node)
                merged = merged.withChild(child.name, node)
            }

            // Complete writes are collected from the root value of the write tree if it has one,
            // or else from each direct child that holds a value.
            val completeChildren = ArrayList<NamedChild>()
            val tree = childWrites.tree
            val rootValue = tree.value
            if (rootValue != null) {
                for (child in (rootValue as DataNode) as Iterable<NamedChild>) {
                    completeChildren.add(NamedChild(child.name, child.node))
                }
            } else {
                for (entry in tree.children as Iterable<Map.Entry<*, *>>) {
                    val value = entry.value as ValueTree
                    if (value.value != null) {
                        completeChildren.add(NamedChild(entry.key as ChildName, value.value as DataNode))
                    }
                }
            }

            // These are applied last, and withChild replaces an existing name, so a complete child
            // write beats the adjusted server child of the same name.
            for (child in completeChildren) {
                merged = merged.withChild(child.name, child.node)
            }
        }

        return merged
    }

    /**
     * Returns null when a complete write already covers the resolved path. Otherwise it returns
     * the server snapshot's child at path, with any pending child writes applied on top. The check
     * allows either snapshot to be present, but the result is always taken from
     * existingServerSnap.
     */
    fun calcCompleteSnapshot(
        path: DbPath?,
        existingEventSnap: DataNode?,
        existingServerSnap: DataNode?
    ): DataNode? {
        val writeLog = (secondary as WriteLog)
        Asserts.check(
            "Either existingEventSnap or existingServerSnap must exist",
            existingEventSnap != null || existingServerSnap != null
        )
        val fullPath = (primary as DbPath).append(path)

        if ((writeLog.writes as WriteSet).completeNode(fullPath) != null) {
            return null
        }

        val childWrites = (writeLog.writes as WriteSet).childWrites(fullPath)
        // When there are no writes under the path, the server child is returned as is, without
        // calling apply.
        val empty = childWrites.tree.isEmpty()

        var namedNode = existingServerSnap!!.childAt(path)
        if (!empty) {
            namedNode = childWrites.apply(namedNode)
        }

        return namedNode
    }

    /**
     * Prefers a complete pending write at base path plus key. Otherwise, when cache.a(key) is
     * true, it takes that key's child from cache.c and applies child writes to it. In every other
     * case it returns null.
     */
    fun findSnapshot(key: ChildName?, cache: pb?): DataNode? {
        val writeLog = (secondary as WriteLog)
        val childPath = (primary as DbPath).child(key)

        var node: DataNode? = (writeLog.writes as WriteSet).completeNode(childPath)

        if (node == null) {
            if (cache!!.a(key)) {
                val serverNode = (cache.c as IndexedData).node.immediateChild(key)
                node = (writeLog.writes as WriteSet).childWrites(childPath).apply(serverNode)
            } else {
                node = null
            }
        }

        return node
    }

    /**
     * Returns the distinct tags for the work spec id, in cursor order, keeping null entries. A
     * null id is bound as SQL NULL instead of a string.
     */
    fun getWorkTags(workSpecId: String?): ArrayList<String?> {
        val statement = PooledQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }

        val roomDatabase = (primary as WorkDatabase)
        roomDatabase.b()

        val query = roomDatabase.n(statement, null)
        val arrayList: ArrayList<String?>
        try {
            arrayList = ArrayList(query.count)
            while (query.moveToNext()) {
                arrayList.add(if (query.isNull(0)) null else query.getString(0))
            }
        } finally {
            query.close()
            statement.release()
        }
        return arrayList
    }

    /**
     * Runs every handler in primary, then every handler in secondary, each in ascending key order
     * because they are TreeMaps. Each handler gets the event wrapped in a single-element list.
     */
    fun runHandlers(ic: Ic?, event: com.google.android.gms.internal.measurement.c_2?) {
        val context = S2_2(event)

        val events = (primary as TreeMap<*, *>)
        for (index in events.keys as Set<Int>) {
            // The event's b is cloned before each first-stage handler so that handler's changes
            // can be undone.
            val saved = event!!.b.clone() as com.google.android.gms.internal.measurement.d_2
            val result = (events[index] as com.google.android.gms.internal.measurement.p_2)
                .a(ic, Collections.singletonList(context))
            val outcome = if (result is com.google.android.gms.internal.measurement.h_2) {
                L1_2.k(result.y)
            } else {
                -1
            }
            // The changes are kept only when the result is an h_2 whose L1_2.k value is neither 2
            // nor -1. A result that is not an h_2 counts as -1, so its changes are rolled back
            // too.
            if (outcome != 2 && outcome != -1) {
                continue
            }
            event.b = saved
        }

        // Second-stage handlers run with no snapshot and no rollback, so any changes they make
        // stay on the event.
        val handlers = (secondary as TreeMap<*, *>)
        for (index in handlers.keys as Set<Int>) {
            val result = (handlers[index] as com.google.android.gms.internal.measurement.p_2)
                .a(ic, Collections.singletonList(context))
            if (result is com.google.android.gms.internal.measurement.h_2) {
                L1_2.k(result.y)
            }
        }
    }

    /**
     * Submits a task built from the FavoritesDatabase to the executor in secondary, and attaches a
     * listener for ps to the returned future on that same executor.
     */
    fun scheduleLoad(ps: Ps?) {
        val source = (primary as FavoritesDatabase)
        val task = ad(4, source)
        val executor = (secondary as yx)
        val future = (executor as hd).b(task)
        val listener = dl(5, ps)
        future.addListener(tx(future, 0, listener), executor)
    }

    /**
     * Creates the GroupList on first use and caches it in secondary, so later calls return the
     * same instance.
     */
    fun getEventList(): List<*> {
        if ((secondary as GroupList?) == null) {
            secondary = GroupList(this)
        }

        return secondary as GroupList
    }
}

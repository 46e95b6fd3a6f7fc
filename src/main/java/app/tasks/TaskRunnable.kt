/*
 * Runs one of 29 numbered kinds of deferred work (0 through 28) on a background or handler thread,
 * with any other kind value falling through to a final generic branch. Each branch casts target
 * and argument to the types it expects, so a mismatched pair fails with a ClassCastException
 * inside run(). The runnable itself holds only these three constructor values. Any shared state
 * lives on the targets: player fields, surface holders, token stores, static counters and locks.
 * Several branches complete a TaskCompletionSource or future, and a caller waiting on it sees the
 * outcome only after run() reaches that call.
 */
package app.tasks

import callback.IntCallback

import util.AdLoadListener
import util.Checks
import com.google.android.exoplayer2.util.ConditionVariable
import util.ServerTask

import push.IntentReceiver
import push.TokenRefresher

import media.MediaSourceHolder

import player.AdShowListener
import com.google.android.exoplayer2.PlayerMessage
import player.FlatTimeline
import player.InternalMessageTask
import player.MessageAction
import player.PeriodHolder
import player.PlaybackInfoUpdate
import player.PlaybackMeta
import com.google.android.exoplayer2.ExoPlaybackException
import player.PlayerHolder
import player.VideoPlayer

import audio.DialogActionListener

import analytics.ReportAction
import apps.DebugTokenProvider
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import device.DeviceInfoHolder
import executors.ResultHolder
import executors.ThreadConfig
import foreground.ForegroundWorker
import futures.Cancellation
import futures.ResultFuture
import listeners.ListenerEntry
import observers.ListenerOwner
import registry.ObserverRegistration
import support.StringUtils
import tokens.AppCheckToken
import tokens.DefaultAppCheckToken
import tokens.TokenManager
import tokens.TokenStore
import video.VideoSurfaceHolder
import workers.FutureHolder

import android.app.job.JobParameters
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.view.View

import app.wallpaper.callbacks.PaletteListener
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.qj
import com.google.firebase.messaging.FirebaseMessaging
import com.zennolix.app.arabic.wallpapers.Activitys.DoubleActivity
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper

import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import com.google.android.gms.common.internal.Preconditions

import app.quote.Wallpaper

/** Runs one of several small deferred tasks, selected by [kind], on [target] with [argument]. */
class TaskRunnable(val target: Any?, val kind: Int, val argument: Any?) : Runnable {

    /**
     * Picks the branch by kind alone. A kind outside 0..28 is not rejected; it reaches the else
     * branch, which treats target as a Callable.
     */
    override fun run() {
        when (kind) {
            // Delivers the loaded typeface to the callback on whatever thread runs this runnable.
            0 -> (target as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            1 -> {
                // Reads the task's integer code here and passes it to the callback, so the
                // callback gets the value as of this moment.
                val code = (target as ServerTask).code()
                (argument as IntCallback).accept(code)
            }
            2 -> {
                // Only the argument is used here; target is ignored and may be anything.
                IntentReceiver.handleIntent(argument as Intent)
            }
            3 -> {
                // Any exception from a() goes to the TaskCompletionSource instead of escaping run(),
                // so a waiting caller always gets either a result or a failure.
                val source = argument as TaskCompletionSource<Any?>
                val entry = FirebaseMessaging.k
                val messaging = target as FirebaseMessaging
                try {
                    source.setResult(messaging.a())
                } catch (exception: Exception) {
                    source.setException(exception)
                }
            }
            4 -> {
                // Same completion pattern as kind 3: fetchToken() either sets the result or its
                // exception becomes the task's failure.
                val source = argument as TaskCompletionSource<Any?>
                val refresher = target as TokenRefresher
                try {
                    source.setResult(refresher.fetchToken())
                } catch (exception: Exception) {
                    source.setException(exception)
                }
            }
            5 -> {
                val ads = target as qj
                val info = AdLoadListener.CODE
                // Reaches the player through the holder stored in the target, then records the
                // source on the player before posting it, with code 25, to the player's handler.
                val player = (ads.A as PlayerHolder).player
                val media = argument as MediaSourceHolder
                player.pendingMediaSource = media
                val message = InternalMessageTask(media)
                player.handler.send(25, message)
            }
            6 -> {
                val ads = target as qj
                val info = AdLoadListener.CODE
                // A ticket is created first and then passed both into the action and to post(), so
                // the posted action and its ticket belong together.
                val queue = (ads.A as PlayerHolder).player.port
                val ticket = queue.create()
                val op = ReportAction(ticket, argument as String, 13)
                queue.post(ticket, 1019, op)
            }
            7 -> {
                val ads = target as qj
                val info = AdLoadListener.CODE
                val queue = (ads.A as PlayerHolder).player.port
                val ticket = queue.create()
                // Same flow as kind 6, but it carries an Exception with a different action code
                // and post code.
                val op = ReportAction(ticket, argument as Exception, 27)
                queue.post(ticket, 1030, op)
            }
            8 -> {
                val view = target as VideoSurfaceHolder
                // The old texture and surface are captured before the fields are overwritten so
                // they can still be released afterwards.
                val oldTexture = view.texture
                val oldSurface = view.surface
                val newTexture = argument as SurfaceTexture
                val newSurface = Surface(newTexture)
                view.texture = newTexture
                view.surface = newSurface
                val listeners = view.players as CopyOnWriteArrayList<PlayerHolder>
                // The new surface goes to every attached player before the old one is released.
                // Iterating a CopyOnWriteArrayList walks a snapshot, so players added or removed
                // meanwhile do not disturb the loop.
                for (entry in listeners) {
                    entry.player.setVideoSurface(newSurface)
                }
                // Released last, and only when non-null. On the first call there is no previous
                // texture or surface.
                oldTexture?.release()
                oldSurface?.release()
            }
            9 -> {
                val target_scheduler = JobInfoSchedulerService.y
                val scheduler = target as JobInfoSchedulerService
                // Passing false for wantsReschedule tells the job scheduler that this job ended
                // and should not be retried.
                scheduler.jobFinished(argument as JobParameters, false)
            }
            10 -> {
                val holder = target as FutureHolder
                val future = argument as ListenableFuture<*>
                // The future is cancelled, with interruption, only when the holder's state is
                // already a Cancellation; otherwise it is left running.
                val tracker = (holder.state.value as? Cancellation)
                if (tracker != null) {
                    (future as Future<*>).cancel(true)
                }
            }
            11 -> {
                val player = target as VideoPlayer
                val update = argument as PlaybackInfoUpdate
                // Counts down outstanding operations. For example, with pendingOperations 3 and an
                // update carrying operationCount 2, remaining becomes 1 and only the discontinuity
                // and state fields are recorded.
                val remaining = player.pendingOperations - update.operationCount
                player.pendingOperations = remaining
                if (update.positionDiscontinuity) {
                    player.discontinuityPosition = update.discontinuityPosition
                    player.hasDiscontinuity = true
                }
                if (update.hasPlaybackState) {
                    player.playbackState = update.playbackState
                }
                // The accumulated update is applied only once no operations are outstanding.
                if (remaining == 0) {
                    val meta = update.meta as PlaybackMeta
                    val flat = meta.timeline
                    val prev = player.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masking index becomes -1
                    // and the masking position 0.
                    if (!prev.isEmpty && flat.isEmpty) {
                        player.maskingPeriodIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!flat.isEmpty) {
                        val list = Arrays.asList(*(flat as FlatTimeline).periods)
                        // Each flattened period is paired by index with a media source holder, so
                        // the counts must match before the assignment loop.
                        Checks.check(list.size == player.mediaSources.size)
                        for (i in 0 until list.size) {
                            val holder2 = player.mediaSources[i] as PeriodHolder
                            holder2.period = list[i]
                        }
                    }
                    val previous = player.hasDiscontinuity
                    val seeked: Boolean
                    val startPos: Long
                    // Without a recorded discontinuity, no seek is reported and the start position
                    // is left at the same sentinel used in the no-seek branch below.
                    if (!previous) {
                        startPos = -9223372036854775807L
                        seeked = false
                    } else {
                        val lastMeta = update.meta as PlaybackMeta
                        val lastPeriod = lastMeta.period == player.playbackInfo.period
                        // Counts as a seek when the update's period differs from the current one,
                        // or when its windowIndex differs from playbackInfo.positionUs.
                        if (!lastPeriod || lastMeta.windowIndex != player.playbackInfo.positionUs) {
                            seeked = true
                        } else {
                            seeked = false
                        }
                        if (seeked) {
                            val media = update.meta as PlaybackMeta
                            if (!flat.isEmpty && !media.period.isAd) {
                                val old = player.window
                                flat.getPeriodByUid(media.period.id, old)
                                // For a non-ad period, the period's duration is looked up into
                                // player.window and added. For example, windowIndex 5000 with
                                // durationUs 2000 gives startPos 7000.
                                startPos = media.windowIndex + old.durationUs
                            } else {
                                startPos = (update.meta as PlaybackMeta).windowIndex
                            }
                        } else {
                            startPos = -9223372036854775807L
                        }
                    }
                    // Cleared before updatePlaybackInfo, so the next update starts with no pending
                    // discontinuity.
                    player.hasDiscontinuity = false
                    player.updatePlaybackInfo(update.meta as PlaybackMeta, 1, player.playbackState, seeked, player.discontinuityPosition, startPos, -1, false)
                }
            }
            12 -> {
                val payload = argument as PlayerMessage
                try {
                    // Acquires and releases the message's lock before delivering it.
                    synchronized(payload) {}
                    try {
                        payload.target.handleMessage(payload.type, payload.payload)
                    } finally {
                        // In a finally block, so the message is marked processed even when
                        // handleMessage throws.
                        payload.markAsProcessed(true)
                    }
                } catch (exception: ExoPlaybackException) {
                    Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception)
                    // Wrapped in a RuntimeException because run() cannot throw a checked
                    // ExoPlaybackException.
                    throw RuntimeException(exception)
                }
            }
            13 -> {
                val entries = target as MutableList<ListenerEntry>
                val owner = argument as ListenerOwner
                // Each entry first takes the owner's current value and is then notified with its
                // own event and that value. An empty list does nothing.
                for (entry in entries) {
                    entry.value = owner.value
                    entry.notify(entry.event, entry.value)
                }
            }
            14 -> {
                val ads = target as DeviceInfoHolder
                val info = AdLoadListener.CODE
                val queue = (ads.holder as PlayerHolder).player.port
                val ticket = queue.create()
                // Same ticket-then-post flow as kind 6, but the player holder is reached through a
                // DeviceInfoHolder and a MessageAction is posted.
                val op = MessageAction(ticket, argument as String, 28)
                queue.post(ticket, 1012, op)
            }
            15 -> {
                val track = target as AudioTrack
                val callback = argument as ConditionVariable
                try {
                    // flush() and release() may throw, yet the finally block still opens the
                    // condition variable and updates the shared count.
                    track.flush()
                    track.release()
                } finally {
                    callback.open()
                    // The count and executor are static and shared. Decrementing them under the
                    // lock means that only the release that brings the count to zero shuts the
                    // executor down and clears it.
                    synchronized(DialogActionListener.lock) {
                        DialogActionListener.count--
                        if (DialogActionListener.count == 0) {
                            DialogActionListener.executor.shutdown()
                            DialogActionListener.executor = null
                        }
                    }
                }
            }
            16 -> {
                val provider = target as DebugTokenProvider
                // Runs before any preferences access; what ensureActive() checks is defined on the
                // provider.
                provider.ensureActive()
                val appId = provider.storeKey()
                val ctx = provider.context
                Preconditions.checkNotNull(ctx)
                // Both checks throw before the preferences name is built, so a null context or an
                // empty store key never yields a store.
                Preconditions.checkNotEmpty(appId)
                val prefs = ctx.getSharedPreferences("com.google.firebase.appcheck.debug.store.$appId", 0)
                var secret = prefs.getString("com.google.firebase.appcheck.debug.DEBUG_SECRET", null)
                // A secret is generated only when none is stored, so later runs for the same store
                // key log and return the same value.
                if (secret == null) {
                    secret = UUID.randomUUID().toString()
                    prefs.edit().putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", secret).apply()
                }
                Log.d("X4.a", "Enter this debug secret into the allow list in the Firebase Console for your project: $secret")
                val source = argument as TaskCompletionSource<Any?>
                // The source completes only after the secret is stored and logged. An exception
                // earlier in this branch leaves it uncompleted.
                source.setResult(secret)
            }
            17 -> {
                val fut = argument as ResultFuture
                val worker = target as ForegroundWorker
                // When the worker has already been cancelled, the result future is cancelled
                // instead of being handed the foreground info.
                if (worker.state.value !is Cancellation) {
                    fut.set(worker.delegate.foregroundInfoAsync)
                } else {
                    fut.cancel(true)
                }
            }
            18 -> {
                val wrapper = target as ObserverRegistration
                val holder = wrapper.owner
                // Registers only while the owner has a non-zero activeCount and this registration
                // is not yet active. Otherwise the branch is a no-op.
                if (holder.activeCount != 0 && !wrapper.active) {
                    // The looper must be non-null whenever activeCount is non-zero, or the !!
                    // throws.
                    val looper = holder.looper!!
                    val targetHandler = wrapper.key
                    val listener = argument as AdShowListener
                    val result = holder.acquire(looper, targetHandler, listener, false)
                    wrapper.value = result
                    holder.observers.add(wrapper)
                }
            }
            19 -> {
                val manager = target as TokenManager
                val logTag = TokenStore.logger.tag
                val tagContainer = manager.store
                val prefsWrapper = tagContainer.prefs
                // Both type and token must be stored for anything to be restored. If either is
                // missing, parsed stays null and the manager's token is left unchanged.
                val savedType = (prefsWrapper.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val savedToken = (prefsWrapper.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                val parsed = if (savedType != null && savedToken != null) {
                    try {
                        // Maps the stored type name to a tag: "DEFAULT_APP_CHECK_TOKEN" gives 1
                        // and "UNKNOWN_APP_CHECK_TOKEN" gives 2. Any other name throws
                        // IllegalArgumentException, which the catch below handles.
                        val tag = if (savedType == null) throw NullPointerException("Name is null") else if (savedType == "DEFAULT_APP_CHECK_TOKEN") 1 else if (savedType == "UNKNOWN_APP_CHECK_TOKEN") 2 else throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.".plus(savedType))
                        val ordinal = StringUtils.ordinal(tag)
                        // Ordinal 0 parses the stored JSON form and ordinal 1 wraps the raw token
                        // string; the mapping from tag to ordinal comes from StringUtils.ordinal.
                        if (ordinal == 0) {
                            AppCheckToken.fromStoredJson(savedToken)
                        } else if (ordinal == 1) {
                            AppCheckToken.fromRawToken(savedToken)
                        } else {
                            Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                            null
                        }
                    } catch (error: IllegalArgumentException) {
                        // An unrecognised type removes both the token and its type, so the same
                        // bad entry is not read again on the next load.
                        Log.e(logTag, "Failed to parse TokenType of stored token  with type ["+savedType+"] with exception: "+error.message, null)
                        (tagContainer.prefs.get() as SharedPreferences).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                        null
                    }
                } else {
                    null
                }
                // A successfully parsed token replaces the manager's current one; null keeps
                // whatever it held.
                if (parsed != null) {
                    manager.token = parsed
                }
                val source = argument as TaskCompletionSource<Any?>
                // Completes with null whether or not a token was restored. Callers learn only that
                // loading finished.
                source.setResult(null)
            }
            20 -> {
                val store = (target as TokenManager).store
                val token = argument as AppCheckToken
                // Kind 19 reads back the type names written here, so they must stay in step with
                // that branch's comparisons.
                val isDefault = token is DefaultAppCheckToken
                val prefsWrapper = store.prefs
                val editor: SharedPreferences.Editor
                val kind: String
                if (isDefault) {
                    val builder = (prefsWrapper.get() as SharedPreferences).edit()
                    // A default token is stored as JSON with token, receivedAt and expiresIn. If
                    // serialization fails, null is put under the token key.
                    val json = try {
                        val obj = JSONObject()
                        obj.put("token", token.token)
                        obj.put("receivedAt", token.receivedAt)
                        obj.put("expiresIn", token.expiresIn)
                        obj.toString()
                    } catch (error: JSONException) {
                        Log.e("Y4.b", "Could not serialize token: "+error.message)
                        null
                    }
                    editor = builder.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", json)
                    kind = "DEFAULT_APP_CHECK_TOKEN"
                } else {
                    editor = (prefsWrapper.get() as SharedPreferences).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token.token)
                    kind = "UNKNOWN_APP_CHECK_TOKEN"
                }
                // The token and its type are committed in one apply(), so they are written
                // together.
                editor.putString("com.google.firebase.appcheck.TOKEN_TYPE", kind).apply()
            }
            21 -> {
                val fut = argument as ListenableFuture<*>
                val worker = target as ConstraintTrackingWorker
                // Under the worker's lock: when A is true the worker's future fails with a
                // RetryResult; otherwise it is set to follow the given future.
                synchronized(worker.z) {
                    if (worker.A) {
                        val source = worker.future
                        val tag = logging.WorkerTags.TAG
                        source.setException(work.RetryResult())
                    } else {
                        worker.future.set(fut)
                    }
                }
            }
            22 -> {
                val runnable = target as Runnable
                val dispatcher = argument as Dispatcher
                // The roles are reversed from most branches: the Runnable is the target and the
                // Dispatcher is the argument.
                Dispatcher.b(runnable, dispatcher)
            }
            23 -> {
                val source = target as billing.BillingTask
                val wrapper = argument as BillingWrapper
                BillingWrapper.c(source, wrapper)
            }
            24 -> {
                val holder = target as handlers.ErrorCallback
                val error = argument as PurchasesError
                BillingWrapper.f(holder, error)
            }
            25 -> {
                val code = DoubleActivity.defaultOffset
                val activity = target as DoubleActivity
                // The refresh indicator and load-more footer are cleared and isReady set before
                // parsing, so this happens even for an empty array.
                activity.showRefresh(false)
                activity.loadMoreLayout!!.visibility = View.GONE
                activity.isReady = true
                val array = argument as JSONArray
                if (array.length() > 0) {
                    // A malformed element only prints a stack trace; the loop continues with the
                    // next index.
                    for (index in 0 until array.length()) {
                        try {
                            val obj = array.getJSONObject(index)
                            // Set before the other fields are read, so offset advances even when a
                            // later field of the same entry is missing.
                            activity.offset = obj.getString("no")
                            val id = obj.getString("image_id")
                            val category = obj.getString("image_upload")
                            val imageUrl = obj.getString("image_upload_url")
                            activity.wallpapers!!.add(Wallpaper(id, category, imageUrl))
                            // The adapter is notified once per added wallpaper, not once after the
                            // loop.
                            activity.adapter!!.notifyDataSetChanged()
                        } catch (error2: JSONException) {
                            error2.printStackTrace()
                        }
                    }
                }
            }
            26 -> {
                val provider = target as components.SingleAssignment
                val value = argument as deferred.Value
                // Only one value may be provided. A second call finds the state no longer EMPTY
                // and throws.
                if (provider.state === components.SingleAssignment.EMPTY) {
                    var pending: deferred.Callback?
                    synchronized(provider) {
                        pending = provider.callback
                        provider.callback = null
                        provider.state = value
                    }
                    // The callback is invoked outside the lock, so the code it runs does not hold
                    // the provider's monitor.
                    pending!!.onProvided(value)
                } else {
                    throw IllegalStateException("provide() can be called only once.")
                }
            }
            27 -> {
                val provider = target as components.MultiSet
                val element = argument as deferred.Value
                // Until state exists, the raw Value goes into pending. Afterwards, its resolved
                // get() result goes straight into state.
                synchronized(provider) {
                    val current = provider.state
                    val container = if (current == null) {
                        provider.pending
                    } else {
                        provider.state
                    }
                    var item: Any? = element
                    if (current != null) {
                        item = element.get()
                    }
                    container.add(item)
                }
            }
            28 -> {
                val config = target as ThreadConfig
                val content = argument as Runnable
                val priority = config.priority
                // Priority and StrictMode policy are applied to the thread running this runnable
                // and stay in effect on that thread after content finishes.
                android.os.Process.setThreadPriority(priority)
                if (config.policy != null) {
                    StrictMode.setThreadPolicy(config.policy!!)
                }
                // Runs inline on the same thread, after the thread settings above.
                content.run()
            }
            else -> {
                // Reached by any kind not matched above. The callable's result or its exception is
                // routed to the listener's ResultHolder, so nothing but cast failures escapes
                // run().
                val callable = target as Callable<*>
                val completion = argument as PaletteListener
                try {
                    val result = callable.call()
                    (completion.z as ResultHolder).complete(result)
                } catch (exception: Exception) {
                    (completion.z as ResultHolder).fail(exception)
                }
            }
        }
    }
}

/*
 * Runs one of many small deferred jobs from a single Runnable: run() switches on taskType and
 * casts the three untyped slots primary, secondary and tertiary to whatever that case expects. The
 * constructors fill the slots in different argument orders, so the objects a caller supplies must
 * match the type code, or run() fails with a ClassCastException. The jobs include storing and
 * filtering analytics data, an HTTP upload whose outcome deliverResponse posts back to a worker
 * thread, app instance id lookups, work-scheduling callbacks, view animation steps, ad signal
 * collection, billing failure reporting and request result delivery through notifyResult. Type 14
 * reposts itself on each animation frame until its scroller stops.
 */
package app.tasks2;

import app.transport.HttpResponse;

import app.analytics.EventNameMap;
import app.analytics.AppInfo;
import app.analytics.ServerTask;
import app.analytics.AppMeasurementService;
import app.analytics.DialogActionListener;
import app.analytics.UploadClient;
import app.analytics.QueuedTask;
import app.analytics.EventEncoder;
import app.analytics.ServiceClient;
import app.analytics.UploadCallback;
import app.analytics.ShareClickListener;
import app.analytics.WorkerThread;
import app.analytics.JobCallback;
import app.analytics.AnalyticsHost;
import app.analytics.AnalyticsBinder;
import app.analytics.EventParams;
import app.analytics.AnalyticsEngine;
import app.analytics.AnalyticsEvent;
import app.analytics.UserAttribute;
import app.analytics.ConsentType;
import app.analytics.ParamUtils;
import app.analytics.EventDatabase;
import app.analytics.ConditionalProperty;

import app.worklog.WorkLogger;

import app.view.InsetsSnapshot;
import app.view.ViewHelper;

import app.worklaunch.ExecutionListener;
import app.worklaunch.StartToken;
import app.worklaunch.WorkLauncher;

import app.workextras.RuntimeExtras;

import app.workmodel.WorkId;

import app.workutil.ComponentHelper;

import app.adconfig.AdConfig;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import app.billing.BillingConnection;
import app.billing.BillingLog;
import app.billing.BillingOutcome;
import app.billing.BillingOutcomes;

import app.billingflow.PurchaseParams;

import com.google.android.gms.internal.ads.D9;
import com.google.android.gms.internal.ads.Dl;
import com.google.android.gms.internal.ads.pe;
import com.google.android.gms.internal.ads.tx;
import com.google.android.gms.internal.ads.xb;
import com.google.android.gms.internal.measurement.K;
import com.google.android.gms.internal.measurement.M0_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.material.appbar.AppBarLayout;

import app.http.ErrorListener;
import app.http.HttpError;
import app.http.HttpRequest;
import com.android.volley.Response;

import app.wallpaper.callbacks.ApiJsonRequest;

import app.adsignals.CachedSignal;
import app.adsignals.SignalCache;
import app.adsignals.SignalRequest;

import app.adruntime.AdsRuntime;
import app.adrequest.AdRequest;
import app.adcallback.AdCallback;
import app.adquery.QueryCallback;
import app.adweb.MessageRouter;

import app.jobs.NetworkChecker;
import com.google.common.util.concurrent.ListenableFuture;
import app.behavior.HeaderScrollBehavior;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import app.checks.Checks;

import androidx.collection.ArrayMap;

import app.shared.TaskDispatcher;
import app.wallpaper.callbacks.PaletteListener;

/**
 * Runnable that performs one of several posted jobs, selected by {@link #taskType}.
 */
public final class TaskRunnable implements Runnable {
  /**
   * Selects the branch in run(): values 0 to 21 have their own case, and any other value falls
   * through to the default branch.
   */
  public final int taskType;

  /**
   * Meaning depends on taskType; for example a Handler for type 0, a Bundle for type 1 and an
   * analytics binder for types 2 to 5.
   */
  public Object primary;

  /**
   * Usually the main subject of the job, such as the request, URL, view or cache being acted on.
   */
  public Object secondary;

  /**
   * Usually the extra argument or result target, such as an app id, AppInfo, consumer or listener.
   */
  public Object tertiary;

  /**
   * Leaves all three slots null, so the caller must assign them before the runnable is run.
   */
  public TaskRunnable(int taskType) {
    this.taskType = taskType;
  }

  /**
   * Used by type 18, with the request in secondary, the response in tertiary and an optional
   * follow-up Runnable in primary. Each listener is read under its lock and then invoked outside
   * it, so the callback never runs while that lock is held. When there is no error, secondary must
   * also be an ApiJsonRequest for the success cast to hold.
   */
  private void notifyResult() {
    synchronized (((HttpRequest) secondary).stateLock) {}
    HttpResponse response = (HttpResponse) tertiary;
    HttpError volleyError = response.error;
    if (volleyError == null) {
      ApiJsonRequest jsonRequest = (ApiJsonRequest) secondary;
      Response.Listener listener;
      synchronized (jsonRequest.lock) {
        listener = jsonRequest.listener;
      }
      if (listener != null) {
        listener.onResponse(response.result);
      }
    } else {
      HttpRequest req = (HttpRequest) secondary;
      ErrorListener deliveryCallback;
      synchronized (req.stateLock) {
        deliveryCallback = req.errorListener;
      }
      if (deliveryCallback != null) {
        deliveryCallback.onError(volleyError);
      }
    }
    // An intermediate response only marks the request and leaves it open for a later final
    // response; a final one finishes the request. Either way this happens after the listener has
    // been called.
    if (((HttpResponse) tertiary).intermediate) {
      ((HttpRequest) secondary).addMarker("intermediate-response");
    } else {
      ((HttpRequest) secondary).finish("done");
    }
    // The optional follow-up runs last, after both delivery and the finish step.
    Runnable runnable = (Runnable) primary;
    if (runnable != null) {
      runnable.run();
    }
  }

  /**
   * Packs the status code, exception and body into a type 0 QueuedTask owned by this runnable and
   * posts it to the upload client's worker thread, so the result is processed there rather than
   * inline.
   */
  public void deliverResponse(int statusCode, IOException error, byte[] responseBody, Map responseHeaders) {
    WorkerThread worker = ((UploadClient) primary).worker();
    QueuedTask task = new QueuedTask(0);
    task.owner = this;
    task.code = statusCode;
    task.failure = error;
    task.body = responseBody;
    worker.post(task);
  }

  @Override
  public final void run() {
    switch (taskType) {
    // Runs the Callable; any exception is swallowed, so value stays null. The value and the
    // consumer from tertiary are then posted to the Handler held in primary.
    case 0:
      Object value = null;
      try {
        value = ((Callable<?>) secondary).call();
      } catch (Exception ignored) {}
      androidx.core.util.Consumer callback = (androidx.core.util.Consumer) tertiary;
      tx request = new tx(callback, 3, value);
      ((Handler) primary).post(request);
      break;
    case 1:
      // Stores the default event parameters for the app id in tertiary. The database must be
      // ready, on its thread and set up before any write.
      EventDatabase database = ((AnalyticsBinder) secondary).engine.database;
      AnalyticsEngine.ensureReady(database);
      database.checkThread();
      database.checkSetUp();
      String appId = (String) tertiary;
      Checks.notEmpty(appId);
      Checks.notEmpty("dep");
      TextUtils.isEmpty("");
      Bundle bundle = (Bundle) primary;
      AnalyticsHost host = (AnalyticsHost) database.analyticsHost;
      EventParams params;
      // Works on a copy, so the caller's bundle is not changed. Null keys and values that
      // normalize to null are dropped through iterator.remove, and kept entries are replaced by
      // their normalized form. For example, {"a": null, "b": 1} keeps only "b", provided normalize
      // returns non-null for 1.
      if (bundle != null && !bundle.isEmpty()) {
        Bundle bundle2 = new Bundle(bundle);
        Iterator<String> iterator = bundle2.keySet().iterator();
        while (iterator.hasNext()) {
          String next = iterator.next();
          if (next == null) {
            AnalyticsHost.checkActive(host.hostLogger);
            host.hostLogger.errorLog.log("Param name can't be null");
          } else {
            ParamUtils paramUtils = host.paramUtils;
            AnalyticsHost.checkInitialized(paramUtils);
            Object normalized = paramUtils.normalize(bundle2.get(next), next);
            if (normalized == null) {
              AnalyticsHost.checkActive(host.hostLogger);
              String paramName = host.names.forParam(next);
              host.hostLogger.warningLog.logValue(paramName, "Param value can't be null");
            } else {
              ParamUtils paramUtils2 = host.paramUtils;
              AnalyticsHost.checkInitialized(paramUtils2);
              paramUtils2.putNormalized(bundle2, next, normalized);
              // Skips the remove below, so only rejected entries are dropped.
              continue;
            }
          }
          iterator.remove();
        }
        params = new EventParams(bundle2);
      } else {
        Bundle bundle2 = new Bundle();
        params = new EventParams(bundle2);
      }
      EventEncoder encoder = database.paramEncoder();
      // Encodes each remaining parameter as a nested entry and serializes the whole message to
      // bytes for the parameters column.
      b1_2 builder = c1_2.E();
      builder.d();
      c1_2.B(0L, (c1_2) builder.z);
      BaseBundle paramBundle = params.bundle;
      for (String key : paramBundle.keySet()) {
        e1_2 paramBuilder = f1_2.F();
        paramBuilder.g(key);
        Object paramValue = paramBundle.get(key);
        // Null values were already removed above, so this check holds for every remaining key.
        Checks.notNull(paramValue);
        encoder.setParamValue(paramBuilder, paramValue);
        builder.f(paramBuilder);
      }
      byte[] array = ((c1_2) builder.b()).c();
      database.databaseLogger().verboseLog.logValues(
              host.names.forApp(appId),
              Integer.valueOf(array.length), "Saving default event parameters, appId, data size");
      ContentValues contentValues = new ContentValues();
      contentValues.put("app_id", appId);
      contentValues.put("parameters", array);
      try {
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting row is
        // replaced rather than failing. A -1 result is logged, and an SQLiteException is logged
        // and not rethrown.
        if (database.writableDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
          database.databaseLogger().errorLog.logValue(DialogActionListener.wrapAppId(appId), "Failed to insert default event parameters (got -1). appId");
        }
      } catch (SQLiteException e) {
        database.databaseLogger().errorLog.logValues(DialogActionListener.wrapAppId(appId), e, "Error storing default event parameters. appId");
      }
      break;
    case 2:
      // A conditional property with a null value is removed; otherwise it is saved. Both calls run
      // on the engine's worker.
      AnalyticsBinder conditionalBinder = (AnalyticsBinder) primary;
      conditionalBinder.engine.checkWorker();
      ConditionalProperty conditionalProperty = (ConditionalProperty) secondary;
      Object propertyValue = conditionalProperty.property.value();
      AppInfo conditionalAppInfo = (AppInfo) tertiary;
      if (propertyValue == null) {
        conditionalBinder.engine.removeConditionalProperty(conditionalProperty, conditionalAppInfo);
      } else {
        conditionalBinder.engine.saveConditionalProperty(conditionalProperty, conditionalAppInfo);
      }
      break;
    case 3:
      // Logs the event from secondary, passing along the string in tertiary.
      AnalyticsBinder loggingBinder = (AnalyticsBinder) primary;
      loggingBinder.engine.checkWorker();
      loggingBinder.engine.logEvent((AnalyticsEvent) secondary, (String) tertiary);
      break;
    case 4:
      AnalyticsBinder eventBinder = (AnalyticsBinder) primary;
      eventBinder.getClass();
      AnalyticsEvent event = (AnalyticsEvent) secondary;
      // A "_cmp" event whose "_cis" parameter is "referrer broadcast" or "referrer API" is renamed
      // "_cmpx" and keeps its params, origin and timestamp. Any other event passes through
      // unchanged.
      boolean isCampaign = "_cmp".equals(event.name);
      AnalyticsEngine engine = eventBinder.engine;
      if (isCampaign) {
        EventParams eventParams = event.params;
        if (eventParams != null) {
          BaseBundle eventBundle = eventParams.bundle;
          if (eventBundle.size() != 0) {
            String campaignSource = eventBundle.getString("_cis");
            if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
              engine.engineLogger().debugLog.logValue(event.toString(), "Event has been filtered ");
              event = new AnalyticsEvent("_cmpx", event.params, event.origin, event.timestamp);
            }
          }
        }
      }
      String eventName = event.name;
      ShareClickListener configs = engine.configs;
      EventEncoder eventEncoder = engine.encoder;
      AnalyticsEngine.ensureReady(configs);
      AppInfo eventAppInfo = (AppInfo) tertiary;
      String configAppId = eventAppInfo.appId;
      // The interpreter path is tried only for a non-empty app id with a stored config whose r()
      // is non-zero; otherwise control reaches the plain handleEvent call at the end of the case.
      if (!TextUtils.isEmpty(configAppId)) {
        ArrayMap configMap = configs.eesConfigs;
        w_2 interpreter = null;
        M0_2 config = (M0_2) configMap.getOrDefault(configAppId, null);
        if (config != null && config.r() != 0) {
          String loadAppId = eventAppInfo.appId;
          engine.engineLogger().verboseLog.logValue(loadAppId, "EES config found for");
          ShareClickListener loadedConfigs = engine.configs;
          AnalyticsEngine.ensureReady(loadedConfigs);
          if (!TextUtils.isEmpty(loadAppId)) {
            // A missing cached interpreter only logs, then falls through to the plain handling.
            interpreter = (w_2) loadedConfigs.eesCache.lookup(loadAppId);
          }
          if (interpreter == null) {
            engine.engineLogger().verboseLog.logValue(loadAppId, "EES not loaded for");
          } else {
            boolean applied;
            try {
              AnalyticsEngine.ensureReady(eventEncoder);
              // The event name is translated through EventNameMap when a mapping exists; otherwise
              // the original name is used.
              HashMap eventMap = EventEncoder.bundleToMap(event.params.toBundle(), true);
              String mappedName = EventNameMap.translate(eventName, EventNameMap.SOURCE_NAMES, EventNameMap.TARGET_NAMES);
              String interpretedName = mappedName == null ? eventName : mappedName;
              applied = interpreter.b(new com.google.android.gms.internal.measurement.d_2(interpretedName, event.timestamp, eventMap));
            } catch (K e2) {
              engine.engineLogger().errorLog.logValues(eventAppInfo.gmpAppId, eventName, "EES error. appId, eventName");
              applied = false;
            }
            // When applied, the event is replaced if the edited copy b differs from the original
            // a, then handled, and each event in the created list is handled in turn. The break
            // skips the final handleEvent, so the event is not handled twice.
            if (applied) {
              com.google.android.gms.internal.measurement.c_2 changes = interpreter.c;
              boolean edited = !changes.b.equals(changes.a);
              com.google.android.gms.internal.measurement.c_2 latest = interpreter.c;
              if (edited) {
                engine.engineLogger().verboseLog.logValue(eventName, "EES edited event");
                AnalyticsEngine.ensureReady(eventEncoder);
                event = EventEncoder.toEvent(latest.b);
              }
              eventBinder.handleEvent(event, eventAppInfo);
              if (!interpreter.c.c.isEmpty()) {
                for (com.google.android.gms.internal.measurement.d_2 createdEvent : (ArrayList<com.google.android.gms.internal.measurement.d_2>) latest.c) {
                  engine.engineLogger().verboseLog.logValue(createdEvent.a, "EES logging created event");
                  AnalyticsEngine.ensureReady(eventEncoder);
                  eventBinder.handleEvent(EventEncoder.toEvent(createdEvent), eventAppInfo);
                }
              }
              break;
            }
            // Reached only when the interpreter did not apply; the unchanged event is handled just
            // below.
            engine.engineLogger().verboseLog.logValue(eventName, "EES was not applied to event");
          }
        }
      }
      eventBinder.handleEvent(event, eventAppInfo);
      break;
    case 5:
      // A user attribute with a null value is removed by name; otherwise it is set.
      AnalyticsBinder attributeBinder = (AnalyticsBinder) primary;
      attributeBinder.engine.checkWorker();
      UserAttribute attribute = (UserAttribute) secondary;
      Object attributeValue = attribute.value();
      AppInfo attributeAppInfo = (AppInfo) tertiary;
      if (attributeValue == null) {
        attributeBinder.engine.removeUserAttribute(attribute.attributeName, attributeAppInfo);
      } else {
        attributeBinder.engine.setUserAttribute(attribute, attributeAppInfo);
      }
      break;
    case 6:
      // Performs the upload request and hands the outcome back to the worker thread.
      WorkerThread worker = ((AnalyticsHost) ((UploadClient) primary).host).workerThread;
      AnalyticsHost.checkActive(worker);
      // The upload must run on the analytics worker thread, and checkOnThread enforces this before
      // the connection is opened.
      worker.checkOnThread();
      HttpURLConnection httpURLConnection = null;
      Map<String, List<String>> headerFields = null;
      int code = 0;
      byte[] body;
      try {
        URL url = (URL) secondary;
        synchronized (com.google.android.gms.internal.measurement.P_2.class) {}
        URLConnection openConnection = url.openConnection();
        // A non-HTTP connection, for example from another URL scheme, goes through the IOException
        // path below.
        if (!(openConnection instanceof HttpURLConnection)) {
          throw new IOException("Failed to obtain HTTP connection");
        }
        httpURLConnection = (HttpURLConnection) openConnection;
        httpURLConnection.setDefaultUseCaches(false);
        // The connect timeout is 60 seconds and the read timeout 61 seconds. Redirects are not
        // followed, so a 3xx code is reported as it is.
        httpURLConnection.setConnectTimeout(60000);
        httpURLConnection.setReadTimeout(61000);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setDoInput(true);
        code = httpURLConnection.getResponseCode();
        headerFields = httpURLConnection.getHeaderFields();
        body = UploadClient.readBody(httpURLConnection);
      } catch (IOException e3) {
        if (httpURLConnection != null) {
          httpURLConnection.disconnect();
        }
        deliverResponse(code, e3, null, headerFields);
        break;
      } catch (Throwable t) {
        if (httpURLConnection != null) {
          httpURLConnection.disconnect();
        }
        deliverResponse(code, null, null, headerFields);
        throw t;
      }
      // On success, disconnects and delivers the response code, body and headers.
      httpURLConnection.disconnect();
      deliverResponse(code, null, body, headerFields);
      break;
    case 7:
      // Looks up the app instance id. Denied analytics storage consent clears the stored id, and a
      // missing service only logs. The finally block always sends the result to the listener, null
      // when the id could not be fetched, even after a RemoteException.
      AppInfo instanceAppInfo = (AppInfo) secondary;
      V_2 resultListener = (V_2) tertiary;
      ServiceClient serviceClient = (ServiceClient) primary;
      String instanceId = null;
      try {
        if (!serviceClient.settings().consent().allows(ConsentType.ANALYTICS_STORAGE)) {
          serviceClient.clientLogger().infoLog.log("Analytics storage consent denied; will not get app instance id");
          serviceClient.identity().setAppInstanceId(null);
          serviceClient.settings().instanceIdPref.set(null);
        } else {
          AppMeasurementService service = serviceClient.service;
          if (service == null) {
            serviceClient.clientLogger().errorLog.log("Failed to get app instance id");
          } else {
            Checks.notNull(instanceAppInfo);
            instanceId = service.getAppId(instanceAppInfo);
            if (instanceId != null) {
              serviceClient.identity().setAppInstanceId(instanceId);
              serviceClient.settings().instanceIdPref.set(instanceId);
            }
            serviceClient.recordActivity();
          }
        }
      } catch (RemoteException e5) {
        serviceClient.clientLogger().errorLog.logValue(e5, "Failed to get app instance id");
      } finally {
        serviceClient.results().sendAppInstanceId(instanceId, resultListener);
      }
      break;
    case 8:
      // Same lookup as type 7, but the result goes into the shared AtomicReference. Holding its
      // monitor is required for notify(), which runs in finally so a waiting thread is woken on
      // every outcome, including denied consent (null) and RemoteException.
      synchronized ((AtomicReference) secondary) {
        try {
          try {
            if (!((ServiceClient) primary).settings().consent().allows(ConsentType.ANALYTICS_STORAGE)) {
              ((ServiceClient) primary).clientLogger().infoLog.log("Analytics storage consent denied; will not get app instance id");
              ((ServiceClient) primary).identity().setAppInstanceId(null);
              ((ServiceClient) primary).settings().instanceIdPref.set(null);
              ((AtomicReference) secondary).set(null);
            } else {
              ServiceClient client = (ServiceClient) primary;
              AppMeasurementService boundService = client.service;
              if (boundService == null) {
                client.clientLogger().errorLog.log("Failed to get app instance id");
              } else {
                Checks.notNull((AppInfo) tertiary);
                ((AtomicReference) secondary).set(boundService.getAppId((AppInfo) tertiary));
                String fetchedId = (String) ((AtomicReference) secondary).get();
                if (fetchedId != null) {
                  ((ServiceClient) primary).identity().setAppInstanceId(fetchedId);
                  ((ServiceClient) primary).settings().instanceIdPref.set(fetchedId);
                }
                ((ServiceClient) primary).recordActivity();
              }
            }
          } catch (RemoteException e6) {
            ((ServiceClient) primary).clientLogger().errorLog.logValue(e6, "Failed to get app instance id");
          }
        } finally {
          ((AtomicReference) secondary).notify();
        }
      }
      break;
    case 9:
      // Sends the bundle in tertiary as default event parameters. Without a bound service, or on
      // RemoteException, the failure is only logged.
      AppInfo paramsAppInfo = (AppInfo) secondary;
      ServiceClient paramsClient = (ServiceClient) primary;
      AppMeasurementService paramsService = paramsClient.service;
      if (paramsService == null) {
        paramsClient.clientLogger().errorLog.log("Failed to send default event parameters to service");
      } else {
        try {
          Checks.notNull(paramsAppInfo);
          paramsService.setDefaultEventParameters((Bundle) tertiary, paramsAppInfo);
        } catch (RemoteException e7) {
          paramsClient.clientLogger().errorLog.logValue(e7, "Failed to send default event parameters to service");
        }
      }
      break;
    case 10:
      // Logs the finished upload, then reports the JobParameters in primary as finished through
      // the checker's job callback.
      NetworkChecker networkChecker = (NetworkChecker) secondary;
      networkChecker.getClass();
      ((DialogActionListener) tertiary).verboseLog.log("AppMeasurementJobService processed last upload request.");
      ((JobCallback) networkChecker.jobCallback).jobFinished((JobParameters) primary);
      break;
    case 11:
      View view = (View) secondary;
      // The dispatcher is attached to the view before the animator starts.
      ViewHelper.setAnimationCallback(view, (TaskDispatcher) tertiary);
      ((ValueAnimator) primary).start();
      break;
    case 12:
      // When get() is interrupted or the future failed, onExecuted receives true.
      boolean needsReschedule = true;
      try {
        ListenableFuture listenableFuture = (ListenableFuture) primary;
        needsReschedule = ((Boolean) listenableFuture.get()).booleanValue();
      } catch (InterruptedException | ExecutionException ignored2) {
      }
      ((ExecutionListener) secondary).onExecuted((WorkId) tertiary, needsReschedule);
      break;
    case 13:
      // Reads the four proxy flags, each defaulting to false, and enables or disables the matching
      // proxy component. finish() in finally ends the broadcast's pending result even if a
      // component change throws.
      BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) primary;
      Context context = (Context) tertiary;
      Intent intent = (Intent) secondary;
      try {
        boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
        boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
        boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
        boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
        String message = "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow
                + "), BatteryChargingProxy (" + batteryCharging + "), StorageNotLowProxy ("
                + storageNotLow + "), NetworkStateProxy (" + networkState + "), ";
        WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a, message);
        ComponentHelper.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
        ComponentHelper.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
        ComponentHelper.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
        ComponentHelper.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkState);
      } finally {
        pendingResult.finish();
      }
      break;
    case 14:
      // One animation step: while the scroller still computes an offset, the header moves to the
      // current Y and this same runnable is reposted for the next frame. When scrolling ends, the
      // nested scroll is stopped with type 1, ViewCompat.TYPE_NON_TOUCH. This branch needs primary
      // to be an AppBarLayout.Behavior and the header to be an AppBarLayout.
      View header = (View) tertiary;
      if (header != null) {
        HeaderScrollBehavior headerBehavior = (HeaderScrollBehavior) primary;
        OverScroller scroller = headerBehavior.scroller;
        if (scroller != null) {
          boolean scrolling = scroller.computeScrollOffset();
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) secondary;
          if (scrolling) {
            headerBehavior.setTopOffset(coordinatorLayout, header, headerBehavior.scroller.getCurrY());
            header.postOnAnimation(this);
          } else {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) headerBehavior;
            AppBarLayout appBarLayout = (AppBarLayout) header;
            behavior.onStopNestedScroll(coordinatorLayout, appBarLayout, header, 1);
            if (appBarLayout.isLiftOnScroll()) {
              // the lifted state was set by onStopNestedScroll above
            }
          }
        }
      }
      break;
    case 15:
      // Forwards the string in tertiary and the map in primary to the router's handler, and does
      // nothing when no handler is set.
      D9 handler = ((pe) ((MessageRouter) secondary).handler);
      if (handler != null) {
        handler.a((String) tertiary, (Map) primary);
      }
      break;
    case 16:
      ((WorkLauncher) secondary).processor.startWork((StartToken) tertiary, (RuntimeExtras) primary);
      break;
    case 17:
      // Logs a failed billing outcome, then reports that failure together with the purchase token
      // from primary.
      BillingConnection billingConnection = (BillingConnection) secondary;
      billingConnection.getClass();
      BillingOutcome failure = BillingOutcomes.failed;
      billingConnection.logBillingEvent(BillingLog.entry(24, 4, failure));
      String purchaseToken = ((PurchaseParams) primary).token;
      ((com.revenuecat.purchases.google.usecase.a_2) tertiary).d(failure, purchaseToken);
      break;
    case 18:
      notifyResult();
      break;
    case 19:
      // Signals are keyed by whether the target WebView accepts third-party cookies. A target that
      // is not a WebView, or a missing cookie manager, gives the key false.
      SignalCache signalCache = (SignalCache) secondary;
      signalCache.getClass();
      Object target = tertiary;
      boolean acceptsThirdParty = false;
      if (target instanceof WebView) {
        AdsRuntime.instance.cookieSupport.getClass();
        CookieManager manager = ServerTask.cookieManager();
        if (manager != null) {
          acceptsThirdParty = manager.acceptThirdPartyCookies((WebView) target);
        }
      }
      HashMap cachedSignals = signalCache.cached;
      Boolean cookieSetting = acceptsThirdParty;
      CachedSignal cachedSignal = (CachedSignal) cachedSignals.get(cookieSetting);
      Pair pair = (Pair) primary;
      if (cachedSignal != null) {
        AdsRuntime.instance.clock.getClass();
        // A cached signal is delivered only while strictly unexpired: with expiresAt 1000, it is
        // delivered at time 900 but not at 1000.
        if (cachedSignal.expiresAt > System.currentTimeMillis()) {
          signalCache.deliver(cachedSignal, pair, true);
          break;
        }
      }
      // Otherwise the request pair is queued under the same key, and the list is created on first
      // use.
      HashMap pendingSignals = signalCache.pending;
      List list = (List) pendingSignals.get(cookieSetting);
      if (list == null) {
        list = new ArrayList<>();
        pendingSignals.put(cookieSetting, list);
      }
      list.add(pair);
      break;
    case 20:
      SignalRequest signalRequest = (SignalRequest) secondary;
      signalRequest.getClass();
      AdsRuntime.instance.cookieSupport.getClass();
      CookieManager signalCookieManager = ServerTask.cookieManager();
      // Writes the cookie setting into the caller's bundle itself before it is copied into the new
      // request, so tertiary is modified.
      boolean thirdPartyAllowed = signalCookieManager != null ? signalCookieManager.acceptThirdPartyCookies(signalRequest.webView) : false;
      Bundle extras = (Bundle) tertiary;
      extras.putBoolean("accept_3p_cookie", thirdPartyAllowed);
      AdRequest adRequest = new AdRequest(29);
      adRequest.putExtras(extras);
      AdCallback adCallback = new AdCallback(adRequest);
      QueryCallback queryCallback = (QueryCallback) primary;
      PaletteListener.b(signalRequest.context, adCallback, queryCallback);
      break;
    case 21:
      Dl pingSender = (Dl) secondary;
      pingSender.getClass();
      HashMap baseParams = pingSender.a;
      // The copy keeps the base map unchanged across pings. The emptiness checks also exclude
      // nulls, which ConcurrentHashMap rejects. A pair such as ("k", "") is skipped, and "action"
      // is added only when tertiary is non-empty.
      ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap(baseParams);
      if (!TextUtils.isEmpty("action")) {
        String action = (String) tertiary;
        if (!TextUtils.isEmpty(action)) {
          concurrentHashMap.put("action", action);
        }
      }
      for (int index = 0; index < ((Pair[]) primary).length; ++index) {
        Pair entry = ((Pair[]) primary)[index];
        String first = (String) entry.first;
        String second = (String) entry.second;
        if (!TextUtils.isEmpty(first)) {
          if (!TextUtils.isEmpty(second)) {
            concurrentHashMap.put(first, second);
          }
        }
      }
      pingSender.a(concurrentHashMap, false);
      break;
    default:
      // A null callback holder gives a null config.
      AdCallback callbackHolder = (AdCallback) tertiary;
      AdConfig adConfig = (callbackHolder == null) ? null : callbackHolder.config;
      new xb((Context) secondary, adConfig).b((QueryCallback) primary);
      break;
    }
  }

  /**
   * Stores each argument in the slot of the same name.
   */
  public TaskRunnable(Object primary, Object secondary, Object tertiary, int taskType) {
    this.taskType = taskType;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.primary = primary;
  }

  /**
   * Fixes type 6. The url string is only checked to be non-empty; the connection uses the endpoint
   * URL stored in secondary.
   */
  public TaskRunnable(UploadClient client, String url, URL endpoint, UploadCallback callback) {
    this.taskType = 6;
    this.primary = client;
    Checks.notEmpty(url);
    this.secondary = endpoint;
    this.tertiary = callback;
  }

  /**
   * Same effect as the four-argument constructor with the arguments in another order; the boolean
   * only selects this overload and is not stored.
   */
  public TaskRunnable(Object secondary, Object tertiary, Object primary, int taskType, boolean reordered) {
    this.taskType = taskType;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.primary = primary;
  }

  /**
   * Fixes type 11, with the view in secondary, the dispatcher in tertiary and the animator in
   * primary.
   */
  public TaskRunnable(View secondary, InsetsSnapshot insets, TaskDispatcher dispatcher, ValueAnimator animator) {
    this.taskType = 11;
    this.secondary = secondary;
    this.tertiary = dispatcher;
    this.primary = animator;
  }
}

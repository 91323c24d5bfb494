/*
 * Runs one of twenty-nine numbered jobs, kinds 0 through 28, chosen by the final field kind, plus
 * a fallback for any other kind; the two untyped fields carry that job's inputs and are cast to
 * the types the job expects. The jobs range over measurement startup, consent defaults, trigger
 * registration, task continuations, view animation, a web-based script engine and coroutine
 * dispatch. Kinds 1, 4 and 18 can hand this same instance back to a dispatcher, scheduler or view
 * to run again. Because of that, the fields' contents persist between runs, and kind 1 rewrites
 * first while it runs. toString gives a custom description only for kind 0.
 */
package app.tasks;

import base.ComponentBase;

import callbacks.ValueConsumer;

import client.OnSuccessListenerAdapter;

import compat.ReceiverRegistrar;
import compat.ReceiverRegistrarApi33;

import connection.ConnectionOutcome;

import consent.ConsentHolder;
import consent.ConsentRequester;
import consent.SwipeDeltaHandler;

import com.google.android.ump.FormError;

import kotlin.coroutines.EmptyCoroutineContext;

import coroutines.BoundedDispatcher;

import drag.DragHelper;

import handlers.CoroutineLauncher;

import measurement.AnalyticsCore;
import measurement.AppIdentity;
import measurement.AppInfo;
import measurement.AuxTracker;
import measurement.ButtonClickListener;
import measurement.ConnectionHandler;
import measurement.ConsentDiagnostics;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.ConsentValue;
import measurement.DelayedTask;
import measurement.DeleteClickHandler;
import measurement.DmaConsent;
import measurement.EventInterceptor;
import measurement.FeatureFlag;
import measurement.FeatureFlags;
import measurement.InitConfig;
import measurement.LaunchTask;
import measurement.LogChannel;
import measurement.Logger;
import measurement.LongPref;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.MeasurementUtils;
import measurement.PropertyChange;
import measurement.RemoteService;
import measurement.ScheduledWork;
import measurement.ServiceBinder;
import measurement.ServiceChannel;
import measurement.ServiceConnector;
import measurement.StateComponent;
import measurement.StringPref;
import measurement.TcfPrefListener;
import measurement.TcfTask;
import measurement.TriggerReceiver;
import measurement.TriggerUri;
import measurement.TriggerWorker;
import measurement.UploadEngine;
import measurement.WorkerScheduler;

import pm.AppPackages;

import providers.ReferenceProvider;

import com.google.android.gms.tasks.Task;
import tasks.ContinuationRunner;
import com.google.android.gms.tasks.RuntimeExecutionException;
import tasks.ExecutorHolder;
import tasks.FailureCallback;
import tasks.FailureDispatcher;
import tasks.ImmediateExecutor;
import tasks.ResultContinuation;
import tasks.TaskContinuation;

import text.ObjectDescriber;

import time.WallClock;

import util.MultiCallback;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.e0_2;
import androidx.fragment.app.c0_2;
import androidx.recyclerview.widget.g_2;

import com.melnolin.mesogjuhet.ReklamatPopupat;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zzbv;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.internal.F_2;
import com.google.android.gms.common.internal.k;
import com.google.android.gms.internal.ads.Ch;
import com.google.android.gms.internal.ads.D_2;
import com.google.android.gms.internal.ads.Fp;
import com.google.android.gms.internal.ads.Ie;
import com.google.android.gms.internal.ads.Ig;
import com.google.android.gms.internal.ads.JQ;
import com.google.android.gms.internal.ads.Kn;
import com.google.android.gms.internal.ads.Rc;
import com.google.android.gms.internal.ads.Rm;
import com.google.android.gms.internal.ads.Sc;
import com.google.android.gms.internal.ads.Tc;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.Wc;
import com.google.android.gms.internal.ads.Y3;
import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.Yg;
import com.google.android.gms.internal.ads.cd;
import com.google.android.gms.internal.ads.ci;
import com.google.android.gms.internal.ads.dd;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.ih;
import com.google.android.gms.internal.ads.j4;
import com.google.android.gms.internal.ads.jB;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.oh;
import com.google.android.gms.internal.ads.r9;
import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.measurement.g0;
import com.google.android.gms.internal.measurement.k3;
import com.google.android.gms.internal.measurement.y4;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable whose work is selected by {@code kind}; {@code first} and {@code second}
 * hold the objects that the selected work operates on.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Chosen once at construction; run() and toString() switch on it, so one instance always
     * performs the same job however many times it is re-run.
     */
    public final int kind;
    /**
     * Primary input of the selected job. Left public and mutable: kind 1 replaces it with the next
     * queued task so that a re-dispatched run resumes from there.
     */
    public Object first;
    /**
     * Secondary input of the selected job, often the owner or callback the job reports to. It
     * stays null when the kind-only constructor is used.
     */
    public Object second;

    /**
     * General constructor. The caller must pass objects whose types match what the chosen kind
     * casts them to, or run() fails with a ClassCastException.
     */
    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first and second null. Any kind that dereferences them then fails with a
     * NullPointerException unless the fields are assigned before run().
     */
    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Always builds a kind 18 job. The view goes into first and the behavior into second; the
     * boolean is not stored.
     */
    public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.kind = 18;
        this.second = behavior;
        this.first = view;
    }

    /**
     * Always builds a kind 23 job. requireNonNull throws before second is assigned, so a null
     * queue fails at construction rather than later inside run().
     */
    public DispatchRunnable(Y3 queue, j4 request) {
        this.kind = 23;
        this.first = request;
        Objects.requireNonNull(queue);
        this.second = queue;
    }

    /**
     * The argument order is reversed relative to the three-argument constructor: the second
     * parameter fills second and the last fills first. The boolean is not stored.
     */
    public DispatchRunnable(int kind, Object second, boolean flag, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Dispatches on kind. Apart from kind 1, which leaves through a break, every case returns
     * directly. The local bool is scratch space that kinds 8, 9 and 11 set before use.
     */
    @Override
    public final void run() {
        boolean bool = false;
        switch (this.kind) {
            case 28: {
                ih listener;
                Ch adapter = (Ch) first;
                listener = adapter.s;
                // A missing listener makes this job a no-op. Otherwise the text held in second is
                // reported as the "extra" value of an exception event.
                if (listener != null) {
                    ((oh) listener).c("exception", "what", "ExoPlayerAdapter exception", "extra", (String) second);
                }
                return;
            }

            case 27: {
                // Looks up the audio service by its string name and caches it in the static field
                // Ig.c before second's a() is called, so that call already sees the cached
                // manager.
                AudioManager audioManager = (AudioManager) ((Context) first).getSystemService("audio");
                Ig.c = audioManager;
                ((Rm) second).a();
                return;
            }

            case 26: {
                String value = (String) second;
                ((zzu) first).zzc(value, null);
                return;
            }

            case 25: {
                cd engineFuture = (cd) second;
                dd factory = (dd) first;

                factory.getClass();
                ((WallClock) zzt.zzk()).getClass();

                // Taken once before the engine is created. The same start time is handed to the
                // loaded handler, the /jsLoaded handler and the timeout task.
                long temp = System.currentTimeMillis();

                // Shared by the loaded handler and the timeout task that are built below; it
                // starts empty here.
                ArrayList loadedInjectionObject = new ArrayList();

                Tc jsEngine;
                Context context;
                VersionInfoParcel versionInfo;
                Vc jsLoadedTask;

                // Engine creation can throw, for example when the web view cannot be built. The
                // catch reports the failure and returns, so no handlers are registered and no load
                // or timeout is scheduled for a failed engine.
                try {
                    zze.zza("loadJavascriptEngine > Before createJavascriptEngine");

                    context = factory.b;
                    versionInfo = factory.d;
                    jsEngine = new Tc(context, versionInfo);

                    zze.zza("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable e) {
                    zzo.zzg("Error creating webview.", e);
                    r9 p8Flag = w9.p8;

                    // Two flags pick the failure path. When p8 is on, the future is failed with
                    // the exception through n(). Otherwise, either r8 on or both off, the error is
                    // reported under one of two reporting calls and the future is completed
                    // through m().
                    if ((Boolean) zzbd.zzc().a(p8Flag)) {
                        engineFuture.n("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", e);
                    } else if ((Boolean) zzbd.zzc().a(w9.r8)) {
                        zzt.zzh().e("SdkJavascriptFactory.loadJavascriptEngine", e);
                        engineFuture.m();
                    } else {
                        zzt.zzh().d("SdkJavascriptFactory.loadJavascriptEngine", e);
                        engineFuture.m();
                    }

                    return;
                }

                zze.zza("loadJavascriptEngine > Before setting new engine loaded listener");

                DeleteClickHandler loadedHandler = new DeleteClickHandler(factory, loadedInjectionObject, temp, engineFuture, jsEngine);
                // The loaded handler is installed on the engine before any content is loaded, so
                // it is already in place if loading finishes quickly.
                jsEngine.c.p().x = new jB(loadedHandler, 9);

                zze.zza("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");

                jsLoadedTask = new Vc(factory, temp, engineFuture, jsEngine);

                // Registered before loading starts, so the message the loaded script sends can be
                // received.
                jsEngine.t("/jsLoaded", jsLoadedTask);

                zzbv loadedEventNotifier = new zzbv();

                Wc loadedEventCallback = new Wc(factory, jsEngine, loadedEventNotifier);

                // The callback is registered both with the notifier and, below, as the
                // /requestReload handler, so either path reaches the same object.
                loadedEventNotifier.zzb(loadedEventCallback);

                zze.zza("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");

                jsEngine.t("/requestReload", loadedEventCallback);

                String remoteJsPath = factory.c;

                zze.zza("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(remoteJsPath)));

                // Three loading modes are chosen by the shape of factory.c, which must not be
                // null. A path ending in ".js" is wrapped in a minimal HTML page with a script
                // tag; for example "lib/engine.js" becomes a page whose head contains script
                // src="lib/engine.js". A string starting with "<html>" is loaded as raw markup.
                // Anything else goes through the wrapper mode, flag 1. The ".js" test runs first,
                // so it wins when both tests match.
                if (remoteJsPath.endsWith(".js")) {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadJavascript");

                    zze.zza("loadJavascript on adWebView from path: ".concat(String.valueOf(remoteJsPath)));

                    String str = "<!DOCTYPE html><html><head><script src=\"" + remoteJsPath + "\"></script></head><body></body></html>";

                    Rc loadTask = new Rc(jsEngine, str, 0);

                    Tc.m(loadTask);

                    zze.zza("loadJavascriptEngine > After newEngine.loadJavascript");

                } else if (remoteJsPath.startsWith("<html>")) {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadHtml");

                    zze.zza("loadHtml on adWebView from html");

                    Sc loadTask = new Sc(jsEngine, remoteJsPath, 0);

                    Tc.m(loadTask);

                    zze.zza("loadJavascriptEngine > After newEngine.loadHtml");

                } else {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");

                    zze.zza("loadHtmlWrapper on adWebView from path: ".concat(String.valueOf(remoteJsPath)));

                    Rc loadTask = new Rc(jsEngine, remoteJsPath, 1);

                    Tc.m(loadTask);

                    zze.zza("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }

                zze.zza("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");

                Handler uiHandler = zzs.zza;

                Yc timeoutTask = new Yc(factory, engineFuture, jsEngine, loadedInjectionObject, temp, 0);

                r9 delayFlag = w9.d;

                // Schedules the timeout task on the main-thread handler after a delay taken from
                // an integer flag, in milliseconds as postDelayed expects. The task gets the same
                // start time and shared list as the handlers.
                uiHandler.postDelayed(timeoutTask, (long) ((Integer) zzbd.zzc().a(delayFlag)).intValue());

                return;
            }

            case 24: {
                // Propagates cancellation one way only: if second was cancelled, first is
                // cancelled with interruption allowed. Otherwise nothing happens.
                if (((Yg) second).isCancelled()) {
                    ((Future) first).cancel(true);
                }
                return;
            }

            case 23: {
                j4 request = (j4) first;

                // put can block and throws InterruptedException. On interrupt the thread's
                // interrupt flag is restored and the request is simply not queued.
                try {
                    ((Y3) second).d.put(request);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }

                return;
            }

            case 22: {
                D_2 owner = (D_2) first;
                // The getClass() calls throw NullPointerException early if owner or engine is
                // null.
                owner.getClass();

                String adsTag = eu.a;
                JQ engine = owner.b;
                engine.getClass();

                ux task = new ux((Ie) second, 9);

                Fp queue = engine.c.m;
                // The task is handed to the queue under code 25, and d() is then called on the
                // same queue. This job does nothing else with it.
                queue.c(25, task);
                queue.d();

                return;
            }

            case 21: {
                t_2 listener = (t_2) second;
                e_2 manager = (e_2) listener.r;
                // Looks up the client registered for this listener's key. If none is registered,
                // the connection result is dropped.
                r_2 apiClient = (r_2) manager.B.get((com.google.android.gms.common.api.internal.a_2) listener.i);

                if (apiClient == null) {
                    return;
                }

                ConnectionOutcome result = (ConnectionOutcome) first;
                // A code of 0 means success. Any other code is forwarded unchanged to the client
                // through l().
                boolean succeeded = result.code == 0 ? true : false;
                if (succeeded) {
                    listener.c = true;
                    OnSuccessListenerAdapter client = (OnSuccessListenerAdapter) listener.d;

                    // When sign-in is required, getRemoteService is called only if an account
                    // accessor is present; otherwise nothing more happens here. The listener.c
                    // test always passes at this point, because c was set to true just above.
                    if (client.requiresSignIn()) {
                        if (listener.c) {
                            k accountAccessor = (k) listener.l;

                            if (accountAccessor != null) {
                                Set scopes = (Set) listener.p;
                                client.getRemoteService(accountAccessor, scopes);
                            }
                        }
                    } else {
                        try {
                            // With no sign-in, the service is requested with no account. A
                            // SecurityException is logged, the client is disconnected and the
                            // client is notified with a new outcome of code 10 in place of the
                            // success.
                            client.getRemoteService(null, client.scopes());
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            client.disconnect("Failed to get service from broker.");
                            apiClient.l(new ConnectionOutcome(10), null);
                        }
                    }
                } else {
                    apiClient.l(result, null);
                }

                return;
            }

            case 20: {
                ArrayList pending = (ArrayList) first;
                Iterator iterator = pending.iterator();
                androidx.recyclerview.widget.j_2 itemAnimator = (androidx.recyclerview.widget.j_2) second;
                // Each pending change animates the outgoing and incoming views together. Both
                // holders are added to the running list r before their animations start, so the
                // listeners can find and remove them when the animations end.
                while (iterator.hasNext()) {
                    androidx.recyclerview.widget.h_2 change = (androidx.recyclerview.widget.h_2) iterator.next();

                    itemAnimator.getClass();
                    androidx.recyclerview.widget.g0 oldHolder = change.a;
                    View missing = null;
                    View oldView = oldHolder == null ? missing : oldHolder.itemView;

                    androidx.recyclerview.widget.g0 newHolder = change.b;
                    View newView = newHolder != null ? newHolder.itemView : missing;
                    ArrayList running = itemAnimator.r;
                    long duration = itemAnimator.f;

                    if (oldView != null) {
                        ViewPropertyAnimator animation = oldView.animate();
                        animation = animation.setDuration(duration);
                        running.add(change.a);
                        // The old view moves by the distance between the two positions and fades
                        // out. For example, c=0 and e=120 gives translationX 120.
                        animation.translationX(change.e - change.c);
                        animation.translationY(change.f - change.d);
                        animation.alpha(0.0f).setListener(new g_2(itemAnimator, change, animation, oldView, 0)).start();
                    }

                    if (newView != null) {
                        ViewPropertyAnimator animation = newView.animate();
                        running.add(change.b);
                        float f = 0.0f;
                        // The new view returns to zero translation and fades in to full opacity
                        // over the same duration f.
                        animation.translationX(f);
                        animation.translationY(f);
                        animation.setDuration(duration).alpha(1.0f).setListener(new g_2(itemAnimator, change, animation, newView, 1)).start();
                    }
                }

                // After every change has been started, the batch is emptied and removed from n, so
                // later runs don't animate it again.
                pending.clear();
                itemAnimator.n.remove(pending);
                return;
            }

            case 19: {
                androidx.fragment.app.i_2 controller = (androidx.fragment.app.i_2) second;
                ArrayList pendingOps = controller.b;
                c0_2 operation = (c0_2) first;
                // The operation is removed from both of the controller's lists, b and c. Removing
                // an operation that is already absent leaves the lists unchanged.
                pendingOps.remove(operation);
                controller.c.remove(operation);
                return;
            }

            case 18: {
                DragHelper dragHelper = ((SwipeDismissBehavior) second).a;
                // Re-posts this same runnable on the next animation frame for as long as settle()
                // reports that motion continues. The chain stops once it returns false or the
                // behavior has no drag helper.
                if (dragHelper != null && dragHelper.settle()) {
                    View view = (View) first;
                    WeakHashMap animatorMap = e0_2.a;
                    view.postOnAnimation(this);
                }

                return;
            }

            // Continuation that gets the previous result's value. A RuntimeExecutionException is
            // unwrapped to its cause when that cause is an Exception.
            case 17: {
                ContinuationRunner runner = (ContinuationRunner) second;
                Task next;
                try {
                    Task previous = (Task) first;
                    next = ((ResultContinuation) runner.continuation).then(previous.getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        runner.onFailure((Exception) e.getCause());
                    } else {
                        runner.onFailure(e);
                    }

                    return;
                } catch (CancellationException e) {
                    runner.markCanceled();
                    return;
                } catch (Exception e) {
                    runner.onFailure(e);
                    return;
                }
                // A continuation must return a task. A null return fails the runner with a
                // NullPointerException.
                if (next == null) {
                    runner.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // The runner listens for success, failure and cancellation of the returned
                    // task on the immediate executor, so its listeners run on whichever thread
                    // completes that task.
                    ImmediateExecutor executor = ExecutorHolder.immediate;
                    next.addOnSuccessListener(executor, runner);
                    next.addOnFailureListener(executor, runner);
                    next.addOnCanceledListener(executor, runner);
                }
                return;
            }

            case 16: {
                FailureDispatcher dispatcher = (FailureDispatcher) second;
                Object lock = dispatcher.lock;
                // The failure callback runs while the dispatcher's lock is held, so it cannot
                // interleave with code that changes the listener under the same lock. A null
                // listener makes the job a no-op.
                synchronized (lock) {
                    FailureCallback callback = (FailureCallback) dispatcher.listener;
                    if (callback != null) {
                        Task result = (Task) first;
                        Exception exception = result.getException();
                        F_2.h(exception);
                        callback.onFailure(exception);
                    }
                }

                return;
            }

            case 15: {
                ContinuationRunner runner = (ContinuationRunner) second;
                Task next;
                try {
                    Task previous = (Task) first;
                    // Unlike kind 17, the continuation receives the previous Task itself rather
                    // than its result. Failures thrown here go straight to
                    // runner.result.setFailure. A CancellationException has no separate branch and
                    // is caught by the general Exception handler as a failure.
                    next = (Task) ((TaskContinuation) runner.continuation).then(previous);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        runner.result.setFailure((Exception) e.getCause());
                    } else {
                        runner.result.setFailure(e);
                    }

                    return;
                } catch (Exception e) {
                    runner.result.setFailure(e);
                    return;
                }
                // As in kind 17, a null task fails the runner, and a non-null one is observed for
                // all three outcomes on the immediate executor.
                if (next == null) {
                    runner.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    ImmediateExecutor executor = ExecutorHolder.immediate;
                    next.addOnSuccessListener(executor, runner);
                    next.addOnFailureListener(executor, runner);
                    next.addOnCanceledListener(executor, runner);
                }
                return;
            }

            case 14: {
                ((ValueConsumer) first).accept(second);
                return;
            }

            case 13: {
                UploadEngine engine = (UploadEngine) first;
                // Start and worker-thread checks come first. The pending list is created lazily,
                // and the task in second is appended before runPending, so it runs along with any
                // tasks already queued.
                engine.ensureStarted();
                engine.scheduler().ensureWorkerThread();
                if (engine.pendingTasks == null) {
                    engine.pendingTasks = new ArrayList<>();
                }
                engine.pendingTasks.add((Runnable) second);
                engine.runPending();
                return;
            }

            case 12: {
                ConnectionHandler handler = (ConnectionHandler) second;
                // Holds the handler's monitor for the whole hand-off, so connecting is cleared and
                // the service is installed as one step relative to other code that synchronizes on
                // the handler.
                synchronized (handler) {
                    handler.connecting = false;
                    ServiceConnector connector = handler.connector;
                    // If a service is already connected, the newly delivered one in first is
                    // ignored.
                    if (connector.isConnected()) {
                        return;
                    } else {
                        handler.connector.logger().verbose.log("Connected to service");
                        RemoteService service = (RemoteService) first;
                        connector.ensureWorkerThread();
                        F_2.h(service);
                        // The service is assigned before onConnected and drainQueue, so queued
                        // work that is drained can use it.
                        connector.service = service;
                        connector.onConnected();
                        connector.drainQueue();
                    }
                }

                return;
            }

            case 11: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) second;
                MeasurementUtils utils = service.c.utils;
                MeasurementRuntime.checkComponent(utils);
                MeasurementRuntime runtime = service.c;
                Boolean collectionEnabled = runtime.dataCollectionEnabled;
                // A null collection setting counts as false. Only an explicit true is returned to
                // the receiver in first.
                if (collectionEnabled != null && collectionEnabled.booleanValue()) {
                    bool = true;
                }

                utils.returnBoolean((com.google.android.gms.internal.measurement.Z_2) first, bool);
                return;
            }

            case 10: {
                AnalyticsCore analytics = (AnalyticsCore) second;
                ComponentBase source = analytics.sessionSource();

                Long sessionId = null;
                // Without analytics storage consent no session id is looked up, and the receiver
                // gets null below.
                if (!source.prefs().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    source.logger().notice.log("Analytics storage consent denied; will not get session id");
                } else {
                    MeasurementPrefs prefs = source.prefs();
                    ((MeasurementRuntime) source.runtime).clock.getClass();
                    long now = System.currentTimeMillis();
                    // The stored id is returned only while the session has not expired at the
                    // current time and the stored id is nonzero. The now variable is reused to
                    // hold that id.
                    if (!prefs.sessionExpired(now) && source.prefs().lastSessionId.get() != 0L) {
                        now = source.prefs().lastSessionId.get();
                        sessionId = now;
                    }
                }

                MeasurementRuntime runtime = (MeasurementRuntime) analytics.runtime;

                com.google.android.gms.internal.measurement.Z_2 receiver = (com.google.android.gms.internal.measurement.Z_2) first;

                if (sessionId != null) {
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.checkComponent(utils);
                    utils.returnLong(receiver, sessionId);
                    return;
                }

                // The no-session case answers the receiver with null. A RemoteException from that
                // call is logged rather than thrown.
                try {
                    receiver.zza(null);
                } catch (RemoteException e) {
                    Logger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.error.logValue(e, "getSessionId failed with exception");
                }

                return;
            }

            case 9: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) second;
                AnalyticsCore analytics = service.c.analytics;
                MeasurementRuntime.checkCreated(analytics);
                analytics.ensureWorkerThread();
                analytics.ensureInitialized();
                Kn interceptor = (Kn) first;
                EventInterceptor current = analytics.interceptor;
                // Setting the same interceptor again is allowed. A different one is checked
                // through F_2.k against whether no interceptor is set yet, with the message
                // "EventInterceptor already set."; the field is then assigned.
                if (interceptor != current) {
                    bool = current == null ? true : false;
                    F_2.k(bool, "EventInterceptor already set.");
                }
                analytics.interceptor = interceptor;
                return;
            }

            case 8: {
                AnalyticsCore analytics = (AnalyticsCore) first;
                MeasurementRuntime runtime = (MeasurementRuntime) analytics.runtime;
                AppIdentity identity = runtime.identity();
                String previous = identity.sessionKey;
                String current = (String) second;
                // bool is true only when a previous key existed and differs from the new one. For
                // example, "a" to "b" resets the identity; null to "b" or "a" to "a" does not.
                bool = (previous == null || previous.equals(current)) ? false : true;
                // The new key is stored before the identity reset, so the reset runs with the new
                // key in place.
                identity.sessionKey = current;
                if (bool) {
                    runtime.identity().resetIdentity();
                }
                return;
            }

            case 7: {
                AnalyticsCore analytics = (AnalyticsCore) first;
                analytics.ensureWorkerThread();
                // Below API level 30 the list in second is ignored and no triggers are processed.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = analytics.prefs().triggerTimestamps();
                    // Compares each trigger with the stored timestamp for its source. With stored
                    // 500, a trigger at 400 or 500 is skipped and one at 600 is queued.
                    // processTriggers runs once, after the whole list has been examined.
                    for (TriggerUri trigger : (List<TriggerUri>) second) {
                        // Skip triggers that were already registered at this time or later.
                        if (timestamps.contains(trigger.source) && ((Long) timestamps.get(trigger.source)).longValue() >= trigger.timestamp) {
                            continue;
                        }
                        analytics.pendingTriggers().add(trigger);
                    }
                    analytics.processTriggers();
                }
                return;
            }

            case 6: {
                ServiceBinder binder = (ServiceBinder) second;
                binder.engine.ensureStarted();
                PropertyChange change = (PropertyChange) first;
                // A null value means the property is removed; any other value sets it. Both paths
                // act only when app info exists for the change's app id, and skip it silently
                // otherwise.
                Object value = change.holder.value();
                UploadEngine engine = binder.engine;
                if (value == null) {
                    engine.getClass();
                    String appId = change.appId;
                    F_2.h(appId);
                    AppInfo info = engine.appInfo(appId);
                    if (info != null) {
                        engine.removeProperty(change, info);
                    }
                } else {
                    engine.getClass();
                    String appId = change.appId;
                    F_2.h(appId);
                    AppInfo info = engine.appInfo(appId);
                    if (info != null) {
                        engine.setProperty(change, info);
                    }
                }
                return;
            }

            case 5: {
                MeasurementRuntime runtime = (MeasurementRuntime) second;
                // Startup of the measurement runtime, which must run on the worker thread. It
                // creates the state, identity, service-channel and connector components,
                // initializes utils, prefs and identity, applies stored and default consent,
                // checks app ids and upload readiness, and finally marks the launch.
                WorkerScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.checkInitialized(scheduler);
                scheduler.ensureWorkerThread();
                StateComponent state = new StateComponent(runtime);
                state.initialize();
                runtime.stateComponent = state;
                InitConfig config = (InitConfig) first;
                long launchTime = config.launchTime;
                // The identity starts with a zero counter, no session key and the launch time from
                // the init config, and is registered before it is published on the runtime.
                AppIdentity identity = new AppIdentity(runtime);
                identity.counter = 0L;
                identity.sessionKey = null;
                identity.launchTime = launchTime;
                identity.register();
                runtime.appIdentity = identity;
                ServiceChannel channel = new ServiceChannel(runtime);
                channel.register();
                runtime.serviceChannel = channel;
                ServiceConnector connector = new ServiceConnector(runtime);
                connector.register();
                runtime.serviceConnector = connector;
                MeasurementUtils utils = runtime.utils;
                // utils, prefs and the stored identity each throw if they are initialized twice.
                // Each successful set-up increments the shared initializedComponents counter,
                // which is compared with expectedComponents further down.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.setUp();
                ((MeasurementRuntime) utils.runtime).initializedComponents.incrementAndGet();
                utils.initialized = true;
                MeasurementPrefs prefs = runtime.prefs;
                if (prefs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.setUp();
                ((MeasurementRuntime) prefs.runtime).initializedComponents.incrementAndGet();
                prefs.initialized = true;
                AppIdentity storedIdentity = runtime.appIdentity;
                if (storedIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                storedIdentity.setUp();
                ((MeasurementRuntime) storedIdentity.runtime).initializedComponents.incrementAndGet();
                storedIdentity.initialized = true;
                Logger logger = runtime.logger;
                MeasurementRuntime.checkInitialized(logger);
                // Logged as the fixed version number with the initialization message.
                Long version = 102001L;
                LogChannel info = logger.info;
                info.logValue(version, "App measurement initialized, version");
                MeasurementRuntime.checkInitialized(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = identity.packageName();
                boolean noCustomAppId = TextUtils.isEmpty(runtime.customAppId);
                ButtonClickListener settings = runtime.config;
                // The debug-mode hint is printed only when no custom app id is set. It is the
                // disable command if the package is already the debug app, and otherwise the
                // enable command for this package.
                if (noCustomAppId) {
                    if (utils.isDebugApp(packageName, settings.debugApp)) {
                        MeasurementRuntime.checkInitialized(logger);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementRuntime.checkInitialized(logger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + packageName);
                    }
                }
                MeasurementRuntime.checkInitialized(logger);
                logger.debug.log("Debug-level message logging enabled");

                int expected = runtime.expectedComponents;
                AtomicInteger initializedCount = runtime.initializedComponents;
                // A mismatch between expected and initialized component counts is only logged;
                // startup continues and started is still set.
                if (expected != initializedCount.get()) {
                    MeasurementRuntime.checkInitialized(logger);
                    Integer expectedValue = runtime.expectedComponents;
                    Integer initializedValue = initializedCount.get();
                    logger.error.logPair(expectedValue, "Not all components initialized", initializedValue);
                }

                runtime.started = true;
                g0 launchParams = config.launchParams;
                WorkerScheduler workerScheduler = runtime.scheduler;
                MeasurementRuntime.checkInitialized(workerScheduler);
                workerScheduler.ensureWorkerThread();
                y4.a();

                // The trigger receiver is registered only when the flag is on and triggerMode is
                // 1. API 33 and above use a separate registration path with the same arguments.
                if (settings.isEnabled(null, FeatureFlags.triggerReceiver)) {
                    MeasurementRuntime.checkComponent(utils);
                    utils.ensureWorkerThread();
                    if (utils.triggerMode() == 1L) {
                        utils.ensureWorkerThread();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        MeasurementRuntime utilsRuntime = (MeasurementRuntime) utils.runtime;
                        TriggerReceiver receiver = new TriggerReceiver(utilsRuntime);
                        Context context = utilsRuntime.context;
                        if (Build.VERSION.SDK_INT >= 33) {
                            ReceiverRegistrarApi33.register(context, receiver, filter, null, null, 2);
                        } else {
                            ReceiverRegistrar.register(context, receiver, filter, null, null, 2);
                        }
                        utils.logger().debug.log("Registered app receiver");
                    }
                }

                MeasurementRuntime.checkComponent(prefs);
                ConsentState consent = prefs.consent();
                k3.a();
                FeatureFlag consentFlag = FeatureFlags.manifestConsent;
                boolean useManifestConsent = settings.isEnabled(null, consentFlag);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
                long startTime = runtime.startTime;
                AnalyticsCore analytics = runtime.analytics;
                int source = consent.source;
                ConsentState defaults;
                // Chooses default consent. With manifest consent on, the two manifest values are
                // used, with source -10, unless both are UNINITIALIZED or prefs reject source -10.
                // In that case the code falls back: with a GMP app id and a stored source of 0,
                // 10, 30 or 40, an empty consent with source -10 is applied at once. Without a GMP
                // app id, consent from the launch bundle is used with source 30 if prefs accept
                // that source and the bundle sets something.
                if (useManifestConsent) {
                    ConsentValue adStorage = settings.consentSetting("google_analytics_default_allow_ad_storage", false);
                    ConsentValue analyticsConsent = settings.consentSetting("google_analytics_default_allow_analytics_storage", false);
                    if (adStorage == uninitialized && analyticsConsent == uninitialized || !prefs.canApplyDefaults(-10)) {
                        if (!TextUtils.isEmpty(runtime.identity().gmpAppId())
                                && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                            MeasurementRuntime.checkCreated(analytics);
                            analytics.applyConsent(new ConsentState(null, null, -10), startTime, false);
                            defaults = null;
                        } else if (TextUtils.isEmpty(runtime.identity().gmpAppId()) && launchParams != null) {
                            Bundle params = launchParams.s;
                            if (params != null && prefs.canApplyDefaults(30)) {
                                defaults = ConsentState.fromBundle(30, params);
                                if (!defaults.hasSettings()) {
                                    defaults = null;
                                }
                            } else {
                                defaults = null;
                            }
                        } else {
                            defaults = null;
                        }
                    } else {
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_STORAGE, adStorage);
                        map.put(analyticsStorage, analyticsConsent);
                        defaults = new ConsentState(map, -10);
                    }
                } else {
                    // Without manifest consent, the boolean settings are used when at least one is
                    // present and prefs accept source -10. Otherwise the same GMP-app-id and
                    // launch-bundle fallbacks apply.
                    Boolean adStorage = settings.booleanSetting("google_analytics_default_allow_ad_storage");
                    Boolean analyticsConsent = settings.booleanSetting("google_analytics_default_allow_analytics_storage");
                    if ((adStorage != null || analyticsConsent != null) && prefs.canApplyDefaults(-10)) {
                        defaults = new ConsentState(adStorage, analyticsConsent, -10);
                    } else if (!TextUtils.isEmpty(runtime.identity().gmpAppId())
                            && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                        MeasurementRuntime.checkCreated(analytics);
                        analytics.applyConsent(new ConsentState(null, null, -10), startTime, false);
                        defaults = null;
                    } else {
                        Bundle params;
                        // The assignment inside this condition runs only after the earlier tests
                        // pass. If the launch bundle's consent has settings, defaults keeps it;
                        // every other outcome leaves defaults null.
                        if (!TextUtils.isEmpty(runtime.identity().gmpAppId()) || launchParams == null || (params = launchParams.s) == null
                                || !prefs.canApplyDefaults(30) || !(defaults = ConsentState.fromBundle(30, params)).hasSettings()) {
                            defaults = null;
                        }
                    }
                }
                // Chosen defaults are applied with the override flag and replace the stored
                // consent. With no defaults, the stored consent from prefs is passed to setConsent
                // unchanged.
                if (defaults != null) {
                    MeasurementRuntime.checkCreated(analytics);
                    analytics.applyConsent(defaults, startTime, settings.isEnabled(null, FeatureFlags.consentOverride));
                    consent = defaults;
                }
                MeasurementRuntime.checkCreated(analytics);
                analytics.setConsent(consent);
                prefs.ensureWorkerThread();
                // The source of the stored DMA consent decides below whether a default with source
                // -10 or 30 may replace it.
                int dmaSource = DmaConsent.parse(prefs.preferences().getString("dma_consent_settings", null)).source;
                k3.a();
                dmaDefaults: {
                    if (settings.isEnabled(null, consentFlag)) {
                        // The personalization default is only logged. Only the ad-user-data
                        // default is applied, and only if it may override the stored DMA source;
                        // applying it breaks out and skips the GMP and launch fallbacks.
                        ConsentValue personalization = settings.consentSetting("google_analytics_default_allow_ad_personalization_signals", true);
                        if (personalization != uninitialized) {
                            MeasurementRuntime.checkInitialized(logger);
                            logger.verbose.logValue(personalization, "Default ad personalization consent from Manifest");
                        }
                        ConsentValue adUserData = settings.consentSetting("google_analytics_default_allow_ad_user_data", true);
                        if (adUserData != uninitialized && ConsentState.canOverride(-10, dmaSource)) {
                            MeasurementRuntime.checkCreated(analytics);
                            EnumMap map = new EnumMap<>(ConsentType.class);
                            map.put(ConsentType.AD_USER_DATA, adUserData);
                            analytics.applyDmaConsent(new DmaConsent(map, -10, null, null), settings.isEnabled(null, FeatureFlags.consentOverride));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserData = settings.booleanSetting("google_analytics_default_allow_ad_user_data");
                        if (adUserData != null && ConsentState.canOverride(-10, dmaSource)) {
                            MeasurementRuntime.checkCreated(analytics);
                            analytics.applyDmaConsent(new DmaConsent(adUserData, -10, null, null), settings.isEnabled(null, FeatureFlags.consentOverride));
                            break dmaDefaults;
                        }
                    }
                    // Fallback when no ad-user-data default applied: with a GMP app id and a
                    // stored DMA source of 0 or 30, an empty DMA consent with source -10 is
                    // applied. Otherwise, without a GMP app id, launch-bundle values are tried.
                    if (!TextUtils.isEmpty(runtime.identity().gmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                        MeasurementRuntime.checkCreated(analytics);
                        analytics.applyDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), settings.isEnabled(null, FeatureFlags.consentOverride));
                    } else {
                        launchDma: {
                            if (TextUtils.isEmpty(runtime.identity().gmpAppId()) && launchParams != null) {
                                Bundle params = launchParams.s;
                                if (params != null && ConsentState.canOverride(30, dmaSource)) {
                                    DmaConsent launchConsent = DmaConsent.fromBundle(30, params);
                                    Iterator iterator = launchConsent.values.values().iterator();
                                    // Apply the launch consent only if it sets at least one value.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break launchDma;
                                        }
                                    } while ((ConsentValue) iterator.next() == uninitialized);
                                    MeasurementRuntime.checkCreated(analytics);
                                    analytics.applyDmaConsent(launchConsent, settings.isEnabled(null, FeatureFlags.consentOverride));
                                }
                            }
                        }
                        // The personalized-ads flag from the launch bundle is written as the
                        // allow_personalized_ads user property only when no value has been stored
                        // yet.
                        if (TextUtils.isEmpty(runtime.identity().gmpAppId()) && launchParams != null) {
                            Bundle params = launchParams.s;
                            if (params != null && prefs.personalizedAds.get() == null) {
                                Boolean personalized = DmaConsent.personalizedAds(params);
                                if (personalized != null) {
                                    MeasurementRuntime.checkCreated(analytics);
                                    String value = personalized.toString();
                                    analytics.setUserProperty(launchParams.p, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    }
                }

                Boolean tcfEnabled = settings.booleanSetting("google_analytics_tcf_data_enabled");
                // An absent setting counts as enabled, so TCF handling is off only when the
                // setting is explicitly false.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    MeasurementRuntime.checkInitialized(logger);
                    logger.debug.log("TCF client enabled.");
                    MeasurementRuntime.checkCreated(analytics);
                    analytics.ensureWorkerThread();
                    analytics.logger().debug.log("Register tcfPrefChangeListener.");
                    // The task and preference listener are created once and reused. Registration
                    // and refreshTcfData run on every startup that reaches here.
                    if (analytics.prefListener == null) {
                        MeasurementRuntime analyticsRuntime = (MeasurementRuntime) analytics.runtime;
                        analytics.tcfTask = new TcfTask(analytics, analyticsRuntime, 1);
                        TcfPrefListener listener = new TcfPrefListener();
                        listener.owner = analytics;
                        analytics.prefListener = listener;
                    }
                    analytics.prefs().consentPreferences().registerOnSharedPreferenceChangeListener(analytics.prefListener);
                    MeasurementRuntime.checkCreated(analytics);
                    analytics.refreshTcfData();
                }

                LongPref firstOpen = prefs.firstOpen;
                // A zero value means first open was never recorded, so the start time is persisted
                // only on the first such startup.
                if (firstOpen.get() == 0L) {
                    MeasurementRuntime.checkInitialized(logger);
                    Long firstOpenTime = startTime;
                    logger.verbose.logValue(firstOpenTime, "Persisting first open");
                    firstOpen.set(startTime);
                }
                MeasurementRuntime.checkCreated(analytics);
                ConsentDiagnostics diagnostics = analytics.consentDiagnostics;
                if (diagnostics.isEnabled() && diagnostics.isDue()) {
                    MeasurementPrefs diagnosticsPrefs = diagnostics.runtime.prefs;
                    MeasurementRuntime.checkComponent(diagnosticsPrefs);
                    diagnosticsPrefs.trackingRef.set(null);
                }
                uploadSetup: {
                    // When uploads are not possible, diagnostics are logged only if measurement is
                    // enabled. The receiver and service checks are skipped for instant apps and
                    // embedded configurations; the final error is logged in every enabled case.
                    if (!runtime.isUploadPossible()) {
                        if (runtime.isEnabled()) {
                            MeasurementRuntime.checkComponent(utils);
                            if (!utils.hasPermission("android.permission.INTERNET")) {
                                MeasurementRuntime.checkInitialized(logger);
                                logger.error.log("App is missing INTERNET permission");
                            }
                            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                MeasurementRuntime.checkInitialized(logger);
                                logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = runtime.context;
                            if (!AppPackages.from(context).isInstantApp() && !settings.isEmbedded()) {
                                if (!MeasurementUtils.isReceiverEnabled(context)) {
                                    MeasurementRuntime.checkInitialized(logger);
                                    logger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!MeasurementUtils.isServiceEnabled(context)) {
                                    MeasurementRuntime.checkInitialized(logger);
                                    logger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            MeasurementRuntime.checkInitialized(logger);
                            logger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(runtime.identity().gmpAppId());
                        StringPref appInstanceId = prefs.appInstanceId;
                        appIdCheck: {
                            // The app-id check is skipped only when neither a GMP app id nor an
                            // AdMob app id is known.
                            if (noGmpAppId) {
                                AppIdentity current = runtime.identity();
                                current.ensureInitialized();
                                if (TextUtils.isEmpty(current.admobAppId)) {
                                    break appIdCheck;
                                }
                            }
                            runtime.refreshConfig();
                            String gmpAppId = runtime.identity().gmpAppId();
                            prefs.ensureWorkerThread();
                            String storedGmpAppId = prefs.preferences().getString("gmp_app_id", null);
                            AppIdentity current = runtime.identity();
                            current.ensureInitialized();
                            String admobAppId = current.admobAppId;
                            prefs.ensureWorkerThread();
                            // When the stored ids differ from the current ones, stored state is
                            // reset: prefs are wiped, the local store and connector data are
                            // cleared, the connector reconnects, first open restarts at the start
                            // time and the app instance id is cleared.
                            if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, prefs.preferences().getString("admob_app_id", null))) {
                                MeasurementRuntime.checkInitialized(logger);
                                logger.info.log("Rechecking which service to use due to a GMP App Id change");
                                prefs.ensureWorkerThread();
                                prefs.ensureWorkerThread();
                                Boolean measurementEnabled;
                                // measurement_enabled is read before the wipe because clear()
                                // removes it too. It is written back only if it existed, so an
                                // absent key stays absent.
                                if (prefs.preferences().contains("measurement_enabled")) {
                                    measurementEnabled = prefs.preferences().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                // Clear all stored state but keep the measurement_enabled setting.
                                SharedPreferences.Editor editor = prefs.preferences().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    prefs.ensureWorkerThread();
                                    SharedPreferences.Editor restoreEditor = prefs.preferences().edit();
                                    restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    restoreEditor.apply();
                                }
                                runtime.localStore().clear();
                                runtime.serviceConnector.resetData();
                                runtime.serviceConnector.reconnect();
                                firstOpen.set(startTime);
                                appInstanceId.set(null);
                            }
                            // The current ids are saved after any reset, so the next startup
                            // compares against them.
                            String currentGmpAppId = runtime.identity().gmpAppId();
                            prefs.ensureWorkerThread();
                            SharedPreferences.Editor editor = prefs.preferences().edit();
                            editor.putString("gmp_app_id", currentGmpAppId);
                            editor.apply();
                            AppIdentity latest = runtime.identity();
                            latest.ensureInitialized();
                            String currentAdmobAppId = latest.admobAppId;
                            prefs.ensureWorkerThread();
                            SharedPreferences.Editor admobEditor = prefs.preferences().edit();
                            admobEditor.putString("admob_app_id", currentAdmobAppId);
                            admobEditor.apply();
                        }
                        // Without analytics storage consent the stored app instance id is cleared
                        // before it is handed to analytics.
                        if (!prefs.consent().isGranted(analyticsStorage)) {
                            appInstanceId.set(null);
                        }
                        MeasurementRuntime.checkCreated(analytics);
                        analytics.setAppInstanceId(appInstanceId.get());
                        MeasurementRuntime.checkComponent(utils);
                        int remoteConfigPresent = 0;
                        // Probes the app's class loader for the Remote Config class. If it is
                        // absent and rollouts are stored, they are cleared with a warning.
                        try {
                            ((MeasurementRuntime) utils.runtime).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            remoteConfigPresent = 1;
                        } catch (ClassNotFoundException e) {
                        }
                        if (remoteConfigPresent == 0) {
                            StringPref rollouts = prefs.rollouts;
                            if (!TextUtils.isEmpty(rollouts.get())) {
                                MeasurementRuntime.checkInitialized(logger);
                                logger.warning.log("Remote config removed with active feature rollouts");
                                rollouts.set(null);
                            }
                        }
                        // Without either app id, the rest of upload setup is skipped, but the
                        // trigger and launched steps after this block still run.
                        if (TextUtils.isEmpty(runtime.identity().gmpAppId())) {
                            AppIdentity current = runtime.identity();
                            current.ensureInitialized();
                            if (TextUtils.isEmpty(current.admobAppId)) {
                                break uploadSetup;
                            }
                        }
                        boolean enabled = runtime.isEnabled();
                        SharedPreferences stored = prefs.storedPrefs;
                        // The deferred-collection preference is written only when it has not been
                        // stored yet (or no stored prefs exist) and collection is not deactivated;
                        // it then records the inverse of enabled.
                        if (stored == null ? true : !stored.contains("deferred_analytics_collection")) {
                            Boolean deactivated = settings.booleanSetting("firebase_analytics_collection_deactivated");
                            if ((deactivated != null && deactivated.booleanValue() ? 1 : 0) == 0) {
                                prefs.setDeferredCollection(!enabled);
                            }
                        }
                        if (enabled) {
                            MeasurementRuntime.checkCreated(analytics);
                            analytics.startCollection();
                        }
                        AuxTracker tracker = runtime.auxTracker;
                        MeasurementRuntime.checkCreated(tracker);
                        tracker.delegate.ensureInitialized();
                        // Requests the app instance id into a fresh reference, then queues a
                        // launch task on the connector that carries the stored default event
                        // parameters.
                        runtime.connector().requestAppInstanceId(new AtomicReference<>());
                        ServiceConnector launchConnector = runtime.connector();
                        Bundle defaultParams = prefs.defaultParams.readBundle();
                        launchConnector.ensureWorkerThread();
                        launchConnector.ensureInitialized();
                        AppInfo appInfo = launchConnector.appInfo(false);
                        launchConnector.enqueue(new LaunchTask(launchConnector, appInfo, defaultParams, 0));
                    }
                }
                y4.a();
                // Same flag and triggerMode check as the receiver registration, here starting a
                // worker thread that processes triggers for analytics.
                if (settings.isEnabled(null, FeatureFlags.triggerReceiver)) {
                    MeasurementRuntime.checkComponent(utils);
                    utils.ensureWorkerThread();
                    if ((utils.triggerMode() == 1L ? 1 : 0) != 0) {
                        MeasurementRuntime.checkCreated(analytics);
                        TriggerWorker worker = new TriggerWorker(0);
                        worker.owner = analytics;
                        new Thread(worker).start();
                    }
                }

                // Set last, so launched is true only after a startup that did not throw.
                prefs.launched.set(true);
                return;
            }

            case 4: {
                ScheduledWork work = (ScheduledWork) first;
                // prepare() runs on every entry, including the re-posted one. On the main thread
                // this same runnable is re-posted through the work's scheduler instead of
                // executing the task here.
                work.prepare();
                boolean onMainThread = MultiCallback.isMainThread();
                if (onMainThread) {
                    ScheduledWork pendingWork = (ScheduledWork) first;
                    pendingWork.scheduler().post(this);
                } else {
                    // scheduledAt is reset to 0 before execute, so the task runs at most once per
                    // schedule. A later run that finds 0 does nothing.
                    boolean wasScheduled = ((DelayedTask) second).scheduledAt == 0L ? false : true;
                    ((DelayedTask) second).scheduledAt = 0L;
                    if (wasScheduled) {
                        DelayedTask task = (DelayedTask) second;
                        task.execute();
                    }
                }

                return;
            }

            case 3: {
                // The form error from second is passed to the popup class's static consent-failure
                // logger; first is only null-checked through getClass().
                FormError failure = ((SwipeDeltaHandler) second).error();
                ((androidx.core.view.i_2) first).getClass();
                ReklamatPopupat.logConsentFailure(failure);
                return;
            }

            case 2: {
                ConsentHolder holder = (ConsentHolder) first;
                AtomicReference reference = holder.reference;
                // Throws before loading if the holder has no reference. The provider wraps that
                // reference, and a fresh callback object is passed to load along with it.
                Objects.requireNonNull(reference);

                ReferenceProvider provider = new ReferenceProvider(reference, 8);

                MultiCallback consumer = new MultiCallback(13);
                ((ConsentRequester) second).load(provider, consumer);
                return;
            }

            case 1: {
                // Runs queued tasks; after 16 in a row it hands the rest back to the dispatcher if needed.
                int dispatched = 0;

                BoundedDispatcher owner;
                // Runs tasks from the owner's queue in a loop. A throwing task is reported to the
                // coroutine exception handler and the loop continues. After 16 further tasks have
                // been taken, if the dispatcher says dispatching is needed, this runnable is
                // handed back to it and the loop exits. For example, with 20 tasks queued, the
                // first plus 16 more run here and the other 3 wait for the re-dispatched run.
                do {
                    Runnable task;
                    try {
                        task = (Runnable) first;
                        task.run();
                    } catch (Throwable error) {
                        CoroutineLauncher.handleException(EmptyCoroutineContext.INSTANCE, error);
                    }

                    owner = (BoundedDispatcher) second;
                    task = owner.nextTask();

                    if (task != null) {
                        // The next task is stored in first so that a re-dispatched run starts with
                        // it rather than repeating the last one.
                        first = task;
                        dispatched++;
                        if (dispatched < 16 || !owner.dispatcher.isDispatchNeeded(owner)) {
                            continue;
                        } else {
                            owner.dispatcher.dispatch(owner, this);
                            break;
                        }
                    }

                    break;
                } while (true);
                break;
            }

            case 0: {
                Kn registration = (Kn) second;
                Future future = (Future) first;
                try {
                    // First must be a PendingFuture. An ExecutionException reports its cause to
                    // the registration, and an Error or RuntimeException reports itself; either
                    // way the trigger bookkeeping below is skipped.
                    com.google.android.gms.internal.play_billing.D_2.m((PendingFuture) future);
                } catch (ExecutionException e) {
                    registration.A(e.getCause());
                    return;
                } catch (Error | RuntimeException e) {
                    registration.A(e);
                    return;
                }

                AnalyticsCore analytics = (AnalyticsCore) registration.i;
                analytics.ensureWorkerThread();

                MeasurementRuntime runtime = (MeasurementRuntime) analytics.runtime;
                ButtonClickListener settings = runtime.config;
                boolean registerFlag = settings.isEnabled(null, FeatureFlags.triggerRegistration);
                TriggerUri trigger = (TriggerUri) registration.d;

                // With the registration flag on, the trigger's timestamp is recorded per source
                // and saved, the registering flag is cleared, the retry count is set back to 1 and
                // processing continues. Without it, only the registering flag is cleared before
                // processing.
                if (registerFlag) {
                    ComponentBase component = (AnalyticsCore) registration.i;
                    SparseArray array = component.prefs().triggerTimestamps();
                    int source = trigger.source;
                    long timestamp = trigger.timestamp;
                    array.put(source, timestamp);

                    component.prefs().saveTriggerTimestamps(array);
                    analytics.registeringTriggers = false;
                    analytics.triggerRetries = 1;
                    Logger logger = analytics.logger();
                    String uri = trigger.uri;
                    logger.debug.logValue(uri, "Successfully registered trigger URI");
                    analytics.processTriggers();
                } else {
                    analytics.registeringTriggers = false;
                    analytics.processTriggers();
                    Logger logger = analytics.logger();
                    String uri = trigger.uri;
                    logger.debug.logValue(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }

            // Any kind outside 0 through 28 sends the map in second to the receiver in first as an
            // "onGcacheInfoEvent".
            default: {
                AtomicInteger temp = ci.M;

                Map info = (Map) second;

                mi receiver = (mi) first;

                receiver.e("onGcacheInfoEvent", info);

                return;
            }

        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description: one entry holding second is appended to the
        // describer's chain under this class's simple name. Every other kind falls back to
        // Object's toString.
        switch (this.kind) {
            case 0: {
                ObjectDescriber describer = new ObjectDescriber(DispatchRunnable.class.getSimpleName());

                Kn entry = new Kn(3, false);
                ((Kn) describer.tail).i = entry;
                describer.tail = entry;
                entry.d = (Kn) second;

                return describer.toString();
            }
        }

        return super.toString();
    }
}

/*
 * Bundles many unrelated deferred actions behind one Runnable: run() switches on kind, casts
 * target to the type that kind expects, performs one action and returns. Kinds 0 to 28 each have
 * their own branch, and any other value falls into the default branch, which treats target as a
 * ConnectionTask. A target whose type does not match its kind makes run() throw
 * ClassCastException. Two constructors fix the kind (1 for an UploadTrigger, 3 for an
 * AppMeasurementManager) and the third accepts any pairing. Kinds 12 and 24 repost this same
 * instance to repeat, carrying their progress across ticks in the target's fields.
 */
package app.work;

import app.adclient.AdTask;
import app.adlog.AdLog;
import app.adstub.AdLoadListener;
import app.adstub.AdLoaderStub;
import app.adstub.AdRequestStub;
import app.adstub.InitializationStub;
import app.adview.AdController;
import app.api.ClientConnection;
import app.api.ConnectionTask;
import app.apiclient.ApiClient;
import app.callbacks.Callback;
import app.callbacks.CallbackHolder;
import app.connection.ConnectionHandler;
import app.connection.EventFactory;
import app.connection.ResultCodes;
import app.constraints.ConstraintChecker;
import app.delegate.FutureForwarder;
import app.drawable.StateDrawable;
import app.fragment.DismissibleFragment;
import app.fragment.FragmentHost;
import app.fragment.TransitionEndTask;
import app.future.PendingResult;
import app.hotspot.HelpRefreshTask;
import app.hotspot.SpeedCallback;
import app.measurement.storage.AppMeasurementManager;
import app.measurement.storage.BackgroundEvent;
import app.measurement.storage.BaseComponent;
import app.measurement.storage.ConfigStore;
import app.measurement.storage.EventAggregator;
import app.measurement.storage.EventLogger;
import app.measurement.storage.LifecycleTracker;
import app.measurement.storage.LongPreference;
import app.measurement.storage.ManagerOptions;
import app.measurement.storage.ManagerPrefs;
import app.measurement.storage.MeasurementDatabase;
import app.measurement.storage.MeasurementFlags;
import app.measurement.storage.MeasurementLogger;
import app.measurement.storage.MeasurementService;
import app.measurement.storage.NetworkMonitor;
import app.measurement.storage.ServicePrefs;
import app.measurement.storage.SessionAlarm;
import app.measurement.storage.SessionComponent;
import app.measurement.storage.SessionTimer;
import app.measurement.storage.UploadComponent;
import app.measurement.storage.UploadMonitor;
import app.measurement.storage.UploadTrigger;
import app.outcome.ConnectionOutcome;
import speedtest.SpeedTestClient;
import app.result.ResultInfo;
import app.runtime.WorkRuntime;
import app.scroll.AutoScroller;
import app.scroll.ScrollRamp;
import app.sheet.SettleRunnable;
import app.spec.WorkSpecRecord;
import app.text.StringJoin;
import app.util.Checks;
import app.view.ViewSupport;

import android.net.TrafficStats;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.D_2;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.lanririo.freewifiutility.freewifihotspot.ChartSignal;
import com.lanririo.freewifiutility.freewifihotspot.N_Help;
import com.lanririo.freewifiutility.freewifihotspot.TestSpeed_codeNew;
import com.google.android.gms.internal.ads.Qc;
import com.google.android.gms.internal.ads.InitializationCallback;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

// Runs one of several deferred tasks; the kind selects which one.
public final class TaskRunner
implements Runnable {
    /**
     * Branch selector read on every run(); it is final, so a runner performs the same action each
     * time it is posted.
     */
    public final int kind;
    /**
     * Receiver of the action, cast in run() to the class its kind requires, so the two must be
     * chosen together.
     */
    public final Object target;

    /**
     * Fixes kind 1, so run() starts an upload on the trigger's manager; the boolean is accepted
     * but not stored.
     */
    public TaskRunner(UploadTrigger arg, boolean flag) {
        this.kind = 1;
        this.target = arg;
    }

    /**
     * General form for every kind without a dedicated constructor; nothing checks that target
     * suits kind until run() casts it.
     */
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 3, whose branch builds and initializes the manager's components; the options
     * argument is not kept.
     */
    public TaskRunner(AppMeasurementManager appMeasurementManager, ManagerOptions options) {
        this.kind = 3;
        this.target = appMeasurementManager;
    }

    /**
     * Resolves the delegate worker named in the input data, checks its constraints, then starts
     * it. Every early exit reports FailureResult or RetryResult through worker.x.j; on success,
     * completion is left to the listener attached to the delegate's future.
     */
    private void delegateWork() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        // TextUtils.isEmpty treats both a null and an empty class name as nothing to delegate to,
        // which ends in failure rather than retry.
        String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        if (TextUtils.isEmpty(className)) {
            WorkLogger.getInstance().error(ConstraintTrackingWorker.z, "No worker to delegate to.");
            worker.x.j(new FailureResult());
            return;
        }
        // The assignment inside the condition stores the created delegate in worker.y before the
        // null test; the later startWork call depends on that field.
        if ((worker.y = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.u)) == null) {
            WorkLogger.getInstance().debug(ConstraintTrackingWorker.z, "No worker to delegate to.");
            worker.x.j(new FailureResult());
            return;
        }
        // The spec is looked up by the worker's id string in the work database; with no record the
        // constraints cannot be evaluated, so the work fails.
        WorkSpecRecord workSpec = WorkRuntime.getInstance(worker.getApplicationContext()).database.workSpecs().findById(worker.getId().toString());
        if (workSpec == null) {
            worker.x.j(new FailureResult());
            return;
        }
        ConstraintChecker checker = new ConstraintChecker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
        // Replacing the tracked specs with a one-element list makes the checker evaluate only this
        // worker's constraints, which the next line queries by the same id.
        checker.replace(Collections.singletonList(workSpec));
        if (!checker.allConstraintsMet(worker.getId().toString())) {
            // Unmet constraints end in RetryResult rather than FailureResult.
            WorkLogger.getInstance().debug(ConstraintTrackingWorker.z, StringJoin.join("Constraints not met for delegate ", className, ". Requesting retry."));
            worker.x.j(new RetryResult());
            return;
        }
        WorkLogger.getInstance().debug(ConstraintTrackingWorker.z, "Constraints met for delegate " + className);
        try {
            PendingResult future = worker.y.startWork();
            // The FutureForwarder listener runs on the background executor once the delegate's
            // future completes; this method returns at once without waiting.
            future.addListener(new FutureForwarder(worker, 0, future), worker.getBackgroundExecutor());
            return;
        }
        catch (Throwable throwable) {
            String tag = ConstraintTrackingWorker.z;
            WorkLogger.getInstance().debug(tag, StringJoin.join("Delegated worker ", className, " threw exception in startWork."), throwable);
            // When startWork throws, the outcome depends on worker.w, read while holding worker.v:
            // true gives RetryResult with a log that constraints were unmet, and false gives
            // FailureResult.
            synchronized (worker.v) {
                if (worker.w) {
                    WorkLogger.getInstance().debug(tag, "Constraints were unmet, Retrying.");
                    worker.x.j(new RetryResult());
                } else {
                    worker.x.j(new FailureResult());
                }
                return;
            }
        }
    }

    /**
     * The pending value is swapped out under the lock, then dispatched after the lock is released,
     * so setValue runs without it.
     */
    private void dispatchPending() {
        LiveData liveData = (LiveData) this.target;
        Object pending;
        synchronized (liveData.mDataLock) {
            pending = liveData.mPendingData;
            // Resetting to NOT_SET before releasing the lock lets a later postValue schedule a
            // fresh dispatch; values posted before this point overwrite mPendingData, so only the
            // latest reaches setValue.
            liveData.mPendingData = LiveData.NOT_SET;
        }
        liveData.setValue(pending);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Worker worker = (Worker) this.target;
                // Kind 0 runs doWork on whatever thread runs this runner; its result goes to
                // worker.u.j and any Throwable, including Errors, goes to worker.u.k, so nothing
                // escapes run().
                try {
                    WorkResult result = worker.doWork();
                    worker.u.j(result);
                } catch (Throwable throwable) {
                    worker.u.k(throwable);
                }
                return;
            }
            // Kind 1 casts the trigger's manager field to AppMeasurementManager before starting
            // the upload.
            case 1:
                ((AppMeasurementManager) ((UploadTrigger) this.target).manager).startUpload();
                return;
            case 2: {
                BackgroundEvent event = (BackgroundEvent) this.target;
                h1_2 owner = event.owner;
                ((LifecycleTracker) owner.r).checkOnWorkerThread();
                LifecycleTracker tracker = (LifecycleTracker) owner.r;
                MeasurementLogger logger = ((MeasurementService) tracker.service).logger;
                MeasurementService.requireLogger(logger);
                logger.infoLog.log("Application going to the background");
                MeasurementService service = (MeasurementService) tracker.service;
                ServicePrefs prefs = service.servicePrefs;
                MeasurementService.requirePrefs(prefs);
                // The background flag is persisted in service prefs before the in-memory
                // inBackground flag is set.
                prefs.backgroundFlag.set(true);
                tracker.checkOnWorkerThread();
                tracker.inBackground = true;
                // Unless the config skips it, the session alarm is cancelled and the session timer
                // is reset at the event's realtime value, with both flags false.
                if (!service.config.skipsSessionReset()) {
                    SessionTimer timer = tracker.sessionTimer;
                    ((SessionAlarm) timer.alarm).cancel();
                    timer.reset(event.realtime, false, false);
                }
                S3_2.q.p.b();
                // The backgroundTimestampLogging flag chooses between only writing the timestamp
                // to the verbose log and logging an _ab event with origin auto and an empty
                // Bundle; exactly one of the two happens.
                boolean logTimestamp = service.config.isEnabled(null, MeasurementFlags.backgroundTimestampLogging);
                long timestamp = event.timestamp;
                if (logTimestamp) {
                    MeasurementLogger serviceLogger = service.logger;
                    MeasurementService.requireLogger(serviceLogger);
                    Long boxed = timestamp;
                    serviceLogger.verboseLog.log(boxed, "Application backgrounded at: timestamp_millis");
                } else {
                    EventLogger events = service.eventLogger;
                    MeasurementService.requireEventLogger(events);
                    events.logEvent(timestamp, new Bundle(), "auto", "_ab");
                }
                return;
            }
            case 3: {
                // Kind 3 initializes the manager on its scheduler thread. Each component is built
                // and initialized before it is stored on the manager, in the order shown, and the
                // upload trigger is created last.
                AppMeasurementManager manager = (AppMeasurementManager) this.target;
                manager.scheduler().checkOnThread();
                manager.uploadMonitor = new UploadMonitor(manager);
                MeasurementDatabase database = new MeasurementDatabase(manager);
                database.initialize();
                manager.database = database;
                NetworkMonitor networkMonitor = manager.networkMonitor();
                ConfigStore configStore = manager.configStore;
                Checks.notNull(configStore);
                // The network monitor receives the manager's config store, which must already be
                // non-null.
                networkMonitor.configStore = configStore;
                ManagerPrefs managerPrefs = new ManagerPrefs(manager);
                managerPrefs.initialize();
                manager.prefs = managerPrefs;
                EventAggregator aggregator = new EventAggregator(manager);
                aggregator.initialize();
                manager.aggregator = aggregator;
                SessionComponent sessionComponent = new SessionComponent(manager, 1);
                sessionComponent.initialize();
                manager.sessionComponent = sessionComponent;
                UploadComponent uploadComponent = new UploadComponent(manager);
                uploadComponent.initialize();
                manager.uploadComponent = uploadComponent;
                manager.uploadTrigger = new UploadTrigger(manager);
                // A mismatch between initializedCount and expectedCount is only logged; startup
                // still continues and marks the manager initialized.
                if (manager.initializedCount != manager.expectedCount) {
                    MeasurementLogger managerLogger = manager.logger();
                    Integer initialized = manager.initializedCount;
                    Integer expected = manager.expectedCount;
                    managerLogger.errorLog.log(initialized, expected, "Not all upload components initialized");
                }
                manager.initialized = true;
                manager.scheduler().checkOnThread();
                MeasurementDatabase current = manager.database;
                // requireInitialized checks the database stored above, after initialized has been
                // set to true, and runs before prepare().
                AppMeasurementManager.requireInitialized(current);
                current.prepare();
                // A stored zero means no first-run time has been recorded, so the current
                // wall-clock time is written only on that pass, and later runs leave it unchanged.
                if (manager.prefs.firstRunTime.get() == 0L) {
                    LongPreference firstRunTime = manager.prefs.firstRunTime;
                    firstRunTime.set(System.currentTimeMillis());
                }
                manager.startUpload();
                return;
            }
            case 4:
                // Kind 4 reads and invokes the callback while holding the holder's lock, so the
                // call is serialized with other code that uses that lock; a null callback does
                // nothing.
                synchronized (((CallbackHolder) this.target).lock) {
                    Callback callback = (Callback) ((CallbackHolder) this.target).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return;
            case 5: {
                SettleRunnable settle = (SettleRunnable) this.target;
                // Cleared first so another settle can be posted. The settle continues while the
                // drag helper is still settling. Otherwise targetState is applied only while the
                // sheet is settling.
                settle.posted = false;
                BottomSheetBehavior behavior = settle.behavior;
                ViewDragHelper dragHelper = behavior.viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settle.continueSettling(settle.targetState);
                } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(settle.targetState);
                }
                return;
            }
            case 6:
                this.delegateWork();
                return;
            case 7: {
                // Kind 7 handles a service timeout: the client's state is reset to 0 and its
                // service cleared before the timeout event is logged and SERVICE_TIMEOUT is
                // delivered to the handler.
                ConnectionHandler handler = (ConnectionHandler) this.target;
                handler.client.state = 0;
                handler.client.service = null;
                ResultInfo result = ResultCodes.SERVICE_TIMEOUT;
                handler.client.logEvent(EventFactory.create(24, 6, result));
                handler.deliver(result);
                return;
            }
            case 8: {
                // Kinds 8 and 9 report a load failure with code 1 to the listener, if one is set;
                // a RemoteException is logged as a warning and swallowed, so run() still
                // completes.
                AdLoadListener listener = ((AdLoaderStub) this.target).request.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException remoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                return;
            }
            case 9: {
                AdLoadListener listener = ((AdRequestStub) this.target).listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException remoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                return;
            }
            case 10: {
                // Kind 10 reports completion with an empty list, using the same null check and
                // RemoteException handling as the failure branches.
                InitializationCallback callback = ((InitializationStub) this.target).callback;
                if (callback != null) {
                    try {
                        callback.onComplete(Collections.emptyList());
                    } catch (RemoteException remoteException) {
                        AdLog.warn("Could not notify onComplete event.", remoteException);
                    }
                }
                return;
            }
            case 11: {
                // Kind 11 calls D(1) on the target; a null target passes the cast and is skipped
                // by the check.
                Qc remote = (Qc) this.target;
                if (remote != null) {
                    try {
                        remote.D(1);
                    } catch (RemoteException remoteException) {
                        AdLog.error(remoteException, "#007 Could not call remote method.");
                    }
                }
                return;
            }
            case 12: {
                // Kind 12 computes one auto-scroll frame and reposts itself while animating stays
                // true; once it is false nothing is reposted, so the loop ends.
                AutoScroller scroller = (AutoScroller) this.target;
                if (scroller.animating) {
                    boolean needsReset = scroller.needsReset;
                    ScrollRamp ramp = scroller.ramp;
                    // A pending reset restarts the ramp at the current animation time; stopTime -1
                    // means no stop has been requested yet, and stopValue is set to 0.5.
                    if (needsReset) {
                        scroller.needsReset = false;
                        long start = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.lastTime = start;
                        ramp.stopValue = 0.5F;
                    }
                    // Animation ends when a stop time is set and its ramp-down duration has fully
                    // passed, or when shouldAnimate() returns false.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !scroller.shouldAnimate()) {
                        scroller.animating = false;
                    } else {
                        boolean needsCancel = scroller.needsCancel;
                        View view = scroller.target;
                        // A pending cancel is delivered once as a synthetic ACTION_CANCEL (action
                        // 3) at the current uptime, so the view ends its touch gesture before
                        // scrolling; the event is recycled right after use.
                        if (needsCancel) {
                            scroller.needsCancel = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                            view.onTouchEvent(event);
                            event.recycle();
                        }
                        // lastTime is zero only when the ramp was never started, in which case no
                        // delta can be computed.
                        if (ramp.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - ramp.lastTime;
                        ramp.lastTime = currentAnimationTimeMillis;
                        // The ramp value v is shaped by 4v − 4v², which is 0 at v = 0 and v = 1
                        // and peaks at 1 when v = 0.5. For example, 16 ms elapsed, v = 0.5 and
                        // velocity 2 give 16 × 1 × 2 = 32, and the int cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.velocity);
                        scroller.listView.scrollListBy(delta);
                        WeakHashMap viewMap = ViewSupport.registry;
                        // Posting this same runner for the next animation frame is what keeps the
                        // scroll loop going.
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 13:
                ((AdTask) this.target).perform();
                return;
            case 14: {
                Thread.currentThread();
                BaseComponent component = (BaseComponent) this.target;
                // Kind 14 runs the component's execute() on the current thread.
                component.execute();
                return;
            }
            case 15:
                ((AdController) this.target).refresh();
                return;
            case 16: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            case 17:
                ((ViewDragHelper) this.target).setDragState(ViewDragHelper.STATE_IDLE);
                return;
            case 18: {
                TransitionEndTask task = (TransitionEndTask) this.target;
                // Kind 18 ends the view's transition in its container before telling the
                // controller to finish.
                task.container.endViewTransition(task.view);
                task.controller.finish();
                return;
            }
            case 19: {
                DismissibleFragment fragment = (DismissibleFragment) this.target;
                // Kind 19 passes the fragment's dialog to its dismiss listener, which must be
                // non-null.
                fragment.dismissListener.onDismiss(fragment.dialog);
                return;
            }
            case 20:
                ((FragmentHost) this.target).executePendingActions(true);
                return;
            case 21:
                this.dispatchPending();
                return;
            case 22: {
                ChartSignal chart = (ChartSignal) this.target;
                try {
                    // Kind 22: the finally block reposts chart.updateTask after updateInterval
                    // even when updateSignal throws, so periodic updates keep running; it
                    // schedules updateTask, not this runner.
                    chart.updateSignal();
                } finally {
                    chart.handler.postDelayed(chart.updateTask, chart.updateInterval);
                }
                return;
            }
            case 23: {
                // Kind 23 steps a slideshow whose position lives in the static N_Help.slideIndex,
                // shared by all instances. An index inside the array shows that image and
                // advances; an index at or past the end only resets to 0. With three images the
                // ticks show 0, 1 and 2, then one tick changes nothing, then 0 shows again.
                int index = N_Help.slideIndex;
                HelpRefreshTask task = (HelpRefreshTask) this.target;
                N_Help help = task.help;
                int next;
                if (index < help.slideImages.length) {
                    help.slideImage.setImageDrawable(help.getResources().getDrawable(task.help.slideImages[N_Help.slideIndex]));
                    next = N_Help.slideIndex + 1;
                } else {
                    next = 0;
                }
                N_Help.slideIndex = next;
                return;
            }
            case 24: {
                // Kind 24 takes one sample per tick of device-wide traffic totals and wall-clock
                // time.
                long totalRxBytes = TrafficStats.getTotalRxBytes();
                long totalTxBytes = TrafficStats.getTotalTxBytes();
                long currentTimeMillis = System.currentTimeMillis();
                TestSpeed_codeNew test = (TestSpeed_codeNew) this.target;
                long rxDelta = totalRxBytes - test.rxBytesStart;
                long txDelta = totalTxBytes - test.txBytesStart;
                double elapsed = currentTimeMillis - test.startTimeMillis;
                // Rates are in KB/s: bytes × 1000 / elapsed ms / 1024. For example, 204800
                // received bytes over 1000 ms give 200.0.
                double downloadRate = rxDelta * 1000.0 / elapsed / 1024.0;
                double uploadRate = txDelta * 1000.0 / elapsed / 1024.0;
                // Per-tick rates accumulate in rxSpeed and txSpeed on the target, and tickCount
                // counts samples across runs.
                double downloadSum = test.rxSpeed += downloadRate;
                double uploadSum = test.txSpeed += uploadRate;
                // On the tenth tick the sums divided by 10 are shown as averages, pending
                // callbacks for this runner are removed and nothing is reposted, which ends the
                // test.
                if (++test.tickCount == 10) {
                    test.downloadLabel.setText(TestSpeed_codeNew.describeNetwork(test));
                    test.pingLabel.setText(String.format("Avg Download: %.2f KB/s", Double.valueOf(downloadSum / 10.0)));
                    test.uploadLabel.setText(String.format("Avg Upload: %.2f KB/s", Double.valueOf(uploadSum / 10.0)));
                    test.handler.removeCallbacks(this);
                    Toast.makeText(test, "Finish", 0).show();
                } else {
                    // The baseline moves to the latest totals only when both are positive,
                    // otherwise the next sample is measured from the older baseline; TrafficStats
                    // returns -1 where these counters are unsupported.
                    if (totalRxBytes > 0L && totalTxBytes > 0L) {
                        test.rxBytesStart = totalRxBytes;
                        test.txBytesStart = totalTxBytes;
                        test.startTimeMillis = currentTimeMillis;
                    }
                    test.downloadLabel.setText(TestSpeed_codeNew.describeNetwork(test));
                    // Between the final ticks, pingLabel shows the latest download rate and
                    // uploadLabel the latest upload rate, both labelled as averages.
                    test.pingLabel.setText(String.format("Avg Download: %.2f KB/s", Double.valueOf(downloadRate)));
                    test.uploadLabel.setText(String.format("Avg Upload: %.2f KB/s", Double.valueOf(uploadRate)));
                    // Reposting this runner after 1000 ms schedules the next sample.
                    test.handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 25: {
                SpeedTestClient notifier = (SpeedTestClient) this.target;
                com.google.android.material.datepicker.g_2 selection = notifier.currentSelection();
                // Kind 25 reads the current selection once and hands that same value to every
                // listener, in list order.
                for (SpeedCallback callback : (ArrayList<SpeedCallback>) notifier.listeners) {
                    callback.onResult(selection);
                }
                return;
            }
            case 26: {
                StateDrawable drawable = (StateDrawable) this.target;
                // Kind 26 advances the drawable's state, then invalidateSelf requests a redraw so
                // the change appears.
                drawable.advance(true);
                drawable.invalidateSelf();
                return;
            }
            case 27:
                ((ClientConnection) this.target).process();
                return;
            case 28: {
                // Kind 28 disconnects the ApiClient reached through the target's p field, with a
                // message naming the client's class.
                ApiClient client = ((ClientConnection) ((D_2) this.target).p).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            default:
                ((ConnectionTask) this.target).callbacks.onConnectionFailed(new ConnectionOutcome(4));
                return;
        }
    }
}

/*
 * Stand-in for androidx.work.WorkManager (AndroidX WorkManager, not served by a registry the build
 * uses). One per application context. enqueueUniqueWork runs the request's worker for real on a
 * background thread: a new worker per attempt, built through its (Context, WorkerParameters)
 * constructor. A work whose network constraint is unmet, or whose worker answers Result.retry(),
 * runs again after its back-off delay (exponential: delay, 2 x delay, 4 x delay, ...), at most
 * MAX_RUN_ATTEMPTS times in all. Success, failure (also a worker that throws) or the last attempt
 * ends it. The delays are timed on the main looper, so under Robolectric they pass when the main
 * looper's clock is advanced. With KEEP, a unique name still pending ignores a new request.
 * cancelAllWork drops every work and stops its running worker; in place of the real one's
 * Operation it returns once the running attempts have ended.
 */
package androidx.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkManager {
    private static final String TAG = "WorkManager";
    /** Attempts a unique work gets before it is given up while it keeps asking for a retry. */
    public static final int MAX_RUN_ATTEMPTS = 10;

    private static WorkManager instance;

    private final Context context;
    private final Handler timer = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    /** Unique works that are running or waiting for a retry, by name. */
    private final Map<String, OneTimeWorkRequest> pending = new HashMap<>();
    /** Attempts in progress and the workers they run; guarded by pending. */
    private int attempts;
    private final Set<ListenableWorker> running = new HashSet<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new WorkManager(appContext);
        }
        return instance;
    }

    /** KEEP is the one policy: a request under a name that is still pending is dropped. */
    public void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy, OneTimeWorkRequest request) {
        synchronized (pending) {
            if (pending.containsKey(uniqueWorkName)) {
                Log.d(TAG, uniqueWorkName + " is pending; new request dropped (" + existingWorkPolicy + ")");
                return;
            }
            pending.put(uniqueWorkName, request);
        }
        executor.execute(() -> attempt(uniqueWorkName, request, 1));
    }

    private void attempt(String name, OneTimeWorkRequest request, int runAttempt) {
        synchronized (pending) {
            // A work cancelled meanwhile runs no more.
            if (pending.get(name) != request) return;
            attempts++;
        }
        boolean retry;
        ListenableWorker worker = null;
        try {
            if (!constraintsMet(request.constraints)) {
                Log.d(TAG, name + ": waiting for " + request.constraints.requiredNetworkType + " network");
                retry = true;
            } else {
                ListenableWorker.Result result;
                try {
                    worker = request.workerClass
                            .getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters());
                    synchronized (pending) {
                        if (pending.get(name) != request) return;
                        running.add(worker);
                    }
                    result = worker.startWork();
                } catch (Exception e) {
                    Log.e(TAG, name + ": worker failed", e);
                    result = ListenableWorker.Result.failure();
                }
                Log.i(TAG, name + ": attempt " + runAttempt + " -> " + result);
                retry = result.isRetry();
            }
            synchronized (pending) {
                if (pending.get(name) != request) return;
                if (retry && runAttempt < MAX_RUN_ATTEMPTS) {
                    // Exponential back-off: the delay doubles with every attempt already made.
                    long delay = request.backoffDelayMillis << (runAttempt - 1);
                    timer.postDelayed(() -> executor.execute(() -> attempt(name, request, runAttempt + 1)), delay);
                    return;
                }
                pending.remove(name);
            }
        } finally {
            synchronized (pending) {
                running.remove(worker);
                attempts--;
                pending.notifyAll();
            }
        }
    }

    /** Cancels every work: no retry of it runs, and a running worker is stopped and waited for. */
    public void cancelAllWork() throws InterruptedException {
        synchronized (pending) {
            pending.clear();
            for (ListenableWorker worker : running) worker.stop();
            while (attempts > 0) pending.wait();
        }
    }

    @SuppressWarnings("deprecation")
    private boolean constraintsMet(Constraints constraints) {
        if (constraints.requiredNetworkType != NetworkType.CONNECTED) {
            return true;
        }
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

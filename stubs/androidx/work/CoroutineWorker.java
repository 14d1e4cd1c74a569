/*
 * Stand-in for androidx.work.CoroutineWorker (AndroidX WorkManager): a worker whose work is a
 * Kotlin suspend function, doWork. WorkManager runs it on a background thread, where startWork
 * blocks on the coroutine (kotlinx-coroutines' runBlocking on Dispatchers.Default) and returns its
 * Result. Stopping it cancels that coroutine.
 */
package androidx.work;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

public abstract class CoroutineWorker extends ListenableWorker {
    public CoroutineWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    /** Kotlin: {@code suspend fun doWork(): Result}. */
    public abstract Object doWork(Continuation<? super Result> continuation);

    private volatile Job job;

    @Override
    final Result startWork() throws InterruptedException {
        return BuildersKt.<Result>runBlocking(Dispatchers.getDefault(), (scope, continuation) -> {
            job = JobKt.getJob(scope.getCoroutineContext());
            return doWork(continuation);
        });
    }

    @Override
    final void stop() {
        Job running = job;
        if (running != null) running.cancel((CancellationException) null);
    }
}

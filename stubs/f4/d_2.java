/*
 * Stand-in for okhttp3.internal.concurrent.TaskRunner under its minified name: h is OkHttp's shared
 * task runner (TaskRunner.INSTANCE).
 */
package f4;

import okhttp3.internal.concurrent.TaskRunner;

public final class d_2 {
    public static final d_2 h = new d_2(TaskRunner.INSTANCE);

    public final TaskRunner runner;

    private d_2(TaskRunner runner) {
        this.runner = runner;
    }
}

/*
 * Stand-in for AndroidX Activity's ComponentActivity: an Activity that is a LifecycleOwner. Its
 * Lifecycle (the real androidx.lifecycle API, served by lifecycle-common) follows the activity the
 * way the library's registry does: CREATED, STARTED and RESUMED after onCreate, onStart and
 * onResume have run, and back down before onPause, onStop and onDestroy run, so the real
 * lifecycleScope is cancelled when the activity is destroyed and whenStarted blocks run only while
 * it is started.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final ActivityLifecycle lifecycle = new ActivityLifecycle(this);

    public ComponentActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                lifecycle.handle(Lifecycle.Event.ON_CREATE);
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                lifecycle.handle(Lifecycle.Event.ON_START);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                lifecycle.handle(Lifecycle.Event.ON_RESUME);
            }

            @Override
            public void onActivityPrePaused(Activity activity) {
                lifecycle.handle(Lifecycle.Event.ON_PAUSE);
            }

            @Override
            public void onActivityPreStopped(Activity activity) {
                lifecycle.handle(Lifecycle.Event.ON_STOP);
            }

            @Override
            public void onActivityPreDestroyed(Activity activity) {
                lifecycle.handle(Lifecycle.Event.ON_DESTROY);
            }

            // The plain callbacks come at the moments the pre/post ones already cover.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The activity's lifecycle: its state, and observers brought to it event by event, in order. */
    private static final class ActivityLifecycle extends Lifecycle {
        private final LifecycleOwner owner;
        private final Map<LifecycleObserver, Observed> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        ActivityLifecycle(LifecycleOwner owner) {
            this.owner = owner;
        }

        private static final class Observed {
            final LifecycleEventObserver observer;
            State state;

            Observed(LifecycleEventObserver observer, State state) {
                this.observer = observer;
                this.state = state;
            }
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            if (observers.containsKey(observer)) {
                return;
            }
            Observed observed = new Observed(Lifecycling.lifecycleEventObserver(observer),
                    state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
            observers.put(observer, observed);
            bringToState(observer, observed);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void handle(Event event) {
            state = event.getTargetState();
            for (Map.Entry<LifecycleObserver, Observed> entry : new ArrayList<>(observers.entrySet())) {
                bringToState(entry.getKey(), entry.getValue());
            }
        }

        private void bringToState(LifecycleObserver key, Observed observed) {
            while (observers.get(key) == observed && observed.state != state) {
                boolean up = observed.state.compareTo(state) < 0;
                Event step = up ? Event.upFrom(observed.state) : Event.downFrom(observed.state);
                observed.state = step.getTargetState();
                observed.observer.onStateChanged(owner, step);
            }
        }
    }
}

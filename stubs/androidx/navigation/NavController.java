/*
 * Stand-in for AndroidX Navigation's NavController: a plain controller that keeps the back stack
 * of routes. navigate pushes a route (first popping as the NavOptions say), popBackStack pops one;
 * the current route is the top of the stack. Destinations are known by route; a route's id is
 * route.hashCode(), and id 0 is the graph itself, so popUpTo(0) clears the whole stack. A change
 * marks the screen records stale, as the real back stack state recomposes its NavHost.
 */
package androidx.navigation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import screen.Screen;

public class NavController {
    public final Context context;
    private final List<String> backStack = new ArrayList<>();

    public NavController(Context context) {
        this.context = context;
    }

    /** Shows the start route when nothing is shown yet (NavHost's startDestination). */
    public synchronized void setStartDestination(String route) {
        if (backStack.isEmpty()) {
            backStack.add(route);
            Screen.invalidate();
        }
    }

    /** The route shown now, or null before anything is shown. */
    public synchronized String getCurrentRoute() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    public void navigate(String route) {
        navigate(route, null);
    }

    public synchronized void navigate(String route, NavOptions options) {
        if (options != null && options.popUpToId != -1) {
            int target = -1;
            for (int i = backStack.size() - 1; i >= 0 && options.popUpToId != 0; i--) {
                if (backStack.get(i).hashCode() == options.popUpToId) {
                    target = i;
                    break;
                }
            }
            // Id 0 is the graph: everything lies above it.
            int keep = options.popUpToId == 0 ? 0 : target < 0 ? backStack.size() : options.popUpToInclusive ? target : target + 1;
            backStack.subList(keep, backStack.size()).clear();
        }
        if (options == null || !options.launchSingleTop || !route.equals(getCurrentRoute())) {
            backStack.add(route);
        }
        Screen.invalidate();
    }

    /** Pops the current route; false when nothing was shown. */
    public synchronized boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        Screen.invalidate();
        return true;
    }
}

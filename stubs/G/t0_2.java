/*
 * Stand-in for Compose's RecomposeScope (ScopeUpdateScope) under its minified name: d is the
 * lambda that composes the scope again. The stand-in composer keeps no scopes (endRestartGroup
 * gives null), so nothing reads it.
 */
package G;

public final class t0_2 {
    public J3.e_2 d;
}

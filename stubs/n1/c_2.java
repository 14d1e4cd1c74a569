/*
 * Minified library name (Play services' remote call and listener notifier, merged), kept because
 * app.driver.MultiTypeHolder implements it: a(client, completion) runs a call on a client,
 * e(listener) hands an event to a listener. Not generic, as MultiTypeHolder names it bare; e takes
 * MultiTypeHolder exactly.
 */
package n1;

import app.driver.MultiTypeHolder;

public interface c_2 {
    void a(Object client, Object completion);

    void e(MultiTypeHolder listener);
}

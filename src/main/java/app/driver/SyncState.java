/*
 * Fixed set of five states, compared by identity as enum constants.
 */
package app.driver;

public enum SyncState {
   EMPTY,
   NETWORK,
   SESSION,
   NOT_LINKED,
   BUSY;
}

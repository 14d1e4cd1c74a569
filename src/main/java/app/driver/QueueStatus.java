/*
 * Fixed set of five states, compared by identity as enum constants.
 */
package app.driver;

public enum QueueStatus {
   EMPTY,
   NETWORK,
   SESSION,
   NOT_LINKED,
   BUSY;
}

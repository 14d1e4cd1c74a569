/*
 * Stand-in for androidx.work.impl.WorkDatabase (AndroidX WorkManager's Room database of work
 * specs). The app only names it as a type (app.driver.MultiTypeHolder's kind-6 constructor); this
 * WorkManager stand-in keeps its pending work in memory and has no database.
 */
package androidx.work.impl;

public abstract class WorkDatabase {
}

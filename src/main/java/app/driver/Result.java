/*
 * Base of the outcomes of a command poll: Ok with the commands, Failed with a message, and Idle.
 * A plain abstract class the Java subclasses extend.
 */
package app.driver;

public abstract class Result {
}

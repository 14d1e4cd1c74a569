/*
 * LocalizedStrings under the shorter name AlertKind uses: Strings.lookup is LocalizedStrings.lookup.
 */
package app.driver;

public abstract class Strings extends LocalizedStrings {
}

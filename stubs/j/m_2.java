/*
 * Stand-in for Compose's internal pointer event under a minified name (a type only).
 */
package j;

public interface m_2 {
}

/*
 * Looks up an arbitrary object by its string name.
 */
package app.measurement;

public interface ValueSource {
  Object lookup(String name);
}

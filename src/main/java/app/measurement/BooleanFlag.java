/*
 * Contract for a flag that reports whether it is currently enabled.
 */
package app.measurement;

public interface BooleanFlag {
  boolean isEnabled();
}

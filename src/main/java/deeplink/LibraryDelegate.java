/*
 * Reports, as a boolean, whether loading the named item succeeded.
 */
package deeplink;

public interface LibraryDelegate {
  boolean tryLoad(String name);
}

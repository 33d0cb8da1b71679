/*
 * Callback that pairs a KeyOwner with a name, storing both exactly as given.
 */
package app.measurement2;

import app.measurement.Callback;

public final class KeyedEntry implements Callback {

  public final KeyOwner owner;

  public final String name;

  public KeyedEntry(KeyOwner owner, String name) {
    this.owner = owner;
    this.name = name;
  }
}

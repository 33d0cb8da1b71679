package supplier;

/** Hands out an object on each call. */
public interface ObjectSupplier {
    Object get();
}

package supplied;

/** The object NativeLibraryLoader hands out. */
public final class SuppliedObject {
}

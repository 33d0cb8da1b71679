package searchdi;

/** Injects the search screen from the fragment component. */
public interface SearchFragment_GeneratedInjector {
    void inject();
}

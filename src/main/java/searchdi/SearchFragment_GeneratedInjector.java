package searchdi;

/**
 * Injector of the search screen (its screen's component implements it).
 */
public interface SearchFragment_GeneratedInjector {
    void inject();
}

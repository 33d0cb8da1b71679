package searchdi;

/**
 * Injector of the search collection screen (its screen's component implements it).
 */
public interface SearchPageCollectionFragment_GeneratedInjector {
    void inject();
}

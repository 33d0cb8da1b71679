package searchdi;

/** Injects the search collection page from the fragment component. */
public interface SearchPageCollectionFragment_GeneratedInjector {
    void inject();
}

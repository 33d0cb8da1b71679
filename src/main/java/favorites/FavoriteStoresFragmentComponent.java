package favorites;

/** Injects the favourite stores from the fragment component. */
public interface FavoriteStoresFragmentComponent {
    void injectFavoriteStoresFragment();
}

package favorites;

/**
 * The injection entry the component offers for the favourite stores screen.
 */
public interface FavoriteStoresFragmentComponent {
    void injectFavoriteStoresFragment();
}

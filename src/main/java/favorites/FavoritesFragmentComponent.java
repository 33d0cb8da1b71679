package favorites;

/**
 * The injection entry the component offers for the favourites screen.
 */
public interface FavoritesFragmentComponent {
    void injectFavoritesFragment();
}

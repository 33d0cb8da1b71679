package favorites;

/**
 * The injection entry the component offers for a favourites page.
 */
public interface FavoritesPageFragmentComponent {
    void injectFavoritesPageObjectFragment();
}

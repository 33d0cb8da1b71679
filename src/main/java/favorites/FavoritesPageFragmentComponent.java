package favorites;

/** Injects a favourites page from the fragment component. */
public interface FavoritesPageFragmentComponent {
    void injectFavoritesPageObjectFragment();
}

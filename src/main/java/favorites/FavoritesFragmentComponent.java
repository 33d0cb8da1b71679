package favorites;

/** Injects the favourites screen from the fragment component. */
public interface FavoritesFragmentComponent {
    void injectFavoritesFragment();
}

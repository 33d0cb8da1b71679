/*
 * Fills one row per store of the given list: its title (the service title, else the label), its
 * tags joined by ", ", its image, and a header click that goes through ActionClickListener with
 * action 0. The products under a store come from ServicesModel's shared favourite products,
 * filtered by the store's slug each time the row is bound. Whether a row is open is read from and
 * written to openStores by slug, so the binding and the toggle's listener share that set.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.databinding.ItemFavoriteStoreBinding
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import ui.click.ActionClickListener

/**
 * The favourite stores list: each row shows a store and opens it when tapped; its toggle shows the
 * user's favourite products of that store under it.
 */
class FavoriteStoresAdapter(
    private val activity: FragmentActivity,
    private val fragment: Fragment,
    private val stores: ArrayList<ServiceObject>,
    /** The stores whose product list the user has opened; the page keeps them, so a redraw or a new view keeps them open. */
    private val openStores: MutableSet<String?>,
) : RecyclerView.Adapter<FavoriteStoresAdapter.StoreViewHolder>() {

    class StoreViewHolder(val binding: ItemFavoriteStoreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = stores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(ItemFavoriteStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = stores[position]
        val binding = holder.binding
        binding.providerNameTextView.text = store.serviceTitle ?: store.label
        binding.storeTagsTextView.text = store.storeTags?.joinToString(", ") ?: ""
        binding.image.setImageURI(store.imageUrl)
        binding.storeHeader.setOnClickListener(ActionClickListener(fragment, store, 0))
        // Rebuilt on every bind, so the list follows the model's favourites as they are at that
        // moment; a product matches when its service's slug equals this store's slug.
        val products: List<IListItem> = ServicesModel.instance().favoritesProducts.filter { it.service?.slug == store.slug }
        // A recycled row still carries the previous store's listener, and setting isChecked below
        // would fire it and add or remove the wrong store's slug.
        binding.favoriteProductsToggle.setOnCheckedChangeListener(null)
        val open = store.slug in openStores
        binding.favoriteProductsToggle.isChecked = open
        // A store with no favourite products hides the whole section, toggle included, though its
        // slug may still sit in openStores.
        binding.layoutFavoriteDishes.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        // Fills the product list only when the row is opened and the fragment is attached;
        // visibility follows the checked state either way, so closing only hides the list.
        val show = { checked: Boolean ->
            if (checked && fragment.isAdded) {
                binding.favoriteDishesView.bindList(store.serviceTitle ?: "", products, null)
            }
            binding.favoriteDishesView.visibility = if (checked) View.VISIBLE else View.GONE
        }
        // Restores the saved state on a recycled row, for example a store opened earlier shows its
        // products again without a tap.
        show(open)
        // Records the slug before showing, so the next bind of this store reopens it.
        binding.favoriteProductsToggle.setOnCheckedChangeListener { _, checked ->
            if (checked) openStores.add(store.slug) else openStores.remove(store.slug)
            show(checked)
        }
    }
}

/*
 * Feeds the home banner pager from a list that the caller fills through getItems, which returns
 * the adapter's own list. Each bind sets the page's image, title and subtitle, plus a click
 * listener built from that banner. After changing the list, the caller must notify the adapter,
 * since nothing here does so.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.MenuClickListener
import com.dravirel.module.databinding.HomePageBannersItemBinding
import com.dravirel.module.pojos.BannerDto

/**
 * Pages of the home banner strip: each page shows a banner's image, title and subtitle; a tap
 * opens the banner's details.
 */
class BannerPagerAdapter(val fragment: Fragment) : RecyclerView.Adapter<BannerPagerAdapter.BannerViewHolder>() {

    private val items = ArrayList<BannerDto>()

    fun getItems(): MutableList<BannerDto> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(HomePageBannersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = items[position]
        holder.binding.image.setImageURI(banner.imageUrl)
        holder.binding.title.text = banner.title
        holder.binding.subtitle.text = banner.subtitle
        // The listener is replaced on every bind, so a recycled page never keeps the click of a
        // previous banner.
        holder.binding.root.setOnClickListener(MenuClickListener(banner, 1))
    }

    class BannerViewHolder(val binding: HomePageBannersItemBinding) : RecyclerView.ViewHolder(binding.root)
}

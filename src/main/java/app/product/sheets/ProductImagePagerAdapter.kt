/*
 * Pages through a product's image URLs in a ViewPager, inflating one page per image. Each page
 * loads its image with Glide, center-cropped over a placeholder, and overlays the product's
 * watermark when a URL is set. Each page also gets the shared transition name and a zoom click
 * listener. The page view itself is the key object that isViewFromObject compares and destroyItem
 * removes.
 */
package app.product.sheets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixvarel.R
import com.bumptech.glide.Glide
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.utils.Utilities

class ProductImagePagerAdapter(
    activity: MyAppCompatActivity,
    val product: MenuItemObject?,
    val sourceCollection: CollectionData?,
    private val transitionName: String?
) : PagerAdapter() {
    var activity: MyAppCompatActivity

    init {
        this.activity = activity
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        // product must be non-null here and in instantiateItem; the page count is its number of
        // images.
        return product!!.images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View =
            inflater.inflate(R.layout.product_fragment_image, container, false)
        val imageView = view.findViewById<ImageView>(R.id.image)
        val watermark = view.findViewById<ImageView>(R.id.watermark)
        val item = product!!.images[position]
        // Every page gets the same transition name.
        imageView.transitionName = transitionName
        // Loading through the application context ties these Glide requests to the application's
        // lifecycle rather than the activity's.
        Glide.with(container.context.applicationContext).load(item).centerCrop()
            .placeholder(R.drawable.placeholder).into(imageView)
        imageView.setOnClickListener(ImageZoomClickListener(item, this, imageView))
        Glide.with(container.context.applicationContext).load(product!!.watermarkUrl)
            .fitCenter().into(watermark)
        // The watermark view is hidden whenever Utilities.isNullOrEmpty reports the URL as
        // missing, even though a load is still started.
        watermark.visibility = if (Utilities.isNullOrEmpty(product!!.watermarkUrl)) View.GONE else View.VISIBLE
        (container as ViewPager).addView(view, 0)
        return view
    }

    /**
     * Pages are removed from the container when they leave the pager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}

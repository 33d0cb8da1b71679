/*
 * A bottom bar with cart, home, search, favorites and profile slots, inflated into this layout. It
 * wires debounced clicks that check login, highlight a tab through selectTab and navigate with
 * navController. Before any click, the host must assign navController and activity, and must fill
 * iconViews (and labelViews, if used) in tab order. Resource flags choose the icons, the favorites
 * destination, whether labels are recolored or faded, and whether lines show. updateCartBadge
 * redraws the cart icon and badge from the services cart and can be called at any time.
 */
package com.dravirel.module.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.ixvarel.R
import com.dravirel.module.MainActivity
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import app.homeblock.DebouncedClickListener

class NavigationBar(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
	/**
	 * The tab and favorites clicks navigate through this, so it must be assigned before the first
	 * tap or it throws UninitializedPropertyAccessException.
	 */
	lateinit var navController: NavController
	val router = ViewRouter.instance
	private var inflater: LayoutInflater? = null
	private var services = ServicesModel.instance()
	/**
	 * Only the cart click reads this, to hide the keyboard and open the basket when the cart has
	 * items.
	 */
	lateinit var activity: MainActivity
	/**
	 * selectTab indexes this list by tab number, and init never fills it. The host must add the
	 * icons as 0 home, 1 search, 2 favorites, 3 profile, which are the numbers the click handlers
	 * pass.
	 */
	var iconViews = mutableListOf<ImageView>()
	/**
	 * May stay empty, and then selectTab skips label updates. If it is filled, it needs the same
	 * indexes as iconViews.
	 */
	var labelViews = mutableListOf<View>()
	/**
	 * Starts at 0, so the first selectTab(0) returns early and does no highlighting. A value of -1
	 * means no tab is selected.
	 */
	private var selectedIndex = 0

	private var cartIcon: ImageView? = null
	private var cartBadge: TextView? = null
	private var favoritesButton: View? = null
	private var searchButton: View? = null
	private var homeButton: View? = null
	private var profileButton: View? = null
	var homeButtonImage: ImageView? = null
	var searchImage: ImageView? = null
	var favoritesImage: ImageView? = null
	var profileImage: ImageView? = null
	var homeButtonLine: View? = null
	var searchButtonLine: View? = null
	var favoritesButtonLine: View? = null
	var profileButtonLine: View? = null

	/**
	 * When highlighted, the icon is painted in navigationBarIconColor with SRC_ATOP. When not, the
	 * filter is cleared and the drawable's own colors come back.
	 */
	private fun tintIcon(view: ImageView, highlight: Boolean) {
		val color = ContextCompat.getColor(context, R.color.navigationBarIconColor)
		if (highlight) {
			view.setColorFilter(
				color,
				PorterDuff.Mode.SRC_ATOP
			)
		} else {
			view.colorFilter = null
		}
	}

	/**
	 * With showNavBarTitle set, the view must be a RelativeLayout whose first child is a TextView,
	 * and that text is recolored. Without it, the whole view fades over 400 ms from 0 to 1 when
	 * highlighted or from 1 to 0 when not. The fade starts at a fixed alpha, so the view jumps to
	 * that start value first.
	 */
	private fun updateTabLabel(view: View, highlight: Boolean) {
		if (resources.getBoolean(R.bool.showNavBarTitle)) {
			val label = (view as RelativeLayout).getChildAt(0) as TextView
			if (highlight) {
				label.setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
			} else {
				label.setTextColor(ContextCompat.getColor(context, R.color.navBarTextColor))
			}
		} else {
			val animator =
				ObjectAnimator.ofFloat(view, "alpha", if (highlight) 0f else 1f, if (highlight) 1f else 0f)
			animator.duration = 400
			animator.start()
		}
	}

	/** The main screen's names for these: badge refresh, tab choice, tab label and icon highlight. */
	fun refresh() = updateCartBadge()
	fun updateColor(index: Int) = selectTab(index)
	fun showLine(view: View, highlight: Boolean) = updateTabLabel(view, highlight)
	fun setIconSelected(view: ImageView, highlight: Boolean) = tintIcon(view, highlight)

	/**
	 * The subtotal is recalculated first, so isCartUsed and itemCount are current. If the cart
	 * icon or badge is missing from the layout, only that recalculation happens.
	 */
	fun updateCartBadge() {
		services.calculateSubtotal()
		if (cartBadge != null && cartIcon != null) {
			if (services.isCartUsed) {
				// With cartHasBackground set, a filled cart gets the circle_secondary background
				// and a white icon. An empty cart gets basket_empty with the navigationBarBasket
				// tint. The badge shows formatCount(itemCount) only while the cart is in use, and
				// is GONE otherwise.
				if (resources.getBoolean(R.bool.cartHasBackground)) {
					cartIcon!!.background = ContextCompat.getDrawable(context, R.drawable.circle_secondary)
					cartIcon!!.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP)
				}
				cartBadge!!.visibility = VISIBLE
				cartBadge!!.text = Utilities.formatCount(services.itemCount)
			} else {
				if (resources.getBoolean(R.bool.cartHasBackground)) {
					cartIcon!!.background = ContextCompat.getDrawable(context, R.drawable.basket_empty)
					cartIcon!!.setColorFilter(
						ContextCompat.getColor(context,R.color.navigationBarBasket),
						PorterDuff.Mode.SRC_ATOP
					)
				}
				cartBadge!!.visibility = GONE
			}
		}
	}

	/**
	 * Example: with tab 0 selected, selectTab(2) clears icon and label 0, highlights icon and
	 * label 2, and stores 2. Passing -1 only clears the current tab. An index outside iconViews
	 * throws IndexOutOfBoundsException.
	 */
	fun selectTab(index: Int) {
		if (selectedIndex == index) {
			return
		}
		if (selectedIndex > -1) {
			tintIcon(iconViews[selectedIndex], false)
			if (labelViews.isNotEmpty()) {
				updateTabLabel(labelViews[selectedIndex], false)
			}
		}
		if (index > -1) {
			tintIcon(iconViews[index], true)
			if (labelViews.isNotEmpty()) {
				updateTabLabel(labelViews[index], true)
			}
		}
		selectedIndex = index
	}

	init {
        inflater = LayoutInflater.from(context)
        // With attachToRoot true, the layout's views become children of this bar, and the returned
        // view is this bar itself.
        val navBar = inflater!!.inflate(R.layout.navigation_bar, this, true)
        // These as? casts leave a field null when the id is missing or the view is of another
        // type, and later code reaches them only through ?. or null checks.
        cartIcon = navBar.findViewById<View>(R.id.cart) as? ImageView
        cartBadge = navBar.findViewById<View>(R.id.totalItems) as? TextView
        favoritesButton = navBar.findViewById(R.id.favoritesButton)
        searchButton = navBar.findViewById(R.id.searchButton)
        homeButton = navBar.findViewById(R.id.homeButton)
        profileButton = navBar.findViewById(R.id.profileButton)
        homeButtonImage = navBar.findViewById<View>(R.id.homeButtonImage) as? ImageView
        searchImage = navBar.findViewById<View>(R.id.searchImage) as? ImageView
        favoritesImage = navBar.findViewById<View>(R.id.favoritesImage) as? ImageView
        profileImage = navBar.findViewById<View>(R.id.profileImage) as? ImageView
        homeButtonLine = navBar.findViewById(R.id.homeButtonLine)
        searchButtonLine = navBar.findViewById(R.id.searchButtonLine)
        favoritesButtonLine = navBar.findViewById(R.id.favoritesButtonLine)
        profileButtonLine = navBar.findViewById(R.id.profileButtonLine)

        // The search slot shows the orders icon under the same showRecentOrdersTab flag that makes
        // its click open recent orders. The favorites slot likewise shows the wallet icon under
        // showWalletTab.
        if (resources.getBoolean(R.bool.showRecentOrdersTab)) {
            searchImage?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_orders))
        }
        if (resources.getBoolean(R.bool.showWalletTab)) {
            favoritesImage?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.navigation_wallet))
        }

		// A user who is not logged in is sent to login. A cart with items opens the basket for its
		// first item's service, so cart[0] must be a MenuItemObject with a non-null service. An
		// empty cart with an active service opens the basket fragment. Otherwise a message is
		// shown.
		cartIcon?.setOnClickListener(object : DebouncedClickListener() {
			override fun onSafeClick(view: View) {
				if (!Utilities.isLoggedIn()) {
					EventManager.instance.login()
					return
				}
				if (services.isCartUsed) {
					Utilities.hideKeyboard(activity)
					val item = services.cart[0] as MenuItemObject
					router.goToBasket(activity, item.service!!, null)
				} else if (services.activeService != null) {
					navController.navigate(R.id.action_basketFragment, null)
				} else {
					Utilities.showMessage(context.getString(R.string.you_have_not_selected_store))
				}
			}
		})

        // The favorites slot opens one of these, checked in order: the wallet, then my products,
        // then favorites. Each one requires login and selects tab 2 before navigating.
        favoritesButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                val resources = resources
                if (resources.getBoolean(R.bool.showWalletTab)) {
                    // The host context must be a MyAppCompatActivity, or this cast throws
                    // ClassCastException.
                    Utilities.hideKeyboard(
                        context as MyAppCompatActivity)
                    if (Utilities.isLoggedIn()) {
                        selectTab(2)
                        // Unlike the other branches, this navigates even when the wallet is
                        // already showing.
                        navController.navigate(R.id.action_walletFragment, null)
                    } else {
                        EventManager.instance.login()
                    }
                } else if (resources.getBoolean(R.bool.useMyProductsFragment)) {
                    Utilities.hideKeyboard(
                        context as MyAppCompatActivity)
                    if (Utilities.isLoggedIn()) {
                        selectTab(2)
                        val currentDestination2 = navController.currentDestination
                        if (currentDestination2 == null || currentDestination2.id != R.id.fragment_my_products) {
                            navController.navigate(R.id.action_fragment_my_products, null)
                        }
                    } else {
                        EventManager.instance.login()
                    }
                } else {
                    Utilities.hideKeyboard(
                        context as MyAppCompatActivity)
                    if (Utilities.isLoggedIn()) {
                        selectTab(2)
                        // With several stores, this opens the favorite stores list; with a single
                        // store, it opens favoritesFragment. In both cases nothing happens if that
                        // screen is already current.
                        if (!context.resources.getBoolean(R.bool.singleStore)) {
                            val currentDestination = navController.currentDestination
                            if (currentDestination == null || currentDestination.id != R.id.favoriteStoresFragment) {
                                navController.navigate(R.id.action_favoritesStoresFragment, null)
                            }
                        } else {
                            val currentDestination = navController.currentDestination
                            if (currentDestination == null || currentDestination.id != R.id.favoritesFragment) {
                                navController.navigate(R.id.action_favoritesFragment, null)
                            }
                        }
                    } else {
                        EventManager.instance.login()
                    }
                }
            }
        })

        // This tab skips the login check and the current-destination check, so every tap selects
        // tab 1 and navigates again.
        searchButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                Utilities.hideKeyboard(context as MyAppCompatActivity)
                selectTab(1)
                if (resources.getBoolean(R.bool.showRecentOrdersTab)) {
                    navController.navigate(R.id.action_recentOrdersFragment, null)
                } else {
                    navController.navigate(R.id.action_searchFragment, null)
                }
            }
        })

        // This does nothing when the home screen is already current. Otherwise it clears
        // services.currentHomePage before navigating home.
        homeButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                val currentDestination = navController.currentDestination
                if (currentDestination == null || currentDestination.id != R.id.homeFragment) {
                    Utilities.hideKeyboard(context as MyAppCompatActivity)
                    selectTab(0)
                    services.currentHomePage = null
                    navController.navigate(R.id.action_homeFragment, null)
                }
            }
        })

        // Tab 3 is selected only once login is confirmed. A user who is not logged in is sent to
        // login, and the previous tab stays highlighted.
        profileButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                val currentDestination = navController.currentDestination
                if (currentDestination == null || currentDestination.id != R.id.profileFragment) {
                    Utilities.hideKeyboard(context as MyAppCompatActivity)
                    if (Utilities.isLoggedIn()) {
                        selectTab(3)
                        navController.navigate(R.id.action_profileFragment, null)
                    } else {
                        EventManager.instance.login()
                    }
                }
            }
        })

		// One flag shows or hides all four underline views together, and any line missing from the
		// layout is skipped.
		val showLine = resources.getBoolean(R.bool.showNavBarLine)
		homeButtonLine?.visibility = if (showLine) View.VISIBLE else View.GONE
		searchButtonLine?.visibility = if (showLine) View.VISIBLE else View.GONE
		favoritesButtonLine?.visibility = if (showLine) View.VISIBLE else View.GONE
		profileButtonLine?.visibility = if (showLine) View.VISIBLE else View.GONE
	}
}

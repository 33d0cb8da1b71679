/*
 * A bottom sheet listing either languages or nearby stores, chosen by an int type passed in its
 * arguments. createArguments builds the bundle that onCreate reads into titleId, type and layout.
 * onCreateView inflates the binding under MaterialAppTheme. onViewCreated binds the model, sets
 * the title, fills the list for the type and hands a copy to a SectionedListAdapter whose click
 * listener gets this fragment and the adapter. A scroll listener turns nested scrolling on or off
 * each time the list comes to rest.
 */
package com.dravirel.module.libs.alertdialog

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.SettingsHelper
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ListPopupItemSelectListener
import com.ixvarel.R
import com.dravirel.module.databinding.SheetListPopupItemNoImageLayoutBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.navigation.fragment.NavHostFragment
import ui.adapter.SectionedListAdapter

class ListPopupItemNoImageSheet : BottomSheetDialogFragment() {
    /**
     * This field and the next two stay at -1 until onCreate reads them from the arguments.
     */
    private var titleId = -1
    private var layout = -1
    private var type = -1
    private lateinit var list: ArrayList<IListItem>
    private lateinit var binding: SheetListPopupItemNoImageLayoutBinding
    private lateinit var adapter: SectionedListAdapter
    var navController: NavController? = null

    companion object {
        const val TITLE = "title"
        const val LAYOUT = "layout"
        const val TYPE = "type"
        /**
         * The layout is always list_popup_item_no_image, so only the title and the list type vary
         * between callers.
         */
        fun createArguments(titleId: Int, type: Int): Bundle {
            return Bundle().apply {
                this.putInt(TITLE, titleId)
                this.putInt(TYPE, type)
                this.putInt(LAYOUT, R.layout.list_popup_item_no_image)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing key reads as 0,
        // which matches Type.LANGUAGE.
        this.titleId = requireArguments().getInt(TITLE)
        this.layout = requireArguments().getInt(LAYOUT)
        this.type = requireArguments().getInt(TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The theme wrapper makes the sheet's views inflate with MaterialAppTheme whatever theme
        // the host activity uses.
        val localInflater = inflater.cloneInContext(
            ContextThemeWrapper(requireActivity(), R.style.MaterialAppTheme)
        )
        this.binding = DataBindingUtil.inflate(
            localInflater,
            R.layout.sheet_list_popup_item_no_image_layout,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findNavController throws IllegalStateException when no NavController can be found for
        // this fragment.
        navController = NavHostFragment.findNavController(this@ListPopupItemNoImageSheet)
        binding.apply {
            this.model = ServicesModel.instance()
            this.callback = this@ListPopupItemNoImageSheet
            this.executePendingBindings()
                // titleId must name a string resource; a value of 0 or -1 makes getString throw
                // Resources.NotFoundException.
                titleText.text = resources.getString(titleId)
        }
        // Holds the dy of the most recent onScrolled call and is shared by both listener methods.
        var lastScrollY = 0
        // Nested scrolling stays off until the list has scrolled and come to rest.
        binding.list.isNestedScrollingEnabled = false
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // It is enabled only if the last delta was positive; for example, a last dy of
                    // 12 enables it, while -5 or 0 disables it.
                    binding.list.isNestedScrollingEnabled = lastScrollY > 0
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastScrollY = dy
            }
        })

        // type is compared with the Type keys, and any other value gives an empty list.
        list = when (type) {
            Type.LANGUAGE.key -> {
                ArrayList<IListItem>(SettingsHelper.getLanguageItems(requireActivity()))
            }
            Type.STORE_LIST.key -> {
                ArrayList<IListItem>(ServicesModel.instance().nearByStores)
            }
            else -> {
                ArrayList()
            }
        }
        // The adapter receives its own ArrayList copy, so changes to the adapter's list do not
        // alter the list field.
        adapter = SectionedListAdapter(
            requireActivity(),
            ArrayList(list),
            layout
        )
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // The listener is set after the adapter is attached to the RecyclerView and gets this
        // fragment and the adapter.
        adapter.clickListener = ListPopupItemSelectListener(this, adapter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses MaterialBottomSheetDialogTheme for the dialog instead of the fragment's default
        // dialog theme.
        return BottomSheetDialog(requireActivity(), R.style.MaterialBottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each key is the int that callers pass as type to createArguments.
     */
    enum class Type(val key: Int) {
        LANGUAGE(0),
        STORE_LIST(1)
    }
}

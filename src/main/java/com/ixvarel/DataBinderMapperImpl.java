/*
 * Data binding mapper for six of the app's layouts. getDataBinder turns an R.layout id into a
 * local code through layoutIds, checks the root view's tag and builds the matching generated
 * binding class. Layouts it does not know get null, and collectDependencies names two further
 * mappers, one from the library and one from the module. Tag lookup and BR id names are delegated
 * to the module's mapper.
 */
package com.ixvarel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.databinding.BasketFragmentBindingImpl;
import com.dravirel.module.databinding.CheckoutFragmentBindingImpl;
import com.dravirel.module.databinding.FragmentSettingsBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemWhiteBindingImpl;
import com.dravirel.module.databinding.ProductFragmentBindingImpl;
import com.dravirel.module.databinding.ProfileFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout it does not handle.
   */
  private static final int LAYOUT_BASKETFRAGMENT = 1;

  private static final int LAYOUT_CHECKOUTFRAGMENT = 2;

  private static final int LAYOUT_FRAGMENTSETTINGS = 3;

  private static final int LAYOUT_HOMEPAGEBLOCKITEMWHITE = 4;

  private static final int LAYOUT_PRODUCTFRAGMENT = 5;

  private static final int LAYOUT_PROFILEFRAGMENT = 6;

  /**
   * Filled once in the static block and not changed afterwards; keys are R.layout ids and values
   * are the codes above.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.basket_fragment, LAYOUT_BASKETFRAGMENT);
    layoutIds.put(R.layout.checkout_fragment, LAYOUT_CHECKOUTFRAGMENT);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.home_page_block_item_white, LAYOUT_HOMEPAGEBLOCKITEMWHITE);
    layoutIds.put(R.layout.product_fragment, LAYOUT_PRODUCTFRAGMENT);
    layoutIds.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dravirel.module.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, R.layout.checkout_fragment gives 2 and goes on, while an unlisted layout gives
    // 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout that was inflated without its tag is an error, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASKETFRAGMENT: {
          // Only the _0 tag variant is accepted. For example, the tag "layout/basket_fragment_1"
          // throws an IllegalArgumentException that includes the received tag, and a tag that is
          // not a String never matches.
          if ("layout/basket_fragment_0".equals(tag)) {
            return new BasketFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basket_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTFRAGMENT: {
          if ("layout/checkout_fragment_0".equals(tag)) {
            return new CheckoutFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for checkout_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEBLOCKITEMWHITE: {
          if ("layout/home_page_block_item_white_0".equals(tag)) {
            return new HomePageBlockItemWhiteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_page_block_item_white is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTFRAGMENT: {
          if ("layout/product_fragment_0".equals(tag)) {
            return new ProductFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array gives null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Views of a known layout still need a tag on views[0], but no binding is ever built from an
    // array: every path ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The R.layout id of a root tag "layout/<name>_0" that this mapper handles, else 0. */
  @Override
  public int getLayoutId(String tag) {
    // The lookup is done by the module mapper's static layoutIdOfTag against this class's
    // layoutIds table.
    return com.dravirel.module.DataBinderMapperImpl.layoutIdOfTag(tag, layoutIds);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR id names are resolved by the module mapper's static convertBrId.
    return com.dravirel.module.DataBinderMapperImpl.convertBrId(localId);
  }
}

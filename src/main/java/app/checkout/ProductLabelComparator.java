/*
 * Orders IProductItem objects by their item labels using Kotlin's compareValues, which puts null
 * labels before non-null ones.
 */
package app.checkout;

import com.dravirel.module.ui.model.IProductItem;

import java.util.Comparator;

public final class ProductLabelComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Any argument that is not an IProductItem throws ClassCastException at this cast.
        return kotlin.comparisons.ComparisonsKt.compareValues(((IProductItem) obj).getItemLabel(), ((IProductItem) obj2).getItemLabel());
    }
}

/*
 * Keeps the sheet's list of product ratings up to date. A change for a product already in the list
 * updates the first matching entry's comment and rating in place; otherwise the new parameter is
 * appended.
 */
package feedback;

import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

import java.util.Iterator;
import java.util.Objects;

public final class ProductRatingListener implements ProductFeedbackAdapter.ProductRatingCallback {
    public final FeedbackSheet sheet;

    public ProductRatingListener(FeedbackSheet feedbackSheet) {
        this.sheet = feedbackSheet;
    }

    @Override
    public final void onProductRatingChanged(ProductRatingParam productRatingParam) {
        // A linear search for the first entry with the same product id; Objects.equals lets two
        // null ids match.
        Iterator it = FeedbackSheet.getProductRatingParams(this.sheet).iterator();
        Object obj;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Objects.equals(((ProductRatingParam) next).getProductId(), productRatingParam.getProductId())) {
                    obj = next;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        ProductRatingParam productRatingParam2 = (ProductRatingParam) obj;
        if (productRatingParam2 != null) {
            // The entry was changed in place, so the set below stores the same object back at the
            // index found.
            int indexOf = FeedbackSheet.getProductRatingParams(this.sheet).indexOf(productRatingParam2);
            productRatingParam2.setComments(productRatingParam.getComments());
            productRatingParam2.setRating(productRatingParam.getRating());
            FeedbackSheet.getProductRatingParams(this.sheet).set(indexOf, productRatingParam2);
            return;
        }
        // For example, rating product A, then B, then A again leaves two entries: A with its
        // latest values, and B.
        FeedbackSheet.getProductRatingParams(this.sheet).add(productRatingParam);
    }
}

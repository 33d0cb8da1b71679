/*
 * Declares the product table operations and a search that turns one search string into an ordered
 * list of menu items. search runs the category, brand and label-or-keyword queries, gives each
 * product id to the first of those three groups that matched it, maps the ids to MenuItemObject
 * entries held by the ServicesModel singleton, and sorts each group with a chain of five
 * comparators. Which field leads the chain and which group comes first depend on whether any
 * category or brand ids were found. ProductDaoImpl calls search from searchMenuItems inside one
 * database transaction.
 */
package app.products;

import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.model.ServicesModel;

import products.ProductParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public interface ProductDao {
    void insert(ProductParams productObject);

    /**
     * Returns the number of rows removed, 0 on an empty table.
     */
    int deleteAll();

    /**
     * Each of the three search methods below returns the ids of products whose column contains the
     * string anywhere, as matched by SQL LIKE in ProductDaoImpl.
     */
    List<String> searchByLabelOrKeywords(String str);

    List<String> searchByBrand(String str);

    List<String> searchByCategory(String str);

    Collection<MenuItemObject> searchMenuItems(String str);

    public final class ProductSearch {
        // Looks up the menu item of each product id, skipping ids without one.
        public static List toMenuItems(Collection collection) {
            List menuItems = new ArrayList();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                // A product id with no entry in the products map gives null and is dropped, so the
                // list can be shorter than collection; input order is kept.
                MenuItemObject menuItemObject = (MenuItemObject) ServicesModel.Companion.instance().getProductsMap().get((String) it.next());
                if (menuItemObject != null) {
                    menuItems.add(menuItemObject);
                }
            }
            return menuItems;
        }

        /**
         * Ids are split into three tiers, category first, then brand, then label or keyword, and a
         * product matched by several queries is placed only in the highest tier that matched it.
         * For example category [a], brand [a, b] and label [b, c] give tiers [a], [b] and [c].
         */
        public static Collection<MenuItemObject> search(ProductDao productDao, String str) {
            // Throws at once on a null string, before any query runs.
            Intrinsics.checkNotNullParameter(str, "_searchString");
            Collection<MenuItemObject> result = new ArrayList<>();
            // Category matches form the first tier and serve as the exclusion list for the other
            // two.
            List categoryIds = productDao.searchByCategory(str);
            Iterable iterable = productDao.searchByBrand(str);
            Collection<String> brandIds = new ArrayList<>();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                String brandId = (String) iterator.next();
                if (!categoryIds.contains(brandId)) {
                    brandIds.add(brandId);
                }
            }
            Iterable iterable2 = productDao.searchByLabelOrKeywords(str);
            Collection<String> collection2 = new ArrayList();
            Iterator iterator2 = iterable2.iterator();
            while (iterator2.hasNext()) {
                String id = (String) iterator2.next();
                if (!categoryIds.contains(id)) {
                    collection2.add(id);
                }
            }
            // Second pass drops label ids already taken by the brand tier; contains scans whole
            // lists, so the cost grows with the product of the list sizes.
            Collection<String> labelIds = new ArrayList();
            Iterator iterator3 = collection2.iterator();
            while (iterator3.hasNext()) {
                String labelId = (String) iterator3.next();
                if (!brandIds.contains(labelId)) {
                    labelIds.add(labelId);
                }
            }
            // Both flags come from the id lists, so a category hit with no menu item still selects
            // the category ordering even though categoryItems ends up empty.
            boolean hasCategoryItems = !categoryIds.isEmpty();
            boolean hasBrandItems = !brandIds.isEmpty();
            List categoryItems = toMenuItems(categoryIds);
            List<MenuItemObject> brandItems = toMenuItems(brandIds);
            List labelItems = toMenuItems(labelIds);
            // With category hits, all three tiers are sorted by category, then brand
            // recommendation level from highest down, brand name, recommendation level from
            // highest down, and label.
            if (hasCategoryItems) {
                Comparator byCategory = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        // compareValues puts null before any value, so items with no category sort
                        // first.
                        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj).category, ((MenuItemObject)obj2).category);
                    }
                };
                // Each comparator defers to the previous one and only breaks its ties, so the last
                // one built carries the full key order.
                Comparator byBrandRecommendation = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byCategory.compare(obj, obj2);
                        // Arguments are swapped so higher levels sort first, which also puts a
                        // null level after every set level; for example levels 5, null and 3 sort
                        // as 5, 3, null.
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj2).getBrandRecommendationLevel(), ((MenuItemObject)obj).getBrandRecommendationLevel()) : compared;
                    }
                };
                Comparator byBrandName = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byBrandRecommendation.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj).getBrandName(), ((MenuItemObject)obj2).getBrandName()) : compared;
                    }
                };
                Comparator byRecommendation = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byBrandName.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj2).getRecommendationLevel(), ((MenuItemObject)obj).getRecommendationLevel()) : compared;
                    }
                };
                Comparator byLabel = (Comparator)(new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byRecommendation.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj).label, ((MenuItemObject)obj2).label) : compared;
                    }
                });
                // sortedWith returns new sorted lists and leaves the mapped lists untouched; items
                // equal on all five keys keep their lookup order.
                List sortedCategoryItems = CollectionsKt.sortedWith(categoryItems, byLabel);
                List sortedBrandItems = CollectionsKt.sortedWith(brandItems, byLabel);
                List<Object> sortedLabelItems = CollectionsKt.sortedWith(labelItems, byLabel);
                result.addAll(sortedCategoryItems);
                result.addAll(sortedBrandItems);
                result.addAll((Collection) sortedLabelItems);
            } else if (hasBrandItems) {
                Comparator byBrandRecommendation = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj2).getBrandRecommendationLevel(), ((MenuItemObject)obj).getBrandRecommendationLevel());
                    }
                };
                Comparator byBrandName = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byBrandRecommendation.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj).getBrandName(), ((MenuItemObject)obj2).getBrandName()) : compared;
                    }
                };
                Comparator byCategory = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byBrandName.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj).category, ((MenuItemObject)obj2).category) : compared;
                    }
                };
                Comparator byRecommendation = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byCategory.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj2).getRecommendationLevel(), ((MenuItemObject)obj).getRecommendationLevel()) : compared;
                    }
                };
                Comparator byLabel = (Comparator)(new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byRecommendation.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj).label, ((MenuItemObject)obj2).label) : compared;
                    }
                });
                List sortedCategoryItems = CollectionsKt.sortedWith(categoryItems, byLabel);
                List sortedBrandItems = CollectionsKt.sortedWith(brandItems, byLabel);
                List<Object> sortedLabelItems = CollectionsKt.sortedWith(labelItems, byLabel);
                // categoryItems is empty in this branch, since no category ids were found, so
                // brand items come first.
                result.addAll(sortedBrandItems);
                result.addAll(sortedCategoryItems);
                result.addAll((Collection) sortedLabelItems);
            } else {
                Comparator byCategory = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj).category, ((MenuItemObject)obj2).category);
                    }
                };
                Comparator byBrandName = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byCategory.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj).getBrandName(), ((MenuItemObject)obj2).getBrandName()) : compared;
                    }
                };
                Comparator byBrandRecommendation = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byBrandName.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj2).getBrandRecommendationLevel(), ((MenuItemObject)obj).getBrandRecommendationLevel()) : compared;
                    }
                };
                Comparator byRecommendation = new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byBrandRecommendation.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj2).getRecommendationLevel(), ((MenuItemObject)obj).getRecommendationLevel()) : compared;
                    }
                };
                List sortedLabelItems = CollectionsKt.sortedWith(labelItems, (Comparator)(new Comparator() {
                    public final int compare(Object obj, Object obj2) {
                        int compared = byRecommendation.compare(obj, obj2);
                        return compared == 0 ? kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((MenuItemObject)obj).label, ((MenuItemObject)obj2).label) : compared;
                    }
                }));
                result.addAll((Collection) sortedLabelItems);
            }
            // The result is a new ArrayList; it is empty when nothing matched or no matched id has
            // a menu item.
            return result;
        }
    }
}

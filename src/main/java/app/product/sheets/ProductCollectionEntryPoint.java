/*
 * Declares one injection hook, injectProductCollection, which takes no arguments.
 */
package app.product.sheets;

public interface ProductCollectionEntryPoint {
    public void injectProductCollection();
}

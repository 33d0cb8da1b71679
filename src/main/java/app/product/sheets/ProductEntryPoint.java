/*
 * Declares one injection hook, injectProduct, which takes nothing and returns nothing.
 */
package app.product.sheets;

public interface ProductEntryPoint {
    public void injectProduct();
}

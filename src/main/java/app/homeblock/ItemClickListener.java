/*
 * Generic callback that receives the clicked item of type T.
 */
package app.homeblock;

public interface ItemClickListener<T> {
    void click(T item);
}

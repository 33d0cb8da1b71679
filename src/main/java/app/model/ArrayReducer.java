/*
 * Keeps an integer shape array, the product of its entries, and a float buffer with exactly that
 * many elements; the nested Product helper computes the product when the object is built.
 */
package app.model;

public final class ArrayReducer {

    public static final Product reducer = new Product();

    public int product;

    public float[] buffer;

    public int[] values;

    public ArrayReducer(int[] iArr) {
        this.values = iArr;
        // For {2, 3, 4} the product is 24, so buffer gets 24 floats; a negative product makes the
        // array allocation throw.
        this.product = Product.multiplyAll(iArr);
        this.buffer = new float[this.product];
    }

    public static final class Product {

        /**
         * Multiplies left to right from the first entry, so a one-element array returns that
         * element; int multiplication wraps silently on overflow.
         */
        public static final int multiplyAll(int[] iArr) {
            int length = iArr.length;
            if (length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            int i = iArr[0];
            int length2 = iArr.length - 1;
            if (1 <= length2) {
                int i2 = 1;
                while (true) {
                    i *= iArr[i2];
                    if (i2 != length2) {
                        i2++;
                    } else {
                        return i;
                    }
                }
            }
            return i;
        }
    }
}

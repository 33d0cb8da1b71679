/*
 * Hands errorCode and errorMessage to b1_2 and adds three immutable values, code, size and
 * message, set once by the constructor.
 */
package app.oblanex;

public final class AssetPackErrorReport extends b1_2 {

    public final int code;
    public final long size;
    public final String message;

    public AssetPackErrorReport(int errorCode, String errorMessage, int code, long size, String message) {
        super(errorCode, errorMessage);
        this.code = code;
        this.size = size;
        this.message = message;
    }
}

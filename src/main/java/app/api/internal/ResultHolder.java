/*
 * Immutable wrapper carrying one ResultStatus value in a public final field.
 */
package app.api.internal;

public final class ResultHolder {
    public final ResultStatus result;

    public ResultHolder(ResultStatus result) {
        this.result = result;
    }
}

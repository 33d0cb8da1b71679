/*
 * Holds an order's voice note and image references as a value object. Its equality, hash code and
 * string form all depend on both fields, and either field may be null.
 */
package order.params;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDocumentsParam {

    public String orderVoiceNote;

    public String orderImage;

    @Override
    public final String toString() {
        return "OrderDocumentsParam(orderVoiceNote=" + this.orderVoiceNote + ", orderImage=" + this.orderImage + ")";
    }

    public OrderDocumentsParam(String orderVoiceNote, String orderImage) {
        this.orderVoiceNote = orderVoiceNote;
        this.orderImage = orderImage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDocumentsParam)) {
            return false;
        }
        OrderDocumentsParam other = (OrderDocumentsParam) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields null
        // are equal.
        if (!Intrinsics.areEqual(this.orderVoiceNote, other.orderVoiceNote)) {
            return false;
        }
        return Intrinsics.areEqual(this.orderImage, other.orderImage);
    }

    @Override
    public final int hashCode() {
        String voiceNote = this.orderVoiceNote;
        // The hash is 31 times the voice note hash plus the image hash, with null counting as 0.
        // When both fields are null the hash is 0, and equal objects always get equal hashes.
        int hash = (voiceNote == null ? 0 : voiceNote.hashCode()) * 31;
        String image = this.orderImage;
        return hash + (image != null ? image.hashCode() : 0);
    }
}

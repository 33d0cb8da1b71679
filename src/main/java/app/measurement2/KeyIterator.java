/*
 * Read-only iterator over the key names of the bundle that zzar.C1 returns for a zzar. hasNext and
 * next delegate to the key set's iterator, and remove always throws UnsupportedOperationException.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.zzar;

import java.util.Iterator;

public final class KeyIterator implements Iterator<String> {

    public final Iterator<String> keys;

    public KeyIterator(zzar bundle) {
        this.keys = zzar.C1(bundle).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final String next() {
        return this.keys.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}

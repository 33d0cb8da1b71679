/*
 * List of strings whose elements may be stored as String, zzix or byte arrays and are decoded as
 * UTF-8 only when read. Every mutating method checks mutability first, and all but set then bump
 * modCount. get can write the decoded String back over a byte form so later reads skip decoding.
 * EMPTY is a single shared instance that is frozen when the class loads.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzix;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractProtoList implements RandomAccess, LazyStringView {
  private static final LazyStringList MUTABLE_EMPTY;
  public static final LazyStringView EMPTY;
  private final List<Object> list;

  static {
    // The shared empty list is made immutable before it is published as EMPTY.
    LazyStringList emptyList = new LazyStringList(10);
    MUTABLE_EMPTY = emptyList;
    MUTABLE_EMPTY.makeImmutable();
    EMPTY = emptyList;
  }

  public LazyStringList() {
    this(10);
  }

  public LazyStringList(int size) {
    super();
    this.list = new ArrayList(size);
  }

  /**
   * Uses the given list directly without copying, so this object and the caller share storage.
   */
  public LazyStringList(ArrayList<Object> arrayList) {
    this.list = arrayList;
  }

  /**
   * Strings pass through, a zzix whose g() is 0 gives the empty string, any other zzix decodes as
   * UTF-8, and anything else is cast to byte[].
   */
  public static String asString(Object obj) {
    if (obj instanceof String) {
      return (String) obj;
    }
    if (obj instanceof zzix) {
      zzix byteString = (zzix) obj;
      Charset charset = ProtoInternal.UTF_8;
      return byteString.g() == 0 ? "" : byteString.j(charset);
    }
    byte[] bytes = (byte[]) obj;
    return new String(bytes, ProtoInternal.UTF_8);
  }

  @Override
  public final void add(int index, Object obj) {
    // The cast throws ClassCastException for non-String values before the list is touched.
    String str = (String) obj;
    ensureIsMutable();
    this.list.add(index, str);
    this.modCount++;
  }

  @Override
  public final boolean addAll(int i, Collection collection) {
    Object obj;
    ensureIsMutable();
    // Another lazy list is added through its unmodifiable raw view, so its byte forms are copied
    // without being decoded.
    if (collection instanceof LazyStringView) {
      obj = ((LazyStringView) collection).asUnmodifiableList();
    } else {
      obj = collection;
    }
    boolean addAll = this.list.addAll(i, (Collection) obj);
    this.modCount++;
    return addAll;
  }

  @Override
  public final void clear() {
    ensureIsMutable();
    this.list.clear();
    this.modCount++;
  }

  @Override
  public final String get(int i) {
    Object obj = this.list.get(i);
    if (obj instanceof String) {
      return (String) obj;
    }
    if (obj instanceof zzix) {
      zzix byteString = (zzix) obj;
      Charset charset = ProtoInternal.UTF_8;
      String str = byteString.g() == 0 ? "" : byteString.j(charset);
      // The decoded text is written back only when q() is true; otherwise the zzix stays and is
      // decoded again on every read.
      if (byteString.q()) {
        this.list.set(i, str);
      }
      return str;
    }
    byte[] bArr = (byte[]) obj;
    String str = new String(bArr, ProtoInternal.UTF_8);
    // Raw bytes are replaced by their text only when the R check over the whole array passes.
    if (com.google.android.gms.internal.measurement.i_2.a.R(bArr, 0, bArr.length)) {
      this.list.set(i, str);
    }
    return str;
  }

  @Override
  public final void addByteString(zzix byteString) {
    ensureIsMutable();
    this.list.add(byteString);
    this.modCount++;
  }

  @Override
  public final Object remove(int i) {
    ensureIsMutable();
    Object remove = this.list.remove(i);
    this.modCount++;
    // The removed element is returned decoded, whatever form it was stored in.
    return asString(remove);
  }

  @Override
  public final Object set(int i, Object obj) {
    String str = (String) obj;
    ensureIsMutable();
    // Returns the previous element as a String. modCount is left unchanged because the size does
    // not change.
    return asString(this.list.set(i, str));
  }

  @Override
  public final boolean addAll(Collection collection) {
    return addAll(size(), collection);
  }

  @Override
  public final int size() {
    return this.list.size();
  }

  @Override
  public final LazyStringView asReadOnly() {
    // A modifiable list is wrapped in ReadOnlyStringList; an immutable list is already read-only
    // and is returned as is.
    if (isModifiable()) {
      return new ReadOnlyStringList(this);
    }
    return this;
  }

  @Override
  public final Object getRaw(int i) {
    // Returns the stored element without decoding it or writing it back.
    return this.list.get(i);
  }

  @Override
  public final List<?> asUnmodifiableList() {
    return Collections.unmodifiableList(this.list);
  }

  @Override
  public final ProtoList mutableCopyWithCapacity(int i) {
    // The copy gets capacity i. An i below the current size, such as size 5 with i 3, throws
    // IllegalArgumentException.
    if (i >= size()) {
      ArrayList arrayList = new ArrayList(i);
      arrayList.addAll(this.list);
      return new LazyStringList((ArrayList<Object>) arrayList);
    }
    throw new IllegalArgumentException();
  }
}

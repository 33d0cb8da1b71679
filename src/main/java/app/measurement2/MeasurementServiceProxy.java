/*
 * Client-side binder proxy for the remote IMeasurementService. Each method takes a Parcel from
 * obtainData, writes its arguments in a fixed order and sends it under its own numeric transaction
 * code. Methods without a result use transactNoReply. Methods that return data use
 * transactForReply, read the reply with the matching reader or CREATOR, recycle the reply and
 * return what was read. Codes and write order must agree with what the service side expects, or it
 * will misread the call.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.measurement.ParcelUtils;
import app.measurement.RemoteBinderBase;

import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteBinderBase implements MeasurementClient {

    @Override
    public final void setUserAttribute(final zzkv attribute, final zzp metadata) throws RemoteException {
        // Parcelable arguments go through ParcelUtils.write, and the attribute precedes the
        // metadata; the service side has to read them in that same order.
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, attribute);
        ParcelUtils.write(parcel, metadata);
        transactNoReply(2, parcel);
    }

    @Override
    public final List<zzab> getConditionalUserProperties(String origin, String name, String s) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(null);
        parcel.writeString(name);
        parcel.writeString(s);
        Parcel result = transactForReply(17, parcel);
        // createTypedArrayList rebuilds each element with zzab.CREATOR into a fresh ArrayList; the
        // reply is recycled only after this read, since a recycled Parcel must not be read again.
        ArrayList array = result.createTypedArrayList(zzab.CREATOR);
        result.recycle();
        return array;
    }

    @Override
    public final byte[] getEventBytes(zzat event, String appId) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, event);
        parcel.writeString(appId);
        Parcel result = transactForReply(9, parcel);
        // createByteArray gives null when the reply carried a null array, so callers must handle
        // null as well as empty.
        byte[] bytes = result.createByteArray();
        result.recycle();
        return bytes;
    }

    @Override
    public final void resetData(final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, metadata);
        transactNoReply(4, parcel);
    }

    @Override
    public final List<zzab> getConditionalUserPropertiesForApp(String appId, String name, final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(appId);
        parcel.writeString(name);
        // Here the two strings precede the metadata, unlike the writers that put Parcelables
        // first.
        ParcelUtils.write(parcel, metadata);
        Parcel result = transactForReply(16, parcel);
        ArrayList array = result.createTypedArrayList(zzab.CREATOR);
        result.recycle();
        return array;
    }

    @Override
    public final void performInitialization(final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, metadata);
        // Only the metadata is sent; no reply is read.
        transactNoReply(6, parcel);
    }

    @Override
    public final void logEvent(final zzat event, final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, event);
        ParcelUtils.write(parcel, metadata);
        transactNoReply(1, parcel);
    }

    @Override
    public final void setDefaultEventParameters(final Bundle bundle, final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        // The Bundle is written before the metadata, matching the order of the method's
        // parameters.
        ParcelUtils.write(parcel, bundle);
        ParcelUtils.write(parcel, metadata);
        transactNoReply(19, parcel);
    }

    @Override
    public final void setConsent(final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, metadata);
        transactNoReply(20, parcel);
    }

    @Override
    public final void recordEvent(long time, String appId, String name, final String origin) throws RemoteException {
        Parcel parcel = obtainData();
        // The timestamp goes first as a long, then app id, name and origin as strings.
        parcel.writeLong(time);
        parcel.writeString(appId);
        parcel.writeString(name);
        parcel.writeString(origin);
        transactNoReply(10, parcel);
    }

    @Override
    public final List<zzkv> getUserProperties(String origin, String name, final boolean flag, final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(origin);
        parcel.writeString(name);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        // The flag travels as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        ParcelUtils.write(parcel, metadata);
        Parcel result = transactForReply(14, parcel);
        // The user properties come back as zzkv objects built by zzkv.CREATOR.
        ArrayList array = result.createTypedArrayList(zzkv.CREATOR);
        result.recycle();
        return array;
    }

    @Override
    public final void addConditionalUserProperty(final zzab conditionalUserProperty, final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, conditionalUserProperty);
        ParcelUtils.write(parcel, metadata);
        transactNoReply(12, parcel);
    }

    @Override
    public final List<zzkv> getUserPropertiesAcrossApps(String appId, String name, String s, final boolean b) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(null);
        parcel.writeString(name);
        parcel.writeString(s);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        // Same int encoding for the boolean as in getUserProperties.
        parcel.writeInt(b ? 1 : 0);
        Parcel parcel2 = transactForReply(15, parcel);
        ArrayList array = parcel2.createTypedArrayList(zzkv.CREATOR);
        parcel2.recycle();
        return array;
    }

    @Override
    public final void beginAppSession(final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, metadata);
        transactNoReply(18, parcel);
    }

    @Override
    public final String getAppInstanceId(final zzp metadata) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, metadata);
        Parcel result = transactForReply(11, parcel);
        // readString can return null; AppInstanceIdFetchTask checks for null before storing the
        // id.
        String string = result.readString();
        result.recycle();
        return string;
    }

    public MeasurementServiceProxy(final IBinder binder) {
        // The binder and the IMeasurementService descriptor name go to the base class, which
        // supplies obtainData and the transact helpers used above.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }
}

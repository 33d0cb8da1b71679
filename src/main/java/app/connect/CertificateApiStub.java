/*
 * Abstract service-side base for CertificateApi, built with a null interface descriptor and adding
 * no onTransact of its own.
 */
package app.connect;

import app.base.StubBase;

public abstract class CertificateApiStub extends StubBase implements CertificateApi {

    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
    }

    protected CertificateApiStub() {
        super(null);
    }
}

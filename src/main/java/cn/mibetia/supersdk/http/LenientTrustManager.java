/*
 * Implements X509TrustManager; the JDK calls its three methods during TLS handshakes that use it.
 */
package cn.mibetia.supersdk.http;

import com.bangcle.andJni.JniLib1557910008;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 证书校验由本地代码实现。
 */
final class LenientTrustManager implements X509TrustManager {

    /**
     * Under the X509TrustManager contract, returning normally accepts the chain and throwing
     * CertificateException rejects it.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {

    	JniLib1557910008.cV(new Object[]{this, chain, authType, 200});
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {

    	JniLib1557910008.cV(new Object[]{this, chain, authType, 201});
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {

    	// The returned array lists the CA issuers this manager reports as accepted.
    	return (X509Certificate[]) JniLib1557910008.cL(new Object[]{this, 202});
    }

}

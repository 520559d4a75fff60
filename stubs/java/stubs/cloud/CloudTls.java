// A stand-in for the app cloud's TLS certificate (host side, not app code): makes a self-signed
// EC certificate for the cloud host names at start, and installs trust in it for this JVM
// (a trust store file named by javax.net.ssl.trustStore, the default SSLContext and
// HttpsURLConnection's default factory), so OkHttp and URL connections reach the stand-in server.
package stubs.cloud;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class CloudTls {
    static final char[] PASS = "changeit".toCharArray();

    final KeyPair keys;
    final X509Certificate cert;

    /** A certificate for each DNS name and IP address given, valid from yesterday for ten years. */
    CloudTls(List<String> dnsNames, List<String> ips) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
        gen.initialize(new ECGenParameterSpec("secp256r1"));
        keys = gen.generateKeyPair();
        byte[] alg = seq(oid(1, 2, 840, 10045, 4, 3, 2)); // ecdsa-with-SHA256
        byte[] name = seq(set(seq(oid(2, 5, 4, 3), der(0x0c, "homecam cloud stand-in".getBytes(StandardCharsets.UTF_8)))));
        long now = System.currentTimeMillis();
        byte[] validity = seq(time(now - 86_400_000L), time(now + 3650L * 86_400_000L));
        ByteArrayOutputStream san = new ByteArrayOutputStream();
        for (String d : dnsNames) san.write(der(0x82, d.getBytes(StandardCharsets.US_ASCII)));
        for (String ip : ips) san.write(der(0x87, InetAddress.getByName(ip).getAddress()));
        byte[] ext = der(0xa3, seq(seq(oid(2, 5, 29, 17), der(0x04, der(0x30, san.toByteArray())))));
        byte[] tbs = seq(der(0xa0, der(0x02, new byte[]{2})),
                der(0x02, new BigInteger(63, new SecureRandom()).add(BigInteger.ONE).toByteArray()),
                alg, name, validity, name, keys.getPublic().getEncoded(), ext);
        Signature s = Signature.getInstance("SHA256withECDSA");
        s.initSign(keys.getPrivate());
        s.update(tbs);
        byte[] sig = s.sign();
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        byte[] certDer = seq(tbs, alg, der(0x03, bits));
        cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(certDer));
    }

    /** The server side: an SSLContext that presents this certificate. */
    SSLContext serverContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("cloud", keys.getPrivate(), PASS, new X509Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * The host side: a trust store holding the JDK's CA certificates and this one, named by the
     * javax.net.ssl.trustStore properties (read by every TrustManagerFactory initialised with no
     * key store, as OkHttp's platform does), and made the JVM's default SSLContext.
     */
    void trustOnHost() throws Exception {
        KeyStore ts = KeyStore.getInstance("PKCS12");
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.isFile()) {
            try (InputStream in = new FileInputStream(cacerts)) {
                ts.load(in, PASS);
            } catch (Exception e) {
                ts.load(null, null);
            }
        } else {
            ts.load(null, null);
        }
        ts.setCertificateEntry("homecam-cloud-stand-in", cert);
        File f = File.createTempFile("cloud-trust", ".p12");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            ts.store(out, PASS);
        }
        System.setProperty("javax.net.ssl.trustStore", f.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    // --- a small DER writer, enough for one certificate ---

    private static byte[] der(int tag, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = body.length;
        if (n < 0x80) {
            out.write(n);
        } else {
            int bytes = n > 0xffff ? 3 : n > 0xff ? 2 : 1;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) out.write(n >> (8 * i));
        }
        out.write(body, 0, n);
        return out.toByteArray();
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private static byte[] seq(byte[]... parts) {
        return der(0x30, cat(parts));
    }

    private static byte[] set(byte[]... parts) {
        return der(0x31, cat(parts));
    }

    private static byte[] oid(int... arcs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(arcs[0] * 40 + arcs[1]);
        for (int i = 2; i < arcs.length; i++) {
            int v = arcs[i];
            int shift = 28;
            while (shift > 0 && (v >> shift) == 0) shift -= 7;
            for (; shift > 0; shift -= 7) out.write(0x80 | ((v >> shift) & 0x7f));
            out.write(v & 0x7f);
        }
        return der(0x06, out.toByteArray());
    }

    private static byte[] time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, f.format(new Date(millis)).getBytes(StandardCharsets.US_ASCII));
    }
}

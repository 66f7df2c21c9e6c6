/*
 * An application interceptor that signs each request and decrypts each response body. It adds a
 * header holding the hex digest of the URL text after the host, then lets the request proceed. It
 * reads the whole body as hex text and decrypts it with a key and IV from SignHelper. It returns a
 * copy of the response whose body is the decrypted text, keeping the original content type.
 */
package f.d.a.network;

import com.dorvavan.film.App;
import com.dorvavan.film.ndk.SignHelper;

import app.util.StringDecoder;
import core.app.common.base.util.CryptoHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SignatureInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String host = request.url().host();
        URL url;
        try {
            url = new URL(request.url().toString());
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        // Everything after the host is signed
        String path = url.toString().split(host)[1];

        request = request.newBuilder().header(StringDecoder.decode(""), md5(path)).build();
        Response response = chain.proceed(request);

        // string() consumes the body, so it cannot be read again; a replacement body is built at
        // the end.
        String s = response.body().string();

        byte[] enData = hex_decode(s);
        String aesKey = SignHelper.getKey(App.instance);
        String aesIv = SignHelper.getIv(App.instance);

        byte[] deData = null;
        // Any failure while building the key or running the cipher is rethrown as an IOException
        // to the caller.
        try {
            SecretKeySpec secretKey = CryptoHelper.toSecretKey(aesKey);
            Cipher desCipher = Cipher.getInstance(StringDecoder.decode(""));
            desCipher.init(Cipher.DECRYPT_MODE, secretKey, CryptoHelper.toIvSpec(aesIv));
            deData = desCipher.doFinal(enData);
        } catch (Exception e) {
            throw new IOException(e);
        }

        String json = null;
        if (deData != null) {
            try {
                // If the charset lookup fails, json stays null and the replacement body is built
                // from that null.
                json = new String(deData, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return response.newBuilder().body(ResponseBody.create(json, response.body().contentType())).build();
    }

    /**
     * Decodes two characters per byte after lower-casing, and a trailing odd character is ignored,
     * so "abc" yields one byte. A null string or one shorter than two characters gives an empty
     * array, and any pair that is not hex makes the result null.
     */
    private byte[] hex_decode(String hex) {
        byte[] buf = null;
        try {
            if (hex == null || hex.length() < 2) {
                buf = new byte[0];
            } else {
                hex = hex.toLowerCase();
                int length = hex.length() / 2;
                buf = new byte[length];
                for (int i = 0; i < length; i++) {
                    int start = i * 2;
                    int end = start + 2;
                    String substring = hex.substring(start, end);
                    int value = Integer.parseInt(substring, 16);
                    buf[i] = (byte) (value & 0xff);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            buf = null;
        }
        return buf;
    }

    private String md5(String pt) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            hash = digest.digest(pt.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        // Signum 1 keeps the value positive, but toString drops leading zeros, so a digest
        // starting with a zero byte yields fewer than 32 digits.
        String ptMd5 = new BigInteger(1, hash).toString(16);

        // Prepends the padding string once for each digit short of 32.
        int paddingLength = 32 - ptMd5.length();
        if (paddingLength > 0) {
            for (int i = 0; i < paddingLength; i++) {
                ptMd5 = StringDecoder.decode("") + ptMd5;
            }
        }
        return ptMd5;
    }

}

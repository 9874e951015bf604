/*
 * Builds Retrofit service clients whose OkHttp stack adds standard headers, pins one host to a
 * public key read from a bundled certificate, and decrypts responses that are flagged as
 * encrypted. Callers get the single manager from getInstance and then ask getApiServices for a
 * client bound to a base URL. Each such call builds a fresh Retrofit object and OkHttp client,
 * while the Gson instance is created once and reused. Decryption happens inside an interceptor, so
 * service methods receive plain JSON whether or not the server encrypted the body.
 */
package com.evrerio.yarnapp.network;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.network.helpers.CoroutineCallAdapterFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.KeySpec;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static RetrofitManager retrofitManager;
    /**
     * Overwritten by every getRetrofitObject call, so it holds only the most recently built
     * client.
     */
    private Retrofit retrofit;
    private Gson gson;
    private APIServices apiServices;
    private String requestId;

    private final String CONTENT_ENCRYPTION = "Content-Encryption";


    /**
     * Runs on each response of the client built below. A response is decrypted only when its
     * Content-Encryption header equals "true", ignoring case, and when every later step succeeds.
     * In all other cases the response goes back unchanged or with its body re-wrapped.
     */
    private final Interceptor DECODE_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            if (!TextUtils.isEmpty(response.headers().get(CONTENT_ENCRYPTION)) && response.headers().get(CONTENT_ENCRYPTION).equalsIgnoreCase("true")) {


                ResponseBody responseBody = response.body();

                try {
                    String body = responseBody.string();
                    // The body can be read only once, so a response that is not decrypted below
                    // carries a fresh copy of it.
                    response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), body)).build();
                    // The body is treated as Base64 text without line breaks, and the decoded
                    // bytes are the ciphertext.
                    byte[] encrypted = Base64.decode(body, Base64.NO_WRAP);
                    // The key comes from the id this request was sent with, which a service made
                    // at the same time with another id does not change.
                    String requestId = chain.request().header("request-id");
                    if (!TextUtils.isEmpty(requestId)) {
                        // The per-request id acts as the salt, so responses to different requests
                        // decrypt with different keys.
                        SecretKey key = generateKey(requestId.getBytes());
                        if (key != null) {
                            byte[] iv = Base64.decode("MDk4NzY1NDMyMTA5ODc2NQ==", Base64.NO_WRAP);
                            IvParameterSpec ivSpec = new IvParameterSpec(iv);
                            SecretKeySpec skeySpec = new SecretKeySpec(key.getEncoded(), "AES");

                            // The derived key is 256 bits, so this is AES-256 in CBC mode with
                            // PKCS7 padding removed on doFinal.
                            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                            try {
                                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
                                byte[] original = cipher.doFinal(encrypted);
                                String decryptedResponseBody = new String(original, "UTF-8");
                                // The decrypted text is always labelled as JSON, whatever content
                                // type the server sent.
                                return response.newBuilder()
                                        .body(ResponseBody.create(MediaType.parse("application/json"), decryptedResponseBody))
                                        .build();
                            } catch (Exception e) {
                                // A wrong key or malformed data lands here, and the method then
                                // returns the re-wrapped but still encrypted body.
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return response;
        }
    };

    /**
     * Derives the AES key with PBKDF2-HMAC-SHA1, using the value from the Mammoth SDK as the
     * password and the given bytes as the salt. It returns null if derivation throws, which makes
     * the interceptor skip decryption.
     */
    private SecretKey generateKey(byte[] salt) {
        String raw = Mammoth.getScimoLocalId();
        char[] ch = raw.toCharArray();
        SecretKey tmp = null;
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2withHmacSHA1");
            // Runs 100 iterations and produces 256 bits of key material.
            KeySpec keyspec = new PBEKeySpec(ch, salt, 100, 256);
            tmp = factory.generateSecret(keyspec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }

    private Gson getGson() {
        if (gson == null) {
            // The Z pattern parses numeric zone offsets such as +0530 on date fields.
            gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create();
        }
        return gson;
    }

    /**
     * Creates the manager lazily on first use and has no locking.
     */
    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
        }
        return retrofitManager;
    }

    private RetrofitManager() {

    }

    /**
     * Called for every Retrofit object, so the pin is recomputed and a new client is built each
     * time.
     */
    private OkHttpClient getOkHttpClient() {
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("content.service.example", getPin())
                .build();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order they were added. The decrypting interceptor
        // therefore sees the request as StandardHeadersInterceptor passes it on, and that
        // interceptor receives the already decrypted response.
        clientBuilder.interceptors().add(new StandardHeadersInterceptor());
        clientBuilder.addInterceptor(DECODE_INTERCEPTOR);
        clientBuilder.connectTimeout(25, TimeUnit.SECONDS).readTimeout(25, TimeUnit.SECONDS);
        clientBuilder.certificatePinner(certificatePinner);
        return clientBuilder.build();
    }

    /**
     * Produces an OkHttp pin string by reading the bundled certificate resource, hashing its
     * public key and closing the stream in every case.
     */
    private String getPin() {
        InputStream inputStream = null;
        try {
            inputStream = YarnApplication.getContext().getResources().openRawResource(R.raw.amazonrootca1);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate x509Certificate = (X509Certificate) cf.generateCertificate(inputStream);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The hash covers the encoded public key, not the whole certificate, so a reissued
            // certificate with the same key still matches.
            byte[] pin = digest.digest(x509Certificate.getPublicKey().getEncoded());
            String sha256 = new String(Base64.encode(pin, Base64.NO_WRAP));
            return "sha256/" + sha256;
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when loading or hashing the certificate threw.
        return "";
    }

    public APIServices getApiServices(String baseURL) {
        apiServices = getRetrofitObject(baseURL).create(APIServices.class);
        return apiServices;
    }

    public Retrofit getRetrofitObject(String baseURL) {
        retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create()).client(getOkHttpClient()).build();

        return retrofit;
    }

    /**
     * Stores the given id in the field, then builds the client exactly as the one-argument
     * overload does.
     */
    public APIServices getApiServices(String baseURL, String requestId) {
        this.requestId = requestId;
        apiServices = getRetrofitObject(baseURL).create(APIServices.class);
        return apiServices;
    }
}

/*
 * Builds Retrofit clients for APIServices in two forms. The real client's OkHttp stack adds
 * standard headers and a decode interceptor, uses 25-second timeouts and pins a certificate, and
 * the fake client's only interceptor is MockInterceptor. Each getApiServices or getFakeApiServices
 * call constructs a fresh Retrofit and OkHttp client, stores the result in apiServices over any
 * earlier one and returns it. The two-argument overloads set the shared requestId before building.
 * The factory also derives a PBKDF2 key from the Mammoth local id.
 */
package com.evrerio.yarnapp.network.optimized

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evrerio.mammothsdk.Mammoth
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.network.APIServices
import com.evrerio.yarnapp.network.StandardHeadersInterceptor
import com.evrerio.yarnapp.network.helpers.CoroutineCallAdapterFactory
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object YarnApiFactory {

    const val FAKE_URL = "http://mockapi"
    private var apiServices: APIServices? = null
    /**
     * Only the two-argument overloads write this, so a value set earlier persists until the next
     * such call.
     */
    internal var requestId: String? = null
    /**
     * A single DecodeInterceptor instance is shared by every real client.
     */
    private val DECODE_INTERCEPTOR: Interceptor = DecodeInterceptor


    /**
     * Derives a 256-bit key with PBKDF2-HMAC-SHA1 over 100 iterations, using the Mammoth local id
     * as the password. A null or empty salt makes PBEKeySpec throw, and that or any other
     * exception inside the try is printed and yields null. The id is read before the try, so a
     * failure there propagates.
     */
    fun generateKey(salt: ByteArray?): SecretKey? {

        var key: SecretKey? = null
        val password = Mammoth.getScimoLocalId().toCharArray()
        val factory: SecretKeyFactory
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2withHmacSHA1")
            val spec = PBEKeySpec(password, salt, 100, 256)

            key = factory.generateSecret(spec)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return key
    }

    /**
     * Every Date field in a response is parsed with this single pattern: seconds precision and a
     * numeric zone offset.
     */
    private fun getGson(): Gson {

        return GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create()

    }

    // Builds the "sha256/<base64>" pin from the bundled root certificate's public key
    private fun getPin(): String {
        var inputStream: InputStream? = null
        try {
            val context = YarnApplication.getContext()
            // The application context must already be available, because the certificate is reread
            // from a raw resource on every call.
            inputStream = context.resources.openRawResource(R.raw.amazonrootca1)
            val cf = CertificateFactory.getInstance("X509")
            val c = cf.generateCertificate(inputStream) as X509Certificate
            val digest = MessageDigest.getInstance("SHA-256")
            // Hashes the DER-encoded SubjectPublicKeyInfo, the form that OkHttp's sha256 pins
            // compare against.
            val hash = digest.digest(c.publicKey.encoded)
            // NO_WRAP keeps the encoded hash on one line with no line breaks.
            val intermediatePin = Base64.encode(hash, Base64.NO_WRAP)
            return "sha256/" + String(intermediatePin)
        } catch (e: Exception) {
            // Any failure is printed and falls through to the fallback return instead of throwing.
            e.printStackTrace()
        } finally {
            // Closes the stream whether hashing succeeded or failed, and a failure to close is
            // only printed.
            if (inputStream != null)
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
        }
        return ""
    }

    fun getApiServices(baseUrl: String): APIServices? {

        // Each call builds a new Retrofit and OkHttp client, which also rereads and rehashes the
        // certificate.
        val retrofit = getRetrofitObject(baseUrl)
        apiServices = retrofit.create(APIServices::class.java)

        return apiServices

    }


    fun getApiServices(baseUrl: String, requestid: String): APIServices? {
        requestId = requestid
        val retrofit = getRetrofitObject(baseUrl)
        apiServices = retrofit.create(APIServices::class.java)

        return apiServices

    }

    fun getFakeApiServices(baseUrl: String): APIServices? {

        // Uses the mock client, so no pin and no standard headers are involved.
        val retrofit = getFakeRetrofitObject(baseUrl)
        apiServices = retrofit.create(APIServices::class.java)

        return apiServices

    }

    fun getFakeApiServices(baseUrl: String, requestid: String): APIServices? {

        requestId = requestid
        val retrofit = getFakeRetrofitObject(baseUrl)
        apiServices = retrofit.create(APIServices::class.java)

        return apiServices

    }

    /**
     * Uses default timeouts and no certificate pinner.
     */
    fun getFakeOkHttpClient(): OkHttpClient {

        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MockInterceptor(YarnApplication.getContext()))

        return builder.build()

    }

    fun getFakeRetrofitObject(baseUrl: String): Retrofit {

        val builder = Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .client(getFakeOkHttpClient())


        return builder.build()

    }

    fun getOkHttpClient(): OkHttpClient {

        // Only requests to this one host name are pinned, and because the pin is the root
        // certificate's key hash, the server chain must reach that root.
        val certificatePinner = CertificatePinner.Builder()
                .add("content-host.example", getPin())
                .build()

        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so StandardHeadersInterceptor
        // sees the request first and DecodeInterceptor sees the response first on the way back.
        builder.interceptors().add(StandardHeadersInterceptor())
        builder.addInterceptor(DECODE_INTERCEPTOR)
        // No write timeout is set, so OkHttp's default applies.
        builder.connectTimeout(25, TimeUnit.SECONDS)
        builder.readTimeout(25, TimeUnit.SECONDS)
        builder.certificatePinner(certificatePinner)
        return builder.build()

    }

    fun getRetrofitObject(baseUrl: String): Retrofit {

        val builder = Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .client(getOkHttpClient())

        return builder.build()

    }
}

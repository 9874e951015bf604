/*
 * Decrypts response bodies when the header named by CONTENT_ENCRYPTION equals "true" in any case:
 * the body is Base64-decoded, AES/CBC-decrypted and swapped for the plaintext as JSON. The key
 * comes from YarnApiFactory.generateKey on the bytes of the request's "request-id" header. Without
 * that header, or when generateKey returns null, the body is only re-wrapped unchanged. Exceptions
 * are printed, and the last response built is returned.
 */
package com.evrerio.yarnapp.network.optimized

import android.text.TextUtils
import android.util.Base64
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

// Decrypts AES-encrypted response bodies with a key derived from the request's own request id
internal object DecodeInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        val requestId = chain.request().header("request-id")
        if (!TextUtils.isEmpty(response.headers().get(CONTENT_ENCRYPTION))) {
            val encrypted = response.headers().get(CONTENT_ENCRYPTION)
            encrypted?.equals("true", ignoreCase = true)?.let { encryption ->

                if (encryption) {

                    val responseBody = response.body()
                    var decryptBytes: ByteArray? = null
                    try {
                        // string() consumes the body, so the response is rebuilt right away with
                        // the same text; otherwise a later failure would return an already-read
                        // body.
                        val rawBody = responseBody!!.string()
                        response = response.newBuilder()
                                .body(ResponseBody.create(responseBody.contentType(), rawBody))
                                .build()
                        val encryptedBytes = Base64.decode(rawBody, Base64.NO_WRAP)

                        val factory = YarnApiFactory

                        if (!TextUtils.isEmpty(requestId)) {

                            factory.generateKey(requestId?.toByteArray())

                                    ?.let {

                                        // The IV is fixed, not read from the response, so the
                                        // server must encrypt every body with this same IV.
                                        val ivBytes = Base64.decode("MDk4NzY1NDMyMTA5ODc2NQ==", Base64.NO_WRAP)

                                        val iv = IvParameterSpec(ivBytes)
                                        val keySpec = SecretKeySpec(it.encoded, "AES")
                                        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                                        try {
                                            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
                                            decryptBytes = cipher.doFinal(encryptedBytes)
                                            // Kotlin's String(ByteArray) decodes as UTF-8.
                                            val decodeString = String(decryptBytes!!)

                                            // The content type becomes application/json whatever
                                            // the original type was.
                                            val newBody = ResponseBody.create(MediaType.parse("application/json"),
                                                    decodeString)


                                            response = response.newBuilder()
                                                    .body(newBody)
                                                    .build()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }
        }
        // After a decryption failure this still holds the Base64 body rebuilt above.
        return response
    }


}

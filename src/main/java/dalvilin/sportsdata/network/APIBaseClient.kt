/*
 * Lazily builds one OkHttpClient and one Retrofit per client object, both tied to the
 * constructor's base URL. getRetrofit is the entry point. Its first call builds the HTTP client
 * with fixed timeouts and a disk cache, and every later call returns the same Retrofit, ignoring
 * the context passed.
 */
package dalvilin.sportsdata.network

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class APIBaseClient(private val baseUrl: String) {

    /**
     * Public, so a client assigned here before the first getRetrofit call is used as is;
     * provideHttpClient only builds one when this is still null.
     */
    var httpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null

    private fun provideHttpClient(context: Context): OkHttpClient {
        if (httpClient == null) {
            httpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cache(try {
                    // The cache holds 10 * 1024 * 1024 = 10,485,760 bytes under the app cache dir.
                    // If creating it throws, the client is built with no cache at all.
                    Cache(File(context.applicationContext.cacheDir, "api_http_cache"), (10 * 1024 * 1024).toLong())
                } catch (e: Exception) {
                    null
                })
                .build()
        }
        return httpClient!!
    }

    fun getRetrofit(context: Context): Retrofit {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(provideHttpClient(context))
                .build()
        }
        return retrofit!!
    }
}

/*
 * Builds one Retrofit instance per process on the first call to getRetrofit and returns that same
 * instance afterwards. The OkHttp client behind it logs full bodies in debuggable builds, replaces
 * zero-length bodies with "{}" and caches responses on disk. It also uses 30-second read and
 * connect timeouts. getDispatcher returns the Dispatcher that the client runs calls on.
 */
package dalvilin.sportsdata.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient
{
    private static Retrofit retrofit = null;
    private static OkHttpClient.Builder okClient = null;
    private static Dispatcher dispatcher = null;

    private static final String BASE_URL = "https://www.sportsdata.example/sportsdata/sportsdataservice.svc/";
    private static final String BASE_URL_TEST = "http://test.sportsdata.example/sportsdata/sportsdataservice.svc/";
    /**
     * The JVM system property "sports.baseUrl" overrides the base URL, and BASE_URL is used when
     * the property is unset. Retrofit requires the value to end in a slash.
     */
    private static final String CURRENT_URL = System.getProperty("sports.baseUrl", BASE_URL);

    public static Retrofit getRetrofit(Context context) {
        // Later calls return the cached instance, and their context is ignored.
        if (retrofit == null) {
            okClient = new OkHttpClient.Builder();

            // Both loggers work at BODY level. The application interceptor sees each call once.
            // The network interceptor sees each request actually sent, including redirects and
            // retries, and does not see cache hits.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            if(isDebugBuild(context))
                okClient.interceptors().add(logging);

            HttpLoggingInterceptor networkLogging = new HttpLoggingInterceptor();
            networkLogging.setLevel(HttpLoggingInterceptor.Level.BODY);
            if (isDebugBuild(context))
                okClient.networkInterceptors().add(networkLogging);

            // Replace empty response bodies with "{}" so the JSON converter can handle them
            Interceptor interceptor = chain -> {
                Response response = chain.proceed(chain.request());
                ResponseBody body = response.body();

                // contentLength() is -1 when the length is unknown, for example with chunked
                // bodies. Only a body with a declared length of 0 is replaced.
                if (body != null && body.contentLength() == 0) {
                    //noinspection deprecation
                    body = ResponseBody.create(MediaType.parse("application/json"), "{}");
                }

                // Keeps the code, headers, handshake and the cache, network and prior responses,
                // and changes only the body.
                return new Response.Builder()
                        .cacheResponse(response.cacheResponse())
                        .networkResponse(response.networkResponse())
                        .body(body)
                        .headers(response.headers())
                        .message(response.message())
                        .priorResponse(response.priorResponse())
                        .protocol(response.protocol())
                        .code(response.code())
                        .handshake(response.handshake())
                        .request(response.request())
                        .build();
            };
            // Added after the application logger, so it runs inside that logger. In debug builds
            // the application logger therefore prints the replaced "{}", while the network logger
            // prints the original body.
            okClient.addInterceptor(interceptor);

            try {
                // The cache holds 10 * 1024 * 1024 = 10,485,760 bytes in the app cache directory.
                // If creating it fails, the client is built without a cache.
                Cache cache = new Cache(context.getCacheDir(), (long) (10 * 1024 * 1024));
                okClient.cache(cache);
            } catch (Exception e) {
                e.printStackTrace();
            }

            okClient.readTimeout(30, TimeUnit.SECONDS);
            okClient.connectTimeout(30, TimeUnit.SECONDS);

            // Replaces any Dispatcher that getDispatcher created earlier.
            dispatcher = new Dispatcher();
            okClient.dispatcher(dispatcher);

            retrofit = new Retrofit.Builder()
                    .client(okClient.build())
                    .baseUrl(CURRENT_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

    /**
     * Call getRetrofit first. A Dispatcher created here beforehand is replaced when getRetrofit
     * runs, and is then not the one the client uses.
     */
    public static Dispatcher getDispatcher() {
        if(dispatcher == null) {
            dispatcher = new Dispatcher();
            if (okClient != null) {
                okClient.dispatcher(dispatcher);
            }
        }
        return dispatcher;
    }

    private static boolean isDebugBuild(Context context) {
        // True when the app's ApplicationInfo has FLAG_DEBUGGABLE set.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}

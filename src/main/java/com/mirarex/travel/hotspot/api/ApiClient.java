/*
 * Lazily builds one Retrofit instance shared by every caller. Its OkHttp client sends each request
 * through an interceptor that rewrites the address with rewrite and adds a User-Agent header. That
 * header string is composed once, on first build, into DataController.user_agent and read from
 * there on every request. Gson converts request bodies and responses.
 */
package com.mirarex.travel.hotspot.api;

import android.content.Context;
import android.os.Build;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Stays null until the first getClient call; after that the same instance is returned, and
     * later baseUrl and context arguments have no effect.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient(String baseUrl, Context context) {
        if (retrofit == null){

            // On a device with SDK level 30 and release 11 the string ends in "; build:30; Android
            // 11)".
            DataController.user_agent=context.getResources().getString(R.string.app_name).concat("/").concat
                    (Constant.LIVE_API_VERSION).concat(" (").concat(context.
                    getApplicationContext().getPackageName()).concat("; build:").concat(String.valueOf(Build.VERSION.SDK_INT)).concat("; Android ").concat(String.valueOf(Build.VERSION.RELEASE)).concat(")");

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // Runs for every call, including full addresses declared in Service, so the
                    // override server and User-Agent apply to all of them.
                    Request request = original.newBuilder()
                            .url(rewrite(original.url().toString()))
                            .addHeader("User-Agent", DataController.user_agent)
                            .build();

                    return chain.proceed(request);
                }
            });

            // Separate limits: up to one minute to connect, then 30 seconds per read and 15 per
            // write.
            httpClient.connectTimeout(1, TimeUnit.MINUTES);
            httpClient.readTimeout(30, TimeUnit.SECONDS);
            httpClient.writeTimeout(15, TimeUnit.SECONDS);


            OkHttpClient client = httpClient.build();
            System.out.println("headers---"+DataController.user_agent);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * With the system property hotspot.server set (e.g. http://127.0.0.1:8089), a request to one of
     * the app's fixed addresses goes to that server instead, with its path and query kept. Unset,
     * the address is returned as it is.
     */
    public static String rewrite(String url) {
        String server = System.getProperty("hotspot.server");
        return server == null ? url : server + url.replaceFirst("^[a-zA-Z]+://[^/]+", "");
    }
}

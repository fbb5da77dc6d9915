package com.lannozo.services;

import com.lannozo.main.TonicApplication;
import com.lannozo.services.network.TonicInterceptor;
import com.lannozo.utils.BuildMode;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Class to create services
 */
public class ServiceGenerator {

	/**
	 * Retrofit requires the base URL to end in "/" for relative paths to resolve beneath it, hence
	 * the appended slash.
	 */
	private static final String API_BASE_URL = TonicApplication.getAPIBaseURL() + "/";
	private static final String ALGOLIA_BASE_URL = "https://YOUR_ALGOLIA_APP_ID-dsn.algolia.net/";
	private static Retrofit sRetrofit;

	static {
		HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

		// Setting maxRequests to 1 makes calls through this client run one at a time. Asynchronous
		// calls queue behind whichever one is in flight.
		Dispatcher d = new Dispatcher();
		d.setMaxRequests(1);

		OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
				.addInterceptor(new TonicInterceptor())
				.dispatcher(d)
				.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS);

		// Full bodies, including tokens, are logged in every build mode except PRODUCTION.
		if (TonicApplication.getBuildMode() != BuildMode.PRODUCTION) {
			httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
		} else {
			httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		}

		// The logging interceptor is added after TonicInterceptor, so it logs requests as that
		// interceptor has changed them.
		httpClient.addInterceptor(httpLoggingInterceptor);

		// Callbacks on the main thread, as Retrofit does by itself only when it detects Dalvik
		// (NetworkCall sets LiveData values from them).
		Retrofit.Builder builder = new Retrofit.Builder()
				.baseUrl(API_BASE_URL)
				.addConverterFactory(JacksonConverterFactory.create())
				.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
				.client(httpClient.build());

		sRetrofit = builder.build();
	}

	/**
	 * Every service created here shares the single Retrofit instance built in the static block.
	 */
	public static <S> S createService(Class<S> serviceClass) {
		return retrofit().create(serviceClass);
	}

	public static Retrofit retrofit() {
		return sRetrofit;
	}

	/**
	 * Creates a service whose client has neither the Tonic nor the logging interceptor
	 *
	 * @param serviceClass the class of the service
	 * @param <S>          object class
	 * @return the service implementation
	 */
	public static <S> S createServiceWithoutInterceptor(Class<S> serviceClass) {

		// Uses a separate dispatcher, so calls from this client do not queue behind the shared
		// client's single slot. No write timeout is set here, so the OkHttp default applies.
		Dispatcher d = new Dispatcher();
		d.setMaxRequests(1);

		OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
				.dispatcher(d)
				.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS);

		Retrofit.Builder builder = new Retrofit.Builder()
				.baseUrl(API_BASE_URL)
				.addConverterFactory(JacksonConverterFactory.create())
				.client(httpClient.build());

		Retrofit retrofit = builder.build();
		return retrofit.create(serviceClass);
	}
}

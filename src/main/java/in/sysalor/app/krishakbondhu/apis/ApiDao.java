package in.sysalor.app.krishakbondhu.apis;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the app's REST server. The server's address is one setting,
 * base_url: a system property of that name, else the base_url of api.properties.
 */
public class ApiDao {

    /**
     * The base_url of api.properties, read once.
     */
    private static final String DEFAULT_BASE_URL = loadDefaultBaseUrl();

    /**
     * A missing file or a read error leaves base_url null. Retrofit rejects a null base URL, so
     * the system property must then be set.
     */
    private static String loadDefaultBaseUrl() {
        Properties properties = new Properties();
        // A relative name, so the file is looked up in this class's package.
        try (InputStream in = ApiDao.class.getResourceAsStream("api.properties")) {
            if (in != null) properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties.getProperty("base_url");
    }

    public static String getBaseUrl() {
        // Read on every call, so a system property set later still wins over the file.
        return System.getProperty("base_url", DEFAULT_BASE_URL);
    }

    /**
     * Callbacks run on the main looper, as Retrofit's Android platform runs them on a phone.
     */
    public static ApisMainInterface getMainApis() {
        // A new client on each call. Its callbacks are posted to the main looper, so onResponse
        // may touch views. Retrofit also requires the base URL to end in "/".
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApisMainInterface.class);
    }
}

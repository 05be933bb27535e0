package app.forecast;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solrenix.AppTestSupport;

import app.di.AppIdInterceptor;
import app.di.KeyQueryInterceptor;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service keys from remote config, and the interceptors that put them on requests. */
@RunWith(RobolectricTestRunner.class)
public class ServiceKeysTest {
    /** A checker on a fresh remote config whose fetch reads the given key file lines (none: no file set). */
    private static RemoteConfigChecker checker(String... lines) throws Exception {
        if (lines.length == 0) {
            System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        } else {
            File file = File.createTempFile("keys", ".properties");
            file.deleteOnExit();
            Files.write(file.toPath(), Arrays.asList(lines));
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        }
        FirebaseRemoteConfig.resetInstance();
        RemoteConfigChecker checker = new RemoteConfigChecker(FirebaseRemoteConfig.getInstance());
        AppTestSupport.idle();
        return checker;
    }

    @Test
    public void weatherKeyIsARandomOwmKeyAndReadyFollowsTheFetch() throws Exception {
        RemoteConfigChecker keys = checker("l=loc", "owm1=w1", "owm2=w2", "other=x");
        assertEquals(true, keys.ready.getValue());
        assertEquals("loc", keys.getLocationService());
        Set<String> chosen = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            chosen.add(keys.getWeatherService());
        }
        assertEquals(new HashSet<>(Arrays.asList("w1", "w2")), chosen);

        // no owm key: an empty weather key, but a fetch was recorded, so ready all the same
        keys = checker("l=loc");
        assertEquals("", keys.getWeatherService());
        assertEquals(true, keys.ready.getValue());

        // a fetch that fails records no fetch time: no keys, not ready
        keys = checker();
        assertEquals("", keys.getWeatherService());
        assertEquals(false, keys.ready.getValue());
    }

    @Test
    public void interceptorsPutTheKeysOnARealCall() throws Exception {
        RemoteConfigChecker keys = checker("l=loc", "owm1=w1");
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AppIdInterceptor(keys)).addInterceptor(new KeyQueryInterceptor(keys)).build();
            client.newCall(new Request.Builder().url(server.url("/data?lat=1.5&appid=old")).build()).execute().close();
            HttpUrl sent = server.takeRequest().getRequestUrl();
            assertEquals(Arrays.asList("w1"), sent.queryParameterValues("appid"));
            assertEquals("loc", sent.queryParameter("key"));
            assertEquals("1.5", sent.queryParameter("lat"));
        } finally {
            server.shutdown();
        }
    }
}

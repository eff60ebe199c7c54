/*
 * Sends each backend call as a JSON POST to a path under the base URL, with the cached token as a
 * header, and reads the {code,message,data} envelope with Gson into a DataResponse typed by the
 * caller. CommonApi, the only service getService hands out, maps each call to a path and body and
 * runs it synchronously through post and parse, so every one of its methods blocks the calling
 * thread. init must have stored a Context before any call that falls back to the manifest
 * meta-data.
 */
package com.cynemex.ai46.net;

import android.content.Context;
import android.text.TextUtils;

import com.cynemex.ai46.net.common.CommonApiService;
import com.cynemex.ai46.net.common.dto.FeedbackDto;
import com.cynemex.ai46.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai46.net.common.vo.FreeUseCountVO;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import meta.MetaDataUtils;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON over HTTP to the backend. The base URL is the system property ai46.server.url, else the
 * manifest meta-data SERVER_URL.
 */
public class HttpUtils {

    /**
     * The message handed to callbacks and events whenever a call ends in IOException.
     */
    static final String NETWORK_ERROR = "网络连接失败，请检查网络后重试";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Volatile so that the double-checked locking in getInstance never exposes a half-built
     * instance to another thread.
     */
    private static volatile HttpUtils instance;
    private static Context context;

    /**
     * One client for all calls, with a 10 second connect timeout and a 60 second read timeout.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    /**
     * An inner, non-static class, so its methods use this instance's client, Gson and post.
     */
    private final CommonApiService commonApiService = new CommonApi();

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    static void init(Context appContext) {
        context = appContext;
    }

    public <T> T getService(Class<T> service) {
        if (service == CommonApiService.class) {
            return service.cast(commonApiService);
        }
        throw new IllegalArgumentException("No service " + service.getName());
    }

    /**
     * Read again on every request, so a changed system property applies to the next call;
     * HttpUrl.get throws IllegalArgumentException if the text is not a valid http or https URL.
     */
    private HttpUrl baseUrl() {
        String url = System.getProperty("ai46.server.url");
        if (TextUtils.isEmpty(url)) {
            url = MetaDataUtils.getMetaData(context, "SERVER_URL");
        }
        return HttpUrl.get(url);
    }

    /** A POST of body as JSON to path under the base URL, carrying the cached session. */
    public Call newCall(String path, Object body) {
        // resolve follows URL resolution rules, so a base path of "/v1/" with "api/config" gives
        // "/v1/api/config", while "/v1" without the trailing slash gives "/api/config".
        Request.Builder request = new Request.Builder()
                .url(baseUrl().resolve(path))
                .post(RequestBody.create(gson.toJson(body == null ? new BaseDto() : body), JSON));
        // The token is read per request, so a login or logout affects the next call; with no token
        // the header is left off.
        String token = CacheUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            request.header("token", token);
        }
        return client.newCall(request.build());
    }

    /** Reads a response envelope whose data has type dataType. */
    public <T> DataResponse<T> parse(Response response, Type dataType) throws IOException {
        try {
            String text = response.body().string();
            // getParameterized builds DataResponse<dataType>, so Gson fills data with that type,
            // for example a List<FreeUseCountVO>. The HTTP status is not checked, so an error
            // status whose body is a valid envelope is returned like any other answer.
            DataResponse<T> result = gson.fromJson(text,
                    TypeToken.getParameterized(DataResponse.class, dataType).getType());
            // Gson returns null for an empty body; turning that into IOException means callers
            // only ever handle IOException.
            if (result == null) {
                throw new IOException("Empty answer, HTTP " + response.code());
            }
            return result;
        } catch (JsonParseException e) {
            // Malformed JSON is mapped to IOException with the HTTP status, which the callers
            // report as a network error.
            throw new IOException("Not a JSON answer, HTTP " + response.code(), e);
        } finally {
            // Closes the response on every path, whether the result is a value or an exception.
            response.close();
        }
    }

    private <T> DataResponse<T> post(String path, Object body, Type dataType) throws IOException {
        return parse(newCall(path, body).execute(), dataType);
    }

    /**
     * Pairs arguments as key, value: ("a","1","b") gives {a=1}, because an unpaired last key is
     * dropped, and a repeated key keeps its later value.
     */
    private static Map<String, String> body(String... keysAndValues) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            body.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    private class CommonApi implements CommonApiService {

        @Override
        public DataResponse<Map<String, String>> getConfig(BaseDto dto) throws IOException {
            // The anonymous TypeToken subclass keeps the generic type Map<String, String>, which a
            // plain class literal would lose.
            return post("api/config", dto, new TypeToken<Map<String, String>>() { }.getType());
        }

        @Override
        public DataResponse<Object> register(String userName, String password) throws IOException {
            return post("api/user/register", body("userName", userName, "password", password), Object.class);
        }

        @Override
        public DataResponse<CacheUtils.LoginData> login(String userName, String password) throws IOException {
            return post("api/user/login", body("userName", userName, "password", password), CacheUtils.LoginData.class);
        }

        @Override
        public DataResponse<CacheUtils.LoginData> getUserInfo(BaseDto dto) throws IOException {
            return post("api/user/info", dto, CacheUtils.LoginData.class);
        }

        @Override
        public DataResponse<Object> deleteUser(String userName) throws IOException {
            return post("api/user/delete", body("userName", userName), Object.class);
        }

        @Override
        public DataResponse<FindUserPasswordByOrderVO> findUserPasswordByOrder(String orderNo, String password) throws IOException {
            return post("api/user/findPasswordByOrder", body("orderNo", orderNo, "password", password),
                    FindUserPasswordByOrderVO.class);
        }

        @Override
        public DataResponse<Object> feedback(FeedbackDto dto) throws IOException {
            return post("api/feedback", dto, Object.class);
        }

        @Override
        public DataResponse<List<FreeUseCountVO>> getUseCount(BaseDto dto) throws IOException {
            return post("api/useCount/list", dto, new TypeToken<List<FreeUseCountVO>>() { }.getType());
        }

        @Override
        public DataResponse<Object> addUseCount(String functionName) throws IOException {
            return post("api/useCount/add", body("functionName", functionName), Object.class);
        }
    }
}

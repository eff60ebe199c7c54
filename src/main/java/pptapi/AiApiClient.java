package pptapi;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.ai46.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the AI PPT service. Every request carries the appId, timestamp and signature headers
 * and returns the raw JSON body. The theme key (MyApplication.token) and the create mode
 * (MyApplication.userId: "topic" or "text") chosen on screen go with the create requests.
 * The system property ai46.ppt.url, when set, replaces the base URL the caller passes.
 */
public class AiApiClient {

    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build();

    /** The call in flight, so a screen can cancel it. */
    public Call call;

    private final String baseUrl;

    public AiApiClient(String baseUrl) {
        String local = System.getProperty("ai46.ppt.url");
        String base = TextUtils.isEmpty(local) ? baseUrl : local;
        this.baseUrl = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /** The theme list: {"code", "desc", "data": [{key, name, thumbnail}]}. */
    public String getOutline(String appId, String ts, String sign) throws IOException {
        return send(get("/api/aippt/themeList", appId, ts, sign));
    }

    /** The theme list under its other name. */
    public String fetchThemes(String appId, String ts, String sign) throws IOException {
        return getOutline(appId, ts, sign);
    }

    /** Starts a deck straight from a topic or a text. */
    public String createByText(String appId, String ts, String sign, String text) throws IOException {
        MultipartBody.Builder body = form().addFormDataPart("query", text == null ? "" : text);
        return send(post("/api/aippt/create", body.build(), appId, ts, sign));
    }

    /** Starts a deck straight from a document. */
    public String createByFile(String appId, String ts, String sign, File file) throws IOException {
        return send(post("/api/aippt/create", withFile(form(), file).build(), appId, ts, sign));
    }

    /** Outline from a document. */
    public String requestOutline(String appId, String ts, String sign, File file) throws IOException {
        return send(post("/api/aippt/createOutlineByDoc", withFile(form(), file).build(), appId, ts, sign));
    }

    /** Outline from the user's topic or text. */
    public String requestOutlineByUser(String appId, String ts, String sign, String text) throws IOException {
        MultipartBody.Builder body = form().addFormDataPart("query", text == null ? "" : text);
        return send(post("/api/aippt/createOutline", body.build(), appId, ts, sign));
    }

    /** Starts a deck from an edited outline (outlineJson is the outline object as JSON). */
    public String submitOutlineData(String appId, String ts, String sign, String userId, String outlineJson) throws IOException {
        JSONObject body = new JSONObject();
        body.put("query", userId == null ? "" : userId);
        body.put("theme", theme());
        body.put("outline", JSON.parseObject(outlineJson));
        RequestBody json = RequestBody.create(body.toJSONString(), MediaType.get("application/json; charset=utf-8"));
        return send(post("/api/aippt/createPptByOutline", json, appId, ts, sign));
    }

    /** Progress of a deck: {"code", "desc", "data": {process, pptUrl}}. */
    public String checkProgress(String appId, String ts, String sign, String sid) throws IOException {
        return send(get("/api/aippt/progress?sid=" + sid, appId, ts, sign));
    }

    private MultipartBody.Builder form() {
        MyApplication app = MyApplication.getInstance();
        String mode = app == null || TextUtils.isEmpty(app.createModel) ? "topic" : app.createModel;
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("theme", theme())
                .addFormDataPart("create_model", mode);
    }

    private static MultipartBody.Builder withFile(MultipartBody.Builder body, File file) throws IOException {
        if (file == null || !file.isFile()) throw new IOException("no file");
        return body.addFormDataPart("file_name", file.getName())
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(file, MediaType.get("application/octet-stream")));
    }

    private static String theme() {
        MyApplication app = MyApplication.getInstance();
        return app == null || app.themeKey == null ? "" : app.themeKey;
    }

    private Request.Builder headers(String path, String appId, String ts, String sign) {
        return new Request.Builder().url(baseUrl + path)
                .header("appId", appId == null ? "" : appId)
                .header("timestamp", ts == null ? "" : ts)
                .header("signature", sign == null ? "" : sign);
    }

    private Request get(String path, String appId, String ts, String sign) {
        return headers(path, appId, ts, sign).get().build();
    }

    private Request post(String path, RequestBody body, String appId, String ts, String sign) {
        return headers(path, appId, ts, sign).post(body).build();
    }

    private String send(Request request) throws IOException {
        call = HTTP.newCall(request);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body() == null ? null : response.body().string();
        }
    }
}

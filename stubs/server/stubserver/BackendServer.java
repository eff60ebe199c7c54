// Stands in for the vendor's account/settings backend: an in-memory loopback HTTP server for accounts, settings, use counts, feedback and AI writing; it never grants an entitlement.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every call is a POST of a JSON object (an empty one is fine) and answers
 * {"code":0,"message":"...","data":...}; code 0 is success, 401 means no valid "token" header,
 * 413 a prompt that is too long. Endpoints:
 * api/config (settings); api/user/register {userName,password}; api/user/login {userName,password}
 * (user, token, needPay, features, config); api/user/info (token); api/user/delete {userName}
 * (token); api/user/findPasswordByOrder {orderNo,password}; api/feedback {title,contact,content}
 * (token); api/useCount/list (token); api/useCount/add {functionName} (token);
 * api/ai/write {prompt,extra} (token; counts a use of CHAT_CONSTANTUIL).
 */
public final class BackendServer {

    private static final int UNAUTHORIZED = 401;
    private static final int TOO_LONG = 413;
    private static final int MAX_PROMPT = 2000;
    /** The function name under which the app reads the AI writing use count. */
    private static final String AI_WRITING = "CHAT_CONSTANTUIL";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "backend-stub");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Map<String, Integer>> useCounts = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The feedback received so far, each as "title / contact / content". */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            JsonObject body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            String token = exchange.getRequestHeaders().getFirst("token");
            synchronized (this) {
                answer = route(exchange.getRequestURI().getPath(), body, token == null ? null : sessions.get(token), token);
            }
        } catch (RuntimeException e) {
            answer = answer(400, "请求格式错误", null);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> route(String path, JsonObject body, String user, String token) {
        switch (path) {
            case "/api/config":
                return answer(0, "ok", settings());
            case "/api/user/register":
                return register(text(body, "userName"), text(body, "password"));
            case "/api/user/login":
                return login(text(body, "userName"), text(body, "password"));
            case "/api/user/findPasswordByOrder":
                // No payment is ever made here, so no order number is known.
                return text(body, "orderNo").isEmpty() ? answer(1, "请输入商户单号", null)
                        : answer(1, "未找到该商户单号的支付记录", null);
            default:
                break;
        }
        if (user == null) {
            return answer(UNAUTHORIZED, "登录已失效，请重新登录", null);
        }
        switch (path) {
            case "/api/user/info":
                return answer(0, "ok", loginData(user, token));
            case "/api/user/delete":
                return delete(user, text(body, "userName"));
            case "/api/feedback":
                return feedback(text(body, "title"), text(body, "contact"), text(body, "content"));
            case "/api/useCount/list":
                return useCountList(user);
            case "/api/useCount/add":
                String functionName = text(body, "functionName");
                return functionName.isEmpty() ? answer(1, "缺少功能名", null)
                        : answer(0, "ok", count(user, functionName));
            case "/api/ai/write":
                return write(user, text(body, "prompt"));
            default:
                return answer(404, "接口不存在", null);
        }
    }

    private static Map<String, String> settings() {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("FREE_TRIALS", "3");
        settings.put("NEED_SMS_VERIFICATION_CODE", "false");
        settings.put("AITOOL_PPT_APPID", PptCredentials.APP_ID);
        settings.put("AITOOL_PPT_SECRET", PptCredentials.SECRET);
        settings.put("PAY_ENABLED", "true");
        return settings;
    }

    /** What the app caches for a session. Payment is always asked and no feature is granted. */
    private Map<String, Object> loginData(String user, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userName", user);
        data.put("token", token);
        data.put("needPay", true);
        data.put("features", Collections.emptyList());
        data.put("config", settings());
        return data;
    }

    private Map<String, Object> register(String userName, String password) {
        if (userName.isEmpty() || password.isEmpty()) {
            return answer(1, "用户名和密码不能为空", null);
        }
        if (passwords.containsKey(userName)) {
            return answer(1, "该用户名已被注册", null);
        }
        passwords.put(userName, password);
        return answer(0, "注册成功", null);
    }

    private Map<String, Object> login(String userName, String password) {
        if (userName.isEmpty() || password.isEmpty()) {
            return answer(1, "用户名和密码不能为空", null);
        }
        if (!password.equals(passwords.get(userName))) {
            return answer(1, "用户名或密码错误", null);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, userName);
        return answer(0, "登录成功", loginData(userName, token));
    }

    private Map<String, Object> delete(String user, String userName) {
        if (!user.equals(userName)) {
            return answer(1, "账号不一致，请输入当前登录的账号", null);
        }
        passwords.remove(user);
        useCounts.remove(user);
        sessions.values().removeIf(user::equals);
        return answer(0, "注销成功", null);
    }

    private Map<String, Object> feedback(String title, String contact, String content) {
        if (content.isEmpty()) {
            return answer(1, "反馈内容不能为空", null);
        }
        feedback.add(title + " / " + contact + " / " + content);
        return answer(0, "提交成功", null);
    }

    private Map<String, Object> useCountList(String user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : useCounts.getOrDefault(user, Collections.emptyMap()).entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("functionName", entry.getKey());
            item.put("count", entry.getValue());
            list.add(item);
        }
        return answer(0, "ok", list);
    }

    private int count(String user, String functionName) {
        return useCounts.computeIfAbsent(user, key -> new LinkedHashMap<>()).merge(functionName, 1, Integer::sum);
    }

    private Map<String, Object> write(String user, String prompt) {
        if (prompt.trim().isEmpty()) {
            return answer(1, "请输入内容", null);
        }
        if (prompt.length() > MAX_PROMPT) {
            return answer(TOO_LONG, "内容过长，请精简后重试", null);
        }
        count(user, AI_WRITING);
        return answer(0, "ok", compose(prompt));
    }

    /** A short text built from the parts of the prompt: a title line, one paragraph per part, a close. */
    private static String compose(String prompt) {
        List<String> parts = new ArrayList<>();
        for (String part : prompt.split("[，,。；;\\n]+")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        StringBuilder text = new StringBuilder(parts.get(0)).append("\n\n");
        for (int i = 1; i < parts.size(); i++) {
            text.append(i).append("、关于“").append(parts.get(i)).append("”：本部分按照“")
                    .append(parts.get(i)).append("”的要求展开，给出具体的内容与说明。\n");
        }
        text.append(parts.size() > 1 ? "\n" : "")
                .append("以上内容根据“").append(parts.get(0)).append("”的要求整理而成，可按需修改完善。");
        return text.toString();
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }
}

/*
 * Each request is answered by handle, which is synchronized on the one StubServer instance, so
 * requests run one at a time over the shared maps. A RuntimeException it throws becomes a 500
 * reply with the exception's text. Paths under /files/ return a stored upload by its bare file
 * name. The /doctor/info, /doctor/save and /upload paths answer JSON in the code/data/message
 * shape. The account paths read a form body and answer with code and msg, giving 1 and the refusal
 * when a check fails. sendCode stores each code under its purpose and phone, for example "forget:"
 * plus the number, and checkCode removes it on a match, so a code works only once.
 */
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, which can't be had here: a small working replacement on the JDK's
 * HTTP server, serving every call of the app's MyApi, HttpApi_xie and UploadImage. It keeps the
 * doctor's profile, the users, the SMS codes and the uploaded images while it runs; the seed
 * profile and the title, level and office lists come from stubs/profile.json, region names from
 * the app's own src/main/assets/region.json. SMS delivery is a service it stands in for: each code
 * it "sends" is printed to its output.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=StubServer [-Dexec.args=PORT]
 */
public class StubServer {
    static final int PORT = 8765;
    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject data;
    final JsonObject profile;
    final JsonArray regions;
    /** phone -> the fields given at registration, password among them */
    final Map<String, Map<String, String>> users = new HashMap<>();
    /** "purpose:phone" -> code */
    final Map<String, String> codes = new HashMap<>();
    final Path uploads = Files.createTempDirectory("stub-uploads");

    StubServer() throws IOException {
        data = read("stubs/profile.json").getAsJsonObject();
        profile = data.getAsJsonObject("profile");
        regions = read("src/main/assets/region.json").getAsJsonArray();
        Map<String, String> doctor = new HashMap<>();
        doctor.put("password", data.get("password").getAsString());
        users.put(profile.get("phone").getAsString(), doctor);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        StubServer stub = new StubServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                stub.handle(exchange);
            } catch (RuntimeException e) {
                stub.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("stub server on http://localhost:" + port + "/");
    }

    static JsonElement read(String file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            Path file = uploads.resolve(Paths.get(path.substring(7)).getFileName());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/*", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        switch (path) {
            case "/doctor/info":
                json(exchange, result(0, profileView(), "获取成功"));
                return;
            case "/doctor/save":
                JsonObject changes = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String key : changes.keySet()) {
                    if (profile.has(key)) {
                        profile.add(key, changes.get(key));
                    }
                }
                json(exchange, result(0, null, changes.size() == 0 ? "没有修改" : "保存成功"));
                return;
            case "/upload":
                String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + store(exchange, body);
                json(exchange, result(0, url, "上传成功"));
                return;
        }
        Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
        String phone = form.getOrDefault("phone", "");
        String refusal;
        switch (path) {
            case "/code/login":
            case "/code/forget":
                refusal = phone.isEmpty() ? "手机号不能为空" : users.containsKey(phone) ? null : "该手机号未注册";
                answer(exchange, refusal, () -> sendCode(path.substring(6), phone));
                return;
            case "/code/register":
                refusal = phone.isEmpty() ? "手机号不能为空" : users.containsKey(phone) ? "该手机号已注册" : null;
                answer(exchange, refusal, () -> sendCode("register", phone));
                return;
            case "/register":
                refusal = missing(form, "phone", "code", "password", "name");
                if (refusal == null && users.containsKey(phone)) {
                    refusal = "该手机号已注册";
                }
                if (refusal == null) {
                    refusal = checkCode("register", form);
                }
                answer(exchange, refusal, () -> {
                    users.put(phone, form);
                    return "注册成功";
                });
                return;
            case "/password/forget":
                refusal = missing(form, "phone", "code", "password");
                if (refusal == null) {
                    refusal = checkCode("forget", form);
                }
                answer(exchange, refusal, () -> {
                    users.get(phone).put("password", form.get("password"));
                    return "密码修改成功";
                });
                return;
        }
        send(exchange, 404, "text/plain", new byte[0]);
    }

    /** Answers an account request: the refusal (code 1) when there is one, else does it (code 0). */
    void answer(HttpExchange exchange, String refusal, Supplier<String> action) throws IOException {
        JsonObject status = new JsonObject();
        status.addProperty("code", refusal == null ? 0 : 1);
        status.addProperty("msg", refusal == null ? action.get() : refusal);
        json(exchange, status);
    }

    /** The stored profile with each chosen id shown by its name, and the lists to choose from. */
    JsonObject profileView() {
        JsonObject view = profile.deepCopy();
        view.addProperty("take_office", name(data.getAsJsonArray("doctor_office"), profile.get("take_office")));
        view.addProperty("level", name(data.getAsJsonArray("doctor_level"), profile.get("level")));
        for (String title : new String[]{"first_title", "second_title", "third_title"}) {
            view.addProperty(title, name(data.getAsJsonArray("doctor_title"), profile.get(title)));
        }
        StringBuilder region = new StringBuilder();
        JsonArray level = regions;
        for (String id : profile.get("region").getAsString().split(",")) {
            JsonObject found = find(level, id);
            if (found == null) {
                break;
            }
            region.append(region.length() > 0 ? "-" : "").append(found.get("name").getAsString());
            level = found.getAsJsonArray("children");
        }
        view.addProperty("region", region.toString());
        for (String list : new String[]{"doctor_title", "doctor_level", "doctor_office"}) {
            view.add(list, data.get(list));
        }
        return view;
    }

    static String name(JsonArray items, JsonElement id) {
        JsonObject found = id == null || id.isJsonNull() ? null : find(items, id.getAsString());
        return found == null ? "" : found.get("name").getAsString();
    }

    static JsonObject find(JsonArray items, String id) {
        for (int i = 0; items != null && i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    String sendCode(String purpose, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(purpose + ":" + phone, code);
        // No text message goes out: the code is printed in exactly this form, and Stub.code in the
        // tests reads it back with a regex expecting six digits after the purpose in brackets, so
        // changing this wording breaks those tests.
        System.out.println("SMS to " + phone + " (" + purpose + "): " + code);
        return "验证码已发送";
    }

    /** null when the form's code is the one last sent to its phone for purpose; it is used up. */
    String checkCode(String purpose, Map<String, String> form) {
        String key = purpose + ":" + form.get("phone");
        if (!form.get("code").equals(codes.get(key))) {
            return "验证码错误";
        }
        codes.remove(key);
        return null;
    }

    static String missing(Map<String, String> form, String... fields) {
        for (String field : fields) {
            if (form.getOrDefault(field, "").isEmpty()) {
                return field + "不能为空";
            }
        }
        return null;
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Stores the first file of a multipart body; returns its stored name. */
    String store(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf(boundary, start);
        // the stored name keeps the extension of the file's own name
        Matcher extension = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(text.substring(0, start));
        String name = System.nanoTime() + (extension.find() && extension.group(1) != null ? extension.group(1) : "");
        Files.write(uploads.resolve(name), java.util.Arrays.copyOfRange(body, start, end));
        return name;
    }

    static JsonObject result(int code, Object data, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.add("data", GSON.toJsonTree(data));
        result.addProperty("message", message);
        return result;
    }

    void json(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

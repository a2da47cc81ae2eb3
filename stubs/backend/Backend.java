/*
 * Stand-in for the app's server, which can't be had here: it answers likeMe and FOLLOW on
 * loopback, in BaseBean's shape, from a JSON data file that it reads on every request:
 * {"pageSize": groups a page, "data": [{"rows": [{"user_id", "nick_name", "header_img", "type"}]}]}.
 * A follow writes type 1 into that file. Requests whose "sign" does not check fail.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class Backend {

    private final Gson gson = new Gson();
    private final Path dataFile;
    private final HttpServer server;

    public Backend(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/user/likeMe", exchange -> answer(exchange, true));
        server.createContext("/api/user/follow", exchange -> answer(exchange, false));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private synchronized void answer(HttpExchange exchange, boolean likeMe) throws IOException {
        Map<String, String> params = new TreeMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        JsonObject answer = new JsonObject();
        try {
            if (!sign(params).equals(params.get("sign"))) {
                answer.addProperty("msg", "签名错误");
            } else {
                JsonObject store = gson.fromJson(Files.readString(dataFile), JsonObject.class);
                JsonArray groups = store.getAsJsonArray("data");
                if (likeMe) {
                    int pageSize = store.get("pageSize").getAsInt();
                    int from = (Integer.parseInt(params.get("page")) - 1) * pageSize;
                    JsonArray page = new JsonArray();
                    for (int i = Math.max(from, 0); i < Math.min(from + pageSize, groups.size()); i++) {
                        page.add(groups.get(i));
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("hasNext", from + pageSize < groups.size());
                    data.add("data", page);
                    answer.add("data", data);
                    answer.addProperty("success", true);
                } else if (follow(groups, params.get("id"))) {
                    Files.writeString(dataFile, gson.toJson(store));
                    answer.addProperty("success", true);
                    answer.addProperty("msg", "关注成功");
                } else {
                    answer.addProperty("msg", "用户不存在");
                }
            }
        } catch (RuntimeException | IOException e) {
            answer.addProperty("msg", "数据错误: " + e.getMessage());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Marks every row of that user followed; false when no row has that user. */
    private static boolean follow(JsonArray groups, String userId) {
        boolean found = false;
        for (JsonElement group : groups) {
            for (JsonElement row : group.getAsJsonObject().getAsJsonArray("rows")) {
                if (row.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                    row.getAsJsonObject().addProperty("type", 1);
                    found = true;
                }
            }
        }
        return found;
    }

    /** MD5 of the parameters other than "sign" as "k1=v1&k2=v2", sorted by name. */
    private static String sign(Map<String, String> sorted) {
        StringBuilder text = new StringBuilder();
        sorted.forEach((key, value) -> {
            if (!key.equals("sign")) {
                text.append(text.length() > 0 ? "&" : "").append(key).append('=').append(value);
            }
        });
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

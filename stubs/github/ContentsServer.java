// Stand-in for the GitHub contents API host, which can't be reached here. It answers
// PUT /repos/{owner}/{repo}/contents/{path} (JSON message, base64 content, branch; header
// "Authorization: token T") by storing the file and answering 201 with content.download_url,
// which it then serves. A wrong token gets 401. It listens on 127.0.0.1.
package github;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Differs from the GitHub contents API: any owner and repository is accepted, an existing file is
 * overwritten without its sha and still answered 201 (GitHub asks for the sha and answers 200 on
 * update), a missing branch means main rather than the repository's default branch, and the answer
 * holds only path and download_url.
 */
public final class ContentsServer {
    private static final Pattern CONTENTS = Pattern.compile("/repos/([^/]+)/([^/]+)/contents/(.+)");
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final String token;
    private final HttpServer server;

    public ContentsServer(String token) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The API base address, for the app's "api_base" setting. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher contents = CONTENTS.matcher(path);
        if ("PUT".equals(exchange.getRequestMethod()) && contents.matches()) {
            if (!("token " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                answer(exchange, 401, "{\"message\":\"Bad credentials\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String file = contents.group(1) + "/" + contents.group(2) + "/" + request.optString("branch", "main") + "/" + contents.group(3);
                files.put(file, Base64.getMimeDecoder().decode(request.getString("content")));
                JSONObject content = new JSONObject().put("path", contents.group(3)).put("download_url", base() + "/raw/" + file);
                answer(exchange, 201, new JSONObject().put("content", content).toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException | IllegalArgumentException e) {
                answer(exchange, 422, ("{\"message\":" + JSONObject.quote(e.getMessage()) + "}").getBytes(StandardCharsets.UTF_8));
            }
        } else if ("GET".equals(exchange.getRequestMethod()) && files.containsKey(path.replaceFirst("^/raw/", ""))) {
            answer(exchange, 200, files.get(path.replaceFirst("^/raw/", "")));
        } else {
            answer(exchange, 404, "{\"message\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

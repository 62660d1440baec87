package stubserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The dynamic-API call: it names this server's own URLs as the app's API and web bases. */
final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "/parse.php", request -> {
            Map<String, String> urls = new HashMap<>();
            urls.put("APIUrl", server.url());
            urls.put("WebViewsUrl", server.url() + "web/");
            Map<String, Object> buildDetail = new HashMap<>();
            buildDetail.put("Urls", urls);
            Map<String, Object> data = new HashMap<>();
            data.put("BuildDetail", buildDetail);
            data.put("FailureCodes", Arrays.asList("401", "403"));
            Map<String, Object> reply = new HashMap<>();
            reply.put("Status", "success");
            reply.put("Data", data);
            return StubServer.Reply.json(reply);
        });
    }
}

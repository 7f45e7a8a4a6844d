package rentebex.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/**
 * The account-opening pages' POST, as BidaeMyeonMain_PopupView.Http_GetApi uses it; its base address is
 * a hidden string, so the page here is data the test serves on the loopback address.
 */
public class HttpCommUtilTest {

    private final List<String> bodies = new ArrayList<>();
    private HttpServer server;

    private String serve(String reply) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/RQ001";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** The request goes as one form field named by the transaction, holding the JSON; a JSON reply is parsed. */
    @Test
    public void theRequestGoesAsOneFormFieldAndAJsonReplyIsRead() throws Exception {
        JSONObject request = new JSONObject().put("001", "001");

        JSONObject reply = HttpCommUtil.requestPost(serve("{\"RESULT\":\"0000\"}"), "RQ001", request);

        assertEquals("0000", reply.getString("RESULT"));
        assertEquals("RQ001=" + request, URLDecoder.decode(bodies.get(0), "UTF-8"));
    }

    /** A reply that is not JSON reads as no reply, as a failed connection does; the raw form keeps it. */
    @Test
    public void aReplyThatIsNotJsonIsNoReplyButStaysRaw() throws Exception {
        String url = serve("caller-7");

        assertNull(HttpCommUtil.requestPost(url, "RQ001", new JSONObject()));
        assertEquals("caller-7", HttpCommUtil.requestPost_str(url, "RQ001", new JSONObject()));
    }
}

// Stand-in for the app's API server: companies and collections in memory; the port is its argument.
package stubapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private final List<Map<String, Object>> companies = new ArrayList<>();
    private final List<Map<String, Object>> collections = new ArrayList<>();
    private int nextId = 1;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new ApiServer()::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        String route = ex.getRequestMethod() + " " + path[1] + (path.length > 2 ? "/{id}" : "");
        Map<String, Object> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String id = path.length > 2 ? path[2] : "" + form.get("company_id");
        Map<String, Object> company = find(companies, id);
        Map<String, Object> collection = find(collections, id);
        if (route.equals("GET company_sub")) {
            answer(ex, 200, "ok", companies);
        } else if (route.equals("POST company_sub") && ("" + form.get("full_name")).trim().isEmpty()) {
            answer(ex, 422, "公司名称不能为空", null);
        } else if (route.equals("POST company_sub")) {
            form.put("id", nextId++);
            companies.add(form);
            answer(ex, 201, "ok", form);
        } else if (route.equals("GET companies/{id}") && company != null) {
            answer(ex, 200, "ok", company);
        } else if (route.equals("POST collections") && company != null) {
            collection = new HashMap<>();
            collection.put("id", nextId++);
            collection.put("company_id", company.get("id"));
            collection.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            collection.put("company_name", company.get("full_name"));
            collection.put("company_logo", company.get("logo"));
            collection.put("company_address", company.get("address"));
            collection.put("main_line", company.get("main_line"));
            collections.add(collection);
            answer(ex, 201, "ok", collection);
        } else if (route.equals("GET collections")) {
            answer(ex, 200, "ok", collections);
        } else if (route.equals("DELETE collections/{id}") && collections.remove(collection)) {
            answer(ex, 200, "ok", null);
        } else {
            answer(ex, 404, route.startsWith("DELETE") ? "收藏不存在" : "公司不存在", null);
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        return list.stream().filter(item -> id.equals("" + item.get("id"))).findFirst().orElse(null);
    }

    private static void answer(HttpExchange ex, int status, String message, Object data) throws IOException {
        Map<String, Object> json = new HashMap<>();
        json.put("message", message);
        json.put("data", data);
        byte[] bytes = new Gson().toJson(json).getBytes("UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}

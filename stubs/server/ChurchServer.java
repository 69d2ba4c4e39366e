// Stand-in for the church server and the push server (BuildConfig.domain and pushApiUrl): answers
// every call of com.jalrevio.old.api.API from what it stores, and prints each request. Card
// payments are plain bookkeeping; nothing is charged.
// Run: java stubs/server/ChurchServer.java PORT [evento=ID:VALUE] [cartao=TOKEN:LIMIT[:stripe]] [usuario=TOKEN]
// (port 0 takes a free one); then start the app with -Djalrevio.server=http://127.0.0.1:PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Fills its static maps from the command-line arguments, then answers each request under a lock on
 * the class, so the shared state changes one request at a time; body and query are merged into one
 * parameter map, and a reply starting with "<" goes out as HTML, else JSON. The first path segment
 * picks device or topic registration or the Stripe check; otherwise "usuario" swaps the
 * Authorization token for a new one, and any other path reads an event id and serves gateways,
 * installments, the fee flag or a purchase, which checks card, pending check, limit and repeats
 * before taking the price.
 */
public class ChurchServer {
  static final Map<String, String> devices = new HashMap<>(); // push token -> app id
  static final Map<String, Set<String>> topics = new HashMap<>();
  static final Set<String> users = new HashSet<>();
  static final Map<Integer, Double> events = new HashMap<>(); // event id -> price
  static final Map<String, Double> cardLimits = new HashMap<>();
  static final Set<String> challengeCards = new HashSet<>(); // cards that must pass a Stripe check
  static final Set<String> purchases = new HashSet<>(); // "card/event"
  static int tickets;

  public static void main(String[] args) throws IOException {
    for (int i = 1; i < args.length; i++) {
      String[] kv = args[i].split("=", 2), v = kv[1].split(":");
      switch (kv[0]) {
        case "evento" -> events.put(Integer.parseInt(v[0]), Double.parseDouble(v[1]));
        case "usuario" -> users.add(v[0]);
        default -> {
          cardLimits.put(v[0], Double.parseDouble(v[1]));
          if (v.length > 2) challengeCards.add(v[0]);
        }
      }
    }
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/", exchange -> {
      try (exchange) {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = form(body + "&" + query);
        String[] answer;
        synchronized (ChurchServer.class) {
          answer = answer(exchange, exchange.getRequestURI().getPath().split("/"), params);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body + " -> " + answer[0] + " " + answer[1]);
        byte[] bytes = answer[1].getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer[1].startsWith("<") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(Integer.parseInt(answer[0]), bytes.length);
        exchange.getResponseBody().write(bytes);
      }
    });
    server.start();
    System.out.println("listening on " + server.getAddress().getPort());
  }

  static Map<String, String> form(String text) {
    Map<String, String> params = new HashMap<>();
    for (String pair : text.split("&")) {
      String[] kv = pair.split("=", 2);
      if (kv.length == 2) params.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
    }
    return params;
  }

  static String[] answer(HttpExchange exchange, String[] path, Map<String, String> params) {
    String token = params.get("token");
    switch (path[1]) {
      case "devices":
        devices.put(token, params.get("app_id"));
        return ok("{}");
      case "topics":
        if (!devices.containsKey(token)) return new String[] {"404", "{}"};
        topics.computeIfAbsent(token, t -> new TreeSet<>()).add(params.get("topic"));
        return ok("{}");
      case "stripe":
        if (path.length == 4) {
          challengeCards.remove(path[2]);
          exchange.getResponseHeaders().set("Location", "/stripe/concluido");
          return new String[] {"302", "<p>ok</p>"};
        }
        return ok(path[2].equals("concluido") ? "<p>Pagamento autorizado</p>" : "<a href='/stripe/" + path[2] + "/confirmar'>Confirmar</a>");
    }
    if (path[2].equals("usuario")) {
      String old = exchange.getRequestHeaders().getFirst("Authorization");
      if (!users.remove(old)) return new String[] {"401", "{}"};
      String fresh = UUID.randomUUID().toString();
      users.add(fresh);
      return ok("\"" + fresh + "\"");
    }
    int event = Integer.parseInt(path[3]);
    Double price = events.get(event);
    if (price == null) return new String[] {"404", "{}"};
    String method = params.get("metodo");
    switch (path[4]) {
      case "gateways":
        return ok("[{\"idGatewayPagamento\":8,\"codigoMetodoPagamento\":\"cartao\",\"nome\":\"Cartão de crédito\"},"
            + "{\"idGatewayPagamento\":3,\"codigoMetodoPagamento\":\"pix\",\"nome\":\"Pix\"}]");
      case "parcelas":
        int most = method.equals("cartao") ? (int) Math.max(1, Math.min(12, price / 20)) : 1;
        StringJoiner options = new StringJoiner(",", "[", "]");
        for (int n = 1; n <= most; n++) options.add("{\"parcela\":" + n + ",\"valor\":" + Math.round(price * 100 / n) / 100.0 + "}");
        return ok(options.toString());
      case "taxa":
        return ok(String.valueOf(method.equals("cartao")));
    }
    String card = params.get("cartao"), purchase = card + "/" + event;
    if (!cardLimits.containsKey(card)) return ok("{\"success\":false,\"msg\":\"Cartão recusado.\"}");
    if (challengeCards.contains(card)) {
      String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/stripe/" + card;
      return ok("{\"success\":true,\"desafio\":{\"url\":\"" + url + "\"}}");
    }
    if (cardLimits.get(card) < price) return ok("{\"success\":true,\"msg\":\"Limite insuficiente no cartão.\"}");
    if (purchases.contains(purchase) && !"true".equals(params.get("forcar"))) {
      return ok("{\"success\":true,\"duplicated\":true,\"msg\":\"Este cartão já comprou este evento. Comprar de novo?\"}");
    }
    cardLimits.put(card, cardLimits.get(card) - price);
    purchases.add(purchase);
    tickets++;
    return ok("{\"success\":true,\"ingressos\":[{\"id\":" + tickets + ",\"codigo\":\"E" + event + "-" + tickets + "\"}]}");
  }

  static String[] ok(String json) {
    return new String[] {"200", json};
  }
}

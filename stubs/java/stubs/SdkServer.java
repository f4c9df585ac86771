package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the SDK's server (Constants.ServerUrls), not the real one: a small HTTP server on
 * localhost that takes each request the way BaseApi sends it and answers it from what the request
 * carries. The last part of the path is the protocol. The activation request is AES/CBC keyed by
 * the MD5 of its protocol; every other request is AES/ECB (SecureUtils) under the secret key that
 * the activation gave, and the server finds which one. Replies are URL-encoded JSON, AES/CBC
 * (CryptoUtils) under characters 16-31 of the MD5 of the init secret (of the secret key for the
 * activation and init replies). Orders stay unpaid unless {@link #setPaid} is called.
 *
 * <p>Run: {@code java stubs.SdkServer [port]} (8080 by default), then point the SDK at it with
 * -Dsupersdk.server=http://127.0.0.1:port.
 */
public final class SdkServer {
    public static final int ACTIVATE = 1;
    public static final int INIT = 2;
    public static final int REGISTER = 3;
    public static final int LOGIN = 4;
    public static final int BIND_ACCOUNT = 5;
    public static final int VERIFY_ACCOUNT = 6;
    public static final int LOGOUT = 7;
    public static final int USER = 8;
    public static final int COLLECT = 9;
    public static final int ORDER = 10;
    public static final int PAY_LIST = 11;
    public static final int QUERY_ROLE_BIND = 12;
    public static final int QUERY_BALANCE = 13;
    public static final int REPORT_ONLINE = 14;
    public static final int SUBMIT_PAY = 15;
    public static final int BIND_ROLE = 16;

    /** The pay types this server offers. */
    private static final String PAY_TYPES =
            "[{\"id\":1,\"name\":\"wallet\",\"type\":\"web\"},{\"id\":2,\"name\":\"card\",\"type\":\"web\"}]";

    private final HttpServer http;
    /** Activation secret key to init secret ("" until the client has run init). */
    private final Map<String, String> clients = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final Set<String> boundRoles = ConcurrentHashMap.newKeySet();
    private final AtomicInteger orderCount = new AtomicInteger();
    private final AtomicInteger failures = new AtomicInteger();

    public SdkServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        SdkServer server = new SdkServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SDK server stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Marks an order paid, as the billing side would once the player paid. */
    public void setPaid(String orderId) {
        paid.add(orderId);
    }

    /** The next count requests are refused with HTTP 503, as by a server that is down. */
    public void failNext(int count) {
        failures.set(count);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (failures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                send(exchange, 503, "");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            int protocol = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            String body = new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8);
            String reply;
            String replyKey;
            if (protocol == ACTIVATE) {
                String plain = cbc(Cipher.DECRYPT_MODE, body, md5("" + protocol).substring(0, 16));
                String secretKey = md5("key:" + plain).substring(0, 16);
                clients.putIfAbsent(secretKey, "");
                reply = json("secretKey", secretKey);
                replyKey = md5("" + protocol).substring(16, 32);
            } else {
                String key = null;
                String plain = null;
                for (String k : clients.keySet()) {
                    plain = ecbDecrypt(body, k);
                    if (plain != null) {
                        key = k;
                        break;
                    }
                }
                if (key == null) {
                    send(exchange, 403, "");
                    return;
                }
                if (protocol == INIT) {
                    clients.put(key, md5("secret:" + key + plain));
                    reply = json("secret", clients.get(key), "interfaceUrl", url());
                    replyKey = md5(key).substring(16, 32);
                } else if (clients.get(key).isEmpty()) {
                    send(exchange, 403, "");
                    return;
                } else {
                    reply = answer(protocol, params(plain), clients.get(key));
                    replyKey = md5(clients.get(key)).substring(16, 32);
                }
            }
            send(exchange, 200, cbc(Cipher.ENCRYPT_MODE,
                    URLEncoder.encode(reply, "UTF-8"), replyKey));
        } catch (Exception e) {
            send(exchange, 400, String.valueOf(e));
        }
    }

    private String answer(int protocol, Map<String, String> p, String secret) {
        String user = p.getOrDefault("userName", "");
        switch (protocol) {
            case REGISTER:
                if (user.isEmpty() || passwords.putIfAbsent(user, p.getOrDefault("password", "")) != null) {
                    return error(1000, "account " + user + " can't be registered");
                }
                return userInfo(user, secret);
            case LOGIN:
                if (!passwords.containsKey(user)) {
                    return error(1008, "account " + user + " not found");
                }
                if (!passwords.get(user).equals(p.getOrDefault("password", ""))) {
                    return error(1000, "wrong password for " + user);
                }
                return userInfo(user, secret);
            case BIND_ACCOUNT:
                String name = p.getOrDefault("newAccountName", "");
                if (name.isEmpty() || passwords.putIfAbsent(name, p.getOrDefault("password", "")) != null) {
                    return error(1000, "account " + name + " can't be bound");
                }
                return json();
            case VERIFY_ACCOUNT:
                if (p.getOrDefault("authCode", "").isEmpty()) {
                    return error(1000, "no auth code");
                }
                return json("data", p.get("verifyObject"));
            case USER:
                String openId = p.getOrDefault("openId", "");
                if (openId.isEmpty()) {
                    return error(1007, "no channel user");
                }
                return json("sessionId", md5("session:" + openId + secret), "openId", openId,
                        "token", md5("token:" + openId + p.get("token")));
            case COLLECT:
                return json("data", p.getOrDefault("roleId", "") + ":" + p.getOrDefault("roleName", ""));
            case ORDER:
                if (!p.getOrDefault("amount", "").matches("[1-9][0-9]*")) {
                    return error(1000, "amount must be positive");
                }
                String orderId = "o" + orderCount.incrementAndGet() + md5(p.toString()).substring(0, 8);
                orders.put(orderId, p);
                return json("orderId", orderId, "payUrl", url() + "/pay/" + orderId,
                        "paid", paid.contains(orderId));
            case PAY_LIST:
                return "{\"status\":200,\"payTypes\":" + PAY_TYPES + "}";
            case BIND_ROLE:
                boundRoles.add(p.getOrDefault("roleId", ""));
                return json();
            case QUERY_ROLE_BIND:
                return json("bind", boundRoles.contains(p.getOrDefault("roleId", "")),
                        "roleId", p.get("roleId"));
            case QUERY_BALANCE:
                long balance = 0;
                for (Map.Entry<String, Map<String, String>> o : orders.entrySet()) {
                    if (paid.contains(o.getKey())
                            && o.getValue().getOrDefault("openId", "").equals(p.get("openId"))) {
                        balance += Long.parseLong(o.getValue().getOrDefault("amount", "0"));
                    }
                }
                return json("balance", balance);
            case LOGOUT:
            case REPORT_ONLINE:
            case SUBMIT_PAY:
                return json();
            default:
                return error(1000, "unknown protocol " + protocol);
        }
    }

    private static String userInfo(String user, String secret) {
        return json("openId", md5("open:" + user).substring(0, 16), "userName", user,
                "token", md5("token:" + user + secret));
    }

    private static String error(int code, String message) {
        return "{\"status\":400,\"error\":" + code + ",\"errorMsg\":" + quote(message) + "}";
    }

    /** A status-200 reply with the given names and values (text, numbers, flags). */
    private static String json(Object... pairs) {
        StringBuilder b = new StringBuilder("{\"status\":200");
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            b.append(",\"").append(pairs[i]).append("\":")
                    .append(v instanceof String ? quote((String) v) : String.valueOf(v));
        }
        return b.append('}').toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> params(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** The request's form text, or null when the key doesn't open it. */
    private static String ecbDecrypt(String body, String key) {
        try {
            byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(body)),
                    StandardCharsets.UTF_8);
            return plain.matches("[\\w.*%+=&-]*") ? plain : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String cbc(int mode, String text, String key) throws Exception {
        byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

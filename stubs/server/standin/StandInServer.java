/*
 * Stand-in server for every server the app calls (203.0.113.10 on ports 86, 88, 8081 and 9128,
 * sysjk.ivdc.org.cn:8081, https://updates.example). It is not those servers: it answers the same
 * calls from the small data set in stubs/server/data, on this machine only.
 *
 * The app reaches it through the JVM's proxy settings, so the URLs in the code stay as they are:
 * http requests arrive with an absolute URI, https ones as CONNECT, answered with TLS from
 * stubs/server/standin.p12 (password "standin"). Requests are told apart by path.
 *
 * Start it on its own from the project root:  java stubs/server/standin/StandInServer.java [port]
 * (default port 18099), then run the app with
 *   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18099 -Dhttps.proxyHost=127.0.0.1
 *   -Dhttps.proxyPort=18099 -Djavax.net.ssl.trustStore=stubs/server/standin.p12
 *   -Djavax.net.ssl.trustStorePassword=standin
 */
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StandInServer {
    static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
    /** SOAP parameters whose record field has another name. */
    static final Map<String, String> FIELD_OF_PARAM = Map.of("cpwh56", "cpwh", "gmp", "gmpZsh");
    static final String[] TRACE_FIELDS = {"cpname", "qyname", "yplxname", "jxname", "pzwh", "ph", "scrq", "sxrq",
            "specification", "mintagunit", "minpackunit", "tagratio", "tmjb", "cxcs", "chsf"};
    static final String[] USER_FIELDS = {"curdate", "rolename", "unit", "unitname", "unittyper", "userid", "username", "userpwd"};

    private static StandInServer running;

    final File dir;
    final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Map<String, String>> resetTokens = new HashMap<>();
    final List<String> codeQueries = new ArrayList<>();
    final List<String> confirmedLogins = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    SSLContext tls;

    StandInServer(File dir) throws IOException {
        this.dir = dir;
        for (File f : new File(dir, "data").listFiles()) {
            if (f.getName().endsWith(".tsv")) {
                tables.put(f.getName().replace(".tsv", ""), readTable(f));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18099;
        new StandInServer(new File("stubs/server")).listen(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        System.out.println("stand-in listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    /** Starts the stand-in once per JVM on the given port, or finds it already there. */
    public static synchronized void start(int port) throws IOException {
        if (running != null) {
            return;
        }
        running = new StandInServer(new File("stubs/server"));
        try {
            running.listen(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        } catch (BindException e) {
            System.out.println("stand-in: port " + port + " already has a stand-in");
        }
    }

    /** The SMS code last sent to a phone (the stand-in's outbox), or null. */
    public static String lastSmsCode(String mobile) {
        synchronized (running) {
            return running.smsCodes.get(mobile);
        }
    }

    static List<Map<String, String>> readTable(File f) throws IOException {
        List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        String[] header = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) {
                row.put(header[i], cells[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    void listen(ServerSocket server) throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(new FileInputStream(new File(dir, "standin.p12")), "standin".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "standin".toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException("stand-in keystore: " + e, e);
        }
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket));
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    // ---------------------------------------------------------------- HTTP

    static class Request {
        String method, target, path, body = "";
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        String remote;
    }

    static class Response {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(String body) {
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String remote = s.getInetAddress().getHostAddress();
            while (true) {
                Request req = readRequest(in);
                if (req == null) {
                    return;
                }
                req.remote = remote;
                if (req.method.equals("CONNECT")) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, null, s.getPort(), false);
                    ssl.setUseClientMode(false);
                    in = new BufferedInputStream(ssl.getInputStream());
                    out = ssl.getOutputStream();
                    continue;
                }
                Response resp;
                try {
                    resp = handle(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    resp = new Response("{\"code\":500,\"errMsg\":\"" + esc(String.valueOf(e)) + "\"}");
                    resp.status = 500;
                }
                StringBuilder head = new StringBuilder("HTTP/1.1 " + resp.status + (resp.status == 200 ? " OK" : " Error") + "\r\n");
                head.append("Content-Type: ").append(resp.type).append("\r\nContent-Length: ").append(resp.body.length).append("\r\n");
                resp.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
                out.write(resp.body);
                out.flush();
                // The connection is kept open unless the request sends Connection: close, and that
                // holds for HTTP/1.0 requests too, whereas the standard closes those by default.
                if ("close".equalsIgnoreCase(req.headers.get("connection"))) {
                    return;
                }
            }
        } catch (IOException e) {
            // connection closed by the client
        }
    }

    static Request readRequest(InputStream in) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) {
            line = readLine(in);
        }
        if (line == null) {
            return null;
        }
        Request req = new Request();
        String[] parts = line.split(" ");
        req.method = parts[0];
        req.target = parts[1];
        for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            int colon = h.indexOf(':');
            req.headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
        }
        // Only a Content-Length body is read here; a standard HTTP/1.1 server also has to accept a
        // chunked request body, which this one does not decode.
        int length = Integer.parseInt(req.headers.getOrDefault("content-length", "0"));
        byte[] body = in.readNBytes(length);
        req.body = new String(body, StandardCharsets.UTF_8);
        String target = req.target.replaceFirst("^https?://[^/]+", "");
        int q = target.indexOf('?');
        req.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) {
            parseForm(target.substring(q + 1), req.params);
        }
        if (req.headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
            parseForm(req.body, req.params);
        }
        return req;
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    synchronized Response handle(Request req) throws Exception {
        String p = req.path;
        System.out.println("stand-in: " + req.method + " " + req.target);
        if (p.endsWith("/SysjkWsPort")) {
            return baseData(req);
        } else if (p.endsWith("/SyzsWsPort")) {
            return trace(req);
        } else if (p.endsWith("/think_tank_collect/GetIPWebSite")) {
            return new Response("{\"code\":0,\"data\":\"http://203.0.113.10:9128/think_tank_collect/GetIP\"}");
        } else if (p.endsWith("/think_tank_collect/GetIP")) {
            return new Response("{\"ip\":\"" + req.remote + "\"}");
        } else if (p.endsWith("/think_tank_collect/GetLocationByIP")) {
            Matcher m = Pattern.compile("\"ip\"\\s*:\\s*\"([^\"]*)\"").matcher(req.params.getOrDefault("ipJson", ""));
            return m.find() ? new Response("{\"code\":0,\"data\":{\"ip\":\"" + esc(m.group(1)) + "\"}}")
                    : new Response("{\"code\":1,\"errMsg\":\"ipJson中没有ip\"}");
        } else if (p.endsWith("/think_tank_collect/codeQuery")) {
            Map<String, String> json = jsonFields(req.body);
            codeQueries.add(json.get("ip") + " " + json.get("barcode"));
            return new Response("{\"code\":0,\"data\":" + codeQueries.size() + "}");
        } else if (p.endsWith("/querysyscqydetail.do")) {
            return enterpriseDetail(req);
        } else if (p.endsWith("/querySycppzwhData.do")) {
            return approvalPage(req);
        } else if (p.startsWith("/update/SYCX_SCAN/")) {
            return update(p.substring("/update/SYCX_SCAN/".length()));
        } else if (p.contains("/eplatform-sy-web/") || p.contains("/eplatform-sy-org-web/")) {
            return platform(req, p.contains("/eplatform-sy-org-web/") ? "org" : "sy");
        }
        Response r = new Response("{\"code\":404,\"errMsg\":\"no such path\"}");
        r.status = 404;
        return r;
    }

    // ---------------------------------------------------------------- SOAP

    /** The called method (the Body's first element) and its parameters. */
    static Map<String, String> soapCall(String body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element root = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Element call = firstElement(firstElement(root, "Body"), null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("", call.getLocalName());
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                params.put(n.getLocalName(), n.getTextContent());
            }
        }
        return params;
    }

    static Element firstElement(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no element " + name);
    }

    static Response soapReply(String method, List<String> returns) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP12 + "\"><soap:Body>");
        sb.append("<ns2:").append(method).append("Response xmlns:ns2=\"http://api.webservice.example/\">");
        returns.forEach(sb::append);
        sb.append("</ns2:").append(method).append("Response></soap:Body></soap:Envelope>");
        Response r = new Response(sb.toString());
        r.type = "application/soap+xml;charset=utf-8";
        return r;
    }

    static String element(Map<String, String> row, String... fields) {
        StringBuilder sb = new StringBuilder("<return>");
        for (String f : fields.length > 0 ? fields : row.keySet().toArray(new String[0])) {
            String v = row.getOrDefault(f, "");
            sb.append(v.isEmpty() ? "<" + f + "/>" : "<" + f + ">" + xml(v) + "</" + f + ">");
        }
        return sb.append("</return>").toString();
    }

    /** Base data: every record whose fields contain each given (non-empty) parameter. */
    Response baseData(Request req) throws Exception {
        Map<String, String> call = soapCall(req.body);
        String method = call.remove("");
        List<Map<String, String>> table = tables.get(method);
        if (table == null) {
            throw new IllegalArgumentException("unknown method " + method);
        }
        List<String> returns = new ArrayList<>();
        for (Map<String, String> row : table) {
            if (matches(row, call)) {
                returns.add(element(row));
            }
        }
        return soapReply(method, returns);
    }

    static boolean matches(Map<String, String> row, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            String field = FIELD_OF_PARAM.getOrDefault(p.getKey(), p.getKey());
            if (!p.getValue().isEmpty() && !row.getOrDefault(field, "").contains(p.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Traceability: users of the supervisory sampling, and trace codes (each query counts). */
    Response trace(Request req) throws Exception {
        Map<String, String> call = soapCall(req.body);
        String method = call.get("");
        List<String> returns = new ArrayList<>();
        if (method.equals("getUserInfo")) {
            for (Map<String, String> u : tables.get("zfdw_users")) {
                if (u.get("userid").equals(call.get("userid")) && u.get("userpwd").equals(call.get("userpwd"))) {
                    returns.add(element(u, USER_FIELDS));
                }
            }
            return soapReply(method, returns);
        }
        String zsm = call.getOrDefault("zsm", "");
        String error = null;
        if (method.equals("getZFDWZsmInfo") && tables.get("zfdw_users").stream().noneMatch(u -> u.get("userid").equals(call.get("username")))) {
            error = "抽检用户不存在，无权查询";
        }
        Map<String, String> record = tables.get("trace").stream().filter(r -> r.get("zsm").equals(zsm)).findFirst().orElse(null);
        if (error == null && record == null) {
            error = zsm.matches("\\d{24}") ? "该追溯码不存在" : "追溯码格式不正确";
        }
        if (error != null) {
            returns.add("<return><msg>" + xml(error) + "</msg></return>");
        } else {
            record.put("cxcs", String.valueOf(Integer.parseInt(record.get("cxcs")) + 1));
            Map<String, String> reply = new LinkedHashMap<>(record);
            reply.put("msg", "");
            String[] fields = java.util.Arrays.copyOf(TRACE_FIELDS, TRACE_FIELDS.length + 1);
            fields[TRACE_FIELDS.length] = "msg";
            returns.add(element(reply, fields));
        }
        return soapReply(method, returns);
    }

    // ---------------------------------------------------------------- base data over HTTP

    /** Enterprise detail: per requested itemid, one row per GMP certificate, with the licence. */
    Response enterpriseDetail(Request req) {
        List<String> ids = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"").matcher(req.params.getOrDefault("itemidList", ""));
        while (m.find()) {
            ids.add(m.group(1));
        }
        List<String> rows = new ArrayList<>();
        for (Map<String, String> e : tables.get("getSyscqy")) {
            if (!ids.contains(e.get("itemid"))) {
                continue;
            }
            Map<String, String> base = new LinkedHashMap<>(e);
            tables.get("getSyscxkz").stream().filter(l -> l.get("xkzh").equals(e.get("xkzh"))).findFirst().ifPresent(base::putAll);
            List<Map<String, String>> gmps = new ArrayList<>();
            tables.get("getGmp").stream().filter(g -> g.get("gmpQydm").equals(e.get("qydm"))).forEach(gmps::add);
            if (gmps.isEmpty()) {
                gmps.add(Map.of());
            }
            for (Map<String, String> g : gmps) {
                Map<String, String> row = new LinkedHashMap<>(base);
                row.putAll(g);
                rows.add(json(row));
            }
        }
        return new Response("{\"rows\":[" + String.join(",", rows) + "]}");
    }

    /** Approval numbers matching condList, one page of [start, start + limit). */
    Response approvalPage(Request req) {
        List<Map<String, String>> found = new ArrayList<>(tables.get("getSycppzwhs"));
        Matcher cond = Pattern.compile("\\{[^}]*\\}").matcher(req.params.getOrDefault("condList", "[]"));
        while (cond.find()) {
            Map<String, String> c = jsonFields(cond.group());
            String field = c.get("itemfieldname");
            String value = c.getOrDefault("itemval", "");
            boolean equal = "equal".equals(c.get("compareType"));
            found.removeIf(r -> equal ? !value.equals(r.get(field)) : !r.getOrDefault(field, "").contains(value));
        }
        int start = Math.min(Integer.parseInt(req.params.getOrDefault("start", "0")), found.size());
        int end = Math.min(start + Integer.parseInt(req.params.getOrDefault("limit", "10")), found.size());
        List<String> rows = new ArrayList<>();
        found.subList(start, end).forEach(r -> rows.add(json(r)));
        return new Response("{\"totalCount\":" + found.size() + ",\"rows\":[" + String.join(",", rows) + "]}");
    }

    // ---------------------------------------------------------------- update

    Response update(String name) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(new File(dir, "data/update.properties"))) {
            p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        File apk = new File(dir, "update/" + p.getProperty("apk"));
        if (name.equals("update.xml")) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><update>");
            sb.append("<version>").append(p.getProperty("version")).append("</version>");
            sb.append("<size>").append(String.format("%.1fKB", apk.length() / 1024.0)).append("</size>");
            for (String line : p.getProperty("description").split("\\|")) {
                sb.append("<description>").append(xml(line)).append("</description>");
            }
            sb.append("<url>https://updates.example/update/SYCX_SCAN/").append(apk.getName()).append("</url></update>");
            Response r = new Response(sb.toString());
            r.type = "text/xml;charset=utf-8";
            return r;
        }
        Response r = new Response("");
        if (name.equals(apk.getName())) {
            r.body = Files.readAllBytes(apk.toPath());
            r.type = "application/vnd.android.package-archive";
        } else {
            r.status = 404;
        }
        return r;
    }

    // ---------------------------------------------------------------- user platform

    /** Login, scan login, SMS code and password reset of the platform (sy) and org web. */
    Response platform(Request req, String web) {
        String p = req.path;
        Map<String, String> f = req.params;
        if (p.endsWith("/mobile")) {
            Map<String, String> u = user(web, "userName", f.get("userName"));
            if (u == null || !u.get("userType").equals(f.get("userType")) || !u.get("password").equals(f.get("password"))) {
                return fail("用户名或密码错误");
            }
            if (u.get("mustReset").equals("1")) {
                return new Response("{\"code\":302,\"errMsg\":\"请先重置密码\",\"data\":\"" + u.get("phone") + "\"}");
            }
            String session = UUID.randomUUID().toString();
            sessions.put(session, u.get("userName"));
            Response r = new Response("{\"code\":0,\"errMsg\":\"\"}");
            r.headers.put("Set-Cookie", "JSESSIONID=" + session + "; Path=/; HttpOnly");
            return r;
        } else if (p.endsWith("/mobile/scan")) {
            Matcher m = Pattern.compile("JSESSIONID=([^;\\s]+)").matcher(req.headers.getOrDefault("cookie", ""));
            String userName = m.find() ? sessions.get(m.group(1)) : null;
            if (userName == null) {
                return fail("登录已失效，请重新登录");
            }
            if (f.getOrDefault("qrId", "").isEmpty()) {
                return fail("二维码无效");
            }
            if ("1".equals(f.get("operType"))) {
                confirmedLogins.add(userName + " " + f.get("qrId"));
                return ok("\"" + esc(userName) + "已确认登录\"");
            }
            return ok("\"已取消登录\"");
        } else if (p.endsWith("/api/sys/myAccount/sendSmsCode")) {
            Map<String, String> u = user(web, "phone", f.get("mobile"));
            if (u == null || !(isEmpty(f.get("userName")) || u.get("userName").equals(f.get("userName")))) {
                return fail("该手机号未绑定此用户");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(f.get("mobile"), code);
            System.out.println("stand-in: SMS to " + f.get("mobile") + ": " + code);
            return ok("null");
        } else if (p.endsWith("/api/sys/myAccount/checkSmsCode")) {
            String code = smsCodes.get(f.get("mobile"));
            if (code == null || !code.equals(f.get("code"))) {
                return fail("验证码错误");
            }
            smsCodes.remove(f.get("mobile"));
            String token = UUID.randomUUID().toString();
            resetTokens.put(token, user(web, "phone", f.get("mobile")));
            return ok("\"" + token + "\"");
        } else if (p.endsWith("/api/sys/myAccount/forgetpassword")) {
            Map<String, String> u = resetTokens.get(f.get("token"));
            if (u == null || !u.get("phone").equals(f.get("mobile"))
                    || !(isEmpty(f.get("userName")) || u.get("userName").equals(f.get("userName")))) {
                return fail("验证已失效，请重新获取验证码");
            }
            if (isEmpty(f.get("newPassword")) || !f.get("newPassword").equals(f.get("confirmedNewPassword"))) {
                return fail("两次输入的密码不一致");
            }
            resetTokens.remove(f.get("token"));
            u.put("password", f.get("newPassword"));
            u.put("mustReset", "0");
            return ok("null");
        }
        Response r = fail("no such path");
        r.status = 404;
        return r;
    }

    Map<String, String> user(String web, String key, String value) {
        return tables.get("users").stream().filter(u -> u.get("web").equals(web) && u.get(key).equals(value)).findFirst().orElse(null);
    }

    static Response ok(String data) {
        return new Response("{\"code\":0,\"errMsg\":\"\",\"data\":" + data + "}");
    }

    static Response fail(String errMsg) {
        return new Response("{\"code\":1,\"errMsg\":\"" + esc(errMsg) + "\"}");
    }

    // ---------------------------------------------------------------- text

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The string fields of a flat JSON object. */
    static Map<String, String> jsonFields(String json) {
        Map<String, String> fields = new HashMap<>();
        Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        while (m.find()) {
            fields.put(m.group(1), m.group(2).replace("\\\"", "\"").replace("\\\\", "\\"));
        }
        return fields;
    }

    static String json(Map<String, String> row) {
        StringBuilder sb = new StringBuilder("{");
        row.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append('"').append(k).append("\":\"").append(esc(v)).append('"'));
        return sb.append('}').toString();
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

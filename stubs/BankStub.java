/*
 * BankStub: the bank server's working replacement (the real server cannot be had). Plain Java on
 * the JDK's HTTP server; data in memory (Bank.java), seeded from stubs/bank-data.properties; the
 * handshake key is decrypted with stubs/server-key.der (the private key of assets/server.cer).
 *
 * Start, from the project root:
 *   javac -d target/stub stubs/*.java && java -cp target/stub BankStub [port, default 8089] [data dir, default stubs]
 * The app reaches it through the JVM proxy setting http.proxyHost=127.0.0.1 http.proxyPort=<port>;
 * it serves the absolute request URI (http://app-server.example/nms-mb...), dispatched on the path:
 * .../handshake.do, .../version.do, anything else by the request's serviceType (HANDLERS).
 *
 * Wire format (the app's task.ServerClient speaks the same):
 * - Request: HTTP POST of UTF-8 XML
 *   <request><serviceType>T</serviceType><name>value</name>...<sessionId>S</sessionId></request>.
 *   A typed request gives its public non-static fields (element name = field name, null fields
 *   left out, arrays as repeated elements); T is its serviceType field, else the class's simple
 *   name. RequestData gives its pairs in order (pair 0 is serviceType). S is the app's token
 *   (the handshake reply's sessionId), left out while there is none.
 * - Handshake: the body is the raw RSA ciphertext of the 24-byte key.
 * - Response: <response> whose children become a Hashtable: a leaf -> String, an element with
 *   children -> Hashtable, a name that repeats -> Vector of the values (in order).
 *   Here a reply is a Map: a String value is a leaf, a Map an element with children, a List
 *   repeated elements. Every reply carries code ("000000" = success, "401" = session timed out)
 *   and message; the version reply uses msgProCd and msgDesc instead, as the app reads them.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class BankStub {
	static final String SUCCESS = "000000";
	static final String LOGIN = "LoginRequest";

	/** Answers one request of a session (its customer is set once logged in). */
	interface Handler {
		Map<String, Object> handle(Session session, Map<String, Object> request) throws Exception;
	}

	static final class Session {
		byte[] key;
		Bank.Customer customer;
		/** the last SMS code sent in this session */
		String smsCode;
		long lastUsed = System.currentTimeMillis();
	}

	/** The phones' inboxes: mobile number -> the last SMS code sent to it (GET /sms/<mobile>). */
	static final Map<String, String> INBOX = new ConcurrentHashMap<>();
	/** A session unused for longer than this has timed out (data: session.timeoutSeconds). */
	static long timeoutMillis;

	/** serviceType -> handler; every one but login needs a logged-in session. */
	static final Map<String, Handler> HANDLERS = new HashMap<>();
	static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
	static Bank bank;
	static PrivateKey privateKey;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		Path dir = Paths.get(args.length > 1 ? args[1] : "stubs");
		bank = Bank.load(dir.resolve("bank-data.properties"));
		privateKey = KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Files.readAllBytes(dir.resolve("server-key.der"))));
		timeoutMillis = 1000L * Integer.parseInt(bank.property("session.timeoutSeconds", "600"));
		HANDLERS.put(LOGIN, BankStub::login);
		// each area adds its requests in its own file: HANDLERS.put(serviceType, handler)
		CoreDesk.register();
		AccountsDesk.register();
		TransfersDesk.register();
		PayeesDesk.register();
		ServicesDesk.register();
		DepositsDesk.register();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", BankStub::exchange);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("BankStub: the bank server's replacement, on port " + port);
	}

	static void exchange(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, Object> reply;
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.startsWith("/sms/")) {
				reply = answer(null, SUCCESS, INBOX.get(path.substring(5)));
			} else if (path.endsWith("/handshake.do")) {
				reply = handshake(body);
			} else {
				Map<String, Object> request = parse(body);
				reply = path.endsWith("/version.do") ? version(request) : dispatch(request);
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply = answer(null, "999998", "系统错误：" + e);
		}
		System.out.println(path + " " + reply.get("serviceType") + " -> "
				+ reply.getOrDefault("code", reply.get("msgProCd")));
		byte[] out = toXml(reply).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	static Map<String, Object> dispatch(Map<String, Object> request) throws Exception {
		String type = (String) request.get("serviceType");
		Handler handler = HANDLERS.get(type);
		if (handler == null) {
			return answer(type, "999999", "暂不支持该交易");
		}
		Session session = SESSIONS.get(request.getOrDefault("sessionId", ""));
		if (session != null && System.currentTimeMillis() - session.lastUsed > timeoutMillis) {
			SESSIONS.remove(request.get("sessionId"));
			session = null;
		}
		if (session == null || session.customer == null && !LOGIN.equals(type)) {
			return answer(type, "401", "会话已超时，请重新登录");
		}
		session.lastUsed = System.currentTimeMillis();
		return handler.handle(session, request);
	}

	/** Sends a new 6-digit SMS code to the session's customer's phone. */
	static String sendSms(Session session) {
		session.smsCode = String.format("%06d", new SecureRandom().nextInt(1000000));
		INBOX.put(session.customer.mobile, session.smsCode);
		return session.smsCode;
	}

	/** Whether code is the SMS code last sent in this session; a code serves once. */
	static boolean checkSms(Session session, Object code) {
		boolean ok = session.smsCode != null && session.smsCode.equals(code);
		session.smsCode = null;
		return ok;
	}

	/** A reply with its code and message; handlers add their fields. */
	static Map<String, Object> answer(String serviceType, String code, String message) {
		Map<String, Object> reply = new LinkedHashMap<>();
		if (serviceType != null) {
			reply.put("serviceType", serviceType);
		}
		reply.put("code", code);
		reply.put("message", message);
		return reply;
	}

	/** Decrypts the app's 24-byte key and opens a session for it. */
	static Map<String, Object> handshake(byte[] body) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		Session session = new Session();
		session.key = cipher.doFinal(body);
		if (session.key.length != 24) {
			return answer("HandShake", "100002", "密钥长度错误");
		}
		byte[] id = new byte[16];
		new SecureRandom().nextBytes(id);
		StringBuilder sessionId = new StringBuilder();
		for (byte b : id) {
			sessionId.append(String.format("%02x", b));
		}
		SESSIONS.put(sessionId.toString(), session);
		Map<String, Object> reply = answer("HandShake", SUCCESS, "握手成功");
		reply.put("sessionId", sessionId.toString());
		return reply;
	}

	/** verStt 0: up to date, 1: an update is offered, 2: the update is forced. */
	static Map<String, Object> version(Map<String, Object> request) {
		Map<String, Object> reply = new LinkedHashMap<>();
		String version = (String) request.get("version");
		reply.put("serviceType", request.getOrDefault("serviceType", "VersionRequest"));
		reply.put("msgProCd", version == null ? "100003" : SUCCESS);
		reply.put("msgDesc", version == null ? "缺少客户端版本号" : "版本检查成功");
		if (version != null) {
			reply.put("verStt", older(version, bank.minVersion) ? "2" : older(version, bank.version) ? "1" : "0");
			reply.put("url", bank.url);
			reply.put("ver", bank.version);
		}
		return reply;
	}

	/** Whether dotted version a is lower than b. */
	static boolean older(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(number(x, i), number(y, i));
			if (d != 0) {
				return d < 0;
			}
		}
		return false;
	}

	static int number(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Login by mobile number or nickname with the SHA-1 password. */
	static Map<String, Object> login(Session session, Map<String, Object> request) {
		session.customer = null;
		Bank.Customer c = bank.find(String.valueOf(request.get("userId")));
		if (c == null || !c.password.equals(request.get("password"))) {
			return answer(LOGIN, "100001", "用户名或密码错误");
		}
		session.customer = c;
		c.loginCount++;
		// the login callback gets a ConfirmResponse: the values go in its pageInfo (UserInfo's names)
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("customerName", c.name);
		info.put("nickName", c.nickname);
		info.put("lastLoginTime", c.lastLoginTime);
		info.put("loginTimes", String.valueOf(c.loginCount));
		info.put("welcomeMessage", c.welcome);
		info.put("bindStatus", c.bindStatus);
		// "1": transfers by mobile number take the QR-code path (data: payees.cachedUserId.MOBILE)
		info.put("cachedUserId", bank.property("payees.cachedUserId." + c.mobile, "0"));
		Map<String, Object> reply = answer(LOGIN, SUCCESS, "登录成功");
		reply.put("pageInfo", info);
		c.lastLoginTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		return reply;
	}

	static Map<String, Object> parse(byte[] xml) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml)).getDocumentElement();
		return children(root);
	}

	/** The child elements as a Map (leaf: String, with children: Map, repeated: List). */
	@SuppressWarnings("unchecked")
	static Map<String, Object> children(Element element) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element child = (Element) n;
			boolean leaf = true;
			for (Node m = child.getFirstChild(); m != null; m = m.getNextSibling()) {
				leaf &= m.getNodeType() != Node.ELEMENT_NODE;
			}
			Object value = leaf ? child.getTextContent() : children(child);
			Object old = map.get(child.getTagName());
			if (old instanceof List) {
				((List<Object>) old).add(value);
			} else if (old != null) {
				map.put(child.getTagName(), new ArrayList<>(List.of(old, value)));
			} else {
				map.put(child.getTagName(), value);
			}
		}
		return map;
	}

	static String toXml(Map<String, Object> reply) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		write(sb, "response", reply);
		return sb.toString();
	}

	static void write(StringBuilder sb, String name, Object value) {
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				write(sb, name, item);
			}
			return;
		}
		sb.append('<').append(name).append('>');
		if (value instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				write(sb, (String) e.getKey(), e.getValue());
			}
		} else if (value != null) {
			sb.append(value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		sb.append("</").append(name).append('>');
	}
}

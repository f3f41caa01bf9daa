package com.bridetor.gz.task;

/*
 * Wire format (the bank server's replacement, stubs/BankStub.java, speaks the same):
 * - Request: HTTP POST of UTF-8 XML
 *   <request><serviceType>T</serviceType><name>value</name>...<sessionId>S</sessionId></request>.
 *   A typed request gives its public non-static fields (element name = field name, null fields
 *   left out, arrays as repeated elements); T is its serviceType field, else the class's simple
 *   name. RequestData gives its pairs in order (pair 0 is serviceType). S is the app's token
 *   (the handshake reply's sessionId), left out while there is none.
 * - Handshake (hostUrl + handshakePath): the body is the raw RSA ciphertext of the 24-byte key.
 * - Response: <response> whose children become a Hashtable: a leaf -> String, an element with
 *   children -> Hashtable, a name that repeats -> Vector of the values (in order).
 */

import com.bridetor.gz.util.AppUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

public final class ServerClient {
	/** Set when the user cancels the progress dialog; the pending reply is then dropped. */
	public static boolean requestCanceled = false;
	public static String handshakePath = "/handshake.do";
	public static String versionPath = "/version.do";

	private static ServerClient instance;

	private ServerClient() {
	}

	public static synchronized ServerClient getInstance() {
		if (instance == null) {
			instance = new ServerClient();
		}
		return instance;
	}

	public Hashtable send(String url, byte[] body) {
		return post(url, body);
	}

	/** Posts body to url; the reply as a Hashtable, or null on any failure. */
	public Hashtable post(String url, byte[] body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(60000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			Element root = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder().parse(in).getDocumentElement();
			in.close();
			return (Hashtable) children(root);
		} catch (Exception e) {
			AppUtils.logDebug("post " + url + " : " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** An element's value: its text if it has no child elements, else a Hashtable of them. */
	private static Object children(Element element) {
		Hashtable table = null;
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			if (table == null) {
				table = new Hashtable();
			}
			String name = n.getNodeName();
			Object value = children((Element) n);
			Object old = table.get(name);
			if (old instanceof Vector) {
				((Vector) old).add(value);
			} else if (old != null) {
				Vector values = new Vector();
				values.add(old);
				values.add(value);
				table.put(name, values);
			} else {
				table.put(name, value);
			}
		}
		if (table == null && element.getParentNode() instanceof Element) {
			return element.getTextContent();
		}
		return table == null ? new Hashtable() : table;
	}

	/** The request as XML (format at the top). */
	static String toXml(Object request, String sessionId) throws IllegalAccessException {
		StringBuilder sb = new StringBuilder();
		for (Field f : request.getClass().getFields()) {
			Object value = f.get(request);
			if (Modifier.isStatic(f.getModifiers()) || value == null) {
				continue;
			}
			if (value instanceof String[][]) {
				for (String[] pair : (String[][]) value) {
					element(sb, pair[0], pair[1]);
				}
			} else if (value.getClass().isArray()) {
				for (int i = 0; i < Array.getLength(value); i++) {
					element(sb, f.getName(), Array.get(value, i));
				}
			} else {
				element(sb, f.getName(), value);
			}
		}
		if (sb.indexOf("<serviceType>") < 0) {
			sb.insert(0, "<serviceType>" + request.getClass().getSimpleName() + "</serviceType>");
		}
		element(sb, "sessionId", sessionId);
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><request>" + sb + "</request>";
	}

	private static void element(StringBuilder sb, String name, Object value) {
		if (value != null) {
			sb.append('<').append(name).append('>')
					.append(value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
					.append("</").append(name).append('>');
		}
	}

	/** DESede (3DES) of the UTF-8 text with the 24-byte key. */
	public static byte[] encrypt(String plain, byte[] key24) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key24, "DESede"));
		return cipher.doFinal(plain.getBytes("UTF-8"));
	}
}

/*
 * Version-check request that writes its three fields itself as a small XML document, always in the
 * order appId, platform, version.
 */
package com.bridetor.gz.model.request;

/**
 * 版本检查请求
 */
public class VersionRequest {
	public String appId;
	public String platform;
	public String version;

	/** The fields as child elements of one request element. */
	public String serialize() {
		StringBuilder sb = new StringBuilder("<request>");
		String[][] f = { { "appId", appId }, { "platform", platform }, { "version", version } };
		for (int i = 0; i < f.length; i++) {
			// A null value becomes an empty element; & is replaced first so the &lt; and &gt;
			// added next are not escaped again, so "1<2" gives 1&lt;2.
			String v = f[i][1] == null ? "" : f[i][1].replace("&", "&amp;").replace("<", "&lt;")
					.replace(">", "&gt;");
			sb.append('<').append(f[i][0]).append('>').append(v).append("</").append(f[i][0]).append('>');
		}
		return sb.append("</request>").toString();
	}
}

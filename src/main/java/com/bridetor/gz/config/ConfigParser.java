/*
 * Turns a configuration XML string into a ConfigInfo. It reads the text of each direct child of
 * the root element and stores it in the field chosen by the element's name. Any exception during
 * parsing discards the whole result, and parse returns null. After a successful parse, the host
 * URL is replaced by a value chosen from AppStatus.serverEnv, and isMember6100 is derived from the
 * member code.
 */
package com.bridetor.gz.config;

import android.util.Log;

import com.bridetor.gz.model.AppStatus;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 解析配置参数XML
 * 
 */
public final class ConfigParser {

	public static final ConfigInfo parse(String xml) {
		/* DOM 解析器对象 */
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// If the parser rejects this feature, the exception is ignored and parsing goes on with
		// the factory's defaults. When the feature is accepted, input containing a DOCTYPE fails
		// to parse and parse returns null.
		try {
			// 禁止 DOCTYPE，防止外部实体注入
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// 当前解析器不支持该特性
		}

		StringReader strReader = new StringReader(xml);
		InputSource source = new InputSource(strReader);
		ConfigInfo configInfo = null;
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(source);
			// 返回元素节点
			Element rootElement = document.getDocumentElement();
			// Only direct children of the root are visited. Whitespace between elements appears
			// here as text nodes whose names match no branch, and unknown elements are skipped. A
			// repeated element overwrites the earlier value.
			NodeList list = rootElement.getChildNodes();
			configInfo = new ConfigInfo();
			for (int i = 0; i < list.getLength(); i++) {
				Node rootChildNode = list.item(i);
				String nodeName = rootChildNode.getNodeName();
				// 如果读取到的节点为version-display
				if (nodeName.equals("version-display")) {
					// An empty element has no first child, so getNodeValue throws
					// NullPointerException, which the catch turns into a null result.
					configInfo.versionDisplay = rootChildNode.getFirstChild().getNodeValue();
				} else if (nodeName.equals("version-code")) {
					configInfo.versionCode = rootChildNode.getFirstChild().getNodeValue();
				} else if (nodeName.equals("host-url")) {
					configInfo.hostUrl = rootChildNode.getFirstChild().getNodeValue();
				} else if (nodeName.equals("SND_MBR_CD")) {
					configInfo.sndMbrCd = rootChildNode.getFirstChild().getNodeValue();
				} else if (nodeName.equals("welcome")) {
					configInfo.welcome = rootChildNode.getFirstChild().getNodeValue();
				} else if (nodeName.equals("channel")) {
					// Non-numeric text throws NumberFormatException, and the whole parse returns
					// null.
					configInfo.channel = Integer.parseInt(rootChildNode
							.getFirstChild().getNodeValue());
				} else if (nodeName.equals("isloss")) {
					String isloss = rootChildNode.getFirstChild().getNodeValue();
					// Each flag is true only for exactly "yes"; "Yes" or " yes" with a leading
					// space gives false.
					configInfo.isLoss = isloss.equals("yes");
				} else if (nodeName.equals("ishelp")) {
					String ishelp = rootChildNode.getFirstChild().getNodeValue();
					configInfo.isHelp = ishelp.equals("yes");
				} else if (nodeName.equals("islicai")) {
					String islicai = rootChildNode.getFirstChild().getNodeValue();
					configInfo.isLicai = islicai.equals("yes");
				} else if (nodeName.equals("isEntire")) {
					String isEntire = rootChildNode.getFirstChild().getNodeValue();
					configInfo.isEntire = isEntire.equals("yes");
				} else if (nodeName.equals("isRegular")) {
					String isRegular = rootChildNode.getFirstChild()
							.getNodeValue();
					configInfo.isRegular = isRegular.equals("yes");
				} else if (nodeName.equals("isSameTransfer")) {
					String isSameTransfer = rootChildNode.getFirstChild()
							.getNodeValue();
					configInfo.isSameTransfer = isSameTransfer.equals("yes");
				}else if (nodeName.equals("isopenAutorelease")) {
					String isopenAutorelease = rootChildNode.getFirstChild()
							.getNodeValue();
					configInfo.isOpenAutorelease = isopenAutorelease.equals("yes");
				}else if (nodeName.equals("isopenGg")) {
					String isopenGg = rootChildNode.getFirstChild()
							.getNodeValue();
					configInfo.isOpenGg = isopenGg.equals("yes");
				}else if (nodeName.equals("issuperbank")) {
					String issuperbank = rootChildNode.getFirstChild()
							.getNodeValue();
					configInfo.isSuperBank = issuperbank.equals("yes");
				}
			}
		} catch (Exception e) {
			configInfo = null;
			Log.i("Test", "Parse ConfigInfo Exception = " + e.toString());
			System.out.println(e.toString());
		}
		if (configInfo == null) {
			return null;
		}
		// Every branch assigns hostUrl, so the value read from host-url never survives. serverEnv
		// 0, 1 and 2 pick fixed servers, and any other value leaves an empty string.
		if (AppStatus.serverEnv ==0) {
			configInfo.hostUrl = "http://172.16.18.16:80/nms-mb";

		} else if (AppStatus.serverEnv ==1) {
			configInfo.hostUrl = "http://203.0.113.10:8080/nms-mb";

		} else if (AppStatus.serverEnv ==2) {
			configInfo.hostUrl = "http://app-server.example/nms-mb";

		} else {
			configInfo.hostUrl = "";
		}
		// This runs outside the try. If SND_MBR_CD was absent and the default is null, parse
		// throws here instead of returning null.
		configInfo.isMember6100 = configInfo.sndMbrCd
				.equals("6100");
		return configInfo;
	}
}

package com.bridetor.gz.model.response;

/**
 * 版本检查应答 (versionStatus "0" 无更新, "1" 可更新, "2" 强制更新)
 */
public class VersionMessage extends Response {
	public String serviceType;
	public String versionStatus;
	public String url;
	public String version;
}

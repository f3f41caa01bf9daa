package com.bridetor.gz.config;

/**
 * 配置参数, read from assets/config.xml by ConfigParser.
 */
public final class ConfigInfo {
	public String versionDisplay;
	public String versionCode;
	public String hostUrl;
	/** 机构代码 (bank code, e.g. 2400, 6100, 6400, 7000) */
	public String sndMbrCd;
	public String welcome;
	/** 0: local card database, 1: bank database */
	public int channel;
	public boolean isLoss;
	public boolean isHelp;
	public boolean isLicai;
	public boolean isEntire;
	public boolean isRegular;
	public boolean isSameTransfer;
	public boolean isOpenAutorelease;
	public boolean isOpenGg;
	public boolean isSuperBank;
	public boolean isMember6100;
}

package com.bridetor.gz.model.request;

/**
 * 请求
 */
public class LoanRequest {
}

package com.bridetor.gz.ui;

/**
 * Holds a label together with its list position. Both fields are package-private.
 */
public final class AccountSummary {
    String label;
    int position;
}

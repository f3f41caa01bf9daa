package com.bridetor.gz.ui;

/**
 * Holds a menu label together with its icon's drawable id. Both fields are package-private.
 */
public final class AccountSummary {
    String label;
    int iconId;
}

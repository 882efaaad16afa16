package com.vellavo.TSPS;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

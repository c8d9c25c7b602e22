package com.fenlelix.apps.citycenter;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}

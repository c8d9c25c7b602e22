/*
 * Holds this package's C2D_MESSAGE permission name as a constant string.
 */
package com.fenlelix.apps.citycenter;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.fenlelix.apps.citycenter.permission.C2D_MESSAGE";
	}
}

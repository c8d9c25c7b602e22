/*
 * Checks that the launcher intent for the app's package targets the splash activity and that, once
 * set up, the logo view sits directly inside the view with id layout.
 */
package com.fenlelix.apps.citycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void launchIntentStartsSplashShowingLogo() {
		// The package of BuildConfig is taken as the application package name, so both must match
		// for this lookup.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.class.getPackage().getName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertSame(splash.findViewById(R.id.layout), splash.findViewById(R.id.logo).getParent());
	}
}

/*
 * Robolectric tests that check the generated resource index against the resources the app actually
 * packages. They walk the nested classes of R by reflection, so new resources are covered without
 * editing the tests. Other checks cover the protection level of the messaging permission,
 * inflating every layout, menu and animation, and one styled attribute lookup.
 */
package com.fenlelix.apps.citycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void everyFieldOfRResolvesToItsResource() throws Exception {
		Resources res = app.getResources();
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// Styleable fields are either int arrays of attribute ids or int indexes into
				// those arrays, so they cannot be checked by resource type name like the rest.
				if (type == R.styleable.class) {
					if (field.getType() == int[].class) {
						int[] attrs = (int[]) field.get(null);
						for (int i = 0; i < attrs.length; i++) {
							assertEquals("attr", res.getResourceTypeName(attrs[i]));
							// Each index field is named array name, underscore, attribute name,
							// and must equal the attribute's position in the array; for example,
							// MapAttrs_mapType must hold the index of mapType within MapAttrs.
							assertEquals(i, R.styleable.class.getField(field.getName() + "_" + res.getResourceEntryName(attrs[i])).getInt(null));
						}
					}
					continue;
				}
				int id = field.getInt(null);
				// The nested class name must match the resource type, so a field of R.layout must
				// resolve to a layout resource.
				assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
				// Entry names may contain dots, which become underscores in field names, so the
				// comparison maps them back before matching.
				assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
			}
		}
	}

	@Test
	public void cloudMessagePermissionIsSignatureAndHeld() throws Exception {
		PackageManager pm = app.getPackageManager();
		PermissionInfo info = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
		// The permission must be both declared with signature protection and requested by the app
		// itself.
		String[] held = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(held).contains(Manifest.permission.C2D_MESSAGE));
	}

	@Test
	public void layoutsMenusAndAnimsLoad() throws Exception {
		for (Field field : R.layout.class.getFields()) {
			assertNotNull(LayoutInflater.from(app).inflate(field.getInt(null), null));
		}
		for (Field field : R.menu.class.getFields()) {
			// A fresh popup per menu keeps items from earlier menus from being counted toward this
			// one.
			PopupMenu popup = new PopupMenu(app, new View(app));
			popup.inflate(field.getInt(null));
			// Every menu must contain the settings item, and the main_ui menu must also contain
			// item2.
			assertNotNull(field.getName(), popup.getMenu().findItem(R.id.action_settings));
			if (field.getInt(null) == R.menu.main_ui) {
				assertNotNull(popup.getMenu().findItem(R.id.item2));
			}
		}
		for (Field field : R.anim.class.getFields()) {
			// An animation that loads with a zero duration fails here, not just one that fails to
			// load.
			assertTrue(AnimationUtils.loadAnimation(app, field.getInt(null)).getDuration() > 0);
		}
	}

	@Test
	public void mapAttrsReadsMapTypeByName() {
		TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.mapType, "hybrid").build(), R.styleable.MapAttrs);
		// The name hybrid given in XML must resolve to the enum value 4; the default -1 shows up
		// only if the attribute is not read.
		assertEquals(4, a.getInt(R.styleable.MapAttrs_mapType, -1));
		a.recycle();
	}
}

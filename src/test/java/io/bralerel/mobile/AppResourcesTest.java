/*
 * Robolectric tests that check that the app's generated resource ids resolve to the expected
 * values, and that the manifest's label, icon and theme reach the running application. Both tests
 * read the same Robolectric application Context.
 */
package io.bralerel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void idsOfEachKindResolveToTheirResources() throws Exception {
    Resources resources = context.getResources();
    assertEquals("mobile", resources.getString(R.string.app_name));
    // getColor returns a packed ARGB int, so the leading ff byte means fully opaque.
    assertEquals(0xff023c69, resources.getColor(R.color.colorPrimary, null));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    assertNotNull(resources.getDrawable(R.drawable.splashscreen_logo, null));
    assertNotNull(resources.getDrawable(R.mipmap.ic_launcher, null));
    // Try-with-resources closes the stream; a first read of -1 means the raw resource is empty.
    try (InputStream keep = resources.openRawResource(R.raw.keep)) {
      assertEquals(-1, keep.read());
    }
    context.setTheme(R.style.Theme_App_SplashScreen);
    TypedValue windowBackground = new TypedValue();
    // Passing true makes resolveAttribute follow references, so data holds the final color rather
    // than a reference id.
    context.getTheme().resolveAttribute(android.R.attr.windowBackground, windowBackground, true);
    assertEquals(resources.getColor(R.color.splashscreen_background, null), windowBackground.data);
  }

  @Test
  public void hostLoadsTheAppFromItsManifest() {
    ApplicationInfo application = context.getApplicationInfo();
    assertEquals("io.bralerel.mobile", context.getPackageName());
    assertEquals("mobile", application.loadLabel(context.getPackageManager()).toString());
    // ApplicationInfo stores resource ids, so the generated R constants are compared directly.
    assertEquals(R.mipmap.ic_launcher, application.icon);
    assertEquals(R.style.AppTheme, application.theme);
  }
}

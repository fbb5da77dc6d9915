/*
 * Lists the compiled classes of the package from every classpath directory and calls each one's
 * static inflate(LayoutInflater) by reflection with an AppTheme-wrapped inflater. Failures are
 * collected rather than stopping the run. Nav-host layouts are skipped. When DataBinderMapperImpl
 * is absent, data-binding classes are skipped too, and two of them are checked instead by building
 * their Impl classes directly. The test ends by requiring an empty failure list and at least one
 * inflated layout.
 */
package com.lannozo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import androidx.databinding.ViewDataBinding;

import com.lannozo.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates every compiled binding class of com.lannozo.databinding through its static
 * inflate(LayoutInflater), in the app theme: each layout must have the views, view types, root
 * type, includes and data-binding tags that its binding class reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  /**
   * These layouts host a NavHostFragment: they inflate only inside their activity, where the
   * graph's start destination is created (see the activities' own tests).
   */
  private static final List<String> NAV_HOSTS = Arrays.asList(
      "ActivityTelemedicineBinding", "InitialCountrySelectorActivityBinding");

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // The application itself is a plain Application, so the wrapper supplies the theme that the
    // layouts' themed attributes resolve against.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<File> files = new ArrayList<>();
    // getResources can return several directories for the package, so their files are merged; new
    // File(dir.toURI()) only handles directory URLs, not entries inside a jar.
    for (URL dir : Collections.list(
        getClass().getClassLoader().getResources("com/lannozo/databinding"))) {
      files.addAll(Arrays.asList(new File(dir.toURI()).listFiles()));
    }
    // Data-binding classes inflate through DataBindingUtil, which needs the app's mapper; it is
    // compiled only together with the search screen.
    boolean mapperBuilt = getClass().getClassLoader()
        .getResource("androidx/databinding/DataBinderMapperImpl.class") != null;
    Set<String> seen = new HashSet<>();
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (File file : files) {
      String name = file.getName();
      // Skips non-class files, nested classes (with "$"), test classes, and a name already seen in
      // another directory, since seen.add returns false for a repeat.
      if (!name.endsWith(".class") || name.contains("$") || name.endsWith("Test.class")
          || !seen.add(name)) {
        continue;
      }
      String simpleName = name.substring(0, name.length() - ".class".length());
      Class<?> binding = Class.forName("com.lannozo.databinding." + simpleName);
      Method inflate;
      try {
        // getDeclaredMethod looks only at methods the class itself declares, so classes without
        // their own one-argument inflate are skipped.
        inflate = binding.getDeclaredMethod("inflate", LayoutInflater.class);
      } catch (NoSuchMethodException e) {
        continue;
      }
      if (!Modifier.isStatic(inflate.getModifiers()) || NAV_HOSTS.contains(simpleName)
          || (!mapperBuilt && ViewDataBinding.class.isAssignableFrom(binding))) {
        continue;
      }
      try {
        // A null target is allowed because the method was checked as static above; an exception
        // thrown inside inflate comes wrapped in InvocationTargetException, and its cause is
        // recorded.
        Object result = inflate.invoke(null, inflater);
        assertNotNull(simpleName, binding.getMethod("getRoot").invoke(result));
        inflated++;
      } catch (InvocationTargetException e) {
        failures.add(simpleName + ": " + e.getCause());
      }
    }
    if (!mapperBuilt) {
      // Without the mapper, the data-binding layouts are still checked through their generated
      // classes, whose constructors map the tagged views.
      assertNotNull(new ViewStateBindingImpl(null,
          inflater.inflate(R.layout.view_state, null)).tonicLoader);
      assertNotNull(new ViewItemGlobalSearchBindingImpl(null,
          inflater.inflate(R.layout.view_item_global_search, null)).txvBreadcrumbs);
    }
    // Comparing with an empty string makes a failure print every collected message, one per line.
    assertEquals("", String.join("\n", failures));
    assertTrue("no binding class found", inflated > 0);
  }
}

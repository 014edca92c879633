/*
 * Checks the drawer extension on a recording Screen at xhdpi, where 1 dp is 2 px. Both drawer
 * kinds are asserted for width, items, colour, title while open, home-button description and the
 * event a chosen item raises. Each drawer is found as the last child of the content view, with its
 * list as the layout's second child, so the helpers read the most recent drawer. Opening and
 * closing animate, so each NavigationEnabled call is wrapped in a second of looper time and
 * drawing before the open state is checked.
 */
package com.calsanix.NavigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toolbar;

import com.calsanix.RecordingScreen;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class NavigationDrawerTest {
  private RecordingScreen screen;
  private NavigationDrawer drawer;

  @Before
  public void setUp() {
    screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
    screen.setTitle("Screen1");
    drawer = new NavigationDrawer(screen);
  }

  private ViewGroup content() {
    return screen.findViewById(android.R.id.content);
  }

  private DrawerLayout drawerLayout() {
    // The newest addContentView child is last, so after a second Create this reads the new drawer.
    return (DrawerLayout) content().getChildAt(content().getChildCount() - 1);
  }

  private ListView list() {
    return (ListView) drawerLayout().getChildAt(1);
  }

  private static List<Object> items(ListView list) {
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < list.getCount(); i++) {
      items.add(list.getItemAtPosition(i));
    }
    return items;
  }

  /** Shows the Screen for a second: the drawer lays out, and its animation advances only while it is drawn. */
  private void show() {
    // A 1x1 bitmap is enough because the draw passes matter, not the pixels; 20 rounds of 50 ms
    // make the second.
    Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    for (int i = 0; i < 20; i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      screen.getWindow().getDecorView().draw(canvas);
    }
  }

  private void navigationEnabled(boolean enabled) {
    show();
    drawer.NavigationEnabled(enabled);
    show();
    assertEquals(enabled, drawerLayout().isDrawerOpen(list()));
  }

  private CharSequence homeButtonDescription() {
    // The platform action bar id is not in android.R, so it is resolved by name.
    int actionBar = screen.getResources().getIdentifier("action_bar", "id", "android");
    return ((Toolbar) screen.findViewById(actionBar)).getNavigationContentDescription();
  }

  private void assertTitledCloseOnlyWhileOpen() {
    navigationEnabled(true);
    assertEquals("Close", screen.getActionBar().getTitle());
    navigationEnabled(false);
    assertEquals("Screen1", screen.getActionBar().getTitle());
  }

  @Test
  public void sidebarIsWidthWideWithTheItemsAndItsColourAndTitlesTheScreenAsItOpensAndCloses() {
    drawer.Width(200);
    drawer.BackgroundColor(Color.RED);
    drawer.CreateSidebar(YailList.makeList("a", "b", "c"));
    DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) list().getLayoutParams();
    // 200 dp at xhdpi's factor of 2.
    assertEquals(400, params.width);
    assertEquals(Gravity.START, params.gravity);
    assertEquals(Arrays.asList("a", "b", "c"), items(list()));
    assertEquals(Color.RED, ((ColorDrawable) list().getBackground()).getColor());

    assertTitledCloseOnlyWhileOpen();
  }

  @Test
  public void navigationIsA240dpDrawerOnTheHomeButtonTitledCloseWhileOpen() {
    drawer.Width(100);
    drawer.CreateNavigation(YailList.makeList("x", "y"));
    // 480 px is 240 dp: the navigation drawer keeps that width whatever Width was set to, here
    // 100.
    assertEquals(480, list().getLayoutParams().width);
    assertEquals(Arrays.asList("x", "y"), items(list()));
    assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

    assertTitledCloseOnlyWhileOpen();
    // The home button's description is the platform OK string while closed and the Cancel string
    // while open.
    assertEquals(screen.getString(android.R.string.ok), homeButtonDescription());
    navigationEnabled(true);
    assertEquals(screen.getString(android.R.string.cancel), homeButtonDescription());
  }

  @Test
  public void choosingAnItemInEitherDrawerRaisesAfterSelectingWithItsZeroBasedPosition() {
    drawer.CreateSidebar(YailList.makeList("a", "b"));
    // Position 1 of a, b yields AfterSelecting[1, b], because RecordingScreen records the event
    // name plus its argument list.
    list().performItemClick(null, 1, 1);
    // A second Create adds a new drawer, which list() then returns.
    drawer.CreateNavigation(YailList.makeList("x", "y", "z"));
    list().performItemClick(null, 0, 0);
    assertEquals(Arrays.asList("AfterSelecting[1, b]", "AfterSelecting[0, x]"), screen.events);
  }

  @Test
  public void navigationEnabledBeforeAnyCreateDoesNothingAndAnEmptyListGivesAnEmptyDrawer() {
    int children = content().getChildCount();
    // Nothing is added to the content view before a drawer exists.
    drawer.NavigationEnabled(true);
    assertEquals(children, content().getChildCount());

    drawer.CreateSidebar(YailList.makeList());
    assertEquals(0, list().getCount());
    assertFalse(drawerLayout().isDrawerOpen(list()));
  }
}

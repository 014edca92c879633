/*
 * Builds the example Screen under Robolectric and walks its view tree to find the drawer's list
 * and the star bar. It prints the title, each drawer item and the rating, then clicks an item and
 * sets a rating so that the Screen prints the events they raise.
 */
package com.calsanix.example;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the example Screen under Robolectric and prints what it shows (README: the start command). */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {
  private ListView drawer;
  private RatingBar ratingBar;

  @Test
  public void start() {
    ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
    // find must set both fields, or the calls below throw NullPointerException.
    find(screen.getWindow().getDecorView());
    System.out.println("Screen: " + screen.getActionBar().getTitle());
    for (int i = 0; i < drawer.getCount(); i++) {
      System.out.println("Drawer item " + i + ": " + drawer.getItemAtPosition(i));
    }
    System.out.println("Rating bar: " + ratingBar.getRating() + " of " + ratingBar.getNumStars() + " stars");
    System.out.println("A user chooses drawer item 1, then 4 stars:");
    drawer.performItemClick(null, 1, 1);
    ratingBar.setRating(4);
  }

  /**
   * Searches depth-first: a later match overwrites an earlier one, and a ListView is never
   * searched inside.
   */
  private void find(View view) {
    if (view instanceof ListView) {
      drawer = (ListView) view;
    } else if (view instanceof RatingBar) {
      ratingBar = (RatingBar) view;
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        find(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}

/*
 * Builds a Screen titled Example that holds a rating bar, starting at 3 stars inside a horizontal
 * arrangement, and a navigation drawer of three items. It prints every event its components hand
 * to it.
 */
package com.calsanix.example;

import android.os.Bundle;

import com.calsanix.NavigationDrawer.NavigationDrawer;
import com.calsanix.RatingBar.RatingBar;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.Arrays;

/** App Inventor's part: a Screen whose blocks create both extensions and show each event they raise. */
public class ExampleScreen extends Form {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("Example");
    HorizontalArrangement arrangement = new HorizontalArrangement(this);
    RatingBar ratingBar = new RatingBar(this);
    // Set before CreateRatingBar, which the tests show reads the properties when it builds the
    // bar.
    ratingBar.Rating(3);
    ratingBar.CreateRatingBar(arrangement);
    new NavigationDrawer(this).CreateNavigation(YailList.makeList("Home", "Profile", "Settings"));
  }

  @Override
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    // Choosing drawer item 1 prints NavigationDrawer.AfterSelecting [1, Profile]; returning true
    // reports the event as handled.
    System.out.println(component.getClass().getSimpleName() + "." + eventName + " " + Arrays.toString(args));
    return true;
  }
}

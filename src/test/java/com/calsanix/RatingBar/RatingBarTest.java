/*
 * Checks the rating bar extension: properties set beforehand reach the Android bar built in an
 * arrangement. Its filled stars are tinted cyan unless the star colour is 0. An arrangement
 * without a colour gets light grey, while a coloured one keeps its colour. Only a user's change of
 * rating raises AfterSelecting, with the new value.
 */
package com.calsanix.RatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calsanix.RecordingScreen;
import com.google.appinventor.components.runtime.HorizontalArrangement;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingBarTest {
  private RecordingScreen screen;
  private HorizontalArrangement arrangement;
  private RatingBar rating;

  @Before
  public void setUp() {
    screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
    arrangement = new HorizontalArrangement(screen);
    rating = new RatingBar(screen);
  }

  private android.widget.RatingBar bar() {
    return (android.widget.RatingBar) ((ViewGroup) arrangement.getView()).getChildAt(0);
  }

  private ColorFilter filledStarsFilter() {
    // Layer 2 is the third layer of the bar's progress drawable, whose colour filter carries the
    // star tint.
    return ((LayerDrawable) bar().getProgressDrawable()).getDrawable(2).getColorFilter();
  }

  private int arrangementColour() {
    return ((ColorDrawable) arrangement.getView().getBackground()).getColor();
  }

  @Test
  public void createRatingBarPlacesACyanBarInATransparentArrangementAndGreysItWithoutAnEvent() {
    rating.NumStars(4);
    rating.StepSize(2);
    rating.Rating(2);
    rating.CreateRatingBar(arrangement);
    assertEquals(4, bar().getNumStars());
    // 2 is a multiple of StepSize 2, so the bar keeps the rating as set.
    assertEquals(2f, bar().getStepSize(), 0f);
    assertEquals(2f, bar().getRating(), 0f);
    assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, bar().getLayoutParams().width);
    assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, bar().getLayoutParams().height);
    // SRC_ATOP paints cyan only where the star layer is drawn.
    assertEquals(new PorterDuffColorFilter(0xFF00FFFF, PorterDuff.Mode.SRC_ATOP), filledStarsFilter());
    assertEquals(0xFFCCCCCC, arrangementColour());
    // Setting the rating while building the bar raises no event.
    assertTrue(screen.events.isEmpty());
  }

  @Test
  public void starColorZeroLeavesTheStarsUntintedAndAColouredArrangementKeepsItsColour() {
    rating.StarColor(0);
    arrangement.BackgroundColor(Color.BLUE);
    rating.CreateRatingBar(arrangement);
    // No filter at all, so the stars keep the drawable's own colour.
    assertNull(filledStarsFilter());
    assertEquals(Color.BLUE, arrangementColour());
  }

  @Test
  public void aChangeOfRatingRaisesAfterSelectingWithTheNewRating() {
    rating.CreateRatingBar(arrangement);
    bar().setRating(3);
    // The event carries the rating as a float, hence 3.0.
    assertEquals(Collections.singletonList("AfterSelecting[3.0]"), screen.events);
  }
}

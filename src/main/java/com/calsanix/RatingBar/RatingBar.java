/*
 * Places a star-rating widget inside a given HorizontalArrangement and reports every rating change
 * through the AfterSelecting event. The property setters only store values. CreateRatingBar reads
 * them when it builds the widget, so they must be set before that call. A star color other than
 * transparent tints the filled stars.
 */
package com.calsanix.RatingBar;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HorizontalArrangement;

@DesignerComponent(category = ComponentCategory.EXTENSION, 
description = "Join Acme Community at <a href=\"http://community.acme.example\" target=\"ab\">http://community.acme.example</a> <p>" +
"RatingBar is a component that shows a rating in stars. " +
"<p>The user can touch/drag or use arrow keys to set the rating when using the default size RatingBar.",
iconName = "http://www.acme.example/extensions/icons/extensionIcon.png",
						nonVisible = true,
						version = RatingBar.VERSION
				)

@SimpleObject(external = true)
public class RatingBar extends AndroidNonvisibleComponent implements Component {
	
	public static final int VERSION = 1;

	private ComponentContainer container;
	/**
	 * A color of TRANSPARENT means CreateRatingBar applies no tint.
	 */
	private int stars, stepSize, rating, color;

	private android.widget.RatingBar ratingBar;
		
	/**
	 * The defaults are 5 stars, step 1 and rating 5. The StarColor call then replaces TRANSPARENT
	 * with cyan, so stars are tinted unless another color is set.
	 */
	public RatingBar(ComponentContainer container) 
	{
		super(container.$form());
		stars = 5;
		stepSize = 1;
		rating = 5;
		color = Color.TRANSPARENT;
		this.container = container;
		Log.d("CDK", "RatingBar");
		ratingBar = new android.widget.RatingBar(container.$context());
		StarColor(Color.CYAN);
		
	}

	@SimpleFunction(description = "Creates a RatingBar and places it in horizontalArrangement. Change background color as needed")
	public void CreateRatingBar(HorizontalArrangement horizontalArrangement) {
		// A new widget is built on each call, so calling twice adds a second bar to the
		// arrangement.
		ratingBar = new android.widget.RatingBar(container.$context());
		ratingBar.setNumStars(NumStars());
		// The int step is widened to float, so a value of 1 allows only whole stars.
		ratingBar.setStepSize(StepSize());
		ratingBar.setRating(rating);
		if (color != Color.TRANSPARENT){
			// The default rating bar drawable is a LayerDrawable whose index 2 is the progress
			// layer. Only the filled stars take the color.
			LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
			stars.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		}
		
		final int bgColor = horizontalArrangement.BackgroundColor();
		// A transparent arrangement is given light gray, and any other background is left as it
		// is.
		if (bgColor == Color.TRANSPARENT){
			horizontalArrangement.BackgroundColor(Color.LTGRAY);
		}
		
		container.$form().getWindow().getDecorView().getRootView();

		// The bar takes its natural width and fills the arrangement's height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		((ViewGroup)horizontalArrangement.getView()).addView(ratingBar, params);

		// The listener is attached after setRating, so the initial rating raises no event. The
		// fromUser flag is ignored, so every later change fires AfterSelecting.
		ratingBar.setOnRatingBarChangeListener(new android.widget.RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(android.widget.RatingBar ratingBar, float rating,boolean fromUser) {
				AfterSelecting (rating);
			}
		});
	}

	@SimpleEvent(description = "Event that occurs as user selects a rating")
	public void AfterSelecting(float rating)
	{
		// The rating is a float, for example 2.5 when the step size allows halves.
		EventDispatcher.dispatchEvent(this, "AfterSelecting", rating);
	}

	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "5")
	@SimpleProperty(description = "Set the the number of stars to be displayed")
	public void NumStars(int stars) {
		// Read at the next CreateRatingBar, and an existing bar does not change.
		this.stars = stars;
	}
	
	@SimpleProperty(description = "Gets the the number of stars")
	public int NumStars() {
		return stars;
	}
	
	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "1")
	@SimpleProperty(description = "Sets the step size (granularity) of this rating bar")
	public void StepSize(int stepSize) {
		this.stepSize = stepSize;
	}
	
	@SimpleProperty(description = "Gets the the step size")
	public int StepSize() {
		return stepSize;
	}
	
	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_COLOR, defaultValue = "&HFF00FFFF")
	@SimpleProperty(description = "Sets the color of the stars. ")
	public void StarColor(int argb) {
		// Passing TRANSPARENT turns the tint off for bars created after this call.
		this.color = argb;
	}

	
	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "1")
	@SimpleProperty(description = "Sets the initial rating (the number of stars filled).")
	public void Rating(int rating) {
		// Whole-number initial rating, applied only by the next CreateRatingBar.
		this.rating = rating;
	}

}

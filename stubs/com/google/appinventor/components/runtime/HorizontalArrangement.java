// Stands in for App Inventor's runtime, which no registry serves: only what the extensions and the example use.
// A horizontal layout shown on the Screen, transparent until a background colour is set.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

public class HorizontalArrangement {
  private final LinearLayout layout;
  private int backgroundColor;

  public HorizontalArrangement(ComponentContainer container) {
    layout = new LinearLayout(container.$context());
    layout.setOrientation(LinearLayout.HORIZONTAL);
    container.$form().addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public int BackgroundColor() {
    return backgroundColor;
  }

  public void BackgroundColor(int argb) {
    backgroundColor = argb;
    layout.setBackgroundColor(argb);
  }

  public View getView() {
    return layout;
  }
}

// Stands in for App Inventor's runtime, which no registry serves: only what the extensions and the example use.
// A Screen: an Activity that is its own container and receives its components' events.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class Form extends Activity implements ComponentContainer {
  @Override
  public Form $form() {
    return this;
  }

  @Override
  public Activity $context() {
    return this;
  }

  /** Where a Screen's blocks handle an event; a Screen overrides it. Returns whether it was handled. */
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    return false;
  }
}

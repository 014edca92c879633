// Stands in for App Inventor's runtime, which no registry serves: only what the extensions and the example use.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
  ComponentCategory category();
  String description();
  boolean nonVisible();
  String iconName();
  int version();
}

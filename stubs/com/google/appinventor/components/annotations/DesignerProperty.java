// Stands in for App Inventor's runtime, which no registry serves: only what the extensions and the example use.
package com.google.appinventor.components.annotations;

public @interface DesignerProperty {
  String PROPERTY_TYPE_INTEGER = "non_negative_integer";
  String PROPERTY_TYPE_COLOR = "color";

  String editorType();
  String defaultValue();
}

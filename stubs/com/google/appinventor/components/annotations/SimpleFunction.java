// Stands in for App Inventor's runtime, which no registry serves: only what the extensions and the example use.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
  String description();
}

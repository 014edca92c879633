// Stands in for App Inventor's runtime, which no registry serves: only what the extensions and the example use.
package com.google.appinventor.components.runtime.util;

public class YailList {
  private final Object[] items;

  private YailList(Object[] items) {
    this.items = items;
  }

  /** How a Screen's blocks make a list. */
  public static YailList makeList(Object... items) {
    return new YailList(items);
  }

  public String[] toStringArray() {
    String[] strings = new String[items.length];
    for (int i = 0; i < items.length; i++) {
      strings[i] = String.valueOf(items[i]);
    }
    return strings;
  }
}

package com.calsanix;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A Screen that keeps each event its components raise, as its blocks would receive them. */
public class RecordingScreen extends Form {
  /**
   * Each entry is the event name followed by its arguments, such as "AfterSelecting[1, b]".
   */
  public final List<String> events = new ArrayList<>();

  @Override
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    events.add(eventName + Arrays.toString(args));
    // Returning true marks every event handled.
    return true;
  }
}

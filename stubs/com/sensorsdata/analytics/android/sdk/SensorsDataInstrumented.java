// Stands in for the SensorsData Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which no
// registry serves: a plain stand-in (analytics SDK) that lets the app's code run; it sends and records nothing.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that the SDK's build plugin instrumented. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SensorsDataInstrumented {
}

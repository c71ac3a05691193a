/*
 * Decides whether vendor window-area classes can be used at a given extensions API version. Each
 * check first rejects versions below its minimum: 3 for presentation, 2 for status and component.
 * It then returns what ReflectionClassChecker.validateImplementation says about the supplied class
 * against a reference type.
 */
package window.area.check

import androidx.window.area.reflectionguard.ExtensionWindowAreaStatusRequirements
import androidx.window.area.reflectionguard.WindowAreaComponentApi2Requirements
import androidx.window.area.reflectionguard.WindowAreaComponentApi3Requirements
import androidx.window.extensions.area.ExtensionWindowAreaPresentation
import reflection.ReflectionClassChecker

internal object WindowAreaCapabilityChecker {

    fun supportsAreaPresentation(extensionWindowAreaPresentation: Class<*>, apiVersion: Int): Boolean {
        if (apiVersion <= 2) return false
        return ReflectionClassChecker.validateImplementation(
            extensionWindowAreaPresentation,
            ExtensionWindowAreaPresentation::class.java
        )
    }

    fun supportsAreaStatus(extensionWindowAreaStatus: Class<*>, apiVersion: Int): Boolean {
        if (apiVersion <= 1) return false
        return ReflectionClassChecker.validateImplementation(
            extensionWindowAreaStatus,
            ExtensionWindowAreaStatusRequirements::class.java
        )
    }

    fun supportsAreaComponent(windowAreaComponent: Class<*>, apiVersion: Int): Boolean {
        if (apiVersion <= 1) return false
        // The component reference type depends on version. Version 2 uses the API 2 requirements,
        // and any higher version, e.g. 4, uses the API 3 ones.
        if (apiVersion == 2) {
            return ReflectionClassChecker.validateImplementation(
                windowAreaComponent,
                WindowAreaComponentApi2Requirements::class.java
            )
        }
        return ReflectionClassChecker.validateImplementation(
            windowAreaComponent,
            WindowAreaComponentApi3Requirements::class.java
        )
    }

}

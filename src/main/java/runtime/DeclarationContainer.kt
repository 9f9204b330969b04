/*
 * Declares a container that exposes the Java class its declarations belong to.
 */
package runtime

import functional.FunctionalMarker

interface DeclarationContainer : FunctionalMarker{
    val jClass: Class<*>
}

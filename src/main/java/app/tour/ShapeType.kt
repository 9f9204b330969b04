/*
 * Names three shape choices: none, circle and rectangle.
 */
package app.tour

enum class ShapeType {
    NONE, CIRCLE, RECTANGLE
}

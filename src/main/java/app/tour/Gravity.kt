/*
 * Places the focus point horizontally. CENTER uses the target center unchanged.
 */
package app.tour

enum class Gravity {
    LEFT, CENTER, RIGHT
}

/*
 * Chooses how CircleFocus sizes its radius from the target's half-sides.
 */
package app.tour

enum class FocusArea {
  MINIMUM, NORMAL, ALL
}

/*
 * Two sides, left and right, with no other members.
 */
package app.tour

enum class Side {
    LEFT, RIGHT;
}

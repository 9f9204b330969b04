/*
 * Holds unseen counts per category, and getAll sums the four into one total.
 */
package de.selreria.app.domain.models.entities

data class BadgesModel(
    val likes: Int = 0,
    val gifts: Int = 0,
    val matches: Int = 0,
    val conversations: Int = 0
) {
    fun getAll() = likes + gifts + matches + conversations
}

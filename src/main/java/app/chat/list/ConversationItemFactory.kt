/*
 * Stateless function object that wraps each ConversationModel in a new ConversationItem2.
 */
package app.chat.list

import de.selreria.app.domain.models.entities.ConversationModel
import app.blocking.ConversationItem2

object ConversationItemFactory: (ConversationModel) -> ConversationItem2 {
    override fun invoke(model: ConversationModel) = ConversationItem2(model)
}

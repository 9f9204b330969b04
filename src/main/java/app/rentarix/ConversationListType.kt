/*
 * A Gson type token that keeps the List<ConversationModel> element type at runtime.
 */
package app.rentarix

import com.google.gson.reflect.TypeToken
import de.selreria.app.domain.models.entities.ConversationModel

class ConversationListType : TypeToken<List<ConversationModel>>()

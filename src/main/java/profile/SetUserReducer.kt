/*
 * Reducer that puts the given user, wrapped in Resource, into a copy of a RadarViewState; other
 * state types make the cast throw.
 */
package profile

import de.selreria.app.domain.models.entities.UserModel
import mvi.StateReducer
import radar.RadarViewState
import resource.Resource

class SetUserReducer(val user: UserModel) : StateReducer<Any> {

  override fun reduce(oldState: Any): Any {
    return (oldState as RadarViewState).copy(
      user = Resource(user)
    )
  }

}

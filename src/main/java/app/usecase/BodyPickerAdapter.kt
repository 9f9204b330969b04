package app.usecase

import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.domain.models.entities.BodyModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.entities.getBodyName
import io.reactivex.functions.Function as f_2

/**
 * One object works both as a user transform and as the number picker's label formatter, over the
 * same bodies list.
 */
class BodyPickerAdapter(private val bodies: List<BodyModel>, private val kind: Int) : f_2<UserModel, UserModel>,
        NumberPicker.Formatter {
    /**
     * Every kind fills the user's body name from this adapter's list, looked up by the user's bodyId.
     */
    override fun apply(user: UserModel): UserModel {
        return when(kind) {
            0 -> user.copy(bodyName = bodies.getBodyName(user))
            1 -> user.copy(bodyName = bodies.getBodyName(user))
            else -> user.copy(bodyName = bodies.getBodyName(user))
        }
    }

    /**
     * Picker index i is shown as the name getBodyName gives for that index.
     */
    override fun format(i: Int): String? {
        return bodies.getBodyName(i)
    }

}

package app.usecase

import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.domain.models.entities.BodyModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.entities.getBodyName
import fi.f_2

/**
 * One object works both as a user transform and as the number picker's label formatter, over the
 * same bodies list.
 */
class BodyPickerAdapter(private val bodies: List<BodyModel>, private val kind: Int) : f_2<UserModel, UserModel>,
        NumberPicker.Formatter {
    /**
     * Every kind replaces the user's bodies with this adapter's list.
     */
    override fun apply(user: UserModel): UserModel {
        return when(kind) {
            0 -> user.copy(bodies = bodies)
            1 -> user.copy(bodies = bodies)
            else -> user.copy(bodies = bodies)
        }
    }

    /**
     * Picker index i is shown as the name getBodyName gives for that index.
     */
    override fun format(i: Int): String {
        return bodies.getBodyName(i)
    }

}

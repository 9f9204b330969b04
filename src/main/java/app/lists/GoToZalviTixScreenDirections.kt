/*
 * Navigation action that carries one ZalviTixDataModel to the destination of
 * go_to_overview_rose_screen. Unlike the profile action, getArguments checks the runtime class of
 * the held instance, so a subclass that implements Parcelable or Serializable is accepted. The
 * argument is stored under the key ZalviTixDataModel. Equality and hashing depend only on the
 * model.
 */
package app.lists

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.ZalviTixDataModel
import java.io.Serializable

class GoToZalviTixScreenDirections(
    val zalviTixDataModel: ZalviTixDataModel
) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_overview_rose_screen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, so a model that implements both interfaces is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(this.zalviTixDataModel.javaClass)) {
                result.putParcelable("ZalviTixDataModel", this.zalviTixDataModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(this.zalviTixDataModel.javaClass)) {
                result.putSerializable("ZalviTixDataModel", this.zalviTixDataModel as Serializable)
            } else {
                throw UnsupportedOperationException(this.zalviTixDataModel.javaClass.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as GoToZalviTixScreenDirections

        if (zalviTixDataModel != other.zalviTixDataModel) return false

        return true
    }

    override fun hashCode(): Int {
        return zalviTixDataModel.hashCode()
    }

    override fun toString(): String {
        return "GoToZalviTixScreen(ZalviTixDataModel=$zalviTixDataModel)"
    }
}

// Stand-in for the kotlinx.android.synthetic package of layout fragment_bottom_menu: views looked up by id.
package kotlinx.android.synthetic.main.fragment_bottom_menu

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.other.custom.views.BadgeView

/**
 * Each read performs a fresh findViewById over the whole activity window. Nothing is cached, and a
 * missing id fails at the read because the declared type is non-null.
 */
val Activity.bvChatDashboard: BadgeView get() = findViewById(R.id.bvChatDashboard)
val Activity.menuContainer: ConstraintLayout get() = findViewById(R.id.menuContainer)
/**
 * The four menu items menuItemChatDashboard, menuItemDashboard, menuItemMatching and menuItemRadar
 * are independent image views, and any state applied to them has to go through each getter
 * separately.
 */
val Activity.menuItemChatDashboard: AppCompatImageView get() = findViewById(R.id.menuItemChatDashboard)
val Activity.menuItemDashboard: AppCompatImageView get() = findViewById(R.id.menuItemDashboard)
val Activity.menuItemMatching: AppCompatImageView get() = findViewById(R.id.menuItemMatching)
val Activity.menuItemRadar: AppCompatImageView get() = findViewById(R.id.menuItemRadar)
val Activity.viewLine: View get() = findViewById(R.id.viewLine)

/**
 * Fragment versions resolve against requireView(), so they fail with IllegalStateException if
 * called before the view is created or after it is destroyed.
 */
val Fragment.bvChatDashboard: BadgeView get() = requireView().findViewById(R.id.bvChatDashboard)
val Fragment.menuContainer: ConstraintLayout get() = requireView().findViewById(R.id.menuContainer)
val Fragment.menuItemChatDashboard: AppCompatImageView get() = requireView().findViewById(R.id.menuItemChatDashboard)
val Fragment.menuItemDashboard: AppCompatImageView get() = requireView().findViewById(R.id.menuItemDashboard)
val Fragment.menuItemMatching: AppCompatImageView get() = requireView().findViewById(R.id.menuItemMatching)
val Fragment.menuItemRadar: AppCompatImageView get() = requireView().findViewById(R.id.menuItemRadar)
val Fragment.viewLine: View get() = requireView().findViewById(R.id.viewLine)

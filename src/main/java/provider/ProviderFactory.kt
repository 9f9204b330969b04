package provider

import app.ui.adapter.ViewStateFactory
import adapter.ItemAdapterInfo
import presenter.Presenter

/**種別に応じた実装を生成するファクトリー**/
class ProviderFactory(private val factory: Int) : ViewStateFactory {
    val implementationClass: Class<*> = if (factory != 1) SelectionExtension::class.java else Presenter::class.java

    /**
     * A factory value of 0 builds SelectionExtension; any other value, including negatives, builds
     * Presenter.
     */
    override fun create(info: ItemAdapterInfo) = when (factory) {
        0 -> SelectionExtension(info)
        else -> Presenter(info)
    }
}

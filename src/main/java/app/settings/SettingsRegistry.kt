/*
 * Keeps registered settings in a list, switching each one's inherit flags on when either the
 * registry or the per-call options enable them.
 */
package app.settings

import config.Options
import config.Setting
import di.scope.NullScopeKey

class SettingsRegistry(val inheritValues: Boolean, val inheritFlags: Boolean) {

    val properties = ArrayList<Setting<*>>()
    val observers = ArrayList<NullScopeKey>()

    // Merges the registry-wide flags into the setting's options before storing it.
    fun <T> register(setting: Setting<T>, options: Options) {
        val settingOptions = setting.options
        // Because this is an OR, a registry value of true with an options value of false still
        // gives true, and only both false gives false.
        settingOptions.inheritValues = options.inheritValues || inheritValues
        settingOptions.inheritFlags = options.inheritFlags || inheritFlags
        properties.add(setting)
    }
}

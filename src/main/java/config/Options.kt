package config

/**
 * How a registered setting inherits: its values and its flags (SettingsRegistry.register sets both).
 */
class Options(var inheritValues: Boolean = false, var inheritFlags: Boolean = false)

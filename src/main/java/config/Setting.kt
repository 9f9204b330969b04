package config

/**
 * One setting kept by app.settings.SettingsRegistry, with its inheritance options.
 */
class Setting<T>(val options: Options = Options())

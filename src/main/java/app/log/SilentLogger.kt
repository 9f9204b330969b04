/*
 * Discards every message. Its ERROR threshold only affects isEnabled.
 */
package app.log

class SilentLogger() : Logger2(LogLevel.ERROR) {
  override fun log(level: LogLevel, msg: String) {
  }
}

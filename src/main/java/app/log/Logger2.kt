/*
 * Sends debug and info through the abstract log. isEnabled is true for levels at or above the
 * threshold.
 */
package app.log

abstract class Logger2(var level: LogLevel) {

  abstract fun log(level: LogLevel, msg: String)

  fun debug(msg: String) {
    log(LogLevel.DEBUG, msg)
  }

  fun info(msg: String) {
    log(LogLevel.INFO, msg)
  }

  fun isEnabled(level: LogLevel): Boolean {
    return this.level <= level
  }
}

/*
 * Declaration order sets comparison: DEBUG < INFO < ERROR, which isEnabled relies on.
 */
package app.log

enum class LogLevel {
  DEBUG, INFO, ERROR
}

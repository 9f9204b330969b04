/*
 * Exception carrying a numeric errorCode plus a message also handed to Exception.
 */
package de.selreria.app.other.custom.exceptions

class ServerSideException(
    val errorCode: Int,
    override val message: String) : Exception(message)

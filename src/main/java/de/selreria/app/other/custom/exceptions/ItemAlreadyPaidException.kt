/*
 * Message-less exception whose type alone carries the meaning to callers.
 */
package de.selreria.app.other.custom.exceptions

class ItemAlreadyPaidException : Exception()

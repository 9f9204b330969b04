/*
 * Wraps a possibly null value in a non-null holder compared by content.
 */
package de

data class Optional<M>(val value: M?)

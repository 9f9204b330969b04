/*
 * Carries a single url string; as a plain class it compares by identity.
 */
package de.selreria.app.domain.models.responseModels

class YouGiverUrlResponseModel(val url: String)

/*
 * Empty generic marker interface with no members, annotated for API 16.
 */
package app.mappers;

import android.annotation.TargetApi;

@TargetApi(16)
public interface TargetMarker<T> {}

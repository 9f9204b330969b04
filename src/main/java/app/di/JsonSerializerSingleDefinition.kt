/*
 * Builds a Gson instance with EpochSecondsDateAdapter registered for java.util.Date, so Date
 * fields are read and written through that adapter instead of Gson's default handling.
 */
package app.di

import app.events.EpochSecondsDateAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val JsonSerializerSingleDefinition: Function2<Scope, ParametersHolder, Gson> =
    { _, _ ->
        GsonBuilder()
            .registerTypeAdapter(
                Date::class.java,
                EpochSecondsDateAdapter()
            )
            .create()
    }

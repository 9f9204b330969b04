package org.koin.core.parameter

/** Koin up to 3.0 named the definition parameters DefinitionParameters; 3.1 calls them ParametersHolder. */
typealias DefinitionParameters = ParametersHolder

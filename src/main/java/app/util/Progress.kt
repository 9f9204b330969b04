package app.util

import kotlin.math.roundToInt

/** A slider's progress as a whole number (radius in km). */
fun roundProgress(progress: Float): Int = progress.roundToInt()

package utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigates to the destination id with the shared options builder. isSingleTop keeps a second
 * copy of a destination already on top from being stacked; isLaunchedFromDeepLink pops the back
 * stack to the graph's start destination first, as a deep link would.
 */
fun navigate(
    navController: NavController,
    id: Int,
    args: Bundle?,
    isSingleTop: Boolean,
    isLaunchedFromDeepLink: Boolean,
    navOptions: NavOptions.Builder
) {
    navOptions.setLaunchSingleTop(isSingleTop)
    if (isLaunchedFromDeepLink) {
        navOptions.setPopUpTo(navController.graph.startDestination, false)
    }
    navController.navigate(id, args, navOptions.build())
}

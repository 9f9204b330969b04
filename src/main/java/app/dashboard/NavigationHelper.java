/*
 * Wraps a navigation action id in directions without arguments and sends it to the given
 * controller.
 */
package app.dashboard;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

public final class NavigationHelper {
    public static void navigate(int actionId, NavController navController) {
        navController.navigate(new ActionOnlyNavDirections(actionId));
    }
}

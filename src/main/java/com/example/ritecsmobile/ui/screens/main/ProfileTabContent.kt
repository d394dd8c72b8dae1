/*
 * Builds the composable body for the profile destination of the bottom navigation host. Each time
 * it runs it checks the shared token and shows LoginScreen when the token is null or empty, or
 * ProfileScreen otherwise. Every callback it passes only drives bottomNavController, so the tab
 * holds no state of its own. scope and authPreferences are used only on the logout path.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.ui.screens.auth.LoginScreen
import com.example.ritecsmobile.ui.screens.profile.ProfileScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of the profile tab inside the bottom navigation host
internal fun profileTabContent(
		bottomNavController: NavHostController,
		scope: CoroutineScope,
		authPreferences: AuthPreferences,
		token: State<String?>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
		// If token is empty, show Login screen, otherwise show Profile
		if (token.value.isNullOrEmpty()) {
			// Reading token.value here makes this tab recompose when the token changes; remember
			// keyed on the controller keeps the same callbacks between recompositions.
			LoginScreen(
					// Login -> skip OTP screen and go directly to Home
					remember(bottomNavController){{_:String->bottomNavController.navigate("home_tab")}},
					remember(bottomNavController){{bottomNavController.navigate("register_route")}},
					remember(bottomNavController){{email:String->bottomNavController.navigate("otp_route/$email")}}
					)
		} else {
			// Logout runs clear() and then navigate in the same coroutine, so the preferences are
			// already emptied when content_browser is shown; the first callback passes any route
			// from the profile menu straight to navigate.
			ProfileScreen(
					remember(bottomNavController){{route:String->bottomNavController.navigate(route)}},
					remember(scope,authPreferences,bottomNavController){{scope.launch{authPreferences.clear()
							// Navigate to login and clear the back stack
							bottomNavController.navigate("content_browser") {
								// Popping to id 0 inclusive empties the whole back stack, so Back
								// cannot return to the profile after logout.
								popUpTo(0) { inclusive = true }
								// Stops a second content_browser entry from stacking up.
								launchSingleTop = true
							}
						}}}
					)
		}
}

/*
 * Base for the UI tests. The companion starts the API once and points the ritecs.api.url property
 * at its port. Before each test the API is reset and the stored preferences cleared, and launch
 * then seeds the preferences before starting MainActivity. The helpers wait up to 10 s for text
 * and act on the first matching node.
 */
package com.example.ritecsmobile

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.LoginRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.StubApi

/**
 * Runs the app as a user does: the stand-in API in-process, MainActivity launched and tapped through.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
abstract class AppTest {
    /**
     * An empty rule: activities are started by ActivityScenario in launch, not by the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Creates a new AuthPreferences on every access, always over the same application context.
     */
    val prefs get() = AuthPreferences(context)

    companion object {
        // start() returns the port, which is used to build the base URL.
        val api = StubApi().also { System.setProperty("ritecs.api.url", "http://127.0.0.1:${it.start()}/api/") }
    }

    @Before
    fun resetState() {
        // Resetting both the server and the preferences stops data and sign-in from one test
        // carrying into the next.
        api.reset()
        runBlocking { prefs.clear() }
    }

    /** Starts MainActivity, past onboarding unless told otherwise, signed in when an email is given. */
    fun launch(onboarded: Boolean = true, email: String? = null, password: String = ""): ActivityScenario<MainActivity> {
        runBlocking {
            if (onboarded) prefs.setOnboardingCompleted()
            if (email != null) {
                // Signs in through the API and stores token and role, so the app opens already
                // signed in; a failed login throws at body()!!.
                val res = RetrofitClient.authApi.login(LoginRequest(email, password)).body()!!
                prefs.saveAuthToken(res.token, res.role)
            }
        }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * With substring true, hasText matches part of a node's text.
     */
    fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    fun click(text: String, substring: Boolean = false) {
        waitFor(text, substring)
        // When several nodes carry the text, the first one is clicked.
        compose.onAllNodes(hasText(text, substring)).onFirst().performClick()
    }

    /** Types into the text field whose label is [label]. */
    fun type(label: String, text: String) {
        waitFor(label)
        // hasSetTextAction restricts the match to editable fields, so a plain Text with the same
        // words is skipped.
        compose.onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextInput(text)
    }

    /**
     * Reads the currently stored token once.
     */
    fun token(): String = runBlocking { prefs.authToken.first() }
}

package unnamed

import android.content.Context

/** The app's settings: whether the first-run introduction has been gone through. */
class AppSettingsStore(context: Context) {
    private val preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    val onboardingCompleted: Boolean
        get() = preferences.getBoolean(ONBOARDING_COMPLETED, false)

    fun completeOnboarding() {
        preferences.edit().putBoolean(ONBOARDING_COMPLETED, true).apply()
    }

    private companion object {
        const val ONBOARDING_COMPLETED = "onboarding_completed"
    }
}

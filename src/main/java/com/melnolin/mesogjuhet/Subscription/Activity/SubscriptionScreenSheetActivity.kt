/*
 * Shows a full-screen Compose screen that draws edge to edge with dark system-bar icons. It passes
 * a sheet-visibility flag, which starts as shown, to SubscriptionScreenSheetContent together with
 * the activity itself.
 */
package com.melnolin.mesogjuhet.Subscription.Activity

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat

class SubscriptionScreenSheetActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge
        enableEdgeToEdge()

        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // This runs after enableEdgeToEdge, so the two appearance flags below replace whatever
        // icon colors that call picked, and the bar icons stay dark.
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

        // Set status bar and navigation bar to dark text
        windowInsetsController.isAppearanceLightStatusBars = true // Light status bar (dark text)
        windowInsetsController.isAppearanceLightNavigationBars = true // Light navigation bar (dark text)

        setContent {
            // remember keeps the flag across recompositions, and the content can set it to false.
            // It starts as true again whenever the activity is recreated.
            val showSheet = remember { mutableStateOf(true) }

            MaterialTheme() {
                Scaffold(
                    modifier = Modifier.fillMaxSize()

                ) {

                    // `this` is the activity here, because neither the setContent lambda nor the
                    // Scaffold lambda has a receiver of its own.
                    SubscriptionScreenSheetContent(
                        activity = this,
                        showSheet = showSheet
                    )
                }
            }
        }
    }
}

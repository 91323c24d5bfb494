/*
 * Adds a fixed 48 dp horizontal gap; as a stateless object, its invoke operator can only be called
 * inside a RowScope.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed-width spacer in the top app bar.
 */
object TopBarSpacer {
    @Composable
    operator fun RowScope.invoke() {
        Spacer(modifier = Modifier.width(48.dp))
    }
}

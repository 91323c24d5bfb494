/*
 * Provides the shared back-arrow icon and a simple title bar. The bar places a back button at the
 * start and a heading-styled title in the centre.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.melnolin.mesogjuhet.R

// The back arrow of the top bars' navigation buttons.
val navigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }

/**
 * The Box spans the full width with centred content, so the title is centred on the whole bar
 * rather than on the space after the button.
 */
@Composable
fun TopNavigationBar(title: String, onBack: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Only this child overrides the Box alignment, pinning the button to the start edge.
        // Tapping it calls onBack.
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart), content = navigationIcon)
        Text(
            text = title,
            color = colorResource(R.color.textColorStrong),
            style = MaterialTheme.typography.h6
        )
    }
}

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnolin.mesogjuhet.R

/**
 * Stateless pieces of the word detail sheet, shared by every composition.
 */
object WordDetailSheetSingletons {
    // Content of the speak button: the audio icon alone.
    val speakButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.audio_ic),
            contentDescription = "Speak"
        )
    }
}

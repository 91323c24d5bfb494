/*
 * Returns a composable lambda for a top bar's title slot. It stacks a title over a subtitle in one
 * column, both centered and tinted with the same accent color resource.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melnolin.mesogjuhet.R

// Title slot of the detail top bar: a centered title with a caption below it
fun TopBarTitleContent(title: String, subtitle: String): @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth plus TextAlign.Center centers every line within the slot width,
            // including wrapped lines, which the column's horizontal alignment alone would not do.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = MaterialTheme.typography.h6,
                color = colorResource(id = R.color.accent_material_light),
                textAlign = TextAlign.Center,
            )
            // Same width, alignment and color as the title, so both lines share one center; only
            // the typography style differs.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text =subtitle ,
                style = MaterialTheme.typography.caption,
                color = colorResource(id = R.color.accent_material_light),
                textAlign = TextAlign.Center,
            )
        }

}

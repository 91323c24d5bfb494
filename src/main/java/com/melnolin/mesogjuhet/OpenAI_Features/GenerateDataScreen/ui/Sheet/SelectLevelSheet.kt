/*
 * A composable that draws nothing while visible is false, and otherwise a Material 3 modal bottom
 * sheet with a title and one full-width button per level key, in the order given. The caller owns
 * the visible flag: the sheet leaves the screen only when the caller turns visible off, typically
 * inside onDismiss. Dismissing by gesture reaches onDismiss without onLevelSelected, so the caller
 * can tell a choice from a cancel.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.getLocalizedLevel
import com.melnolin.mesogjuhet.R

/**
 * Bottom sheet listing the level keys it is given, each shown by its localized name. A tap passes
 * the key to onLevelSelected and then closes the sheet through onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectLevelSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    levels: List<String>,
    onLevelSelected: (String) -> Unit
) {
    // Taking the sheet out of composition is what hides it, so onDismiss alone does not close it
    // unless the caller flips visible.
    if (visible) {
        // A downward swipe or a tap on the scrim calls the same onDismiss that a selection calls
        // after it.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is centered across the full width and uses the app's la_blue color,
                // the same as the button text below.
                Text(
                    text = stringResource(R.string.select_level),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    color = colorResource(id = R.color.la_blue)
                )

                // An empty list shows only the title and the spacer. Duplicate keys give duplicate
                // buttons, each passing the same key.
                levels.forEach { level ->
                    Button(
                        onClick = {
                            onLevelSelected(level)
                            onDismiss()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                            .height(50.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = colorResource(id = R.color.la_blue),
                        ),
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = 1.dp,
                            pressedElevation = 2.dp
                        )
                    ) {
                        // One line keeps a long localized name from growing the fixed 50 dp
                        // button; the extra text is clipped instead.
                        Text(
                            text = getLocalizedLevel(level),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }

                // Leaves room below the last button before the sheet's bottom edge.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

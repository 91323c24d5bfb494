/*
 * Shows lesson completion as a circular ring with a percentage inside it, and a count label and a
 * motivational message beside it. LessonProgressView computes one progress ratio and feeds it to
 * three places: the arc sweep, the formatted percentage and motivationalTextResId.
 * motivationalTextResId maps the ratio to a string resource id. It is a plain, non-composable
 * function, so the composable resolves the id it returns with stringResource.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

@Composable
fun LessonProgressView(
    completedLessons: Int,
    totalLessons: Int,
    modifier: Modifier = Modifier,
) {
    // Float division, so zero totalLessons gives NaN or Infinity rather than throwing; 0/0
    // yields NaN, which falls to motivation_other.
    val progress = completedLessons.toFloat() / totalLessons // e.g., 2/25 = 0.08

    // colorResource is composable and cannot be called inside the Canvas draw lambda, so the color
    // is resolved here and captured by the arc drawn below.
    val percentageColor = colorResource(id = R.color.percentageColor)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Circular Progress Row with Text
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Canvas fills this 45dp box, so the ring and the centered percentage text share
            // the same bounds.
            Box(
                modifier = Modifier.size(45.dp),
                contentAlignment = Alignment.Center
            ) {
                Canvas(modifier = Modifier.matchParentSize()) {
                    // The full gray circle is drawn first as a track, so the progress arc paints
                    // over it. The arc's wider stroke (8 versus 6) covers the track's edges, and
                    // -90 starts both at twelve o'clock.
                    drawArc(
                        color = Color.Gray,
                        startAngle = -90f,
                        sweepAngle = 360f,
                        useCenter = false,
                        style = Stroke(width = 6f, cap = StrokeCap.Round)
                    )
                    // Sweeps clockwise from the top: for 2 of 25 lessons, 0.08 * 360 = 28.8
                    // degrees.
                    drawArc(
                        color = percentageColor,
                        startAngle = -90f,
                        sweepAngle = progress * 360f, // Scale sweep
                        useCenter = false,
                        style = Stroke(width = 8f, cap = StrokeCap.Round)
                    )
                }

                // Scales the ratio to a percent with one decimal, so 0.08 gives "8.0%".
                // String.format uses the default locale, so the decimal separator may be a comma.
                Text(
                    text = String.format("%.1f%%", 100 * progress),
                    style = MaterialTheme.typography.caption,
                    fontWeight = FontWeight.Bold
                )
            }

            // Text beside circle (styled similar to Percentage)
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Progress Label
                Text(
                    text = stringResource(R.string.progress_label, "$completedLessons/$totalLessons"),
                    style = MaterialTheme.typography.caption,
                    color = colorResource(id = R.color.percentageColor),
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Motivational Text based on the progress
                Text(
                    text = stringResource(id = motivationalTextResId(progress)), // Get dynamic text based on progress
                    style = MaterialTheme.typography.caption,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Thresholds are checked from the lowest up, so each band is half-open: exactly 0.25 picks
 * motivation_25_50. Negative values land in the first band. A ratio above 1, or an infinite one
 * from nonzero lessons over a zero total, fails every branch and reaches motivation_other.
 */
fun motivationalTextResId(progress: Float): Int {
    return when {
        progress < 0.25f -> R.string.motivation_0_25
        progress < 0.50f -> R.string.motivation_25_50
        progress < 0.75f -> R.string.motivation_50_75
        progress < 1.0f -> R.string.motivation_75_100
        // Holds when completedLessons equals a nonzero totalLessons, since n.toFloat() / n is
        // exactly 1.0.
        progress == 1.0f -> R.string.motivation_100
        else -> R.string.motivation_other
    }
}

/*
 * Shows a circular loading spinner over the full available space, but only while isVisible is
 * true. The spinner is centred horizontally, and its top edge is pinned to a guideline placed at
 * verticalBias of the layout height.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun CircularProgressBar(isVisible: Boolean, verticalBias: Float = 0.5f) {
    // When false, nothing is composed, so the spinner takes no space.
    if (isVisible) {

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {

            val (indicator) = createRefs()

            // With the default 0.5, the spinner's top edge sits at half the height, so the spinner
            // hangs just below centre.
            val guideline = createGuidelineFromTop(verticalBias)

            CircularProgressIndicator(
                modifier = Modifier.constrainAs(indicator) {
                    top.linkTo(guideline)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                },
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                strokeWidth = 10.dp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CircularProgressBarPreview() {
    VexkTheme {
        CircularProgressBar(true)
    }
}

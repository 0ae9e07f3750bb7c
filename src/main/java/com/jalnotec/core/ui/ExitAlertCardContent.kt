/*
 * Renders an exit confirmation as a rounded card with a title, a question and a row of two
 * buttons. Both buttons write false into the caller's openDialog state and then run their own
 * callback, so the flag is already false when either callback runs. Exit calls onClickOk with no
 * argument, and cancel calls onClickCancel with false.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.R

@Composable
internal fun ExitAlertCardContent(
    openDialog: MutableState<Boolean>,
    onClickOk: () -> Unit,
    onClickCancel: (Boolean) -> Unit
) {
    // The container colour comes from the theme's onBackground slot, so it changes with the colour
    // scheme.
    Card(
        modifier = Modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onBackground
        )
    ) {
        Column(
            modifier = Modifier
                .padding(10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and question are literal strings, while the button labels come from string
            // resources.
            VexkText(
                text = "Close the App",
                vexkTextType = VexkTextType.headlineWhite
            )
            Spacer(modifier = Modifier.height(10.dp))
            VexkText(
                text = "Do you want to exit the app?",
                vexkTextType = VexkTextType.labelMediumWhite,
                color = MaterialTheme.colorScheme.primary
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keying remember on openDialog and onClickOk keeps one lambda across
                // recompositions and builds a new one only when either key changes.
                TextButton(
                    onClick = remember(openDialog, onClickOk) {
                        {
                            // The state is cleared before the callback, so the callback never sees
                            // the flag still true.
                            openDialog.value = false
                            onClickOk()
                        }
                    }
                ) {
                    Text(stringResource(id = R.string.action_exit))
                }
                // This lambda is remembered the same way, keyed on openDialog and onClickCancel.
                TextButton(
                    onClick = remember(openDialog, onClickCancel) {
                        {
                            openDialog.value = false
                            // Cancel always passes false to its callback.
                            onClickCancel(false)
                        }
                    }
                ) {
                    Text(stringResource(id = R.string.cancel))
                }
            }
        }
    }
}

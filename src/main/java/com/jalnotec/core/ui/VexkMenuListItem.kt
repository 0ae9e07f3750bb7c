/*
 * Composable rows and headers for the account and settings screens, built from VexkText, Switch,
 * icons and AppButton. Five of them go through IconRow, which fixes the leading icon, the 12dp gap
 * and vertical centring; callers of IconRow put any click handling and padding in the modifier
 * they pass. None of these functions keeps state of its own. Toggles show what the caller passes
 * and report changes through callbacks, so the caller must update its state for a switch to move.
 * Several functions take alias parameters that default to another parameter, so screens can use
 * either name.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.user.UserVerifiedType
import com.jalnotec.core.ui.Icon.DrawableResourceIcon
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.account_login
import com.jalnotec.core.localization.account_regular
import com.jalnotec.core.ui.theme.vexkShapes

/** The row the account items share: [icon] at [iconSize], a 12dp gap, then [content]. */
@Composable
private fun IconRow(modifier: Modifier, icon: DrawableResourceIcon, iconSize: Dp = 20.dp, content: @Composable RowScope.() -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Color.Unspecified as tint draws the drawable in its own colours instead of tinting it. A
        // null contentDescription gives accessibility services no description for the icon.
        Icon(modifier = Modifier.size(iconSize), painter = painterResource(icon.id), contentDescription = null, tint = Color.Unspecified)
        Spacer(modifier = Modifier.width(12.dp))
        // content runs in the Row's RowScope, so callers can use Modifier.weight to take the width
        // left after the icon and the gap.
        content()
    }
}

/**
 * One row of the account menu: icon, title, an optional sub title and the arrow. A tap calls
 * buttonClicked (action); dialog is composed after the row, so a caller can show its own dialog
 * from here.
 */
@Composable
fun AccountMenuItem(
    modifier: Modifier = Modifier,
    icon: DrawableResourceIcon,
    text: String = "",
    title: String = text,
    subTitle: String? = null,
    trailingText: String? = subTitle,
    isWrap: Boolean = false,
    buttonClicked: () -> Unit = {},
    action: () -> Unit = buttonClicked,
    dialog: @Composable () -> Unit = {},
) {
    // clickable comes before padding, so the 12dp above and below is part of the tap area. title
    // defaults to text and trailingText to subTitle, so a caller may pass either name. If both are
    // passed, the later one wins: text "A" with title "B" shows B.
    IconRow(modifier.fillMaxWidth().clickable(onClick = action).padding(vertical = 12.dp), icon) {
        // isWrap puts the sub title under the title instead of before the arrow.
        Column(modifier = Modifier.weight(1f)) {
            VexkText(type = VexkTextType.labelMediumWhite, text = title)
            // This branch and the one after the column are opposites. The trailing text therefore
            // shows in exactly one place, or nowhere when it is null.
            if (isWrap && trailingText != null) {
                VexkText(modifier = Modifier.padding(top = 4.dp), type = VexkTextType.bodySmallGrey, text = trailingText)
            }
        }
        if (!isWrap && trailingText != null) {
            VexkText(type = VexkTextType.bodySmallGrey, text = trailingText, textAlign = TextAlign.End)
        }
        // The arrow is drawn on every row, after the optional trailing text. The weighted column
        // pushes both to the end.
        Icon(AppIcons.arrowExpansion, null, tint = MaterialTheme.colorScheme.primary)
    }
    // dialog goes into the caller's layout as a sibling after the row, not inside it, so the row's
    // click and padding do not apply to it.
    dialog()
}

/**
 * Account row with a text on the right (infoEmail) and an icon button after it; the row and the
 * button both call buttonClicked.
 */
@Composable
fun AccountInfoMenuItem(
    modifier: Modifier = Modifier,
    icon: DrawableResourceIcon,
    text: String,
    accountInfoRightButtonImage: DrawableResourceIcon? = null,
    infoEmail: String = "",
    buttonClicked: () -> Unit = {},
) {
    // fillMaxWidth, then clickable, then padding: the tap area spans the full width and includes
    // the 12dp vertical padding.
    IconRow(modifier.fillMaxWidth().clickable(onClick = buttonClicked).padding(vertical = 12.dp), icon) {
        VexkText(modifier = Modifier.weight(1f), type = VexkTextType.labelMediumWhite, text = text)
        // infoEmail is shown even when it is empty. The weighted label before it takes the
        // remaining width, so this text and the optional button sit at the end.
        VexkText(type = VexkTextType.bodySmallGrey, text = infoEmail, textAlign = TextAlign.End)
        if (accountInfoRightButtonImage != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // The icon has its own clickable with the same buttonClicked, so a tap on it runs the
            // same action as a tap elsewhere on the row.
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .clickable(onClick = buttonClicked),
                painter = painterResource(accountInfoRightButtonImage.id),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Text with a switch. The switch shows state (or isChecked); a change calls onCheckedChange with
 * the new value and then onClick.
 */
@Composable
fun TextToggleMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    state: MutableState<Boolean>? = null,
    isChecked: MutableState<Boolean>? = state,
    onCheckedChange: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The row has only 4dp vertical padding and no clickable, so the row ignores taps and only the
    // switch reacts.
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VexkText(modifier = Modifier.weight(1f), type = VexkTextType.labelMediumWhite, text = text)
        // The switch only shows isChecked and does not flip by itself. The caller must write the
        // new value, for example into state, inside onCheckedChange for it to move. With neither
        // state nor isChecked passed it always reads false.
        Switch(
            checked = isChecked?.value ?: false,
            enabled = enabled,
            onCheckedChange = {
                onCheckedChange(it)
                onClick()
            }
        )
    }
}

/**
 * Title and description with a switch on the right; a tap on the switch calls onToggle, and the
 * caller changes isSelect.
 */
@Composable
fun TextToggleMenuItemWithDescription(
    modifier: Modifier = Modifier,
    menuTitle: String,
    description: String,
    isSelect: Boolean,
    onToggle: () -> Unit,
) {
    // No padding or click handling is set here; any spacing comes from the caller's modifier.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            VexkText(type = VexkTextType.labelMediumWhite, text = menuTitle)
            VexkText(modifier = Modifier.padding(top = 6.dp), type = VexkTextType.bodySmallGrey, text = description)
        }
        // The value the switch reports is dropped and onToggle gets no argument, so the caller
        // must flip isSelect itself.
        Switch(checked = isSelect, onCheckedChange = { onToggle() })
    }
}

/**
 * Clickable text row with an optional text at its end (additionalText) and the arrow.
 */
@Composable
fun TextMenuItem(
    modifier: Modifier = Modifier,
    type: VexkTextType = VexkTextType.labelMediumWhite,
    textType: VexkTextType = type,
    color: Color = Color.Unspecified,
    text: String,
    additionalText: String? = null,
    textOnClick: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // When textOnClick is given it replaces onClick as the row's handler, and onClick never runs.
    // textType defaults to type, so either name sets the label style.
    Row(
        modifier = modifier
            .clickable(onClick = textOnClick ?: onClick)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // color is handed straight to VexkText; with the default Color.Unspecified no explicit
        // colour is set here.
        VexkText(modifier = Modifier.weight(1f), type = textType, text = text, color = color)
        if (additionalText != null) {
            VexkText(type = VexkTextType.bodySmallGrey, text = additionalText, textAlign = TextAlign.End)
        }
        Icon(AppIcons.arrowExpansion, null, tint = MaterialTheme.colorScheme.primary)
    }
}

/**
 * Shown on the account screen without a login: a log in and a sign up button. Some screens name
 * the callbacks onClickLogin and onClickBack.
 */
@Composable
fun NonLoginAccount(
    modifier: Modifier = Modifier,
    loginClicked: () -> Unit = {},
    signUpClicked: () -> Unit = {},
    onClickLogin: () -> Unit = loginClicked,
    onClickBack: () -> Unit = signUpClicked,
) {
    // The login label comes from this localization. The sign-up label is the literal text on the
    // second button.
    val localization = Vocabulary.localization
    Column(
        modifier = modifier.padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier.size(60.dp),
            painter = painterResource(AppIcons.account.id),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClickLogin defaults to loginClicked and onClickBack to signUpClicked. So
            // onClickBack is the handler the Sign Up button calls, and passing it overrides
            // signUpClicked.
            AppButton(text = account_login(localization), onClick = onClickLogin)
            AppButton(text = "Sign Up", type = AppButtonType.Outlined, onClick = onClickBack)
        }
    }
}

/**
 * The logged-in user's header: e-mail, verification state (its colour and step) and the grade.
 * A tap calls buttonClicked.
 */
@Composable
fun AccountRoot(
    modifier: Modifier = Modifier,
    userEmail: String = "",
    status: UserVerifiedType = UserVerifiedType.NONE,
    userGrade: String = "",
    buttonClicked: () -> Unit = {},
) {
    val localization = Vocabulary.localization
    // Uses a 48dp icon instead of the 20dp default. clickable comes before padding, so the 10dp
    // margins are part of the tap area.
    IconRow(modifier.clickable(onClick = buttonClicked).padding(vertical = 10.dp), AppIcons.account, 48.dp) {
        Column(modifier = Modifier.weight(1f)) {
            VexkText(type = VexkTextType.headlineWhite, text = userEmail)
            Row(
                modifier = Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Status badge: its background colour and its text both come from the
                // UserVerifiedType, on the small theme shape. The text is white for every status.
                VexkText(
                    modifier = Modifier
                        .background(status.backColor, vexkShapes.small)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    type = VexkTextType.bodySmallGrey,
                    text = status.step,
                    color = Color.White
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Joins the localized label and the grade with one space, so grade "2" gives the
                // label followed by " 2". An empty grade leaves only a trailing space after the
                // label.
                VexkText(type = VexkTextType.bodySmallGrey, text = "${account_regular(localization)} $userGrade")
            }
        }
        Icon(AppIcons.arrowExpansion, null, tint = MaterialTheme.colorScheme.primary)
    }
}

/**
 * Header of the fee discount screen: the user's name and id with the level icon.
 */
@Composable
fun AccountLevelAccount(
    modifier: Modifier? = null,
    userName: String = "",
    userId: String = "",
    onClick: (() -> Unit)? = null,
    localization: Localization = Vocabulary.localization,
) {
    // A null modifier falls back to Modifier. clickable is added only when onClick is non-null, so
    // without it the header has no tap handling or ripple.
    IconRow(
        (modifier ?: Modifier)
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 10.dp),
        AppIcons.regular, 48.dp
    ) {
        Column {
            VexkText(type = VexkTextType.headlineWhite, text = userName)
            // An empty userId drops the line entirely instead of leaving a blank row.
            if (userId.isNotEmpty()) {
                VexkText(type = VexkTextType.bodySmallGrey, text = userId)
            }
            VexkText(type = VexkTextType.bodySmallGrey, text = account_regular(localization))
        }
    }
}

/**
 * Verification header: nickname, the verification step (isVerifiedAll) and the join date.
 */
@Composable
fun VerificationAccount(
    modifier: Modifier = Modifier,
    userNickname: String = "",
    isVerifiedAll: UserVerifiedType = UserVerifiedType.NONE,
    isVerified: Boolean = false,
    joinDate: String = "",
) {
    // Picks the header icon from the status. NONE and any value not listed get the regular icon.
    val icon = when (isVerifiedAll) {
        UserVerifiedType.VERIFIED -> AppIcons.verificationVerified
        UserVerifiedType.FAILED -> AppIcons.verificationFailed
        UserVerifiedType.UNVERIFIED -> AppIcons.verificationUnverified
        else -> AppIcons.verificationRegular
    }
    // No clickable is added, so this header only displays state.
    IconRow(modifier, icon, 48.dp) {
        Column {
            VexkText(type = VexkTextType.headlineWhite, text = userNickname)
            Row(
                modifier = Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VexkText(
                    modifier = Modifier
                        .background(isVerifiedAll.backColor, vexkShapes.small)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    type = VexkTextType.bodySmallGrey,
                    text = isVerifiedAll.step,
                    color = if (isVerified) Color.White else Color.Unspecified
                )
                Spacer(modifier = Modifier.width(8.dp))
                VexkText(type = VexkTextType.bodySmallGrey, text = joinDate)
            }
        }
    }
}

/*
 * Keeps one shared composable lambda for each sample dialog setup. Each is built through
 * composableLambdaInstance, so the same instance is reused across compositions. Most entries
 * render one dialog from this package with fixed text and empty callbacks. lambda_2 and lambda_3
 * render yes/no labels in a RowScope, lambda_10 delegates to lambda_1, and lambda_11 to lambda_15
 * wrap ComposableSingletonsVexkDialogKt3 to Kt7.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the VexkDialog composables.
internal object ComposableSingletonsVexkDialogKt {
  /**
   * Every Composer/Int lambda here uses the same guard. The body runs unless changed masked with
   * 0xb equals 2 and composer.skipping is true, in which case skipToGroupEnd keeps the earlier
   * output. For example, changed = 2 while skipping skips the body, but changed = 0 always runs
   * it.
   */
  val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2103555442, false) { composer: Composer, changed: Int ->
    if (changed and 0xb != 2 || !composer.skipping) {
      // Both trailing lambdas passed to VexkDialog are empty, so none of its actions has any
      // effect.
      VexkDialog("Complete", "Do you want to complete the transaction?", "Yes", "No", false, {}) {}
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * lambda_2 and lambda_3 take a RowScope receiver and show the localized common_yes and common_no
   * strings from ComposableSingletonsVexkDialogKt8 and Kt9.
   */
  val lambda_2: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-2102849333, false, ComposableSingletonsVexkDialogKt8) as Function3<RowScope, Composer, Int, Unit>

  val lambda_3: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(146627010, false, ComposableSingletonsVexkDialogKt9) as Function3<RowScope, Composer, Int, Unit>

  val lambda_4: Function2<Composer, Int, Unit> =
      composableLambdaInstance(412481136, false) { composer: Composer, changed: Int ->
    if (changed and 0xb != 2 || !composer.skipping) {
      // All three callbacks are no-ops and both Boolean flags are false.
      FourCharInputDialog("관리자코드 5분 이내 수정", "Err message", false, false, {}, {}, {})
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val lambda_5: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1520740362, false) { composer: Composer, changed: Int ->
    if (changed and 0xb != 2 || !composer.skipping) {
      GoogleOTPInputDialog("관리자 코드가 전송됐습니다.", "관리자코드 6자리를 입력해주세요.", "Err message", false, false, {}, {}, {})
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val lambda_6: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1642708748, false) { composer: Composer, changed: Int ->
    if (changed and 0xb != 2 || !composer.skipping) {
      // Takes exactly the same arguments as the GoogleOTPInputDialog call in lambda_5.
      SixDigitOTPInputDialog("관리자 코드가 전송됐습니다.", "관리자코드 6자리를 입력해주세요.", "Err message", false, false, {}, {}, {})
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val lambda_7: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-563460077, false) { composer: Composer, changed: Int ->
    if (changed and 0xb != 2 || !composer.skipping) {
      NineCharsInputDialog("상대 닉네임 검증", "Err message", false, false, {}, {}, {})
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val lambda_8: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1235340509, false) { composer: Composer, changed: Int ->
    if (changed and 0xb != 2 || !composer.skipping) {
      // Unlike the other input dialogs here, the first Boolean passed is true.
      UserInputDialog("Title", "Subtitle", true, false, {}, {}, {})
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val lambda_9: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-59469353, false) { composer: Composer, changed: Int ->
    if (changed and 0xb != 2 || !composer.skipping) {
      // Same call shape as lambda_1; only the title and message differ.
      VexkDialog("Warning", "Do you want to cancel the transaction?", "Yes", "No", false, {}) {}
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val lambda_10: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-422086584, false) { composer: Composer, changed: Int ->
    if (changed and 0xb != 2 || !composer.skipping) {
      // Passing 0 makes lambda_1's guard compute (0 and 0xb) != 2 as true, so its body always runs
      // whenever lambda_10's body does.
      ComposableSingletonsVexkDialogKt.lambda_1.invoke(composer, 0)
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * lambda_11 through lambda_15 each adapt one no-argument composable value, from
   * ComposableSingletonsVexkDialogKt3 to Kt7.
   */
  val lambda_11: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1729363738, false, ComposableSingletonsVexkDialogKt3) as Function2<Composer, Int, Unit>

  val lambda_12: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1947216576, false, ComposableSingletonsVexkDialogKt4) as Function2<Composer, Int, Unit>

  val lambda_13: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-199131126, false, ComposableSingletonsVexkDialogKt5) as Function2<Composer, Int, Unit>

  val lambda_14: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1254018907, false, ComposableSingletonsVexkDialogKt6) as Function2<Composer, Int, Unit>

  val lambda_15: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1607688134, false, ComposableSingletonsVexkDialogKt7) as Function2<Composer, Int, Unit>
}

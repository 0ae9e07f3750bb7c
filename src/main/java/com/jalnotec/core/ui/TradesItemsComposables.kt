/*
 * Holds thirteen composable lambdas. Each is built once through composableLambdaInstance the first
 * time the object is touched, so every caller gets the same instance across recompositions. Each
 * field pairs one TradesItemsLambda block with a fixed integer key and a false flag. It then casts
 * the result to the Composer-and-Int function form that composable content parameters take.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Memoized composable lambdas shared by the trades item rows.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$TradesItemsKt` {
  /**
   * The integer key identifies this lambda's group in the composition, so keep each key stable;
   * changing it changes that group's identity.
   */
  internal val `lambda-13`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-173421717, false, TradesItemsLambda5) as Function2<Composer, Int, Unit>

  internal val `lambda-12`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-633614064, false, TradesItemsLambda4) as Function2<Composer, Int, Unit>

  internal val `lambda-11`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-683651529, false, TradesItemsLambda3) as Function2<Composer, Int, Unit>

  internal val `lambda-10`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(491140181, false, TradesItemsLambda2) as Function2<Composer, Int, Unit>

  /**
   * Field suffixes do not follow the wrapped block's number. For example, lambda-9 holds
   * TradesItemsLambda13 while lambda-1 holds TradesItemsLambda1, so check the pairing here before
   * editing.
   */
  internal val `lambda-9`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-418450834, false, TradesItemsLambda13) as Function2<Composer, Int, Unit>

  internal val `lambda-8`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(24756034, false, TradesItemsLambda12) as Function2<Composer, Int, Unit>

  internal val `lambda-7`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(18501249, false, TradesItemsLambda11) as Function2<Composer, Int, Unit>

  internal val `lambda-6`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-1716436992, false, TradesItemsLambda10) as Function2<Composer, Int, Unit>

  internal val `lambda-5`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-376613759, false, TradesItemsLambda9) as Function2<Composer, Int, Unit>

  internal val `lambda-4`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(833496626, false, TradesItemsLambda8) as Function2<Composer, Int, Unit>

  internal val `lambda-3`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-132066191, false, TradesItemsLambda7) as Function2<Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-1097629008, false, TradesItemsLambda6) as Function2<Composer, Int, Unit>

  /**
   * Each cast is unchecked, which is why the suppression sits on the object.
   */
  internal val `lambda-1`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-1796914375, false, TradesItemsLambda1) as Function2<Composer, Int, Unit>
}

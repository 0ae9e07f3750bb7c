/*
 * Wraps two empty composable bodies in Compose lambda instances that are held as vals of one
 * object, so each instance is built once, when the object is first loaded.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsVexkTemplateAppKt {

          /**
           * Wraps ComposableSingletonsVexkTemplateAppKt1 with a fixed key and tracked set to
           * false, then casts the result to a plain composable function type.
           */
          internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
       -1139920069,
       false,
       ComposableSingletonsVexkTemplateAppKt1
          ) as @Composable () -> Unit
          /**
           * Wraps the second empty body in the same way, under a different key.
           */
          internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
       1961565753,
       false,
       ComposableSingletonsVexkTemplateAppKt2
          ) as @Composable () -> Unit
}

/**
 * The empty snackbar action and navigation item label slots of VexkTemplateApp: both draw nothing.
 */
internal object ComposableSingletonsVexkTemplateAppKt1 : Function2<Composer, Int, Unit> {
   override operator fun invoke(composer: Composer, changed: Int) {
   }
}

internal object ComposableSingletonsVexkTemplateAppKt2 : Function2<Composer, Int, Unit> {
   override operator fun invoke(composer: Composer, changed: Int) {
   }
}

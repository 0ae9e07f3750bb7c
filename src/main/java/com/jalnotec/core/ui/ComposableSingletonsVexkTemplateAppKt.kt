package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsVexkTemplateAppKt {

          /**
           * The integer is a group key for the runtime; keep each one fixed and distinct between
           * lambdas.
           */
          internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
       -1139920069,
       false,
       ComposableSingletonsVexkTemplateAppKt1
          ) as @Composable () -> Unit
          internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
       1961565753,
       false,
       ComposableSingletonsVexkTemplateAppKt2
          ) as @Composable () -> Unit
}

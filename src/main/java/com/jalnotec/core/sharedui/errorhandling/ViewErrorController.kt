package com.jalnotec.core.sharedui.errorhandling

import javax.inject.Inject

/**
 * Injectable with no dependencies (see ViewErrorController_Factory); nothing in the app asks for
 * it yet.
 */
class ViewErrorController @Inject constructor()

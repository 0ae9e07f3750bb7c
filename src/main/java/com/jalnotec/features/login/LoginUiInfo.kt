/*
 * Holds the user name and password typed into the login form.
 */
package com.jalnotec.features.login

data class LoginUiInfo(
    val userName : String,
    val password : String
)

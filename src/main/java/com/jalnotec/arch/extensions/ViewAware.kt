package com.jalnotec.arch.extensions

/**
 * Marks a ViewModel that reports loading to its screen.
 */
interface LoadingAware

/**
 * Marks a ViewModel that reports errors to its screen (most through a vexkError state flow).
 */
interface ViewErrorAware

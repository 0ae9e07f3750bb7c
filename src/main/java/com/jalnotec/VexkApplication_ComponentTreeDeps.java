/*
 * Declares an empty final class with no fields or methods.
 */
package com.jalnotec;

public final class VexkApplication_ComponentTreeDeps {
}

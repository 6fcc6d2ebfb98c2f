/*
 * Declares a marker annotation with no members that is kept only in source.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

@Retention(AnnotationRetention.SOURCE)
annotation class PopupWindowGravityFlag

/*
 * Declares a runtime-retained marker annotation, used on ToolsDialog.show's type parameter.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class ToolsType

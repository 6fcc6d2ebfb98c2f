/*
 * Each invocation returns a new, separate MealTypeAdapter instance.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.ihkbusiness.machine.adapter.ligth.MealTypeAdapter

internal object MealTypeAdapterFactory : () -> MealTypeAdapter by ({
    MealTypeAdapter()
})

/*
 * Gson type token that carries the ChangeTableModel type for deserialization.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.order.ChangeTableModel

class ChangeTableModelToken : TypeToken<ChangeTableModel>()

package com.belnevan.ihk.common.model.print

import com.belnevan.ihk.common.model.DictItem

/**
 * A kitchen voice template is an entry of the "print_voice_type" dictionary.
 */
typealias VoiceRecord = DictItem

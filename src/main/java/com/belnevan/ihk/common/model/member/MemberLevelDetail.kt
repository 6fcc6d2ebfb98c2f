package com.belnevan.ihk.common.model.member

/**
 * The upgrade conditions and the benefits of one member level.
 */
data class MemberLevelDetail(
    val conditions: List<MemberCondition>?,
    val interests: List<InterestBean>
)

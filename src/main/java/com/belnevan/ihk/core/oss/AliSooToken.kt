package com.belnevan.ihk.core.oss

/**
 * Temporary (STS) credentials for the Aliyun OSS bucket, as /base/oss/stsToken returns them.
 */
data class AliSooToken(
    val bucket: String,
    val accessKeyId: String,
    val accessKeySecret: String,
    val stsToken: String,
    val expiration: String,
)

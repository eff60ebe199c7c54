/*
 * Holds one conversion task's server id, type, state, creation time, optional page range and
 * output files; only failMessage can change after construction.
 */
package com.cynemex.ai46.net.srv

import androidx.annotation.Keep
import java.sql.Timestamp

/**
 * outputFiles has no default, so every caller must pass it, even as null.
 */
@Keep
data class ConvertTask(
        // 任务id
        val serverId: Long,
//        转换类型
        val convertType: String,
//        转换状态
        val convertState: String,
//        创建的时间戳
        val createTime: Timestamp,

        var failMessage: String? = null,

        val startPage: Int? = null,
        val endPage: Int? = null,
        val outputFiles:List<ConvertOutFile>?

)

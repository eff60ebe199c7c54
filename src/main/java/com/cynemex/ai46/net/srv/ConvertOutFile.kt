/*
 * Pairs an output file with its order number; @Keep preserves it under shrinking.
 */
package com.cynemex.ai46.net.srv

import androidx.annotation.Keep
import java.io.File

@Keep
data class ConvertOutFile(
        val file: File,
        val orderNo: Int
)

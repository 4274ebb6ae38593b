/*
 * Accepts a file name when n_2.p returns true for that name, the stored pattern and false.
 */
package app.logging

import java.io.File
import java.io.FilenameFilter
import kotlin.text.n_2

/**
 * 文件名匹配过滤器
 */
internal class FileNameMatchFilter(private val pattern: String) : FilenameFilter {
    override fun accept(file: File?, s: String): Boolean {
        return n_2.p(s, pattern, false)
    }
}

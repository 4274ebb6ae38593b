/*
 * Accepts a file name that starts with the stored pattern (case-sensitive), so "guru.ads.MAIN"
 * matches that logger's files "guru.ads.MAIN.0.log", "guru.ads.MAIN.1.log" and so on.
 */
package app.logging

import java.io.File
import java.io.FilenameFilter

/**
 * 文件名匹配过滤器
 */
internal class FileNameMatchFilter(private val pattern: String) : FilenameFilter {
    override fun accept(file: File?, s: String): Boolean {
        return s.startsWith(pattern, false)
    }
}

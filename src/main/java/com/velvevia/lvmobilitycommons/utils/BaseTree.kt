/*
 * Base for the app's Timber trees. findCaller scans a throwable's stack trace for the frame that
 * called Timber and passes that frame to createCallerInfo. The companion keeps one lazily built
 * DebugTree.
 */
package com.velvevia.lvmobilitycommons.utils

import timber.log.Timber

abstract class BaseTree : Timber.Tree() {
    data class CallerInfo(
        var lineNumber: Int = -1,
        var methodName: String = "",
        var fileName: String = ""
    )

    /**
     * Missing parts become NULL_TEXT. For example, class a.B, method c and file B.kt give
     * methodName a.B.c and fileName B.kt.
     */
    fun createCallerInfo(stackTraceElement: StackTraceElement): CallerInfo {
        val className: String = stackTraceElement.className?.let { "$it." } ?: "$NULL_TEXT."
        val methodName: String = stackTraceElement.methodName ?: NULL_TEXT
        val fileName: String = stackTraceElement.fileName ?: NULL_TEXT
        return CallerInfo(
            lineNumber = stackTraceElement.lineNumber,
            methodName = "$className$methodName",
            fileName = fileName
        )
    }

    /**
     * Scanning starts at index 2. When a tag is given, the first frame whose class contains the
     * tag or lies outside timber.log wins. A trace shorter than three frames, or one with no
     * match, returns the default CallerInfo with lineNumber -1 and empty names.
     */
    fun findCaller(throwable: Throwable, tag: String?): CallerInfo {
        // Walk up the stack trace to find the first call from the tagged class or
        // outside of Timber. This will be the call which invoked Timber.
        val trace = throwable.stackTrace
        // Frames 0 and 1 are never considered.
        for (i in 2 until trace.size) {
            val element = trace[i]
            if (tag != null) {
                if (element.className.contains(tag)) {
                    return createCallerInfo(element)
                }
                if (!element.className.startsWith("timber.log.")) {
                    return createCallerInfo(element)
                }
            } else if (!element.className.startsWith("timber.log.")) {
                return createCallerInfo(element)
            }
        }
        return CallerInfo()
    }

    companion object {
        /**
         * One DebugTree, created on first use, so that BasicTree can check whether this same
         * instance is planted.
         */
        private val DEBUG_TREE = lazy { Timber.DebugTree() }
        const val NULL_TEXT = "null"

        fun getDebugTree(): Timber.DebugTree = DEBUG_TREE.value
    }
}

package extensions

/**
 * The string followed by [suffix], e.g. "Ann".withSuffix(' ') gives "Ann ".
 */
fun String.withSuffix(suffix: Char): String = this + suffix

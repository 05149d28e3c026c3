package dalvilin.sportslib.extensions

// A rank written with its ordinal suffix: 1st, 2nd, 3rd, 4th, 11th, 12th, 13th, 21st...
fun Int.getRankString(): String {
    if (this in 11..13) {
        return "${this}th"
    }
    return when (this % 10) {
        1 -> "${this}st"
        2 -> "${this}nd"
        3 -> "${this}rd"
        else -> "${this}th"
    }
}

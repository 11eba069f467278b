package instructions

/**
 * The name part of an instruction text's key by its number: 1-2 the header, 3-4 the plain item,
 * 5-6 the "do" (approved) item, 7-8 the "don't" (rejected) item, 9 the footer, 10-12 the icons of
 * the three items.
 */
internal fun instructionKeyName(key: Int): String = when (key) {
    1 -> "headerTitle"
    2 -> "headerText"
    3 -> "itemTitle"
    4 -> "itemText"
    5 -> "doTitle"
    6 -> "doText"
    7 -> "dontTitle"
    8 -> "dontText"
    9 -> "footerText"
    10 -> "itemIcon"
    11 -> "doIcon"
    12 -> "dontIcon"
    else -> key.toString()
}

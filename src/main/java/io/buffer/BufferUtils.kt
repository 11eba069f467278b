package io.buffer

import bytes.Buffer
import bytes.Options
import bytes.Segment
import java.io.EOFException

/**
 * Helpers for reading lines and selecting options from a segmented buffer.
 */
object BufferUtils {

    /**
     * Indexed by nibble value 0..15 to get its lowercase ASCII hex digit, e.g. hexDigits[11] is
     * 'b'.
     */
    @JvmField
    val hexDigits: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    /**
     * Reads the line that ends at index [limit], dropping a trailing `\r`, and consumes the line break.
     */
    @JvmStatic
    @Throws(EOFException::class)
    fun readLineStrict(source: Buffer, limit: Long): String {
        // Expects the line break at index limit. With "ab\r\n" and limit 3 this reads "ab" and
        // skips two bytes; with "ab\n" and limit 2 it reads "ab" and skips one.
        val line = when {
            // The limit check keeps an empty line (limit 0) from reading index -1.
            limit > 0L && source.getByte(limit - 1) == '\r'.code.toByte() -> {
                source.readUtf8(limit - 1L).also {
                    source.skip(2L)
                }
            }
            else -> source.readUtf8(limit)
                .also { source.skip(1L) }
        }
        return line
    }

    @JvmStatic
    fun select(source: Buffer, options: Options, selectTruncated: Boolean): Int {
        // An empty buffer matches nothing: -2 if truncation is reported, otherwise -1.
        val s = source.head ?: return if (selectTruncated) -2 else -1

        // Local copies of the read position; the buffer itself is not consumed.
        var segment: Segment? = s // null once the last segment has been consumed
        var data: ByteArray = s.data
        var pos: Int = s.pos
        var limit: Int = s.limit

        val trie: IntArray = options.trie
        var trieIndex = 0

        var prefixIndex = -1

        // Each trie node starts with a scan/select header and a prefix index (-1 for none). A
        // negative header scans that many bytes and then holds one next step. A positive header
        // lists that many choice bytes, then the same number of next steps.
        navigateTrie@ while (true) {
            val scanOrSelect: Int = trie[trieIndex++]

            val possiblePrefixIndex: Int = trie[trieIndex++]
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }

            // Checked after the prefix index is read, so a buffer that ends exactly at a node
            // still reports that node's prefix.
            if (segment == null) break

            val nextStep: Int
            if (scanOrSelect < 0) {
                // Scan: take multiple bytes from the buffer and the trie, looking for any mismatch.
                val scanByteCount = -scanOrSelect
                var trieLimit = trieIndex + scanByteCount
                while (true) {
                    val c = data[pos++].toInt() and 0xff
                    if (c != trie[trieIndex++]) return prefixIndex // Fail 'cause we found a mismatch.
                    val scanComplete = trieIndex == trieLimit

                    // Advance to the next buffer segment if this one is exhausted.
                    if (pos == limit) {
                        segment = segment!!.next
                        pos = segment!!.pos
                        data = segment.data
                        limit = segment.limit
                        // Segments form a ring, so arriving back at head means every byte has been
                        // read.
                        if (segment === s) {
                            // The input ended partway through a scan, so it is treated as
                            // truncated.
                            if (!scanComplete) break@navigateTrie // We were exhausted before the scan completed.
                            segment = null // No more segments.
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[trieIndex]
                        break
                    }
                }
            } else {
                // Select: take one byte from the buffer and find a match in the trie.
                val selectChoiceCount = scanOrSelect
                val c: Int = data[pos++].toInt() and 0xff
                val selectLimit = trieIndex + selectChoiceCount
                while (true) {
                    // The choice bytes are exhausted with no match, so the longest prefix seen so
                    // far wins.
                    if (trieIndex == selectLimit) return prefixIndex // No matching choice.
                    if (c == trie[trieIndex]) {
                        nextStep = trie[trieIndex + selectChoiceCount]
                        break // Found a matching choice.
                    }
                    trieIndex++
                }

                // We matched a byte. Advance to the next buffer segment if this one is exhausted.
                if (pos == limit) {
                    segment = segment!!.next
                    pos = segment!!.pos
                    data = segment.data
                    limit = segment.limit
                    if (segment === s) {
                        segment = null // No more segments! The next trie node will be our last.
                    }
                }
            }

            // A non-negative step is the selected index; a negative one points at the next trie node.
            if (nextStep >= 0) return nextStep
            // A negative step is the negated trie index of the next node, e.g. -12 continues at
            // index 12.
            trieIndex = -nextStep
        }

        // Input ran out while more trie remained, so a longer option might still match.
        if (selectTruncated) return -2
        return prefixIndex
    }
}

/*
 * Validates, encodes and decodes UTF-8 in byte arrays for Utf8Codec. partialIsValidUtf8 skips
 * ASCII runs and checks each multi-byte sequence against the UTF-8 rules on leads, overlong forms,
 * encoded surrogates and the U+10FFFF ceiling. It returns 0 for a clean end, -1 for malformed
 * input, or a state built from the lead or by decodeMalformed when input stops mid-sequence.
 * encodeUtf8 writes one to four bytes per character and returns the end position. decodeUtf8
 * builds a String with Utf8Decoding.
 */
package app.metrics;

import com.google.android.gms.internal.measurement.zzij;

import decoding.Utf8Decoding;

public final class Utf8Processor extends Utf8Codec {
    // Builds the decoder state for a sequence that ends after its lead byte and the given remaining bytes.
    public static int decodeMalformed(byte[] bytes, int first, long offset, int remaining) {
        // Callers pass this only when fewer bytes follow the lead than its sequence needs, so
        // remaining is 0 to 2; a count of 2 defers to Utf8.incompleteState, and larger counts
        // throw.
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining == 2) {
                    return Utf8.incompleteState(first, com.google.android.gms.internal.measurement.y1_2.a(bytes, offset), com.google.android.gms.internal.measurement.y1_2.a(bytes, offset + 1));
                }
                throw new AssertionError();
            } else if (first > -12) {
                return -1;
            } else {
                byte second = com.google.android.gms.internal.measurement.y1_2.a(bytes, offset);
                // A second byte above -65 is not a continuation byte, so the prefix is already
                // malformed.
                if (second > -65) {
                    return -1;
                }
                // Packs second above the lead; e.g. lead -16 (0xF0) and second -112 (0x90) give
                // 0xFFFF9000 ^ 0xFFFFFFF0 = 0x6FF0.
                return (second << 8) ^ first;
            }
        } else if (first > -12) {
            return -1;
        } else {
            return first;
        }
    }

    @Override
    public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        // The OR is negative exactly when one term is, so a single test catches a negative index
        // or limit and a limit past the array end; e.g. length 10 with limit 12 makes the third
        // term -2.
        if ((index | limit | (bytes.length - limit)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)}));
        }
        long start = (long) index;
        int length = (int) (((long) limit) - start);
        int asciiCount;
        // Only inputs of 16 or more bytes get this pre-scan, which counts leading non-negative
        // bytes up to the first one with its high bit set.
        if (length >= 16) {
            asciiCount = 0;
            long pos = start;
            while (true) {
                if (asciiCount >= length) {
                    asciiCount = length;
                    break;
                }
                long next = pos + 1;
                if (com.google.android.gms.internal.measurement.y1_2.a(bytes, pos) < 0) {
                    break;
                }
                asciiCount++;
                pos = next;
            }
        } else {
            asciiCount = 0;
        }
        int remaining = length - asciiCount;
        long pos = start + asciiCount;
        while (true) {
            byte lead = 0;
            // Skips non-negative bytes; when a negative one is hit, pos is already past it while
            // remaining still includes it.
            while (remaining > 0) {
                long next = pos + 1;
                lead = com.google.android.gms.internal.measurement.y1_2.a(bytes, pos);
                if (lead < 0) {
                    pos = next;
                    break;
                }
                remaining--;
                pos = next;
            }
            // Ending outside any sequence means all input was valid.
            if (remaining == 0) {
                return 0;
            }
            remaining--;
            // Below -32 (0xE0) lie two-byte leads and stray continuation bytes; with nothing after
            // the lead, the lead itself is returned as the state.
            if (lead < -32) {
                if (remaining == 0) {
                    return lead;
                }
                remaining--;
                // -62 is 0xC2, so continuation bytes and the overlong leads 0xC0 and 0xC1 fail
                // here; the next byte must be at most -65 (0xBF).
                if (lead >= -62) {
                    long next = pos + 1;
                    if (com.google.android.gms.internal.measurement.y1_2.a(bytes, pos) <= -65) {
                        pos = next;
                        continue;
                    }
                }
                return -1;
            }
            if (lead < -16) {
                if (remaining < 2) {
                    return decodeMalformed(bytes, lead, pos, remaining);
                }
                remaining -= 2;
                long next = pos + 1;
                byte second = com.google.android.gms.internal.measurement.y1_2.a(bytes, pos);
                // After 0xE0 the second byte must be at least -96 (0xA0), which excludes overlong
                // forms; after 0xED it must be below that, which excludes surrogates U+D800 to
                // U+DFFF.
                if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                    pos = next + 1;
                    if (com.google.android.gms.internal.measurement.y1_2.a(bytes, next) <= -65) {
                        continue;
                    }
                }
                return -1;
            }
            if (remaining < 3) {
                return decodeMalformed(bytes, lead, pos, remaining);
            }
            remaining -= 3;
            long next = pos + 1;
            int second = com.google.android.gms.internal.measurement.y1_2.a(bytes, pos);
            if (second > -65) {
                return -1;
            }
            // One test covers both the lead and the second byte: lead 0xF0 shifted by 28 wraps to
            // 0, so second 0x90 (-112) gives 0 and passes while 0x8F gives -1 and fails as
            // overlong; lead 0xF4 adds 0x40000000, so 0x90 reaches 1 and fails as above U+10FFFF.
            if ((((second + 112) + (lead << 28)) >> 30) != 0) {
                return -1;
            }
            long third = next + 1;
            if (com.google.android.gms.internal.measurement.y1_2.a(bytes, next) > -65) {
                return -1;
            }
            pos = third + 1;
            // A continuation fourth byte loops on; anything else breaks out to the -1 below.
            if (com.google.android.gms.internal.measurement.y1_2.a(bytes, third) > -65) {
                break;
            }
        }
        return -1;
    }

    @Override
    public final int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        // pos is absolute, and limit is one past the last writable position.
        long pos = (long) offset;
        long limit = ((long) length) + pos;
        int charCount = sequence.length();
        // Each char needs at least one byte, so more chars than length cannot fit; the second test
        // rejects offset + length past the array end.
        if (charCount > length || bytes.length - length < offset) {
            int last = charCount - 1;
            throw new ArrayIndexOutOfBoundsException("Failed writing " + sequence.charAt(last) + " at index " + (offset + length));
        }
        int index = 0;
        // No room check is needed here, since charCount <= length already guarantees one byte per
        // char.
        while (index < charCount) {
            char c = sequence.charAt(index);
            if (c >= 128) {
                break;
            }
            com.google.android.gms.internal.measurement.y1_2.g(bytes, pos, (byte) c);
            index++;
            pos = 1 + pos;
        }
        // Returns the end position, e.g. 7 for "ab" written at offset 5.
        if (index == charCount) {
            return (int) pos;
        }
        for (; index < charCount; index++) {
            char c = sequence.charAt(index);
            if (c < 128 && pos < limit) {
                com.google.android.gms.internal.measurement.y1_2.g(bytes, pos, (byte) c);
                pos += 1;
            } else if (c < 2048 && pos <= limit - 2) {
                long next = pos + 1;
                com.google.android.gms.internal.measurement.y1_2.g(bytes, pos, (byte) ((c >>> 6) | 0x3c0));
                com.google.android.gms.internal.measurement.y1_2.g(bytes, next, (byte) ((c & 0x3f) | 0x80));
                pos = next + 1;
            } else {
                // Taken for surrogates or when fewer than three bytes remain; pos > limit - 3
                // excludes pos <= limit - 4, so only surrogates reach the four-byte path.
                if ((c >= 55296 && 57343 >= c) || pos > limit - 3) {
                    if (pos <= limit - 4) {
                        int nextIndex = index + 1;
                        if (nextIndex != charCount) {
                            char low = sequence.charAt(nextIndex);
                            // A valid pair becomes one code point written as four bytes, and index
                            // skips the low half; e.g. U+1F600 gives F0 9F 98 80.
                            if (Character.isSurrogatePair(c, low)) {
                                int codePoint = Character.toCodePoint(c, low);
                                long second = pos + 1;
                                com.google.android.gms.internal.measurement.y1_2.g(bytes, pos, (byte) ((codePoint >>> 18) | 0xf0));
                                long third = second + 1;
                                com.google.android.gms.internal.measurement.y1_2.g(bytes, second, (byte) (((codePoint >>> 12) & 0x3f) | 0x80));
                                long fourth = third + 1;
                                com.google.android.gms.internal.measurement.y1_2.g(bytes, third, (byte) (((codePoint >>> 6) & 0x3f) | 0x80));
                                pos = fourth + 1;
                                com.google.android.gms.internal.measurement.y1_2.g(bytes, fourth, (byte) ((codePoint & 0x3f) | 0x80));
                                index = nextIndex;
                                continue;
                            }
                            index = nextIndex;
                        }
                        index--;
                        throw new UnpairedSurrogateException(index, charCount);
                    }
                    // When out of room, a surrogate lacking a valid partner is still reported as
                    // unpaired; anything else throws ArrayIndexOutOfBoundsException naming the
                    // char and position.
                    if (55296 <= c && c <= 57343) {
                        int nextIndex = index + 1;
                        if (nextIndex == charCount || !Character.isSurrogatePair(c, sequence.charAt(nextIndex))) {
                            throw new UnpairedSurrogateException(index, charCount);
                        }
                    }
                    StringBuilder message = new StringBuilder(46);
                    message.append("Failed writing ");
                    message.append(c);
                    message.append(" at index ");
                    message.append(pos);
                    throw new ArrayIndexOutOfBoundsException(message.toString());
                }
                // All other chars take three bytes; e.g. U+20AC gives E2 82 AC.
                long second = pos + 1;
                com.google.android.gms.internal.measurement.y1_2.g(bytes, pos, (byte) ((c >>> 12) | 0x1e0));
                long third = second + 1;
                com.google.android.gms.internal.measurement.y1_2.g(bytes, second, (byte) (((c >>> 6) & 0x3f) | 0x80));
                com.google.android.gms.internal.measurement.y1_2.g(bytes, third, (byte) ((c & 0x3f) | 0x80));
                pos = third + 1;
            }
        }
        return (int) pos;
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size) throws zzij {
        // Same OR bounds test; the third term is negative when index + size passes the array end.
        if ((index | size | ((bytes.length - index) - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)}));
        }
        int limit = index + size;
        // size chars always suffice, because no sequence yields more chars than it has bytes: four
        // bytes give two.
        char[] chars = new char[size];
        int count = 0;
        while (index < limit) {
            byte b = com.google.android.gms.internal.measurement.y1_2.a(bytes, index);
            if (!Utf8Decoding.isAscii(b)) {
                break;
            }
            index++;
            chars[count] = (char) b;
            count++;
        }
        while (index < limit) {
            int next = index + 1;
            byte b = com.google.android.gms.internal.measurement.y1_2.a(bytes, index);
            // One accepted byte starts an inner loop that copies the rest of its run without going
            // through the dispatch below.
            if (Utf8Decoding.isAscii(b)) {
                chars[count] = (char) b;
                count++;
                index = next;
                while (index < limit) {
                    byte ascii = com.google.android.gms.internal.measurement.y1_2.a(bytes, index);
                    if (!Utf8Decoding.isAscii(ascii)) {
                        break;
                    }
                    index++;
                    chars[count] = (char) ascii;
                    count++;
                }
                continue;
            }
            // Each multi-byte path needs its remaining bytes before limit or throws zzij.e(); this
            // two-byte path consumes two bytes for one char.
            if (b < -32) {
                if (next >= limit) {
                    throw zzij.e();
                }
                Utf8Decoding.decodeTwoBytes(b, com.google.android.gms.internal.measurement.y1_2.a(bytes, next), chars, count);
                index = next + 1;
                count++;
                continue;
            }
            if (b < -16) {
                if (next >= limit - 1) {
                    throw zzij.e();
                }
                int third = next + 1;
                Utf8Decoding.decodeThreeBytes(b, com.google.android.gms.internal.measurement.y1_2.a(bytes, next), com.google.android.gms.internal.measurement.y1_2.a(bytes, third), chars, count);
                index = third + 1;
                count++;
                continue;
            }
            // The four-byte path needs three more bytes before limit.
            if (next >= limit - 2) {
                throw zzij.e();
            }
            int third = next + 1;
            byte second = com.google.android.gms.internal.measurement.y1_2.a(bytes, next);
            int fourth = third + 1;
            Utf8Decoding.decodeFourBytes(b, second, com.google.android.gms.internal.measurement.y1_2.a(bytes, third), com.google.android.gms.internal.measurement.y1_2.a(bytes, fourth), chars, count);
            // A four-byte sequence fills a surrogate pair.
            count = count + 1 + 1;
            index = fourth + 1;
        }
        // Only the filled chars are used; e.g. bytes 61 C3 A9 with size 3 leave count at 2.
        return new String(chars, 0, count);
    }
}

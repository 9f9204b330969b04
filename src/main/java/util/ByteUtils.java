/*
 * Static helpers for ASCII encoding, byte pattern matching, building Koin parameter holders and
 * reading stream integers. Also extracts the PCR timestamp from a transport stream packet and
 * builds SpanBuilder trees through lambdas.
 */
package util;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import org.koin.core.parameter.ParametersHolder;

import app.text.SpanBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class ByteUtils {
/**
 * The checked encoding exception is rethrown as an unchecked RuntimeException, so callers need no
 * try block.
 */
public static byte[] toAsciiBytes(String text){
            try {
                return text.getBytes("ASCII");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                throw new RuntimeException("ASCII not found!", unsupportedEncodingException);
            }
        }

public static boolean regionMatches(byte[] data, byte[] pattern, int offset) {
    Objects.requireNonNull(data);
    Objects.requireNonNull(pattern);
    // This bounds check keeps data[offset + i] inside the array: a 3-byte pattern at offset 2 in 4
    // bytes of data returns false.
    if (pattern.length + offset > data.length) {
        return false;
    }
    for (int i = 0; i < pattern.length; ++i) {
        if (data[offset + i] == pattern[i]) continue;
        return false;
    }
    return true;
}

public static ParametersHolder definitionParametersOf(Object ... parameters) {
    // At most five values are accepted; they are copied into a new mutable ArrayList for the
    // holder.
    if (parameters.length > 5) {
        throw new IllegalStateException("Can't build DefinitionParameters for more than 5 arguments".toString());
    }
    Object[] parametersCopy = Arrays.copyOf(parameters, parameters.length);
    return new ParametersHolder(new ArrayList<Object>(Arrays.asList(parametersCopy)));
}

// Reads byteCount bytes into an int, little-endian when littleEndian is set, big-endian otherwise.
public static int readBytesAsInt(InputStream inputStream, int byteCount, boolean littleEndian) throws IOException {
    // For bytes 0x12 then 0x34, big-endian gives 0x1234 and little-endian gives 0x3412; reading
    // past end of stream throws IOException.
    int result = 0;
    for (int i = 0; i < byteCount; ++i) {
        int part;
        int value = inputStream.read();
        if (value == -1) {
            throw new IOException("no more bytes");
        }
        if (littleEndian) {
            part = (value & 0xFF) << i * 8;
        } else {
            result <<= 8;
            part = value & 0xFF;
        }
        result |= part;
    }
    return result;
}

// Returns the PCR base of the packet at the given position, or the unset time value when it has none.
public static long readPcr(ParsableByteArray byteReader, int position, int pid) {
    // The 4-byte header is checked in turn for the transport error bit 0x800000, the 13-bit PID in
    // mask 0x1FFF00 and the adaptation-field bit 0x20. The packet needs at least 5 bytes left.
    byteReader.setPosition(position);
    if (byteReader.bytesLeft() < 5) {
        return -9223372036854775807L;
    }
    int header = byteReader.readInt();
    if ((0x800000 & header) != 0) {
        return -9223372036854775807L;
    }
    if ((0x1FFF00 & header) >> 8 != pid) {
        return -9223372036854775807L;
    }
    int adaptationFieldFlag = (header & 0x20) != 0 ? 1 : 0;
    if (adaptationFieldFlag == 0) {
        return -9223372036854775807L;
    }
    // The first byte read is the adaptation field length, which must be at least 7. Flag 0x10
    // marks that a PCR follows; the 6 PCR bytes are copied and then skipped.
    if (byteReader.readUnsignedByte() >= 7 && byteReader.bytesLeft() >= 7) {
        int flags = byteReader.readUnsignedByte();
        flags = (flags & 0x10) == 16 ? 1 : 0;
        if (flags != 0) {
            byte[] pcrBytes = new byte[6];
            System.arraycopy(byteReader.getData(), byteReader.getPosition(), pcrBytes, 0, 6);
            byteReader.skipBytes(6);
            // Builds the 33-bit PCR base from the first four bytes shifted left by one plus the
            // top bit of the fifth. For example, bytes 0,0,0,1,0x80 give 2 | 1 = 3.
            return (long)(pcrBytes[0] & 0xFF) << 25 | (long)(pcrBytes[1] & 0xFF) << 17 | (long)(pcrBytes[2] & 0xFF) << 9 | (long)(pcrBytes[3] & 0xFF) << 1 | (long)(pcrBytes[4] & 0xFF) >> 7;
        }
    }
    return -9223372036854775807L;
}

/**
 * Creates a root builder with no parent and the default style, lets the block fill it, then
 * finishes it.
 */
public static final SpanBuilder buildNode(Function1<? super SpanBuilder, Unit> block) {
    SpanBuilder spanBuilder = new SpanBuilder(null);
    spanBuilder.applyStyle(SpanBuilder.defaultStyle);
    block.invoke(spanBuilder);
    spanBuilder.finish();
    return spanBuilder;
}

/**
 * The child is linked to the parent, filled and finished before being appended. The parent is
 * returned so calls can be chained.
 */
public static final SpanBuilder appendNode(SpanBuilder spanBuilder, Function1<? super SpanBuilder, Unit> block) {
    SpanBuilder child = new SpanBuilder(spanBuilder);
    block.invoke(child);
    child.finish();
    spanBuilder.append(child);
    return spanBuilder;
}
}

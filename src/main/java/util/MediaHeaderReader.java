/*
 * Reads little-endian integers and VP8 or VP8L image dimensions from a stream. Also converts
 * Result failures, ErrorCode values, Base64 text and RequestParams into other forms. The stream
 * readers consume bytes strictly in order, so the stream must already sit at the expected field. A
 * -1 end-of-stream value is not checked and reads as a 0xFF byte.
 */
package util;

import android.util.Base64;
import android.util.Pair;

import model.RequestParams;
import model.SwitchMaps;

import lang.Result;

import checks.Intrinsics;

import enums.ErrorCode;
import enums.Gender;

import request.UserProfile;

import results.ResultChecks;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashSet;

import async.ExceptionalResult;

public class MediaHeaderReader {
public static boolean matchesString(byte[] bytes, String text) {
    // Each char is compared with a signed byte, so bytes 0x80 and above are negative and never
    // equal a char.
    if (bytes.length != text.length()) {
        return false;
    }
    for (int i = 0; i < bytes.length; ++i) {
        if (text.charAt(i) == bytes[i]) continue;
        return false;
    }
    return true;
}

public static int readLeShort(InputStream inputStream) throws IOException {
    byte value = (byte)inputStream.read();
    int result = 0 | value & 0xFF;
    value = (byte)inputStream.read();
    // The mask after the shift drops the sign extension of the byte: bytes 0x34, 0x12 give 0x1234.
    return result | value << 8 & 0xFF00;
}

public static int readLeInt(InputStream inputStream) throws IOException {
    int result = 0;
    byte value = (byte)inputStream.read();
    result |= value & 0xFF;
    value = (byte)inputStream.read();
    result |= value << 8 & 0xFF00;
    value = (byte)inputStream.read();
    result |= value << 16 & 0xFF0000;
    value = (byte)inputStream.read();
    // Each byte is shifted into its own lane and masked, so bytes 0x78, 0x56, 0x34, 0x12 give
    // 0x12345678.
    return result | value << 24 & 0xFF000000;
}

public static Pair<Integer, Integer> readVp8Dimensions(InputStream inputStream) throws IOException {
    // After 7 skipped bytes, the 3-byte start code 0x9D 0x01 0x2A must follow, then width and
    // height as two 16-bit little-endian values; otherwise null is returned.
    inputStream.skip(7L);
    short startCode1 = (short)(inputStream.read() & 0xFF);
    short startCode2 = (short)(inputStream.read() & 0xFF);
    short startCode3 = (short)(inputStream.read() & 0xFF);
    if (startCode1 == 157 && startCode2 == 1 && startCode3 == 42) {
        int width = MediaHeaderReader.readLeShort(inputStream);
        int height = MediaHeaderReader.readLeShort(inputStream);
        return new Pair<Integer, Integer>(width, height);
    }
    return null;
}

// Width and height are stored as 14-bit values minus one, packed across four bytes.
public static Pair<Integer, Integer> readVp8lDimensions(InputStream inputStream) throws IOException {
    // Skips a 4-byte value, then expects signature byte 0x2F. Width takes byte1 plus the low 6
    // bits of byte2. Height takes the top 2 bits of byte2, byte3 and the low 4 bits of byte4. For
    // example, byte1 0xFF and byte2 0x3F give width 16384.
    MediaHeaderReader.readLeInt(inputStream);
    byte signature = (byte)(inputStream.read() & 0xFF);
    if (signature != 47) {
        return null;
    }
    int byte1 = (byte)inputStream.read() & 0xFF;
    int byte2 = (byte)inputStream.read() & 0xFF;
    int byte3 = (byte)inputStream.read() & 0xFF;
    int byte4 = (byte)inputStream.read() & 0xFF;
    int width = 0 | byte1 | (byte2 & 0x3F) << 8;
    int height = (byte4 & 0xF) << 10 | byte3 << 2 | (byte2 & 0xC0) >> 6;
    return new Pair<Integer, Integer>(width + 1, height + 1);
}

/**
 * Bytes 0x56, 0x34, 0x12 give 0x123456.
 */
public static int readLe24(InputStream inputStream) throws IOException {
    byte value = (byte)(inputStream.read() & 0xFF);
    int result = 0 | value & 0xFF;
    value = (byte)(inputStream.read() & 0xFF);
    result |= value << 8 & 0xFF00;
    value = (byte)(inputStream.read() & 0xFF);
    return result | value << 16 & 0xFF0000;
}

/**
 * A non-failure value is checked by ResultChecks and returned unchanged. A failure is replaced by
 * an ExceptionalResult holding its exception, and a failure without an exception throws
 * NullPointerException.
 */
public static final <T> Object wrapResult(Object object) {
    if (!(object instanceof Result.Failure)) {
        ResultChecks.checkSuccess(object);
    } else {
        Object companion = ExceptionalResult.companion;
        Throwable throwable = Result.exceptionOf(object);
        if (throwable != null) {
            object = new ExceptionalResult(throwable, false, 2);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
    return object;
}

public static int enumToCode(ErrorCode errorCode) {
    // The generated switch map turns the enum ordinal into a case index; indexes 2, 3 and 4 map to
    // 1, 2 and 3, and any other value maps to 0.
    switch (SwitchMaps.$SwitchMap$enums$ErrorCode[errorCode.ordinal()]) {
        case 2: {
            return 1;
        }
        case 3: {
            return 2;
        }
        case 4: {
            return 3;
        }
    }
    return 0;
}

public static String encodeBase64(byte[] bytes, boolean urlSafe) {
    // Android Base64 flag 11 is URL_SAFE | NO_WRAP | NO_PADDING, while 2 is NO_WRAP alone, so the
    // output never contains line breaks.
    return Base64.encodeToString(bytes, urlSafe ? 11 : 2);
}

public static UserProfile toUserProfile(RequestParams requestParams, boolean testing) {
    HashSet keywords = null;
    // Null keywords stay null in the profile; otherwise they are copied into a new set.
    if (requestParams.keywords != null) {
        keywords = new HashSet(requestParams.keywords);
    }
    Date birthday = new Date(requestParams.birthday);
    Gender gender;
    // Gender code 1 is male, 2 is female, and any other value, including 0, is unknown.
    switch (requestParams.gender) {
        case 1: {
            gender = Gender.MALE;
            break;
        }
        case 2: {
            gender = Gender.FEMALE;
            break;
        }
        default: {
            gender = Gender.UNKNOWN;
            break;
        }
    }
    UserProfile userProfile = new UserProfile(birthday, gender, keywords, testing, requestParams.flags);
    return userProfile;
}

public static byte[] decodeBase64(String text, boolean urlSafe) {
    byte[] bytes = Base64.decode(text, urlSafe ? 11 : 2);
    // An empty result from non-empty text is treated as a failure, so only an empty input may
    // decode to zero bytes.
    if (bytes.length == 0 && text.length() > 0) {
        throw new IllegalArgumentException(text.length() != 0 ? "Unable to decode ".concat(text) : new String("Unable to decode "));
    }
    return bytes;
}
}

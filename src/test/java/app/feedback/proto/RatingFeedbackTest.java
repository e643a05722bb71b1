/*
 * Checks RatingFeedback's protobuf parsing and writing against bytes built field by field with
 * CodedOutputStream. report writes fields 1 to 13 in tag order, with field 13 twice as nested
 * messages made by comment, and it can slip unknown fields 99 and 100 in after field 4. The tests
 * compare parsed values through the getters and compare the re-serialized bytes with
 * report(false), so unknown fields must be skipped and left out of the output. Input cut short
 * must throw.
 */
package app.feedback.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class RatingFeedbackTest {

    /** Every field in tag order with two comments; optionally unknown fields 99 and 100 too. */
    private static byte[] report(boolean withUnknown) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "com.example.app");
        out.writeString(2, "user@example.com");
        out.writeInt64(3, 1_500_000_000_000L);
        out.writeString(4, "2.1");
        if (withUnknown) {
            // Placed between tags 4 and 5, so the parser must skip them and carry on reading the
            // known fields after them.
            out.writeString(99, "from a newer sender");
            out.writeInt64(100, 42L);
        }
        out.writeInt64(5, 1_500_000_090_000L);
        out.writeInt64(6, 90_000L);
        out.writeString(7, "Pixel");
        out.writeString(8, "7.1.1");
        out.writeString(9, "en");
        out.writeString(10, "US");
        out.writeString(11, "2.1.0");
        out.writeInt32(12, 4);
        out.writeByteArray(13, comment("Works well"));
        out.writeByteArray(13, comment("Crashes on resume"));
        out.flush();
        return bytes.toByteArray();
    }

    private static byte[] comment(String text) throws IOException {
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes, for example 1 +
        // 1 + 10 = 12 for "Works well", so the array is exactly full. checkNoSpaceLeft throws if
        // it is not.
        byte[] bytes = new byte[CodedOutputStream.computeStringSize(1, text)];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, text);
        out.checkNoSpaceLeft();
        return bytes;
    }

    @Test
    public void parsesEveryFieldAndWritesBackTheSameBytes() throws IOException {
        byte[] bytes = report(false);

        RatingFeedback feedback = RatingFeedback.parseFrom(bytes);

        assertEquals("com.example.app", feedback.getPackageName());
        assertEquals("user@example.com", feedback.getEmail());
        assertEquals(1_500_000_000_000L, feedback.getStartTime());
        assertEquals("2.1", feedback.getVersion());
        assertEquals(1_500_000_090_000L, feedback.getEndTime());
        assertEquals(90_000L, feedback.getDurationMillis());
        // Byte equality holds only because report writes fields in ascending tag order, the order
        // serialization emits them.
        assertArrayEquals(bytes, feedback.toByteArray());
    }

    @Test
    public void skipsUnknownFields() throws IOException {
        RatingFeedback feedback = RatingFeedback.parseFrom(report(true));

        assertEquals("2.1", feedback.getVersion());
        assertEquals(1_500_000_090_000L, feedback.getEndTime());
        assertArrayEquals(report(false), feedback.toByteArray());
    }

    @Test
    public void truncatedBytesThrowInvalidProtocolBufferException() throws IOException {
        byte[] bytes = report(false);
        // Inside the package name, and inside the last comment's nested message.
        for (int length : new int[] {5, bytes.length - 1}) {
            // At length 5 the cut lands three bytes into the package name, after its one-byte tag
            // and one-byte length.
            byte[] truncated = Arrays.copyOf(bytes, length);
            assertThrows(InvalidProtocolBufferException.class,
                    () -> RatingFeedback.parseFrom(truncated));
        }
    }
}

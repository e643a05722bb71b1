/*
 * Holds one text field and converts it to and from the protocol buffer wire format as field 1;
 * RatingFeedback embeds these messages as its repeated field 13. writeTo and getSerializedSize
 * share the same emptiness test. Parsing, building, merging and freezing all go through
 * dynamicMethod, which the GeneratedMessageLite base calls with a MethodToInvoke selector. The
 * static block builds a single frozen DEFAULT_INSTANCE, and both the parser and the Builder work
 * from it.
 */
package app.feedback.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CommentMessage extends
        GeneratedMessageLite<CommentMessage, CommentMessage.Builder> implements
        CommentOrBuilder {
    private CommentMessage() {
        comment_ = "";
    }

    private String comment_;

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty comment is the field's default and is left out, so a message with no text
        // serializes to zero bytes.
        if (!comment_.isEmpty()) {
            output.writeString(1, comment_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize stays -1 until the first computation, and later calls return the
        // stored value. For the comment "ok" the size is one tag byte, one length byte and two
        // UTF-8 bytes, so 4 is computed once and then cached.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!comment_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, comment_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Parser<CommentMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CommentMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CommentMessage other = (CommentMessage) arg1;
                // Each has-flag is a non-empty test, so an empty comment counts as absent when the
                // visitor combines the two messages.
                comment_ = visitor.visitString(
                        !comment_.isEmpty(), comment_,
                        !other.comment_.isEmpty(), other.comment_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // no bit fields to merge
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // A tag is the field number times 8 plus the wire type, so 10 means
                            // field 1 with type 2 (length-delimited). A second tag 10 overwrites
                            // the first. Bytes that are not valid UTF-8 raise
                            // InvalidProtocolBufferException.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                comment_ = s;
                                continue;
                            }
                            default: {
                                // Unknown tags are skipped; false from skipField ends the loop, as
                                // does tag 0 at end of input.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached first, so a handler can still see
                        // the fields read so far. The checked exception is wrapped in
                        // RuntimeException because dynamicMethod declares none.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped =
                                new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Control also reaches here when the MERGE_FROM_STREAM loop ends, so a finished
                // stream merge returns DEFAULT_INSTANCE rather than this.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // This is double-checked lazy creation. The volatile read lets the common path
                // skip the lock, and the second read inside the lock stops two threads from each
                // creating a parser.
                Parser<CommentMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CommentMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<CommentMessage>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final CommentMessage DEFAULT_INSTANCE;
    private static volatile Parser<CommentMessage> PARSER;

    static {
        CommentMessage defaultInstance = new CommentMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<CommentMessage, Builder>
            implements CommentOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
